/*
 * Reduces an UpdateSelectedLabelMutation response to its data payload for an RxJava map step,
 * giving null when the response holds no data.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateSelectedLabelMutation
import io.reactivex.functions.Function

internal object UpdateSelectedLabelMapper : Function<Response<UpdateSelectedLabelMutation.Data>, UpdateSelectedLabelMutation.Data?> {
    override fun apply(response: Response<UpdateSelectedLabelMutation.Data>): UpdateSelectedLabelMutation.Data? = response.data()
}
