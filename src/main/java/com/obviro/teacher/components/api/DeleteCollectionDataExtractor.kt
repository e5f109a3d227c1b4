/*
 * Unwraps a DeleteInspirationCollection mutation response into its whole data object for RxJava
 * mapping, returning null when the response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteInspirationCollectionMutation

object DeleteCollectionDataExtractor : io.reactivex.functions.Function<Response<DeleteInspirationCollectionMutation.Data>, DeleteInspirationCollectionMutation.Data?> {
    override fun apply(it: Response<DeleteInspirationCollectionMutation.Data>): DeleteInspirationCollectionMutation.Data? {
        return it.data()
    }
}
