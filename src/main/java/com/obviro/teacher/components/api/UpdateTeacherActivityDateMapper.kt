/*
 * Takes an UpdateTeacherActivityMutation response, the same type UpdateTeacherActivityMapper
 * takes, and returns only its data payload, or null when none came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateTeacherActivityMutation
import io.reactivex.functions.Function

internal object UpdateTeacherActivityDateMapper: Function<Response<UpdateTeacherActivityMutation.Data>, UpdateTeacherActivityMutation.Data?> {
    override fun apply(response: Response<UpdateTeacherActivityMutation.Data>): UpdateTeacherActivityMutation.Data?
        = response.data()
}
