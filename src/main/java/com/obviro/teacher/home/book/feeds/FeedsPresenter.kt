/*
 * Shows a class's teacher activity feed by fetching pages through the model and picking the
 * one-week or the full activity connection from each response. It then pushes the items, the
 * paging flag and the load status to the view. Reminders, the activity sample and AI info are
 * fetched the same way. Each request method calls checkViewAttached first and registers its
 * subscription with addSubscription. View calls go through the nullable mView, so they do nothing
 * while it is null.
 */
package com.obviro.teacher.home.book.feeds

import com.obviro.library.api.FeedListQuery
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.sentry.Sentry

class FeedsPresenter(model : FeedsContract.Model): BasePresenter<FeedsContract.IView>(), FeedsContract.IPresenter {
    private var mModel : FeedsContract.Model = model

    override fun requestFeeds(originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?, oneWeek: Boolean) {
        checkViewAttached()
        // This always loads the first page: the cursor given to getFeeds is null, and originSize,
        // after_id and before_id are not passed on.
        val disposable = mModel.getFeeds(clazz_id, null, limit, null, null).subscribe({ response ->
            when (response) {
                is FeedListQuery.Data -> {
                    val feeds = readFeedList(response, oneWeek)
                    // An empty result shows NO_DATA. Any items show NORMAL and then reach setData
                    // together with the paging flag.
                    if (feeds.size == 0) {
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    } else if (feeds.size > 0){
                        mView?.onLoadFinish(ListResult.NORMAL)
                        val hasNextPage = hasNextPage(response, oneWeek)
                        mView?.setData(feeds, hasNextPage)
                    }
                }
                else -> {
                    // Any response that is not FeedListQuery.Data is shown as NO_INTERNET.
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
            }
            // The refresh indicator is cleared after every successful emission, whatever its
            // outcome.
            mView?.onRefresh(false)
        },{
            mView?.onRefresh(false)
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * Any null step in the chain gives an empty list, and null edges are skipped. For example,
     * edges [a, null, b] give [a, b].
     */
    private fun readFeedList(result: FeedListQuery.Data, oneWeek: Boolean): ArrayList<TeacherActivityConnectionFragment.Edge> {
        val items = ArrayList<TeacherActivityConnectionFragment.Edge>()

        if (oneWeek) {
            result.clazz()?.activitiesInAWeek()?.fragments()?.teacherActivityConnectionFragment()?.edges()?.forEach {
                it?.let { items.add(it) }
            }
        } else {
            result.clazz()?.teacherActivities()?.fragments()?.teacherActivityConnectionFragment()?.edges()?.forEach {
                it?.let { items.add(it) }
            }
        }

        return items
    }

    /**
     * This uses the same branch as readFeedList. A missing pageInfo anywhere on the chosen path
     * counts as no next page.
     */
    private fun hasNextPage(result: FeedListQuery.Data, oneWeek: Boolean): Boolean {
        var hasNextPage = false
        if (oneWeek) {
            hasNextPage = result.clazz()?.activitiesInAWeek()?.fragments()?.teacherActivityConnectionFragment()?.pageInfo()?.hasNextPage()
                ?: false
        } else {
            hasNextPage = result.clazz()?.teacherActivities()?.fragments()?.teacherActivityConnectionFragment()?.pageInfo()?.hasNextPage()
                ?: false
        }
        return hasNextPage
    }

    override fun loadMoreFeeds(clazz_id: String, limit: Int, last_id: String?, oneWeek: Boolean) {
        checkViewAttached()
        // last_id is the paging cursor, and the page size is fixed at 10 instead of using limit.
        val disposable = mModel.getFeeds(clazz_id, last_id, 10, null, null).subscribe({ response ->
            when (response) {
                is FeedListQuery.Data -> {
                    val feeds = readFeedList(response, oneWeek)
                    val hasNextPage = hasNextPage(response, oneWeek)
                    // New items are appended to the bottom of the existing list rather than
                    // replacing it.
                    mView?.addItemsOnFoot(feeds, hasNextPage)
                }
            }
            // Both indicators are cleared on success, even when the response was not
            // FeedListQuery.Data and nothing was appended.
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
        },{
            mView?.onLoadMore(false)
            mView?.onRefresh(false)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun createRemind(
        id: String,
        type: RemindObjectEnum,
        method: NoticeMethodEnum,
        studentIds: List<String>,
        item: TeacherActivityConnectionFragment.Edge,
        position: Int
    ) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.createRemind(id,type,method,studentIds).subscribe({
            mView?.onRefresh(false)

            // A returned error takes priority and its message goes to loadCreateRemindFail.
            // Without one, success is reported only when remind is present. The item and position
            // are passed so the view can update that entry.
            it.createRemind()?.let {response ->
                response.error()?.let {error ->
                    mView?.loadCreateRemindFail(error.message())
                } ?: run {
                    if (response.remind() != null) {
                        mView?.loadCreateRemindSuccess(response.remind()!!.remindExpiration(), response.remind()!!.smsCount(), item, position)
                    }
                }
            }
        },{
            // On failure the indicator is hidden, but the view gets no failure callback.
            mView?.onRefresh(false)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun getActivitySample() {
        checkViewAttached()

        val disposable = mModel.getActivitySample().subscribe({
            mView?.setActivitySample(it)
        },{
            // A failure here is shown as NO_INTERNET, the same status the feed list uses.
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun getTeacherActivityAiInfo(clazzId: String, termId: String) {
        checkViewAttached()
        val disposable = mModel.getTeacherActivityAiInfo(clazzId, termId).subscribe({
            mView?.setAiInfo(it)
        },{
            // AI info failures are only reported and logged, and the view is left unchanged.
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * No work is done at start; loading begins only through the request methods.
     */
    override fun start() {

    }

}
