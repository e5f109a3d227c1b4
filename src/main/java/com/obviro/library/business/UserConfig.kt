/*
 * Stores per-device flags, counters and timestamps in the Prefs key-value store, mostly for
 * guides, reminders, rating prompts and upload state. Each property or function pair builds a key
 * string and reads or writes one Prefs entry through it; Prefs is the only state the members
 * share. Some keys are global, while others embed UserManager.userId, clazzId, termId or kindId,
 * or caller-supplied ids, read at the moment of access, so the same property can read a different
 * entry once the current user or class changes. Each getter must build exactly the key its setter
 * writes. Boolean and Int getters mostly pass a default of false or 0, while the Long lookups,
 * getHadKindExpriedRate and the String properties pass none and return nullable types.
 */
package com.obviro.library.business

import com.google.gson.Gson
import com.obviro.library.Prefs
import java.util.Date

/**
 * A Kotlin object, so one instance serves the whole process; it holds no fields of its own and
 * every value lives in Prefs.
 */
object UserConfig{
    /**
     * Falls back to an empty string when UserManager.userId is null, so user-scoped keys such as
     * "im_unread_classes_user_" + userId() still build, with an empty user segment.
     */
    private fun userId() = UserManager.userId ?: ""

    //当前班级是否发布过通知
    var hadPublishNotice: Boolean
        get() = Prefs.getBoolean("had_publish_notice_clazz_" + UserManager.clazzId, false)
        set(value) = Prefs.put("had_publish_notice_clazz_" + UserManager.clazzId, value)


    //是否同意隐私权申明
    var hadAgreePrivacy: Boolean
        get() = Prefs.getBoolean("had_agree_privacy", false)
        set(value) = Prefs.put("had_agree_privacy", value)

    //评价开始的时候弹窗显示
    var showEvaluateTipDialog: Boolean
        get() = Prefs.getBoolean("show_evaluate_tip_dialog", false)
        set(value) = Prefs.put("show_evaluate_tip_dialog", value)

    //评价开始时多个保存后弹窗显示
    var showEvaluateSaveDialog: Boolean
        get() = Prefs.getBoolean("show_evaluate_save_dialog", false)
        set(value) = Prefs.put("show_evaluate_save_dialog", value)

    //是否显示任务提醒指南
    var hadShowTaskRemindGuide: Boolean
        get() = Prefs.getBoolean("show_task_remind_guide", false)
        set(value) = Prefs.put("show_task_remind_guide", value)

    /**
     * The key holds no user or class id, so once this flag is set it applies to every account on
     * the device; it reads false until written.
     */
    var hadShowActivityRemindGuide: Boolean
        get() = Prefs.getBoolean("show_activity_remind_guide", false)
        set(value) = Prefs.put("show_activity_remind_guide", value)

    /**
     * Global like the flag above; the key text starts with "show_" while the property name starts
     * with "had", so search for the key string, not the property name, when matching stored data.
     */
    var hadShowChooseEducationGuide: Boolean
        get() = Prefs.getBoolean("show_choose_education_guide", false)
        set(value) = Prefs.put("show_choose_education_guide", value)

    //是否显示书城的指南图
    var hadShowBookHomeGuide: Boolean
        get() = Prefs.getBoolean("show_book_home_guide", false)
        set(value) = Prefs.put("show_book_home_guide", value)

    //是否点击了不在提醒
    var hadIgnorePublishEmptySubjectRemind: Boolean
        get() = Prefs.getBoolean("ignore_publish_empty_subject_remind", false)
        set(value) = Prefs.put("ignore_publish_empty_subject_remind", value)

    //显示应用指南
    var hadShowAppCenterGuide: Boolean
        get() = Prefs.getBoolean("show_app_center_guide", false)
        set(value) = Prefs.put("show_app_center_guide", value)

    /** 记录各功能引导视频的展示次数 */
    fun hadShowGuideVideoTimes(videoUrl: String, isAdmin: Boolean) =
            if (isAdmin)
                /**
                 * Admin and teacher counts use different prefixes, so one user keeps two
                 * independent counts for the same video; the URL is appended with no separator,
                 * e.g. user "42" and "a.mp4" give "had_show_video_guide_admin_user_42_videoa.mp4",
                 * and a never-shown video reads 0.
                 */
                Prefs.getInt("had_show_video_guide_admin_user_" + userId() + "_video" + videoUrl, 0)
            else
                Prefs.getInt("had_show_video_guide_teacher_user_" + userId() + "_video" + videoUrl, 0)

    /** 记录各功能引导视频的展示次数 */
    fun setShowGuideVideoTimes(videoUrl: String, isAdmin: Boolean, times: Int) {
        // Writes the count as given rather than adding to it, so a caller that wants to count one
        // more showing reads hadShowGuideVideoTimes, adds one and passes the result here.
        if (isAdmin) {
            // This key must match the admin branch of hadShowGuideVideoTimes character for
            // character, or counts written here would never be read back.
            Prefs.put("had_show_video_guide_admin_user_" + userId() + "_video" + videoUrl, times)
        } else {
            // Must mirror the teacher branch of the getter in the same way.
            Prefs.put("had_show_video_guide_teacher_user_" + userId() + "_video" + videoUrl, times)
        }
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下弹出到期提醒的时间
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @param time 时间戳
     */
    fun saveKindExpriedRemind(kindId: String, id: String, time: Long) {
        // Joins the two ids with underscores, e.g. kindId "teacher" and id "7" give
        // "teacher_7_expried_remind"; a later save for the same pair overwrites the earlier time.
        Prefs.put("${kindId}_${id}_expried_remind", time)
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下弹出到期提醒的时间
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @return time 时间戳
     */
    fun getKindExpriedRemind(kindId: String, id: String): Long? {
        // Passes no default, so the result is nullable and callers must handle a pair that was
        // never saved.
        return Prefs.getLong("${kindId}_${id}_expried_remind")
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下第几次到期提醒的点是否显示过
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @param times 提醒次数
     * @param hadShow 是否显示过
     */
    fun saveKindExpriedDotRemind(kindId: String, id: String,times:Int,hadShow:Boolean) {
        // The reminder round is part of the key, so each round keeps its own flag, e.g. "admin",
        // "3" and round 2 give "admin_3_2_dot_expried_remind", and marking round 2 leaves round 1
        // untouched.
        Prefs.put("${kindId}_${id}_${times}_dot_expried_remind", hadShow)
    }

    /**
     * 获取某个类型用户某个班级某个学期某个功能下第几次到期提醒的点是否显示过
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @param times 提醒次数
     */
    fun getKindExpriedDotRemind(kindId: String, id: String,times:Int): Boolean {
        // Defaults to false, so a round that was never recorded counts as not yet shown.
        return Prefs.getBoolean("${kindId}_${id}_${times}_dot_expried_remind",false)
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下到期评分时间
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @param time 时间戳
     */
    fun saveKindExpriedRate(kindId: String, id: String, time: Long) {
        // The suffix "_expried_rate" differs from "_had_expried_rate" used below, so the rating
        // time (a Long) and the rated flag (a Boolean) for one kind and id sit under separate
        // keys.
        Prefs.put("${kindId}_${id}_expried_rate", time)
    }

    /**
     * 获取某个类型用户某个班级某个学期某个功能下到期评分时间
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     */
    fun getKindExpriedRate(kindId: String, id: String): Long? {
        // Reads the key written by saveKindExpriedRate with no default; null means no rating time
        // was saved for this pair.
        return Prefs.getLong("${kindId}_${id}_expried_rate")
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下是否评分
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @param hadStar 是否评分
     */
    fun saveHadKindExpriedRate(kindId: String, id: String,hadStar:Boolean) {
        // Overwrites the stored flag, so passing false clears an earlier true for the same kind
        // and id.
        Prefs.put("${kindId}_${id}_had_expried_rate", hadStar)
    }

    /**
     * 某个类型用户某个班级某个学期某个功能下是否评分
     * @param kindId 类型id 老师/管理员
     * @param id 班级ID/学期ID/功能ID
     * @return 是否评分
     */
    fun getHadKindExpriedRate(kindId: String, id: String): Boolean? {
        // Unlike the other Boolean getters here it passes no default and returns Boolean?, so
        // callers must handle a null result as well as true and false.
        return Prefs.getBoolean("${kindId}_${id}_had_expried_rate")
    }

    //是否观看过帮助中心的视频教程
    var hasWatchHelpCenter: Boolean
        get() = Prefs.getBoolean("has_watch_help_center", false)
        set(value) = Prefs.put("has_watch_help_center", value)

    // 是否点击发布任务
    var hadSelectTask: Boolean
        get() = Prefs.getBoolean("hadSelectTask", false)
        set(value) = Prefs.put("hadSelectTask", value)

    // 是否点击发布活动
    var hadSelectActivity: Boolean
        get() = Prefs.getBoolean("hadSelectActivity", false)
        set(value) = Prefs.put("hadSelectActivity", value)

    // 是否点击发布分享
    var hadSelectShare: Boolean
        get() = Prefs.getBoolean("hadSelectShare", false)
        set(value) = Prefs.put("hadSelectShare", value)

    // 是否点击发布通知
    var hadSelectNotify: Boolean
        get() = Prefs.getBoolean("hadSelectNotify", false)
        set(value) = Prefs.put("hadSelectNotify", value)

    // 本地记录老师选择任务发布的次数
    var publishTasksTimes: Int
        get() = Prefs.getInt("publish_tasks_times", 0)
        set(value) = Prefs.put("publish_tasks_times", value)

    //    用于版本差异做出的引导，存储上次引导页的版本号
    var lastGuideVersion: String?
        get() = Prefs.getString("lastGuide_version")
        set(value) = Prefs.put("lastGuide_version", value)

    //badge显示的数量
    var badgeNumber: Int
        get() = Prefs.getInt("badgeNumber", 0)
        set(value) = Prefs.put("badgeNumber", value)

    //孩子的数量
    var childrenCount: Int
        get() = Prefs.getInt("children_count", 0)
        set(value) = Prefs.put("children_count", value)

    //用户有未读消息的所有班级
    var unreadClassSet: MutableSet<String>
        get() = Prefs.getStringSet("im_unread_classes_user_" + userId(), LinkedHashSet<String>()).toMutableSet()
        set(value) = Prefs.put("im_unread_classes_user_" + userId(), value)

    //nim账号
    var nimAccId: String?
        get() = Prefs.getString("nimAccid_class" + UserManager.clazzId + "_user" + userId())
        set(value) = Prefs.put("nimAccid_class" + UserManager.clazzId + "_user" + userId(), value)

    //nim Token
    var nimToken: String?
        get() = Prefs.getString("nimToken_class" + UserManager.clazzId + "_user" + userId())
        set(value) = Prefs.put("nimToken_class" + UserManager.clazzId + "_user" + userId(), value)

    //本学期是否在班时间
    var inClazzRange: Boolean
        get() = Prefs.getBoolean("inClazz_user_" + userId(), !UserManager.isClazzAdmin)
        set(value) = Prefs.put("inClazz_user_" + userId(), value)

    /** 记录上传的开始时间 */
    var startUploadDate: Date?
        get() = Gson().fromJson(Prefs.getString("start_publish_date"), Date::class.java)
        set(value) = Prefs.put("start_publish_date", Gson().toJson(value))


    /** 是否有上传的视频 */
    var uploadVideo: Boolean
        get() = Prefs.getBoolean("upload_video", false)
        set(value) = Prefs.put("upload_video", value)

    /** 上传视频是否成功 */
    var uploadVideoSuccess: Boolean
        get() = Prefs.getBoolean("upload_video_success_" + userId(), false)
        set(value) = Prefs.put("upload_video_success_" + userId(), value)

    //重试上传压缩文件次数
    var uploadQueueRetryTimes: Int
        get() = Prefs.getInt("uploadQueueRetryTimes", 0)
        set(value) = Prefs.put("uploadQueueRetryTimes", value)

    //是否点击过教程切换
    var hadSwitchCourse: Boolean
        get() = Prefs.getBoolean("had_click_course_switch_" + userId(), false)
        set(value) = Prefs.put("had_click_course_switch_" + userId(), value)


    /** 记录有上传视频的id */
    var uploadVideoId: String?
        get() = Prefs.getString("upload_video_id")
        set(value) = Prefs.put("upload_video_id", value)

    //microbanner 是否被点击过
    fun hadClickMicroBanner(id:String)=Prefs.getBoolean("micro_banner_" + UserManager.userId+"_"+id,false)

    /**
     * This must build exactly the same key as hadClickMicroBanner. Both concatenate
     * UserManager.userId directly instead of using userId(), so their key text can differ
     * from keys built with userId().
     */
    fun setClickMicroBanner(id:String)=Prefs.put(("micro_banner_" + UserManager.userId+"_"+id), true)

    //  是否按创建时间排序
    var orderByCreatedAt: Boolean
        get() = Prefs.getBoolean("${userId()}_order_by_created_at", false)
        set(value) = Prefs.put("${userId()}_order_by_created_at", value)

    //敏感词过滤反馈次数
    var sensitiveFeedCount: Int
        get() = Prefs.getInt("sensitive_feed_count", 0)
        set(value) = Prefs.put("sensitive_feed_count", value)

    /**
     * 是否显示珍贵的三叶草教学资源
     */
    var hadShowCloverGuide: Boolean
        get() = Prefs.getBoolean("show_clover_guide", false)
        set(value) = Prefs.put("show_clover_guide", value)

    /**
     * 是否显示我收到的资源指引
     */
    var hadShowExchangeReceivedGuide: Boolean
        get() = Prefs.getBoolean("show_exchange_received_guide", false)
        set(value) = Prefs.put("show_exchange_received_guide", value)

    /**
     * 班级荣誉榜，dialog显示
     */
    var checkRankDialog: Boolean
        get() = Prefs.getBoolean("${UserManager.clazzId}_${UserManager.termId}_rank_dialog_check", false)
        set(value) = Prefs.put("${UserManager.clazzId}_${UserManager.termId}_rank_dialog_check", value)

    /**
     *  课程表智能模式开始提示
     */
    var scheduleModeRecommend: Boolean
        get() = Prefs.getBoolean("schedule_mode_recommend", true)
        set(value) = Prefs.put("schedule_mode_recommend", value)

    /** 点击完样片图集范例引导气泡*/
    var hadShowSampleAlbumGuide: Boolean
        get() = Prefs.getBoolean("had_show_sample_album_guide", false)
        set(value) = Prefs.put("had_show_sample_album_guide", value)

    /** 添加或编辑一篇活动，*/
    var hadFirstPublishActivity: Boolean
        get() = Prefs.getBoolean("had_first_publish_activity", false)
        set(value) = Prefs.put("had_first_publish_activity", value)

    /** 添加或编辑一篇作业，*/
    var hadFirstPublishTask: Boolean
        get() = Prefs.getBoolean("had_first_publish_task", false)
        set(value) = Prefs.put("had_first_publish_task", value)

    /** 点击习惯打卡，*/
    var hadFirstPublishHabitClock: Boolean
        get() = Prefs.getBoolean("had_first_publish_habit_clock", false)
        set(value) = Prefs.put("had_first_publish_habit_clock", value)

    /** 添加或编辑一篇通知，*/
    var hadFirstPublishNotice: Boolean
        get() = Prefs.getBoolean("had_first_publish_notice", false)
        set(value) = Prefs.put("had_first_publish_notice", value)

    /** 添加或编辑一篇分享，*/
    var hadFirstPublishShare: Boolean
        get() = Prefs.getBoolean("had_first_publish_share", false)
        set(value) = Prefs.put("had_first_publish_share", value)

    /** 点击+图标时添加引导*/
    var hadShowAddMediaGuide: Boolean
        get() = Prefs.getBoolean("had_show_add_media_guide", false)
        set(value) = Prefs.put("had_show_add_media_guide", value)

    /** 点击图集信箱展示点点*/
    var hadShowMailboxPermissionDot: Boolean
        get() = Prefs.getBoolean("${UserManager.kindId}_had_show_mailbox_dot", false)
        set(value) = Prefs.put("${UserManager.kindId}_had_show_mailbox_dot", value)

    /*********引导功能模块*************************/

    /**
     * 是否显示三叶草即将过期
     */
    var hadShowCloverExpringGuide: Boolean
        get() = Prefs.getBoolean("show_clover_expring_guide", false)
        set(value) = Prefs.put("show_clover_expring_guide", value)

    /**
     * 是否显示三叶草可领取
     */
    var hadShowCloverAvailableGuide: Boolean
        get() = Prefs.getBoolean("show_clover_available_guide", false)
        set(value) = Prefs.put("show_clover_available_guide", value)

    /**
     * 是否显示每日统计
     */
    var hadShowDailyStatisticsGuide: Boolean
        get() = Prefs.getBoolean("show_daily_statistics_guide", false)
        set(value) = Prefs.put("show_daily_statistics_guide", value)

    /**
     * 是否显示添加模板按钮
     */
    var hadShowClockTemplateGuide: Boolean
        get() = Prefs.getBoolean("show_clock_template_guide", false)
        set(value) = Prefs.put("show_clock_template_guide", value)

    /**
     * 是否显示主页面奖章
     */
    var hadShowIndexMedalGuide: Boolean
        get() = Prefs.getBoolean("show_index_medla_guide", false)
        set(value) = Prefs.put("show_index_medla_guide", value)

    /**
     * 是否显示发布详情
     */
    var hadShowPublishDetailGuide: Boolean
        get() = Prefs.getBoolean("show_publish_detail_guide", false)
        set(value) = Prefs.put("show_publish_detail_guide", value)

    /**
     * 是否显示批量操作
     */
    var hadShowPublishManyGuide: Boolean
        get() = Prefs.getBoolean("show_publish_many_guide", false)
        set(value) = Prefs.put("show_publish_many_guide", value)

    /**
     * 是否点击毕业纪念册
     */
    fun hadClickGraduationDocument(id:String)= Prefs.getBoolean("had_click_graduation_document_" + id, false)
    /**
     * Only ever writes true and no member of this object clears the key; it is scoped by the
     * document id alone, so every account on the device shares it.
     */
    fun setClickGraduationDocument(id:String)= Prefs.put(("had_click_graduation_document_" + id), true)

    /**
     * 是否显示视频二维码引导
     */
    var hadShowVideoQrcodeGuide: Boolean
        get() = Prefs.getBoolean("show_video_qrcode_guide", false)
        set(value) = Prefs.put("show_video_qrcode_guide", value)

    /**
     * 保存推荐的最小showTime
     */
    fun saveRecommendShowTime(title: String?, time: Long) {
        // A null title is turned into the text "null" by the string template, so every null title
        // shares the key "null_time" and each save replaces the last.
        Prefs.put("${title}_time", time)
    }

    /**
     * 获取推荐的最小showTime
     */
    fun getRecommendShowTime(title: String?): Long? {
        // Builds the same "${title}_time" key as the save above, including the "null" text for a
        // null title; the result is null-typed for a title never saved.
        return Prefs.getLong("${title}_time")
    }

    /**
     * 保存点击过升级年级的点
     */
    fun setClickUpgradDialog(kindId: String, clazzId: String, termId: String) {
        // All three ids go into the key, e.g. "teacher", "5" and "9" give
        // "teacher_5_9_upgrade_grade_show"; only true is written, so the mark persists per kind,
        // class and term.
        Prefs.put("${kindId}_${clazzId}_${termId}_upgrade_grade_show", true)
    }

    /**
     * 获取点击过升级年级的点
     */
    fun getClickUpgradDialog(kindId: String, clazzId: String, termId: String): Boolean {
        // Defaults to false, so a new class or term reads as not yet clicked until
        // setClickUpgradDialog runs for that exact combination.
        return Prefs.getBoolean("${kindId}_${clazzId}_${termId}_upgrade_grade_show", false)
    }

    /**
     * 保存关闭到期提醒的点击时间
     */
    fun saveKindExpriedCloseClickTime(kindId: String, id: String, time: Long) {
        // The suffix "_expried_click_time" keeps this time apart from the reminder time under
        // "_expried_remind", so both can be kept for the same kind and id and compared.
        Prefs.put("${kindId}_${id}_expried_click_time", time)
    }

    /**
     * 获取关闭到期提醒的点击时间
     */
    fun getKindExpriedCloseClickTime(kindId: String, id: String): Long? {
        // Nullable result with no default; a pair whose reminder was never closed has nothing
        // saved here.
        return Prefs.getLong("${kindId}_${id}_expried_click_time")
    }

    /**
     * 保存缴费H5浏览时间
     */
    fun saveKindPaymentH5ViewTime(kindId: String, id: String, time: Long) {
        // Keyed like the expiry entries but with "_payment_view_time", so it never overwrites
        // them; a later view replaces the earlier time.
        Prefs.put("${kindId}_${id}_payment_view_time", time)
    }

    /**
     * 获取缴费H5浏览时间
     */
    fun getKindPaymentH5ViewTime(kindId: String, id: String): Long? {
        // Reads the key written by saveKindPaymentH5ViewTime; callers must handle null for a pair
        // never viewed.
        return Prefs.getLong("${kindId}_${id}_payment_view_time")
    }

    /**
     * 听写识别功能指引
     */
    var hadShowRtasrRecordGuide: Boolean
        get() = Prefs.getBoolean("show_rtasr_record_guide", false)
        set(value) = Prefs.put("show_rtasr_record_guide", value)

    /**
     * 有赞appkey
     */
    var youzanAppKey: String?
        get() = Prefs.getString("youzanAppKey")
        set(value) = Prefs.put("youzanAppKey", value)


    //ai故事反馈
    fun setClickAiFeedback(studentId: String) {
        // The key holds only the student id, not the signed-in user, so once any account on the
        // device sets it, every account reads it as clicked.
        Prefs.put("${studentId}_ai_feed", true)
    }

    /**
     * Pairs with setClickAiFeedback and must build the same "${studentId}_ai_feed" key.
     */
    fun getClickAiFeedback(studentId: String): Boolean {
        // Defaults to false, so a student with no recorded feedback click reads as not clicked.
        return Prefs.getBoolean("${studentId}_ai_feed", false)
    }

    /**
     * 显示ai生成图片长按指引
     */
    var hadShowAiImageLongClickGuide: Boolean
        get() = Prefs.getBoolean("show_ai_image_long_click_guide", false)
        set(value) = Prefs.put("show_ai_image_long_click_guide", value)
}
