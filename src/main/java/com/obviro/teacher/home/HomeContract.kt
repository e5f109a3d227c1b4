/*
 * Defines the home screen's MVP contract. The view calls IPresenter methods, the Model supplies
 * the data as RxJava Observables, and results reach the screen through the IView callbacks. Most
 * presenter requests have a Model method of the same name or purpose, and a matching IView
 * callback that takes the Model's data type.
 */
package com.obviro.teacher.home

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
import com.obviro.teacher.components.data.IpResponse
import com.obviro.teacher.components.data.RecommendSupport
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface HomeContract {
    interface IView : IBaseView {

        fun setDocuments(documents: ArrayList<DocumentsQuery.Document>)

        fun onAddress(data: String)

        fun onYouzanRdSafeCode(code: String)

        fun displayRecommendSupport(recommend: RecommendSupport)

        fun onMailboxUnread(data: MailboxUnreadQuery.Data)

        /**
         * These callbacks take nullable data even though the Model's Observables emit non-null
         * values, so implementations must handle null.
         */
        fun onPointRankList(data: PointRankListQuery.Data?)

        fun onIndexPointRankListPopup(data: IndexPointRankListPopupQuery.Data?)

        fun onClazzOrderRewardCoinPopup(data: ClazzOrderRewardCoinPopupQuery.Data?)

        fun onClazzPointUpgrade(data: ClazzPointUpgradeQuery.Data?)

        /**
         * type is the same InspirationTypeEnum passed to queryPublishGuide, so the view can tell
         * which guide arrived. guide may be null.
         */
        fun setGuideInspiration(type: InspirationTypeEnum, guide: InspirationFragment?)
    }

    interface IPresenter : IBasePresenter<IView> {

        fun queryPublishGuide(clazzId: String, type: InspirationTypeEnum)

        fun requestDocuments(type: DocumentEnum)

        fun queryRecommendSupport()

        fun getYouzanRdSafeCode()

        fun getIpAddress()

        fun requestChildren(clazz_id: String)

        fun getMailboxUnread(kindergartenId: String)

        fun getPointRankList(clazzId: String)

        fun getIndexPointRankListPopup(clazzId: String)

        fun getClazzOrderRewardCoinPopup(clazzId: String, termId: String)

        fun loadClazzPointUpgrade(clazzId: String, termId: String)

        fun comfirmClazzPointUpgrade(clazzId: String, termId: String)
    }

    /**
     * Every method returns a cold-or-hot RxJava Observable that the caller must subscribe to;
     * threading is left to the subscriber.
     */
    interface Model {        fun getDocuments(type: DocumentEnum?): Observable<DocumentsQuery.Data>

        fun getRecommendSupport(): Observable<RecommendSupport>

        fun getIpAddress(): Observable<IpResponse>

        fun requestChildren(clazz_id: String): Observable<ArrayList<StudentsQuery.Student>>

        fun getYouzanRdSafeCode(): Observable<String>

        fun getMailboxUnread(kindergartenId: String): Observable<MailboxUnreadQuery.Data>

        fun getPointRankList(clazzId: String): Observable<PointRankListQuery.Data>

        fun getIndexPointRankListPopup(clazzId: String): Observable<IndexPointRankListPopupQuery.Data>

        fun getClazzOrderRewardCoinPopup(clazzId: String, termId: String): Observable<ClazzOrderRewardCoinPopupQuery.Data>

        fun loadClazzPointUpgrade(clazzId: String, termId: String): Observable<ClazzPointUpgradeQuery.Data>

        /**
         * The confirm mutation takes the same clazzId and termId pair as loadClazzPointUpgrade.
         */
        fun comfirmClazzPointUpgrade(clazzId: String, termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data>

        fun queryPublishGuide(clazzId: String, type: InspirationTypeEnum): Observable<InspirationFragment>
    }
}
