/*
 * Provides the home screen's data as RxJava Observables, each wrapping one call on API, IpApi or
 * RestApi. Every method except getRecommendSupport applies SchedulerUtils.ioToMain() so that
 * results reach subscribers on the main thread. Most methods pass responses through unchanged.
 * requestChildren, getRecommendSupport and queryPublishGuide reshape their responses first. The
 * object has no fields, and its only side effect is the Prefs write in requestChildren.
 */
package com.obviro.teacher.home

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.obviro.library.Prefs
import com.obviro.library.api.ClazzOrderRewardCoinPopupQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.ConfirmClazzPointUpgradeMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.IndexPointRankListPopupQuery
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.IpApi
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.IpResponse
import com.obviro.teacher.components.data.RecommendSupport
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import io.reactivex.Observable

object HomeModel : HomeContract.Model {


    /**
     * Uses NETWORK_FIRST, so the map can run more than once if several responses are emitted, and
     * "children_count" is rewritten each time. A missing class or student list gives a count of 0
     * and an empty list instead of an error. For example, three students store 3 and emit a list
     * of three.
     */
    override fun requestChildren(clazz_id:String): Observable<ArrayList<StudentsQuery.Student>> {
        return API.getChildren(clazz_id, HttpCachePolicy.NETWORK_FIRST)
            .map {
                val students=ArrayList<StudentsQuery.Student>()
                Prefs.put("children_count",it.data()?.clazz()?.students()?.size?:0)
                it.data()?.clazz()?.students()?.forEach {
                    students.add(it)
                }
                return@map students

            }.compose(SchedulerUtils.ioToMain())
    }

    override fun getDocuments(type: DocumentEnum?): Observable<DocumentsQuery.Data> {
        return API.getDocuments(type).compose(SchedulerUtils.ioToMain())
    }

    /**
     * This method does not compose ioToMain, so the caller must choose the threads. A null
     * UserManager.clazzId is sent as an empty string.
     */
    override fun getRecommendSupport(): Observable<RecommendSupport> {
       return API.getRecommendSupports(UserManager.clazzId?:"").map {
            val inspirations=ArrayList<Inspiration>()
            // Each detail fragment is converted with transformInspiration using false, and the
            // response order is kept.
            it.popup()?.inspirations()?.forEach {
                inspirations.add(InspirationRemoteSource.transformInspiration(it.fragments().detailInspirationFragment(),false))

            }

           // If there is no popup, the result still builds: the image URL is empty, the background
           // colour and title are null, and the inspirations list is empty.
           RecommendSupport(Image(url = it.popup()?.image()?.url()?:""),it.popup()?.backgroundColor(),inspirations,it.popup()?.title())
        }
    }

    override fun queryPublishGuide(clazzId: String,
        type: InspirationTypeEnum): Observable<InspirationFragment> {
       // If the response has no guide inspiration, the mapper throws a NullPointerException, which
       // RxJava 2 reports through onError instead of an empty result.
       return API.getGuideInspiration(clazzId, type)
            .map {it.guideInspiration()!!.fragments().inspirationFragment()}
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The identity map leaves the response unchanged, so subscribers receive the raw query Data.
     * The next three methods follow the same pattern.
     */
    override fun loadClazzPointUpgrade(clazzId: String, termId: String): Observable<ClazzPointUpgradeQuery.Data> {
        return API.getClazzPointUpgrade(clazzId, termId)
            .map { it }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun comfirmClazzPointUpgrade(clazzId: String, termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data> {
        return API.comfirmClazzPointUpgrade(clazzId, termId)
            .map { it }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getIndexPointRankListPopup(clazzId: String): Observable<IndexPointRankListPopupQuery.Data> {
        return API.getIndexPointRankListPopup(clazzId)
            .map { it }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getPointRankList(clazzId: String): Observable<PointRankListQuery.Data> {
        // The second argument is always true here, and this method takes no term id, unlike
        // loadClazzPointUpgrade.
        return API.getPointRankList(clazzId, true)
            .map { it }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getClazzOrderRewardCoinPopup(clazzId: String, termId: String): Observable<ClazzOrderRewardCoinPopupQuery.Data> {
        return API.getClazzOrderRewardCoinPopup(clazzId, termId)
            .map { it }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getMailboxUnread(kindergartenId: String): Observable<MailboxUnreadQuery.Data> {
        return API.getMailboxUnread(kindergartenId).compose(SchedulerUtils.ioToMain())
    }

    /**
     * These last two calls go through IpApi and RestApi instead of the GraphQL API object.
     */
    override fun getIpAddress(): Observable<IpResponse> {
        return IpApi.getPublicIpAddress().compose(SchedulerUtils.ioToMain())
    }

    override fun getYouzanRdSafeCode(): Observable<String> {
        return RestApi.getYouzanRdSafeCode().compose(SchedulerUtils.ioToMain())

    }

    /**
     * This is a compile-time constant with the value 2, and because it is internal it is visible
     * only inside this module.
     */
    internal const val MAX_GUIDE_VIDEO_PLAY_TIMES = 2

}
