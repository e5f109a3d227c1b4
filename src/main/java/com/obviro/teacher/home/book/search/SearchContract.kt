/*
 * Declares the three roles of the search screen: Model returns an observable of one page of search
 * data, IPresenter starts a request, and IView receives list pages plus the result count.
 */
package com.obviro.teacher.home.book.search

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface SearchContract {


    interface Model {

        /**
         * after is a paging cursor; null asks for the first page.
         */
        fun requestSearchResult(
            searchKey: String,
            types: List<InspirationTypeEnum>,
            after: String?
        ): Observable<InspirationSearchQuery.Data>
    }


    interface IView : IBaseView, IListPage<InspirationSearchQuery.Edge> {

        fun setSearchResultInfo(currentSearchKey: String, resultNumbers: Int)
    }


    interface IPresenter : IBasePresenter<IView> {

        fun requestSearchResult(
            searchKey: String,
            types: List<InspirationTypeEnum>,
            after: String?
        )
    }
}
