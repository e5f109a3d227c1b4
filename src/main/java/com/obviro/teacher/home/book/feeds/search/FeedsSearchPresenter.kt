/*
 * Runs three searches over teacher activity feeds: by month within a class, by keyword within a
 * class, and by keyword within a kindergarten. Each search has a first-page request and a
 * load-more request, and each subscribes to a model call. The edges of the returned
 * TeacherActivityConnectionFragment are collected, and pageInfo().hasNextPage() tells the view
 * whether more can be fetched. A first page is shown through setData with a ListResult status;
 * later pages are appended with addItemsOnFoot. Every subscription is passed to addSubscription,
 * and errors are sent to Sentry.
 */
package com.obviro.teacher.home.book.feeds.search

import com.obviro.library.api.FeedListSearchOfKeywordInKindergartenQuery
import com.obviro.library.api.FeedListSearchOfKeywordQuery
import com.obviro.library.api.FeedListSearchOfMonthQuery
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.sentry.Sentry

class FeedsSearchPresenter (val mModel: FeedsSearchContract.Model) : BasePresenter<FeedsSearchContract.IView>(), FeedsSearchContract.IPresenter {
    /**
     * Of the parameters, only clazz_id, limit, year and month reach the model. The cursor
     * arguments are sent as null, so this always fetches from the start, and originSize, after_id
     * and before_id are not read.
     */
    override fun requestFeedsOfMonth(originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?, year: Int, month: Int) {
        val subscription = mModel.getFeedsOfMonth(
            clazz_id,
            null,
            limit,
            null,
            null,
            year,
            month
        ).subscribe({
            if (it != null) {
                val listFeed = readFeedListOfMonth(it)
                // setData runs only for a non-empty page. An empty page reports NO_DATA and leaves
                // the list the view already holds unchanged.
                if (listFeed.size > 0) {
                    mView?.onLoadFinish(ListResult.NORMAL)
                    // If any link in the chain is null, hasNextPage falls back to false, which
                    // tells the view that paging has ended.
                    val hasNextPage =
                        it.clazz()?.activitiesOfAMonth()?.fragments()?.teacherActivityConnectionFragment()
                            ?.pageInfo()?.hasNextPage() ?: false
                    mView?.setData(listFeed, hasNextPage)
                } else {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                }
            } else
                mView?.onLoadFinish(ListResult.NO_DATA)
            // Runs after both the NORMAL and the NO_DATA branches, so the refresh indicator is
            // cleared on every successful response.
            mView?.onRefresh(false)
        }, {
            mView?.onRefresh(false)
            // Every error is reported as NO_INTERNET, whatever the throwable is.
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it?.printStackTrace()
        })
        addSubscription(subscription)
    }

    /**
     * The limit parameter is not used, because the page size is fixed at 10. For example, after a
     * first page fetched with limit 20, each later call fetches 10 items after last_id. last_id
     * goes in the slot where the first-page request passes null.
     */
    override fun loadMoreFeedsOfMonth(clazz_id: String, limit: Int, last_id: String, year: Int, month: Int) {
        // Called before subscribing, unlike the first-page requests, which use mView?. only.
        checkViewAttached()
        val subscription = mModel.getFeedsOfMonth(clazz_id,
            last_id,
            10,
            null,
            null,
            year, month
        ).subscribe ({
            // The type check also filters out a null result. An empty edge list is still passed to
            // addItemsOnFoot together with its hasNextPage value.
            if (it is FeedListSearchOfMonthQuery.Data) {
                val listFeed = readFeedListOfMonth(it)
                val hasNextPage = it.clazz()?.activitiesOfAMonth()?.fragments()?.teacherActivityConnectionFragment()?.pageInfo()?.hasNextPage() ?: false
                mView?.addItemsOnFoot(listFeed, hasNextPage)
            }

            // Both indicators are reset on success and on error, so a failed load-more never
            // leaves a spinner running.
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
        }, {
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
            Sentry.capture(it)
            it?.printStackTrace()
        })

        addSubscription(subscription)
    }

    /**
     * Builds a new list that skips null edges. If clazz, activitiesOfAMonth or any later link is
     * null, it returns an empty list, which the first-page request turns into NO_DATA.
     */
    private fun readFeedListOfMonth(result: FeedListSearchOfMonthQuery.Data): ArrayList<TeacherActivityConnectionFragment.Edge> {
        val listFeed = arrayListOf<TeacherActivityConnectionFragment.Edge>()

        result.clazz()?.activitiesOfAMonth()?.fragments()?.teacherActivityConnectionFragment()?.edges()?.forEach {
            if (it != null)  listFeed.add(it)
        }
        return listFeed
    }

    override fun requestFeedsOfKeyword(
        originSize: Int,
        clazz_id: String,
        limit: Int,
        after_id: String?,
        before_id: String?,
        keyword: String
    ) {
        // The keyword searches turn the refresh indicator on before subscribing, and both
        // callbacks turn it off again.
        mView?.onRefresh(true)
        // clazz_id, limit and keyword are passed through. The cursors are null, so this starts
        // from the first page, and originSize, after_id and before_id are not used.
        val subscription = mModel.getFeedsOfKeyword(
            clazz_id,
            null,
            limit,
            null,
            null,
            keyword
        ).subscribe({
            if (it != null) {
                val listFeed = readFeedListOfKeyword(it)
                if (listFeed.size > 0) {
                    mView?.onLoadFinish(ListResult.NORMAL)
                    val hasNextPage =
                        it.clazz()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()
                            ?.pageInfo()?.hasNextPage() ?: false
                    mView?.setData(listFeed, hasNextPage)
                } else {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                }
            } else
                mView?.onLoadFinish(ListResult.NO_DATA)
            mView?.onRefresh(false)
        }, {
            mView?.onRefresh(false)
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it?.printStackTrace()
        })
        addSubscription(subscription)
    }

    /**
     * Same paging rule as the month search: the page size is fixed at 10, last_id is the cursor,
     * and limit is ignored.
     */
    override fun loadMoreFeedsOfKeyword(clazz_id: String, limit: Int, last_id: String, keyword: String) {
        checkViewAttached()
        val subscription = mModel.getFeedsOfKeyword(clazz_id,
            last_id,
            10,
            null,
            null,
            keyword
        ).subscribe ({
            if (it is FeedListSearchOfKeywordQuery.Data) {
                val listFeed = readFeedListOfKeyword(it)
                val hasNextPage = it.clazz()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()?.pageInfo()?.hasNextPage() ?: false
                mView?.addItemsOnFoot(listFeed, hasNextPage)
            }

            mView?.onLoadMore(false)
            mView?.onRefresh(false)
        }, {
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
            Sentry.capture(it)
            it?.printStackTrace()
        })

        addSubscription(subscription)
    }

    /**
     * Scoped to a kindergarten rather than a class. Results are read through kindergarten()
     * instead of clazz(), but the status and indicator handling is the same as in the class
     * keyword search.
     */
    override fun requestFeedsOfKeywordInkindergarten(
        originSize: Int,
        kindergartenId: String,
        limit: Int,
        after_id: String?,
        before_id: String?,
        keyword: String
    ) {
        mView?.onRefresh(true)
        val subscription = mModel.getFeedsOfKeywordInKindergarten(
            kindergartenId,
            null,
            limit,
            null,
            null,
            keyword
        ).subscribe({
            if (it != null) {
                val listFeed = readFeedListOfKeywordInKindergarten(it)
                if (listFeed.size > 0) {
                    mView?.onLoadFinish(ListResult.NORMAL)
                    val hasNextPage =
                        it.kindergarten()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()
                            ?.pageInfo()?.hasNextPage() ?: false
                    mView?.setData(listFeed, hasNextPage)
                } else {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                }
            } else
                mView?.onLoadFinish(ListResult.NO_DATA)
            mView?.onRefresh(false)
        }, {
            mView?.onRefresh(false)
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it?.printStackTrace()
        })
        addSubscription(subscription)
    }

    /**
     * The page size is again 10, with last_id as the cursor.
     */
    override fun loadMoreFeedsOfKeywordInkindergarten(kindergartenId: String, limit: Int, last_id: String, keyword: String) {
        checkViewAttached()
        val subscription = mModel.getFeedsOfKeywordInKindergarten(kindergartenId,
            last_id,
            10,
            null,
            null,
            keyword
        ).subscribe ({
            // A null result skips the append and only resets the two indicators.
            if (it is FeedListSearchOfKeywordInKindergartenQuery.Data) {
                val listFeed = readFeedListOfKeywordInKindergarten(it)
                val hasNextPage = it.kindergarten()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()?.pageInfo()?.hasNextPage() ?: false
                mView?.addItemsOnFoot(listFeed, hasNextPage)
            }

            mView?.onLoadMore(false)
            mView?.onRefresh(false)
        }, {
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
            Sentry.capture(it)
            it?.printStackTrace()
        })

        addSubscription(subscription)
    }

    /**
     * Reads the edges under clazz().activitiesWithKeyword() and drops null entries. It returns an
     * empty list when any link is missing.
     */
    private fun readFeedListOfKeyword(result: FeedListSearchOfKeywordQuery.Data): ArrayList<TeacherActivityConnectionFragment.Edge> {
        val listFeed = arrayListOf<TeacherActivityConnectionFragment.Edge>()

        result.clazz()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()?.edges()?.forEach {
            if (it != null)  listFeed.add(it)
        }
        return listFeed
    }

    /**
     * Same extraction as the class keyword search, but rooted at kindergarten(). A null
     * kindergarten yields an empty list.
     */
    private fun readFeedListOfKeywordInKindergarten(result: FeedListSearchOfKeywordInKindergartenQuery.Data): ArrayList<TeacherActivityConnectionFragment.Edge> {
        val listFeed = arrayListOf<TeacherActivityConnectionFragment.Edge>()

        result.kindergarten()?.activitiesWithKeyword()?.fragments()?.teacherActivityConnectionFragment()?.edges()?.forEach {
            if (it != null)  listFeed.add(it)
        }
        return listFeed
    }
}
