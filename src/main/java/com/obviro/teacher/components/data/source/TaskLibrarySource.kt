/*
 * Defines the Rx contract for task library data, with each call returning a Flowable. It covers
 * fetching task classifications, fetching a Connection of tasks for one type and grade using first
 * and an optional after value, and creating a task log for a task, class and grade.
 */
package com.obviro.teacher.components.data.source

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.HomeTaskClassification
import io.reactivex.Flowable
import java.util.ArrayList

/**
 * 任务分类数据拉取接口
 */
interface TaskLibrarySource {

    fun getTaskTypes(): Flowable<ArrayList<HomeTaskClassification>>

    fun getTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?): Flowable<Connection<ExamplesQuery.Edge>>

    fun createTaskLog(taskId: String, clazzId: String, gradeId: String): Flowable<Boolean>
}
