/*
 * Drives the record screen. Each request checks that a view is attached, then subscribes to the
 * model's Observable and passes the subscription to addSubscription. Results go back to the view
 * through safe calls, so nothing is shown if the view is gone. Errors are printed and sent to
 * Sentry.
 */
package com.obviro.teacher.home.index.record

import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import io.sentry.Sentry

class IndexRecordPresenter(private val mModel: IndexRecordContract.Model) :
    BasePresenter<IndexRecordContract.IView>(), IndexRecordContract.IPresenter {

    override fun getCurrentTermName(clazzId: Int) {
        checkViewAttached()
        addSubscription(mModel.getCurrentTermList(clazzId)
            .subscribe(
                {
                    // Takes the first term whose is_current is true. A null list or no match sends
                    // null to the view.
                    val data = it?.find { item -> item.is_current == true }?.name
                    mView?.onCurrentTermName(data)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        )
    }

    override fun getClazzPointRecords(clazzId: String, termId: String) {
        checkViewAttached()
        // The refresh indicator is switched on here and switched off on both the success and the
        // error path.
        mView?.onRefresh(true)
        addSubscription(
            mModel.getClazzPointRecords(clazzId, termId)
                .subscribe(
                    {
                        mView?.onRefresh(false)
                        // A null records list and an empty one both end as NO_DATA. Only a
                        // non-empty copy reaches setData.
                        it?.clazzPointRecords()?.let { data ->
                            val list = ArrayList(data)
                            if (list.size > 0) {
                                mView?.onLoadFinish(ListResult.NORMAL)
                                mView?.setData(list, false)
                            } else {
                                mView?.onLoadFinish(ListResult.NO_DATA)
                            }
                        } ?: mView?.onLoadFinish(ListResult.NO_DATA)
                    },
                    {
                        // Any failure of the request is shown as NO_INTERNET, whatever its cause.
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                        mView?.onRefresh(false)
                        it.printStackTrace()
                        Sentry.capture(it)
                    })
        )
    }
}
