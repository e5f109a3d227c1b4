/*
 * Drives the task-library screen by subscribing to TaskLibraryRepository streams and turning each
 * result or error into calls on the nullable mView. Every stream is registered through
 * addSubscription. A null after cursor marks a first-page load, which controls the refresh
 * indicator and the empty, normal or no-internet state. A non-null cursor appends rows to the
 * existing list.
 */
package com.obviro.teacher.home.book.education.library

import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.source.TaskLibraryRepository
import io.sentry.Sentry

class TaskLibraryPresenter(
    private val mRepository: TaskLibraryRepository
) : BasePresenter<TaskLibraryContract.View>(), TaskLibraryContract.Presenter {

    override fun getTaskTypes() {

        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
            mRepository.getTaskTypes()
                .subscribe({ data -> mView?.loadTaskTypes(data) },
                    { e ->
                        e.printStackTrace()
                        Sentry.capture(e)
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                        mView?.onRefresh(false)
                    })
        )
    }

    override fun loadTasksByType(
        type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?

    ) {

        checkViewAttached()
        // Only a first-page request shows the pull-to-refresh indicator, while a paging request
        // only clears the load-more state when it finishes.
        if (after == null) {
            mView?.onRefresh(true)
        }

        addSubscription(
            mRepository.getTasksByType(type,grade, first, after)
                .subscribe({ connection ->

                    val hasNextPage = connection.pageInfo.hasNextPage
                    if (after == null) {
                        // For example, a first page with zero edges reports NO_DATA and never
                        // calls setData, while a page with edges reports NORMAL and replaces the
                        // list, passing hasNextPage along.
                        if (connection.edges.isEmpty()) {
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mView?.onLoadFinish(ListResult.NORMAL)
                            mView?.setData(connection.edges, hasNextPage)
                        }
                    } else {
                        // A later page is appended even when it holds no edges, so the view still
                        // receives the new hasNextPage value.
                        mView?.addItemsOnFoot(connection.edges, hasNextPage)
                    }
                    mView?.onLoadMore(false)
                    mView?.onRefresh(false)
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                    // On a first-page load, any error, not only a network failure, is shown as the
                    // no-internet state.
                    if (after == null) {
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    }
                    mView?.onLoadMore(false)
                    mView?.onRefresh(false)
                })
        )
    }

    override fun createUseLog(taskId: String, clazzId: String, gradeId: String) {

        checkViewAttached()
        addSubscription(
            mRepository.createTaskLog(taskId, clazzId, gradeId)
                .subscribe({ success -> LogUtils.d(success.toString()) },
                    { error ->
                        error.printStackTrace()
                        Sentry.capture(error)
                    })
        )
    }
}
