/*
 * Drives a homework detail screen by asking the model for the homework, pages of its work shows,
 * its deletion and a short share link, and passing each outcome to the attached view. Every
 * request first checks that a view is attached, subscribes to the model's stream and hands the
 * disposable to addSubscription. Errors go to Sentry and, except on the first page of work shows,
 * become a failure result for the view.
 */
package com.obviro.teacher.home.book.education.homework

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.utils.JsonToMapList

import io.sentry.Sentry

class HomeworkPresenter(
    model: HomeworkContract.Model
) : BasePresenter<HomeworkContract.IView>(), HomeworkContract.IPresenter {

    private val mModel = model

    override fun start() {

    }

    override fun requestHomework(id: String, isGrowthPlanReleaseTaskId: Boolean) {
        checkViewAttached()
        // The refresh indicator is switched on here and switched off again in both the success and
        // the error branch.
        mView?.onRefresh(true)
        val d = mModel.getHomework(id, isGrowthPlanReleaseTaskId)
            .subscribe({
                // A null result is shown as NO_INTERNET, just as an error is, while a result whose
                // teacherTask is null is shown as NO_DATA.
                if (it != null) {
                    if (it.teacherTask() == null) {
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    } else {
                        // teacherTask() is read a second time, so it is null-checked again before
                        // it reaches the view.
                        val homework = it.teacherTask()
                        if (homework != null) {
                            mView?.setHomework(homework)
                        }
                        mView?.onLoadFinish(ListResult.NORMAL)
                    }
                } else {
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(d)
    }

    override fun loadWorkShows(homeworkId: String, limit: Int) {
        checkViewAttached()
        // A null cursor asks for the first page, and NETWORK_FIRST prefers a fresh network answer
        // over the HTTP cache.
        val d = mModel.getWorkShows(homeworkId, null, limit, null, null,
            HttpCachePolicy.NETWORK_FIRST
        )
            .subscribe({
                it?.run {
                    // A null result leaves the list as it is, since run is skipped.
                    mView?.setData(this.edges, this.pageInfo.hasNextPage)
                }
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(d)
    }

    override fun loadMoreWorkShows(homeworkId: String, limit: Int, lastId: String?) {
        checkViewAttached()
        // lastId is passed as the cursor, so the page starts after the last item already loaded.
        val d = mModel.getWorkShows(homeworkId, lastId, limit, null, null,
            HttpCachePolicy.NETWORK_FIRST)
            .subscribe({
                it?.run {
                    mView?.addItemsOnFoot(this.edges, this.pageInfo.hasNextPage)
                }
            }, {
                mView?.onLoadMore(false)
                Sentry.capture(it)
                it.printStackTrace()
            }, {
                // The load-more indicator is cleared even when no page came back.
                mView?.onLoadMore(false)
            })
        addSubscription(d)
    }

    override fun deleteHomework(homeworkId: String) {
        checkViewAttached()
        val d = mModel.deleteHomework(homeworkId)
            .subscribe({
                // Deletion counts as done only when the response carries the id of the deleted
                // task.
                mView?.onDeleteFinish(it?.deletedTeacherTask()?.id() != null)
            },{
                mView?.onDeleteFinish(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(d)
    }

    override fun genShortUrl(token: String, title: String, url: String) {
        checkViewAttached()
        val d = mModel.genShortUrl(token, title, url)
            .subscribe({
                // The result is turned into a string and parsed as a JSON map, and a parse that
                // gives null also leads to "".
                val fields = JsonToMapList.getMap(it.toString())
                val shortUrl = fields?.get("short_url") as? String
                // A missing or non-string "short_url" makes shortUrl null, which is passed on as
                // "", as a failed request is.
                mView?.onShortUrl(shortUrl ?: "")
            },{
                mView?.onShortUrl("")
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(d)
    }
}
