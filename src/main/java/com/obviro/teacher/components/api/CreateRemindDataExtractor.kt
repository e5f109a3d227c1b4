/*
 * Returns the data of a CreateRemind mutation response to an RxJava chain, or null when the
 * response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CreateRemindMutation

object CreateRemindDataExtractor : io.reactivex.functions.Function<Response<CreateRemindMutation.Data>, CreateRemindMutation.Data?> {
    override fun apply(it: Response<CreateRemindMutation.Data>): CreateRemindMutation.Data? {
        return it.data()
    }
}
