/*
 * Wraps a TaskLibrarySource in a singleton repository that forwards each of its three calls and
 * applies the SchedulerUtils.ioToMain() transformer to the Flowable that comes back. The init
 * block stores the source from the first getInstance call in a companion field. Later calls reuse
 * that repository until destroyInstance clears it.
 */
package com.obviro.teacher.components.data.source

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.HomeTaskClassification
import io.reactivex.Flowable
import java.util.ArrayList

class TaskLibraryRepository private constructor(taskLibraryRemoteDataSource: TaskLibrarySource) : TaskLibrarySource {
    /**
     * 获取任务类型
     */
    override fun getTaskTypes(): Flowable<ArrayList<HomeTaskClassification>> {
        // This class does no caching or error handling, so values and errors from the source reach
        // the subscriber as the source emits them.
        return mTaskLibraryRemoteSource.getTaskTypes().compose(SchedulerUtils.ioToMain())
    }

    /**
     * 根据任务类型获取任务
     */
    override fun getTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?): Flowable<Connection<ExamplesQuery.Edge>> {
        // first and after are forwarded unchanged, and a null after stays null, so the source
        // alone decides how paging works.
        return mTaskLibraryRemoteSource.getTasksByType(type, grade, first, after).compose(SchedulerUtils.ioToMain())
    }

    /**
     *创建任务日志
     */
    override fun createTaskLog(taskId: String, clazzId: String, gradeId: String): Flowable<Boolean> {
        return mTaskLibraryRemoteSource.createTaskLog(taskId, clazzId, gradeId).compose(SchedulerUtils.ioToMain())
    }

    companion object {
        private var instance: TaskLibraryRepository? = null
        private lateinit var mTaskLibraryRemoteSource: TaskLibrarySource
        /**
         * Builds a new repository when instance is null and keeps it in instance.
         */
        fun getInstance(taskLibraryRemoteDataSource: TaskLibrarySource): TaskLibraryRepository = instance
                ?: TaskLibraryRepository(taskLibraryRemoteDataSource).also { instance = it }

        /**
         * mTaskLibraryRemoteSource keeps the old source until the next getInstance call constructs
         * a new repository.
         */
        fun destroyInstance() {
            instance = null
        }
    }

    init {
        mTaskLibraryRemoteSource = taskLibraryRemoteDataSource
    }
}
