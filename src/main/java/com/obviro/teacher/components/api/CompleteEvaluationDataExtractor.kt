/*
 * Maps an UpdateEvaluationFinished mutation response to its data for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateEvaluationFinishedMutation
import io.reactivex.functions.Function

/**
 * 完成评测
 */
object CompleteEvaluationDataExtractor : Function<Response<UpdateEvaluationFinishedMutation.Data>, UpdateEvaluationFinishedMutation.Data?> {
    override fun apply(item: Response<UpdateEvaluationFinishedMutation.Data>): UpdateEvaluationFinishedMutation.Data? {
        // Null when the response holds no data, so subscribers must check the result before
        // reading it.
        return item.data()
    }
}
