/*
 * Maps an UpdateIMSwitchMutation response to its data part so a stream can work on the payload
 * alone; it yields null when the response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateIMSwitchMutation
import io.reactivex.functions.Function

internal object UpdateIMSwitchStatusMapper : Function<Response<UpdateIMSwitchMutation.Data>, UpdateIMSwitchMutation.Data?> {
    override fun apply(response: Response<UpdateIMSwitchMutation.Data>): UpdateIMSwitchMutation.Data? {
        return response.data()
    }
}
