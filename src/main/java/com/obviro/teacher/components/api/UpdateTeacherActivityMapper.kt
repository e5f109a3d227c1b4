/*
 * Unwraps an UpdateTeacherActivityMutation response into its data payload for an RxJava map step,
 * giving null when the response holds no data.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateTeacherActivityMutation
import io.reactivex.functions.Function

internal object UpdateTeacherActivityMapper: Function<Response<UpdateTeacherActivityMutation.Data>, UpdateTeacherActivityMutation.Data?> {
    override fun apply(response: Response<UpdateTeacherActivityMutation.Data>): UpdateTeacherActivityMutation.Data?
        = response.data()
}
