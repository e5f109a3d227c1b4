/*
 * Reduces an UseActivityExampleLogMutation response to its data payload for use as an RxJava map
 * function, giving null when no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UseActivityExampleLogMutation
import io.reactivex.functions.Function

internal object UseActivityExampleMutationMapper: Function<Response<UseActivityExampleLogMutation.Data>, UseActivityExampleLogMutation.Data?> {
    override fun apply(t: Response<UseActivityExampleLogMutation.Data>): UseActivityExampleLogMutation.Data?
        = t.data()
}
