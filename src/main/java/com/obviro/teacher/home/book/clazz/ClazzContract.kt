/*
 * Declares the class-feed screen contract: the View is a list page of ClazzFeedEdge items, the
 * Presenter loads the first page and more pages, and the Model supplies feed pages as an
 * Observable.
 */
package com.obviro.teacher.home.book.clazz

import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

/**
 * 班级圈
 */
interface ClazzContract {

    interface View : IBaseView, IListPage<ClazzFeedEdge> {

    }

    interface Presenter : IBasePresenter<View> {

        /**
         * 加载班级圈
         */
        fun requestFeeds(userId: String, clazzId: String, originSize: Int)

        /**
         * 加载更多
         */
        fun loadMoreFeeds(clazzId: String, userId: String, limit: Int, lastId: String)

    }

    interface Model {

        /**
         * after_id pairs with firstCount and before_id with lastCount; the emitted Connection may
         * be null, and callers must handle that.
         */
        fun getParentFeeds(userId: String, clazzId: String, after_id: String?, firstCount: Int?, before_id: String?,
                           lastCount: Int?): Observable<Connection<ClazzFeedEdge>?>

    }
}
