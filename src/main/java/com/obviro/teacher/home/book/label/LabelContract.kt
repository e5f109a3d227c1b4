/*
 * Defines the label feature's three layers. The model returns Observables for listing labels,
 * loading one label's detail and setting a label's selected state. The presenter has matching
 * methods that return nothing, and the view receives each result through its own callback.
 */
package com.obviro.teacher.home.book.label

import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface LabelContract {
    interface Model {
        fun requestLabels(kindergartenId: String): Observable<LabelQuery.Data>
        fun updateSelectedLabel(kindergartenId: String, labelId: String, select: Boolean): Observable<UpdateSelectedLabelMutation.Data>
        fun requestLabelDetail(kindergartenId: String, labelId: String): Observable<LabelDetailQuery.Data>
    }

    interface IView : IBaseView {
        fun onLabels(result: LabelQuery.Data)
        fun onLabelDetail(result: LabelDetailQuery.Data)
        fun onSelected(result: UpdateSelectedLabelMutation.Data)
    }

    /**
     * Presenter methods return nothing; results reach the attached IView callbacks.
     */
    interface Presenter : IBasePresenter<IView> {
        fun requestLabels(kindergartenId: String)
        fun requestLabelDetail(kindergartenId: String, labelId: String)
        fun updateSelectedLabel(kindergartenId: String, labelId: String, select: Boolean)
    }
}
