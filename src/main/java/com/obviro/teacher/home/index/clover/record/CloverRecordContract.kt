/*
 * Groups the MVP interfaces for the coin record screen: the view shows the list and balance, the
 * presenter loads records, and the model supplies the history query data as an Observable.
 */
package com.obviro.teacher.home.index.clover.record

import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

class CloverRecordContract {

    interface IView : IBaseView, IListPage<TeacherCoinHistoryQuery.HistoryRecord> {
        fun onCoinBalance(data: TeacherCoinHistoryQuery.Data)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getCloverRecords()
    }

    interface Model {
        fun getCloverRecords(): Observable<TeacherCoinHistoryQuery.Data>
    }
}
