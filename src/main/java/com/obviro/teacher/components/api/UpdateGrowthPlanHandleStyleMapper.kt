/*
 * Unwraps an UpdateGrowthPlanHandleStyleMutation response for an RxJava map step, returning its
 * data payload, or null when the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateGrowthPlanHandleStyleMutation
import io.reactivex.functions.Function

internal object UpdateGrowthPlanHandleStyleMapper: Function<Response<UpdateGrowthPlanHandleStyleMutation.Data>, UpdateGrowthPlanHandleStyleMutation.Data?> {
    override fun apply(t: Response<UpdateGrowthPlanHandleStyleMutation.Data>): UpdateGrowthPlanHandleStyleMutation.Data?
        = t.data()
}
