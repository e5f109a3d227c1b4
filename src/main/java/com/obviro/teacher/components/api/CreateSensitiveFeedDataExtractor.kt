/*
 * Unwraps a CreateSensitiveFeed mutation response into its data for RxJava mapping; a response
 * without data gives null.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CreateSensitiveFeedMutation

object CreateSensitiveFeedDataExtractor : io.reactivex.functions.Function<Response<CreateSensitiveFeedMutation.Data>, CreateSensitiveFeedMutation.Data?> {
    override fun apply(it: Response<CreateSensitiveFeedMutation.Data>): CreateSensitiveFeedMutation.Data? {
        return it.data()
    }
}
