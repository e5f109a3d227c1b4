/*
 * Declares the accompany feed screen's model, view and presenter contracts. The model returns one
 * page of a class companion's finished feeds as an Observable, chosen by page size and cursor. The
 * presenter takes the same arguments, and the view gets the query data, its edge list and a
 * has-more flag.
 */
package com.obviro.teacher.home.accompany

import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface AccompanyContract {
    interface Model {
        fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, first: Int?, after: String?): Observable<ClazzCompanionFeedsQuery.Data>
    }

    //View 层接口
    interface IView : IBaseView, IListPage<ClazzFeedEdge> {
        fun setData(data: ClazzCompanionFeedsQuery.Data?, list: ArrayList<ClazzFeedEdge>, hasMore: Boolean)

    }

    //Presenter 层接口
    interface IPresenter : IBasePresenter<IView> {
        fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, first: Int?, after: String?)
    }
}
