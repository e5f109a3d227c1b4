/*
 * Reduces an UpdateTeacherTaskMutation response to its data payload for an RxJava map step; the
 * result is null when the response has no data.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateTeacherTaskMutation
import io.reactivex.functions.Function

internal object UpdateTaskMapper: Function<Response<UpdateTeacherTaskMutation.Data>, UpdateTeacherTaskMutation.Data?> {
    override fun apply(t: Response<UpdateTeacherTaskMutation.Data>): UpdateTeacherTaskMutation.Data? = t.data()
}
