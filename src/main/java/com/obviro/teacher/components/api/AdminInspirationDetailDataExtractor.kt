/*
 * RxJava mapping function that extracts the data of an admin inspiration detail query response;
 * the result is null when the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.AdminInspirationDetailQuery
import io.reactivex.functions.Function

object AdminInspirationDetailDataExtractor : Function<Response<AdminInspirationDetailQuery.Data>, AdminInspirationDetailQuery.Data?> {
    override fun apply(it: Response<AdminInspirationDetailQuery.Data>): AdminInspirationDetailQuery.Data? {
        return it.data()
    }
}
