/*
 * Declares the model, view and presenter roles of the point-record page. The model returns RxJava
 * Observables for the records and the term list. The presenter reports back through the IListPage
 * callbacks and onCurrentTermName, which may receive null.
 */
package com.obviro.teacher.home.index.record

import com.obviro.library.api.ClazzPointRecordsQuery
import com.obviro.library.api.ClazzPointRecordsQuery.ClazzPointRecord
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.TermData
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

class IndexRecordContract {
    interface Model {
        fun getClazzPointRecords(clazzId: String, termId: String): Observable<ClazzPointRecordsQuery.Data?>
        fun getCurrentTermList(clazzId: Int): Observable<ArrayList<TermData>?>
    }

    interface IView : IBaseView, IListPage<ClazzPointRecord> {
        fun onCurrentTermName(name: String?)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getClazzPointRecords(clazzId: String, termId: String)
        fun getCurrentTermName(clazzId: Int)
    }
}
