/*
 * Unwraps an admin share info query response into its data for RxJava mapping, so callers must
 * expect null when no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.AdminShareInfoQuery
import io.reactivex.functions.Function

object AdminShareInfoDataExtractor : Function<Response<AdminShareInfoQuery.Data>, AdminShareInfoQuery.Data?> {
    override fun apply(it: Response<AdminShareInfoQuery.Data>): AdminShareInfoQuery.Data? {
        return it.data()
    }
}
