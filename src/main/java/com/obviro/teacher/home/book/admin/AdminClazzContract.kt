/*
 * Defines the three roles for loading a kindergarten's class list: the presenter asks the model
 * for classes by kind id, then hands the resulting list to the view.
 */
package com.obviro.teacher.home.book.admin

import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface AdminClazzContract {

    interface View : IBaseView {
        fun setClazzList(clazzList: ArrayList<ClazzFragmentSimple>)
    }

    interface Presenter : IBasePresenter<View> {
        fun queryKindClazz(kindId: String)
    }

    interface Model {
        fun queryKindClazz(kindId: String): Observable<ArrayList<ClazzFragmentSimple>>
    }
}
