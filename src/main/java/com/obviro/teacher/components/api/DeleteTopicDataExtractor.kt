/*
 * Unwraps a DeleteInspirationTopic mutation response into its data for RxJava mapping, or null
 * when none came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteInspirationTopicMutation

object DeleteTopicDataExtractor : io.reactivex.functions.Function<Response<DeleteInspirationTopicMutation.Data>, DeleteInspirationTopicMutation.Data?> {
    override fun apply(it: Response<DeleteInspirationTopicMutation.Data>): DeleteInspirationTopicMutation.Data? {
        return it.data()
    }
}
