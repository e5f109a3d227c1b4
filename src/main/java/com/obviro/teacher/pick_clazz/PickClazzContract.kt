/*
 * Defines the contract for the class picker. The model yields the raw class-list query, the
 * presenter reshapes it into per-grade lists, and the view receives those lists.
 */
package com.obviro.teacher.pick_clazz

import com.obviro.library.api.KindClazzListQuery
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface PickClazzContract {
    interface Model {

        fun loadClazzList(kindId: String, isAdmin: Boolean): Observable<KindClazzListQuery.Data>
    }

    interface View : IBaseView {

        /**
         * The empty default body means a view may ignore the list.
         */
        fun setClazzList(gradeList: ArrayList<ArrayList<ClazzFragmentSimple>>) {}
    }

    interface Presenter : IBasePresenter<View> {

        fun loadClazzList(kindId: String, isAdmin: Boolean)
    }
}
