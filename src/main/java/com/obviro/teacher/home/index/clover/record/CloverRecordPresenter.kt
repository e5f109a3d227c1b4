/*
 * Loads coin records through the model and drives the view's refresh indicator, balance and list
 * state. getCloverRecords turns refreshing on, subscribes, and turns it off again on both success
 * and failure. It then reports NORMAL with the data, NO_DATA, or NO_INTERNET.
 */
package com.obviro.teacher.home.index.clover.record

import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import io.sentry.Sentry

class CloverRecordPresenter(private val mModel: CloverRecordContract.Model) : BasePresenter<CloverRecordContract.IView>(), CloverRecordContract.IPresenter {

    override fun getCloverRecords() {
        checkViewAttached()
        mView?.onRefresh(true)

        this.addSubscription(mModel.getCloverRecords()
                .subscribe(

                        { data ->
                            mView?.onRefresh(false)
                            mView?.onCoinBalance(data)
                            // A missing history and an empty record list both end as NO_DATA;
                            // onCoinBalance has already been called in either case.
                            data.teacherCoinHistory()?.let { history ->
                                val list: ArrayList<TeacherCoinHistoryQuery.HistoryRecord> = ArrayList(history.historyRecords())
                                if (list.size > 0) {
                                    mView?.onLoadFinish(ListResult.NORMAL)
                                    mView?.setData(list, false)
                                } else {
                                    mView?.onLoadFinish(ListResult.NO_DATA)
                                }
                            } ?: mView?.onLoadFinish(ListResult.NO_DATA)
                        }
                        , { t: Throwable ->
                    mView?.onRefresh(false)
                    // Every failure, not just network ones, is shown as NO_INTERNET; the error is
                    // also printed and sent to Sentry.
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    t.printStackTrace()
                    Sentry.capture(t)
                }
                ))
    }

}
