/*
 * Declares the MVP contract for the home screen. Model turns each backend query into an RxJava
 * Observable, IPresenter exposes matching request methods, and IView receives the results. Most
 * topics have three counterparts with lined-up types, e.g. Model.loadAdminList emits
 * ArrayList<Administrator>, IPresenter.loadAdminList takes the kindergarten id, and
 * IView.showAdminList receives the same list. Some view callbacks take a single field taken from
 * the query data rather than the whole object.
 */
package com.obviro.teacher.home.book

import com.google.gson.JsonObject
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.IMSwitchStatusQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.KindAdminQuery.Administrator
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.MessageRemindQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.SwitchClazzMutation
import com.obviro.library.api.fragment.ClazzFragment
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.io.IOException

interface BookContract{
    interface Model{
        /**
         * A single TeacherFragment result carries both what setKindList needs (kindergartens and
         * regions) and what setUserInfo needs (the whole teacher).
         */
        fun requestKindList(user_id:String):Observable<TeacherFragment>
        /**
         * Takes only the class id, while the presenter's switchClazz also takes a
         * ClazzFragmentSwitch and kindergarten that reach the view through onSwitchClazzFinished.
         */
        fun switchClazz(clazzId:String):Observable<SwitchClazzMutation.Data>
        fun requestClazzList(kindId: String): Observable<ClazzListQuery.Data>
        //  查询轮播图
        fun queryBanners(location: Int, kindergartenId: String, clazzId: String):Observable<ArrayList<Banner>>
        /**
         * The emitted banner is nullable, and setMicroBanner accepts null as well.
         */
        fun queryMicroBanner(clazzId: String?, kindId: String?):Observable<MicroBannerQuery.MicroBanner?>
        //  IM
        fun createNimAccount(userId: String,currentClazzId:String,userNimInfo: NimUserInfo):Observable<RestResponse<JsonObject>>
        fun loginIM(deviceId: String, accId: String):Observable<RestResponse<JsonObject>>
        fun logoutIM(deviceId: String, accId: String) :Observable<RestResponse<JsonObject>>
        //  消息未读数
        fun getMessageRemind(clazzId: String?) :Observable<MessageRemindQuery.Data>
        //  获取邮箱信息
        fun getMailboxStatus(userId:String,kindergartenId:String):Observable<MailboxStatusQuery.Data>
        //  应用
        fun getHomePageApplications(clazzId:String,grade:Int,isAdmin:Boolean):Observable<HomePageApplicationsQuery.Data>
        //  获取对外开放
        fun getExternalAttendance(kindergartenId: String):Observable<ExternalAttendanceQuery.Data>
        //  获取启蒙阅读列表
        fun loadLibraryGradeList(kindergartenId: String,  viewAll:Boolean=false): Observable<List<LibraryGradesQuery.LibraryGrade>>
        /**
         * Statistics are scoped to both a class and a term id.
         */
        fun loadClazzPointStatistics(clazzId:String, termId:String):Observable<ClazzPointStatisticsQuery.Data>
        fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data>
        fun loadIMSwitchStatus(clazzId: String): Observable<IMSwitchStatusQuery.Data>
        /**
         * Admins arrive as a list; AdminAdapter displays at most three of them.
         */
        fun loadAdminList(kindId: String):Observable<ArrayList<Administrator>>
        fun getClazzDataReports(kindergartenId:String):Observable<ClazzDataReportsQuery.Data>
        fun getLuckyBagSummary(clazzId:String):Observable<LuckyBagSummaryQuery.Data>

        /**
         * The semester status is a plain Int with no named values in this contract.
         */
        fun getInspirationTopics(gradeId:String,semesterStatus: Int): Observable<InspirationTopicsQuery.Data>

        fun getInspirationWeeklyPlans(topicId:String,clazzId: String):Observable<InspirationWeeklyPlansQuery.Data>

    }
    interface IView: IBaseView {
        fun setKindList(kinds: ArrayList<TeacherFragment.Kindergarten>, regions: ArrayList<TeacherFragment.AdminRegion>)
        /**
         * The annotation only matters to Java code, where overrides and callers see IOException as
         * a checked exception.
         */
        @Throws(IOException::class)
        fun onSwitchClazzFinished(clazz: ClazzFragment, kindergarten: TeacherFragment.Kindergarten?)
        fun setBanners(location: Int, banners: ArrayList<Banner>)
        /**
         * Null is a valid value here, matching the nullable banner the Model emits.
         */
        fun setMicroBanner(banner: MicroBannerQuery.MicroBanner?)
        fun setKindClazzList(kind: ClazzListQuery.Data)
        //  获取IM用户成功
        fun loadCreateNimAccountResult(token:String,accId:String)
        /**
         * Gets the token that IPresenter.loginIM receives and Model.loginIM does not, so the token
         * travels through the presenter rather than the response.
         */
        fun onIMLogIn(token:String,accId:String)
        /**
         * Gets the userId and clazzId that IPresenter.logoutIM takes on top of the Model's
         * deviceId and accId.
         */
        fun onIMLogOut(userId:String,clazzId:String)
        /**
         * Takes an unread count and an optional avatar instead of the whole
         * MessageRemindQuery.Data.
         */
        fun setMessageRemind(count:Int, avatar: String?)
        fun setUserInfo(user: TeacherFragment)
        fun onMailboxStatus(data: MailboxStatusQuery.Data?)
        fun onHomePageApplications(data: HomePageApplicationsQuery.Data)
        fun loadLibraryGradeList(grades: List<LibraryGradesQuery.LibraryGrade>)
        fun setExternalAttendance(data: ExternalAttendanceQuery.Data)
        fun onClazzPointStatistics(data: ClazzPointStatisticsQuery.Data?)
        fun onPointEntrance(data: PointEntranceQuery.Data?)
        /**
         * Takes a single Boolean instead of the IMSwitchStatusQuery.Data that the Model emits.
         */
        fun loadIMSwitchStatus(status: Boolean)
        fun showAdminList(admins: ArrayList<Administrator>)
        fun onClazzDataReports(data: ClazzDataReportsQuery.Data?)
        fun setInspirationTopics(data: InspirationTopicsQuery.Data?)
        /**
         * The isCustom flag passed to IPresenter.getInspirationWeeklyPlans is not sent to the
         * Model and arrives here unchanged.
         */
        fun setInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?,isCustom:Boolean)
        /**
         * Takes a non-null LuckyBagSummary, while loadLuckyBagVisible only toggles visibility.
         */
        fun loadLuckyBagSummary(data:LuckyBagSummaryQuery.LuckyBagSummary)
        fun loadLuckyBagVisible(visible: Boolean)
        fun onSwitchAllKindergartenSuccess()
    }
    /**
     * Binding IBasePresenter to IView ties this presenter to the view callbacks above.
     */
    interface IPresenter:IBasePresenter<IView> {
        fun requestKindList(user_id: String)
        fun switchClazz(clazz: ClazzFragmentSwitch,kindergarten: TeacherFragment.Kindergarten?)
        /**
         * The showLoading flag lets a caller reload the class list without showing a loading
         * indicator.
         */
        fun requestClazzList(kindId: String, showLoading: Boolean)
        fun queryBanners(location: Int, kindergartenId: String, clazzId: String)
        fun queryMicroBanner(clazzId: String?, kindId: String?)
        //  IM
        fun createNimAccount(userId: String, currentClazzId:String,userNimInfo: NimUserInfo)
        fun loginIM(deviceId: String, accId: String, token: String)
        fun logoutIM(deviceId: String, accId: String,userId: String, clazzId: String)
        /**
         * The class id may be null here and in the Model's getMessageRemind.
         */
        fun requestMessageRemind(clazzId: String?)
        //  邮箱状态
        fun getMailboxStatus(userId:String,kindergartenId:String)
        //  应用
        fun getHomePageApplications(clazzId:String,grade:Int,isAdmin:Boolean)
        fun getExternalAttendance(kindergartenId: String)
        /**
         * With the defaults, a call shows loading and asks for the grade list without viewAll,
         * matching the Model's false default.
         */
        fun loadLibraryGradeList(kindergartenId: String, showLoading: Boolean = true, viewAll:Boolean=false)
        fun loadClazzPointStatistics(clazzId:String, termId:String)
        fun getPointEntrance(clazzId: String)
        fun loadIMSwitchStatus(clazzId: String)
        fun loadAdminList(kindId:String)
        fun getClazzDataReports(kindergartenId: String)
        fun getLuckyBagSummary(clazzId:String)
        fun getInspirationTopics(gradeId:String,semesterStatus: Int)
        /**
         * The isCustom flag is not used for the query itself.
         */
        fun getInspirationWeeklyPlans(topicId: String,clazzId: String,isCustom:Boolean)
        //  查看全园
        fun switchViewAllKindergarten()
    }
}
