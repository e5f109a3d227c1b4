/*
 * Sets out the calls between view, presenter and model for the term and grade picker. The view
 * asks the presenter to load data, the presenter gets Observables from the model, and results come
 * back through the IView methods.
 */
package com.obviro.teacher.home.selectTerm

import com.obviro.library.api.GradeQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.teacher.components.data.TermData
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface SelectTermContract {
    interface IView : IBaseView {
        fun loadLibraryGradeList(grades: List<LibraryGradesQuery.LibraryGrade>)
        fun setTermData(list: ArrayList<TermData>)
        fun setGradeList(grades: ArrayList<GradeQuery.Grade>)
    }

    interface IPresenter : IBasePresenter<IView> {
        /**
         * By default a loading indicator is shown and not all grades are requested; the activity
         * passes false and true.
         */
        fun loadLibraryGradeList(kindergartenId: String, showLoading: Boolean = true, viewAll: Boolean = false)
        fun loadTermList(clazzId: String)
        fun loadKindergartenTermList(kindergartenId: Int)
    }

    interface Model {
        fun loadLibraryGradeList(kindergartenId: String, viewAll: Boolean = false): Observable<List<LibraryGradesQuery.LibraryGrade>>
        fun loadTermList(clazzId: String): Observable<ArrayList<TermData>>
        /**
         * Takes the kindergarten id as an Int, unlike the String id used for grades.
         */
        fun loadKindergartenTermList(kindergartenId: Int): Observable<ArrayList<TermData>>
    }
}
