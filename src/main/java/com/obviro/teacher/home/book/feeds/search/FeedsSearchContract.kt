/*
 * Defines the contract for searching class feed activity by month, by keyword within a class, or
 * by keyword across a kindergarten. The Model turns each search into an Observable of the matching
 * query's data. The presenter exposes a request call and a load-more call for each search kind.
 * The view shows the results as a paged list of TeacherActivityConnectionFragment edges. Each
 * search pairs an after cursor with a forward count and a before cursor with a backward count.
 */
package com.obviro.teacher.home.book.feeds.search

import com.obviro.library.api.FeedListSearchOfKeywordInKindergartenQuery
import com.obviro.library.api.FeedListSearchOfKeywordQuery
import com.obviro.library.api.FeedListSearchOfMonthQuery
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface FeedsSearchContract {
    interface IView : IBaseView, IListPage<TeacherActivityConnectionFragment.Edge>

    /**
     * The model methods differ only in their scope id and their filter, which is either year and
     * month or a keyword; the cursor and count arguments are the same in all three.
     */
    interface Model {
        fun getFeedsOfMonth(
            clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, year: Int, month: Int
        ): Observable<FeedListSearchOfMonthQuery.Data>

        fun getFeedsOfKeyword(
            clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, keyword: String
        ): Observable<FeedListSearchOfKeywordQuery.Data>

        fun getFeedsOfKeywordInKindergarten(
            kindergartenId: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, keyword: String
        ): Observable<FeedListSearchOfKeywordInKindergartenQuery.Data>
    }

    interface IPresenter : IBasePresenter<IView> {
        fun requestFeedsOfMonth(
            originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?, year: Int, month: Int
        )

        fun requestFeedsOfKeyword(
            originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?, keyword: String
        )

        fun requestFeedsOfKeywordInkindergarten(
            originSize: Int, kindergartenId: String, limit: Int, after_id: String?, before_id: String?, keyword: String
        )

        /**
         * Load-more calls take a single last_id cursor and no originSize, unlike the request calls
         * above.
         */
        fun loadMoreFeedsOfMonth(clazz_id: String, limit: Int, last_id: String, year: Int, month: Int)

        fun loadMoreFeedsOfKeyword(clazz_id: String, limit: Int, last_id: String, keyword: String)

        fun loadMoreFeedsOfKeywordInkindergarten(kindergartenId: String, limit: Int, last_id: String, keyword: String)

    }
}
