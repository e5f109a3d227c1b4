/*
 * Unwraps an Apollo response of the activity collection detail query into its data, as an RxJava
 * function for mapping response streams.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ActivityCollectionDetailQuery

object ActivityCollectionDetailDataExtractor : io.reactivex.functions.Function<Response<ActivityCollectionDetailQuery.Data>, ActivityCollectionDetailQuery.Data?> {
    override fun apply(it: Response<ActivityCollectionDetailQuery.Data>): ActivityCollectionDetailQuery.Data? {
        return it.data()
    }
}
