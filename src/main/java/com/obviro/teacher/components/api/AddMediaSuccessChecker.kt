/*
 * Maps an append media mutation response to true only when data, recruitMediaFlow and mediaFlows
 * are all non-null.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.AppendMediaMutation

object AddMediaSuccessChecker :  io.reactivex.functions.Function<Response<AppendMediaMutation.Data>, Boolean> {
    override fun apply(item: Response<AppendMediaMutation.Data>): Boolean {
        return item.data()?.recruitMediaFlow()?.mediaFlows() != null
    }

}
