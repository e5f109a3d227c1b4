/*
 * Reduces a DeleteTeacherTask mutation response to its deleteTeacherTask field for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteTeacherTaskMutation

/**
 * 删除一个任务
 */
object DeleteTeacherTaskExtractor : io.reactivex.functions.Function<Response<DeleteTeacherTaskMutation.Data>, DeleteTeacherTaskMutation.DeleteTeacherTask?> {
    override fun apply(result: Response<DeleteTeacherTaskMutation.Data>): DeleteTeacherTaskMutation.DeleteTeacherTask? {
        // A missing data object and a missing field both yield null.
        return result.data()?.deleteTeacherTask()
    }
}
