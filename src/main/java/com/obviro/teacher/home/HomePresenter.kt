/*
 * Presenter for the teacher home screen. Each public method follows the same pattern: it checks
 * that a view is attached, subscribes to one request on the model, and registers the subscription
 * through addSubscription so the base presenter can track it. Results are pushed to the optional
 * view through callbacks. Errors are printed and usually reported to Sentry. Several handlers pass
 * null to the view on failure, so the view can tell a failed request from a delivered result.
 */
package com.obviro.teacher.home

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.App
import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

class HomePresenter(private val mModel: HomeContract.Model) : HomeContract.IPresenter, BasePresenter<HomeContract.IView>() {

    /**
     * Writes the child count into the app-wide App.childCount field instead of notifying the view.
     * Anything that reads that field sees the last successful count, and a failed request leaves
     * the old value in place.
     */
    override fun requestChildren(clazz_id: String) {
        checkViewAttached()
        val disposable = mModel.requestChildren(clazz_id)
                .subscribe({
                    App.childCount = it.size
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun requestDocuments(type: DocumentEnum) {
        checkViewAttached()
        // The view is called only when both the result and its document() list are non-null. A
        // null at either level leaves the view unchanged, while an empty list still reaches
        // setDocuments as an empty list.
        val disposable = mModel.getDocuments(type)
                .subscribe({
                    it?.let {
                        // Copies the fetched documents into a new ArrayList, so the view receives
                        // a list built here rather than the query's own collection.
                        val docs = arrayListOf<DocumentsQuery.Document>()
                        it.document()?.let { fetched ->
                            for (document in fetched) {
                                docs.add(document)
                            }
                            mView?.setDocuments(docs)
                        }
                    }

                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun queryRecommendSupport() {
        checkViewAttached()
        // Only this request applies SchedulerUtils.ioToMain within this presenter.
        val disposable = mModel.getRecommendSupport()
                .compose(SchedulerUtils.ioToMain())
                .subscribe({
                    // The prompt is shown only when at least one inspiration is still unselected.
                    // For example, with three inspirations of which two are selected, it is
                    // displayed. When all three are selected, or the list is empty, nothing is
                    // shown.
                    if (it.inspirations.isNotEmpty()) {
                        if (!it.inspirations.all { it.hasSelected }) {
                            mView?.displayRecommendSupport(it)
                        }
                    }
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun queryPublishGuide(clazzId: String, type: InspirationTypeEnum) {
        checkViewAttached()
        // The type is passed back together with the result so the view knows which guide slot to
        // fill. On failure the same type is sent with null, and that error is not sent to Sentry.
        val disposable = mModel.queryPublishGuide(clazzId, type)
                .subscribe({
                    mView?.setGuideInspiration(type, it)
                }, {
                    mView?.setGuideInspiration(type, null)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun loadClazzPointUpgrade(clazzId: String, termId: String) {
        checkViewAttached()
        val disposable = mModel.loadClazzPointUpgrade(clazzId, termId)
                .subscribe({
                    mView?.onClazzPointUpgrade(it)
                }, {
                    mView?.onClazzPointUpgrade(null)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun comfirmClazzPointUpgrade(clazzId: String, termId: String) {
        checkViewAttached()
        // The success value is ignored, so the view receives no confirmation. Only failures are
        // logged and reported.
        val disposable = mModel.comfirmClazzPointUpgrade(clazzId, termId)
                .subscribe({

                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun getIndexPointRankListPopup(clazzId: String) {
        checkViewAttached()
        val disposable = mModel.getIndexPointRankListPopup(clazzId)
                .subscribe({
                    mView?.onIndexPointRankListPopup(it)
                }, {
                    mView?.onIndexPointRankListPopup(null)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun getPointRankList(clazzId: String) {
        checkViewAttached()
        val disposable = mModel.getPointRankList(clazzId)
                .subscribe({
                    mView?.onPointRankList(it)
                }, {
                    mView?.onPointRankList(null)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun getClazzOrderRewardCoinPopup(clazzId: String, termId: String) {
        checkViewAttached()
        val disposable = mModel.getClazzOrderRewardCoinPopup(clazzId, termId)
                .subscribe({
                    mView?.onClazzOrderRewardCoinPopup(it)
                }, {
                    mView?.onClazzOrderRewardCoinPopup(null)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    override fun getMailboxUnread(kindergartenId: String) {
        checkViewAttached()
        val disposable = mModel.getMailboxUnread(kindergartenId)
                .subscribe({
                    mView?.onMailboxUnread(it)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun getIpAddress() {
        checkViewAttached()
        val disposable = mModel.getIpAddress()
                .subscribe({
                    // Only the ip field of the response is forwarded to the view.
                    mView?.onAddress(it.ip)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    /**
     * Unlike the popup and rank-list calls, this handler and the mailbox handler do not notify the
     * view on failure. The view keeps whatever state it already had.
     */
    override fun getYouzanRdSafeCode() {
        checkViewAttached()
        val disposable = mModel.getYouzanRdSafeCode()
                .subscribe({
                    mView?.onYouzanRdSafeCode(it)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

}
