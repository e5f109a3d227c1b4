/*
 * Holds the signed-in teacher's session as a singleton. Most properties read and write one key in
 * Prefs, so their values outlive the process. The fetched TeacherFragment, ClazzFragment and
 * Kindergarten objects are kept only in memory. logIn stores the id and token. setCurrentUser,
 * setCurrentKind and setCurrentClazz copy fields from those objects into their keys. logOut clears
 * Prefs and memory but puts six UserConfig values back. Several keys are built from userId, kindId
 * or clazzId, so those must be stored before the scoped values are used; a null id turns into the
 * text "null" inside the key.
 */
package com.obviro.library.business

import android.os.Message
import com.obviro.library.Prefs
import com.obviro.library.api.fragment.AccountCancellationFragment
import com.obviro.library.api.fragment.ClazzFragment
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events

object UserManager {

    val kid17AppsList = arrayListOf("KID17_1", "KID17_2", "KID17_3", "KID17_4", "KID17_5", "KID17_6", "KID17_7", "KID17_8", "KID17_9", "KID17_11", "KID17_12", "KID17_13", "KID17_14")

    /**
     * In-memory copy of the token. The getter returns it without touching Prefs while it is
     * non-empty.
     */
    private var mToken: String? = null

    var userToken: String?
        get() {
            // On an empty cache the getter reads the legacy "access_token" key. If that is
            // present, it is moved to "kong" and the old key is deleted. Otherwise "kong" is read.
            // For example, with access_token="abc" and no kong, the call returns "abc", leaves
            // kong="abc" with access_token removed, and later calls are served from mToken.
            if (mToken.isNullOrEmpty()) {
                //为兼容老版本，手动获取值
                mToken = Prefs.getString("access_token")
                if (mToken.isNullOrEmpty()) {
                    mToken = Prefs.getString("kong")
                } else {
                    Prefs.put("kong", mToken)
                    Prefs.remove("access_token")
                }
            }
            return mToken
        }
        /**
         * Private, so logIn is the only writer. It updates the cache and the "kong" key together,
         * so the getter's two sources agree.
         */
        private set(token) {
            mToken = token
            Prefs.put("kong", token)
        }


    var userId: String?
        get() = Prefs.getString("user_id")
        set(userId) = Prefs.put("user_id",userId)


    var userName: String?
        get() = Prefs.getString("user_name")
        set(name) = Prefs.put("user_name",name)


    var nickName: String?
        get() = Prefs.getString("nick_name")
        private set(name) = Prefs.put("nick_name",name)


    var userAvatar: String?
        get() = Prefs.getString("user_avatar")
        private set(avatarUrl) = Prefs.put("user_avatar",avatarUrl)


    var userPhone: String?
        get() = Prefs.getString("user_phone")
        set(phone) = Prefs.put("user_phone",phone)


    var clazzId: String?
        get() = Prefs.getString("class_id")
        private set(clazzId) = Prefs.put("class_id",clazzId)


    var clazzName: String?
        get() = Prefs.getString("class_name")
        private set(name) = Prefs.put("class_name",name)


    var isClazzAdmin: Boolean
        get() = Prefs.getBoolean("isAdmin", false)
        private set(value) = Prefs.put("isAdmin",value)


    var kindId: String?
        get() = Prefs.getString("kind_id")
        private set(value) = Prefs.put("kind_id",value)


    var kindName: String?
        get() = Prefs.getString("kind_name")
        private set(name) = Prefs.put("kind_name",name)


    var kindStartDate: String?
        get() = Prefs.getString("start_time")
        set(startDate) = Prefs.put("start_time",startDate)


    var gradeId: String?
        get() = Prefs.getString("grade_id")
        private set(value) = Prefs.put("grade_id",value)


    var termId: String?
        get() = Prefs.getString("current_term_id")
        private set(termId) = Prefs.put("current_term_id",termId)


    var gradeLevel: Int?
        get() = Prefs.getInt("class_level")
        private set(value) = Prefs.put("class_level",value)


    var gradeName: String?
        get() = Prefs.getString("class_level_name")
        private set(value) = Prefs.put("class_level_name",value)


    var getuiCId: String?
        get() = Prefs.getString("getui_cid")
        set(cid) = Prefs.put("getui_cid",cid)


    var semesterStatus: Int?
        get() = Prefs.getInt("current_semester_status")
        set(value) = Prefs.put("current_semester_status",value)

    /**
     * The key is per user and defaults to true when this user has no entry. If userId is null,
     * every such read and write shares the key ending in "null".
     */
    var isEmptyClazz: Boolean
        get() = Prefs.getBoolean("empty_clazz_user_${userId}", true)
        set(value) = Prefs.put("empty_clazz_user_${userId}", value)

    // 编辑排期时选取的选项
    var selectedScheduleSemesterStatus: Int?
        get() = Prefs.getInt("select_schedule_semester_status")
        set(status) = Prefs.put("select_schedule_semester_status",status)

    var selectedScheduleGradeLevel: Int?
        get() = Prefs.getInt("select_schedule_grade_level")
        set(level) = Prefs.put("select_schedule_grade_level",level)

    var selectedScheduleGradeName: String?
        get() = Prefs.getString("select_schedule_grade_name")
        set(name) = Prefs.put("select_schedule_grade_name",name)

    var selectedScheduleGradeId: String?
        get() = Prefs.getString("select_schedule_grade_id")
        set(id) = Prefs.put("select_schedule_grade_id",id)

    /**
     * The key combines clazzId with the selected schedule grade level and semester status.
     * Changing any of the three makes this property read and write a different entry, so set those
     * three before the topic.
     */
    var selectedTopicId: String?
        get() = Prefs.getString("${clazzId}_select_topic_id_${selectedScheduleGradeLevel}_${selectedScheduleSemesterStatus}")
        set(id) = Prefs.put("${clazzId}_select_topic_id_${selectedScheduleGradeLevel}_${selectedScheduleSemesterStatus}",id)

    //灵感工场-选择班级
    var selectedInspirationClazzId: String?
        get() = Prefs.getString("${userId}_select_inspiration_clazz_id_${kindId}")
        set(clazzId) = Prefs.put("${userId}_select_inspiration_clazz_id_${kindId}",clazzId)

    //灵感工场-选择年级
    var selectedInspirationGradeLevel: Int?
        get() = Prefs.getInt("${userId}_select_inspiration_grade_level_${kindId}")
        set(gradeLevel) = Prefs.put("${userId}_select_inspiration_grade_level_${kindId}",gradeLevel)

    //当前班级是否IM开关
    var currentClazzIMSwitchStatus: Boolean?
        get() = Prefs.getBoolean("${userId}_im_switch_status_${clazzId}")
        set(status) = Prefs.put("${userId}_im_switch_status_${clazzId}",status)

    // 当前园所是否开启班级邮箱功能
    var isMailboxOpen: Boolean?
        get() = Prefs.getBoolean("isMailboxOpen")
        set(isOpen) = Prefs.put("isMailboxOpen",isOpen)

    //当前园所是否禁用共育
    var currentKindergartenCoEducationDisable: Boolean?
        get() = Prefs.getBoolean("current_kind_coeducation_disable")
        set(isDisable) = Prefs.put("current_kind_coeducation_disable",isDisable)

    // 当前老师是否拥有对该学校拥有使用邮箱功能的权限
    var currentMailboxHasPermission: Boolean?
        get() = Prefs.getBoolean("current_mailbox_has_permission")
        set(hasPermission) = Prefs.put("current_mailbox_has_permission",hasPermission)

    //当前园所登录角色
    var kindLoginRole: String?
        get() = Prefs.getString("kind_login_role")
        private set(value) = Prefs.put("kind_login_role",value)



    var androidId: String?
        get() = Prefs.getString("android_id")
        set(id) = Prefs.put("android_id",id)



    /**
     * Memory only. After a process restart these three are null while the Prefs-backed ids may
     * still hold values, so a non-null userId does not imply a non-null currentUser.
     */
    private var mUser: TeacherFragment? = null

    private var mCurrentClazz: ClazzFragment? = null

    private var mCurrentKind: TeacherFragment.Kindergarten? = null

    val currentUser: TeacherFragment?
        get() {
            return mUser
        }

    val currentClazz: ClazzFragment?
        get() {
            return mCurrentClazz
        }

    val currentKind: TeacherFragment.Kindergarten?
        get() {
            return mCurrentKind
        }

    /**
     * Kept in memory only and not written to Prefs, unlike the profile fields set alongside it.
     */
    var accountCancellation: AccountCancellationFragment? = null
        set(data) {
            field = data
        }


    /**
     * Copies the profile into Prefs and stores the object in memory. accountCancellation becomes
     * null whenever any step of its nested chain returns null.
     */
    fun setCurrentUser(user: TeacherFragment) {
        mUser = user
        userId = user.id()
        userName = user.name()
        userAvatar = user.avatarUrl()
        userPhone = user.phone()
        nickName = user.nickname()
        accountCancellation = user.accountCancellation()?.fragments()?.accountCancellationFragment()
    }

    /**
     * A null clazz clears the in-memory class and writes null to each class and grade key. Every
     * later key built from clazzId then uses "null".
     */
    fun setCurrentClazz(clazz: ClazzFragment?, isInit: Boolean = false) {
        mCurrentClazz = clazz
        clazzId = clazz?.id()
        clazzName = clazz?.name()
        gradeId = clazz?.grade()?.id()
        gradeLevel = clazz?.grade()?.level()
        gradeName = clazz?.grade()?.name()
    }

    /**
     * isClazzAdmin is true for any role other than NORMAL, including a null loginRole(), since
     * null != NORMAL. termId and semesterStatus become null when there is no current term.
     */
    fun setCurrentKind(kindergarten: TeacherFragment.Kindergarten) {
        mCurrentKind = kindergarten
        kindId = kindergarten.id()
        kindName = kindergarten.name()
        kindStartDate = kindergarten.startDate()
        isClazzAdmin = kindergarten.loginRole() != RoleEnum.NORMAL
        kindLoginRole = kindergarten.loginRole()?.rawValue()
        isMailboxOpen = kindergarten.isMailboxOpen()
        termId = kindergarten.currentTerm()?.id()
        semesterStatus = kindergarten.currentTerm()?.semesterStatus()
        // 3000068: 切换园所事件
        EventManager.publishEvent(Message.obtain(null, Events.SWITCH_KIND))
    }

    /**
     * userId is stored before the token. Because the token setter is private, this is the only
     * place a token is saved.
     */
    fun logIn(userId: String, token: String) {
        UserManager.userId = userId
        UserManager.userToken = token
    }

    /**
     * These six values are read before Prefs.clearAll and written back after it, so they are the
     * only UserConfig settings this method carries across the logout.
     */
    fun logOut() {
        val hadShowBookHomeGuide = UserConfig.hadShowBookHomeGuide
        val hadAgreePrivacy = UserConfig.hadAgreePrivacy
        val guideVersion = UserConfig.lastGuideVersion
        val scheduleModeRecommend = UserConfig.scheduleModeRecommend
        val sampleGuide = UserConfig.hadShowSampleAlbumGuide
        val hadShowAppCenterGuide = UserConfig.hadShowAppCenterGuide

        Prefs.clearAll()
        // The token getter returns the in-memory copy first, so it is dropped with the stored one.
        mToken = null
        // The cached objects are dropped so currentUser, currentClazz and currentKind return null
        // at once, matching the cleared Prefs.
        mUser = null
        mCurrentClazz = null
        mCurrentKind = null
        accountCancellation = null

        UserConfig.hadShowBookHomeGuide = hadShowBookHomeGuide
        UserConfig.hadAgreePrivacy = hadAgreePrivacy
        UserConfig.lastGuideVersion = guideVersion
        UserConfig.scheduleModeRecommend = scheduleModeRecommend
        UserConfig.hadShowSampleAlbumGuide = sampleGuide
        UserConfig.hadShowAppCenterGuide = hadShowAppCenterGuide
    }

    /**
     * Stores the push client id. unRegisterPush writes null to the same key.
     */
    fun registerPush(cid: String) {
        getuiCId = cid
    }

    fun unRegisterPush() {
        getuiCId = null
    }
}
