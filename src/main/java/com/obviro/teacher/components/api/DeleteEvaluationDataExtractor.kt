/*
 * RxJava mapping function returning the data of a DeleteEvaluation mutation response, or null when
 * the response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteEvaluationMutation
import io.reactivex.functions.Function

object DeleteEvaluationDataExtractor : Function<Response<DeleteEvaluationMutation.Data>, DeleteEvaluationMutation.Data?> {
    override fun apply(item: Response<DeleteEvaluationMutation.Data>): DeleteEvaluationMutation.Data? {
        return item.data()
    }

}
