/*
 * RxJava mapping function that returns the data of a DeleteStudentAiSearchFaceRp mutation
 * response, or null when the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteStudentAiSearchFaceRpMutation

object DeleteStudentAiSearchFaceRpDataExtractor : io.reactivex.functions.Function<Response<DeleteStudentAiSearchFaceRpMutation.Data>, DeleteStudentAiSearchFaceRpMutation.Data?> {
    override fun apply(it: Response<DeleteStudentAiSearchFaceRpMutation.Data>): DeleteStudentAiSearchFaceRpMutation.Data? {
        return it.data()
    }
}
