/*
 * Reduces an UpdateTeacherMutation response to its data payload for use in an RxJava map; the
 * result is null when no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateTeacherMutation
import io.reactivex.functions.Function

internal object UpdateTeacherMapper: Function<Response<UpdateTeacherMutation.Data>, UpdateTeacherMutation.Data?> {
    override fun apply(item: Response<UpdateTeacherMutation.Data>): UpdateTeacherMutation.Data?
        = item.data()
}
