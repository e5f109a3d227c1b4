/*
 * Maps a DeleteEvaluationValues mutation response to its data for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteEvaluationValuesMutation
import io.reactivex.functions.Function

/**
 * 删除评测值
 */
object DeleteEvaluationValuesDataExtractor : Function<Response<DeleteEvaluationValuesMutation.Data>, DeleteEvaluationValuesMutation.Data?> {
    override fun apply(item: Response<DeleteEvaluationValuesMutation.Data>): DeleteEvaluationValuesMutation.Data? {
        // No success field is read, so a null result is the only failure signal.
        return item.data()
    }
}
