/*
 * Returns the data of an UpdateStudentAiImageRp mutation response to an RxJava chain, or null when
 * the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateStudentAiImageRpMutation

object UpdateStudentAiImageRpDataExtractor : io.reactivex.functions.Function<Response<UpdateStudentAiImageRpMutation.Data>, UpdateStudentAiImageRpMutation.Data?> {
    override fun apply(it: Response<UpdateStudentAiImageRpMutation.Data>): UpdateStudentAiImageRpMutation.Data? {
        return it.data()
    }
}
