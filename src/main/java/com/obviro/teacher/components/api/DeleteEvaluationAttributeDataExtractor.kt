/*
 * Maps a DeleteEvaluationAttribute mutation response to its data for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteEvaluationAttributeMutation
import io.reactivex.functions.Function

/**
 * 删除属性
 */
object DeleteEvaluationAttributeDataExtractor : Function<Response<DeleteEvaluationAttributeMutation.Data>, DeleteEvaluationAttributeMutation.Data?> {
    override fun apply(item: Response<DeleteEvaluationAttributeMutation.Data>): DeleteEvaluationAttributeMutation.Data? {
        // The whole data object is returned unchecked; null means the response carried no data.
        return item.data()
    }
}
