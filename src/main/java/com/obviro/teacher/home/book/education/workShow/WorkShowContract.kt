/*
 * Declares the work-show MVP contract. The presenter requests one work show by id, the model
 * returns its query data as an Observable, and the view receives the feed plus a load status.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.library.api.GuardianTaskQuery
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface WorkShowContract {
    interface IPresenter : IBasePresenter<IView> {
        fun requestWorkShow(workShowId: String)
    }

    interface IView : IBaseView {
        fun onLoadFinish(result: ListResult)
        fun setWorkShow(data: GuardianTaskQuery.GuardianTaskFeed)
    }

    interface Model {
        fun getWorkShow(workShowId: String): Observable<GuardianTaskQuery.Data>
    }

}
