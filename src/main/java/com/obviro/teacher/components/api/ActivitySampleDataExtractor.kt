/*
 * RxJava mapping function that hands on the data of an activity sample query response, or null
 * when the response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ActivitySampleQuery

object ActivitySampleDataExtractor : io.reactivex.functions.Function<Response<ActivitySampleQuery.Data>, ActivitySampleQuery.Data?> {
    override fun apply(it: Response<ActivitySampleQuery.Data>): ActivitySampleQuery.Data? {
        return it.data()
    }}
