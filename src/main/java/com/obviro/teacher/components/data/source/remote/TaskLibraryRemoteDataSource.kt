/*
 * Turns the server's answers for the task library into the plain types of TaskLibrarySource. Each
 * method calls one API request, maps the generated result into a list, a Connection page or a
 * success flag, and converts the stream with BackpressureStrategy.LATEST, which keeps only the
 * newest item when the consumer lags.
 */
package com.obviro.teacher.components.data.source.remote

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.HomeTaskClassification
import com.obviro.teacher.components.data.source.TaskLibrarySource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.ArrayList

/**
 * The task library from the server: its classifications, a page of examples of one
 * classification, and the log of an example taken into a class.
 */
object TaskLibraryRemoteDataSource : TaskLibrarySource {

    override fun getTaskTypes(): Flowable<ArrayList<HomeTaskClassification>> {
        return API.getTaskExampleClasses()
                .map {
                    val list = arrayListOf<HomeTaskClassification>()
                    // A null classification list yields an empty list, and a null name becomes an
                    // empty string, because HomeTaskClassification needs a non-null name.
                    it.taskClassifications()?.forEach { type ->
                        list.add(HomeTaskClassification(type.id(), type.name() ?: ""))
                    }
                    list
                }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?): Flowable<Connection<ExamplesQuery.Edge>> {
        return API.getTaskExamples(grade, type, first, after)
                .map {
                    val list = arrayListOf<ExamplesQuery.Edge>()
                    it.taskExampleDetail()?.edges()?.forEach { edge -> list.add(edge) }
                    val pageInfo = it.taskExampleDetail()?.pageInfo()
                    // Null edges give an empty page, and a missing pageInfo or hasNextPage counts
                    // as no next page, so paging stops.
                    Connection(0, Connection.PageInfo(pageInfo?.hasNextPage() ?: false), list)
                }
                .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun createTaskLog(taskId: String, clazzId: String, gradeId: String): Flowable<Boolean> {
        // API takes clazzId, gradeId and taskId in that order, which differs from this method's
        // order; a null result counts as failure.
        return API.createTaskExampleSelection(clazzId, gradeId, taskId)
                .map { it.createTaskExampleSelection()?.success() ?: false }
                .toFlowable(BackpressureStrategy.LATEST)
    }
}
