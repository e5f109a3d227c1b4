/*
 * Serves as the data layer for the home book screen. It is a stateless singleton implementing
 * BookContract.Model, and it hands each request to the API, RestApi or ChatRestApi clients. Every
 * method returns an RxJava Observable composed with SchedulerUtils.ioToMain(). A few methods also
 * reshape the response with map, either before or after that scheduler step. Nothing is kept
 * between calls, so the methods carry no required call order.
 */
package com.obviro.teacher.home.book

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.IMSwitchStatusQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.KindAdminQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.MessageRemindQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.SwitchClazzMutation
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.data.NimUserInfo
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.ChatRestApi
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.chat.IMLogBean
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

object BookModel : BookContract.Model {

    override fun switchClazz(clazzId: String): Observable<SwitchClazzMutation.Data> {
        return API
            .switchClazz(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }


    override fun getMessageRemind(clazzId: String?): Observable<MessageRemindQuery.Data> {
        return API
            .getMessageRemind(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * Loads the teacher record for the user and keeps only its TeacherFragment. The lookup goes
     * through the data, teacher, fragments and teacherFragment chain. If any link is null, map
     * returns null, which RxJava 2 does not accept as an item, so the stream ends with an error
     * instead of emitting.
     */
    override fun requestKindList(user_id: String): Observable<TeacherFragment> {
        return API
            .loadTeacherInfo(user_id)
            .map { it.data()?.teacher()?.fragments()?.teacherFragment() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun requestClazzList(kindId: String): Observable<ClazzListQuery.Data> {
        return API.getClazzList(kindId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unwraps the kindergarten's administrators into an ArrayList the caller can hold as that
     * concrete type.
     */
    override fun loadAdminList(kindId: String): Observable<ArrayList<KindAdminQuery.Administrator>> {
        return API.getKindAdmins(kindId)
            .map {
                // A new list is made per emission, so separate calls never share a list.
                val list = ArrayList<KindAdminQuery.Administrator>()
                // mapTo copies each administrator unchanged and returns that same list. Zero
                // administrators give an empty list. A null kindergarten or null administrators
                // make the lambda return null, and the stream then errors.
                return@map it.kindergarten()?.administrators()?.mapTo(list) { admin -> admin }
            }
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * IM 登录
     */
    override fun loginIM(deviceId: String, accId: String): Observable<RestResponse<JsonObject>> {
        // Login and logout send the same IMLogBean shape, built from the device id and account id.
        val imLogBean = IMLogBean(deviceId, accId)
        return ChatRestApi.login(imLogBean)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * IM 登出
     */
    override fun logoutIM(deviceId: String, accId: String): Observable<RestResponse<JsonObject>> {
        val imLogBean = IMLogBean(deviceId, accId)
        return ChatRestApi.logout(imLogBean)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 创建 IM 账号
     */
    override fun createNimAccount(userId: String, currentClazzId: String, userNimInfo: NimUserInfo): Observable<RestResponse<JsonObject>> {
        // Builds the account-creation payload by hand as JSON. The keys are id (the user), role
        // (fixed at 1), record_id (the current class) and user_info, which Gson writes as a nested
        // object from NimUserInfo's fields.
        val gson = Gson()
        val map = HashMap<String, Any>()
        map["id"] = userId
        map["role"] = 1
        map["record_id"] = currentClazzId
        map["user_info"] = userNimInfo
        val strEntity = gson.toJson(map)
        // The body is posted as raw JSON with an explicit UTF-8 content type, instead of being
        // serialized by the REST client.
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity)
        return ChatRestApi.createAccid(body)
            .compose(SchedulerUtils.ioToMain())
    }


    override fun getLuckyBagSummary(clazzId: String): Observable<LuckyBagSummaryQuery.Data> {
        return API.getLuckyBagSummary(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     *   加载banner
     */
    override fun queryBanners(location: Int, kindergartenId: String, clazzId: String): Observable<ArrayList<Banner>> {
        // Unlike most methods here, the map comes after the scheduler step, so unwrapping the data
        // list runs after ioToMain() has been applied. A null data field makes the stream error.
        return RestApi.getBanners(location, kindergartenId, clazzId)
            .compose(SchedulerUtils.ioToMain())
            .map { it.data }
    }


    override fun queryMicroBanner(clazzId: String?, kindId: String?): Observable<MicroBannerQuery.MicroBanner?> {
        // Emits only the microBanner part of the response. When the server has no banner, the null
        // result ends the stream with an error, because RxJava 2 cannot emit null.
        return API.getMicroBanner(clazzId, kindId)
            .compose(SchedulerUtils.ioToMain())
            .map { it.microBanner() }
    }

    override fun loadIMSwitchStatus(clazzId: String): Observable<IMSwitchStatusQuery.Data> {
        return API.getIMSwitchStatus(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }


    override fun getExternalAttendance(kindergartenId: String): Observable<ExternalAttendanceQuery.Data> {
        return API.getExternalAttendance(kindergartenId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getInspirationTopics(kindergartenId: String, semesterStatus: Int): Observable<InspirationTopicsQuery.Data> {
        // The kindergartenId argument is passed through unchanged as the gradeId parameter,
        // together with the semester status.
        return API.getInspirationTopics(gradeId = kindergartenId, semesterStatus = semesterStatus)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getInspirationWeeklyPlans(topicId: String, clazzId: String): Observable<InspirationWeeklyPlansQuery.Data> {
        return API.getInspirationWeeklyPlans(topicId, clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data> {
        return API.getPointEntrance(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun loadClazzPointStatistics(clazzId: String, termId: String): Observable<ClazzPointStatisticsQuery.Data> {
        // Named arguments keep the class id and term id from being swapped, since both are plain
        // strings.
        return API.getClazzPointStatistics(clazzId = clazzId, termId = termId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getClazzDataReports(kindergartenId: String): Observable<ClazzDataReportsQuery.Data> {
        return API.getClazzDataReports(kindergartenId = kindergartenId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getMailboxStatus(userId: String, kindergartenId: String): Observable<MailboxStatusQuery.Data> {
        return API.getMailboxStatus(userId, kindergartenId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The grade and admin flag are forwarded as given, so the caller decides which application set
     * the query asks for.
     */
    override fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean): Observable<HomePageApplicationsQuery.Data> {
        return API.getHomePageApplications(clazzId, grade, isAdmin)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Passes viewAll straight through. The list type comes from API.getLibraryGradeList itself,
     * since no map is applied here.
     */
    override fun loadLibraryGradeList(kindergartenId: String, viewAll: Boolean): Observable<List<LibraryGradesQuery.LibraryGrade>> {
        return API.getLibraryGradeList(kindergartenId, viewAll)
            .compose(SchedulerUtils.ioToMain())
    }

}
