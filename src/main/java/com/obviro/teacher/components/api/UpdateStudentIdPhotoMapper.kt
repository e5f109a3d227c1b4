/*
 * Unwraps an UpdateStudentIdPhotoMutation response into its data payload for use as an RxJava map
 * function; the result is null if no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateStudentIdPhotoMutation
import io.reactivex.functions.Function

internal object UpdateStudentIdPhotoMapper: Function<Response<UpdateStudentIdPhotoMutation.Data>, UpdateStudentIdPhotoMutation.Data?> {
    override fun apply(t: Response<UpdateStudentIdPhotoMutation.Data>): UpdateStudentIdPhotoMutation.Data?
        = t.data()
}
