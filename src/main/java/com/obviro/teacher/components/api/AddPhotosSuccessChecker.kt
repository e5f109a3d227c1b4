package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.AppendImageMutation

/**
 * True only when images is non-null; an empty list still counts as success.
 */
object AddPhotosSuccessChecker : io.reactivex.functions.Function<Response<AppendImageMutation.Data>, Boolean> {
    override fun apply(item: Response<AppendImageMutation.Data>): Boolean {
        return item.data()?.appendImage()?.images() != null
    }

}
