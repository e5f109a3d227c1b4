/*
 * Passes on the data of a BanClazz mutation response as an RxJava function, or null if the
 * response has none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.BanClazzMutation

object BanClazzDataExtractor : io.reactivex.functions.Function<Response<BanClazzMutation.Data>, BanClazzMutation.Data?> {
    override fun apply(it: Response<BanClazzMutation.Data>): BanClazzMutation.Data? {
        return it.data()
    }
}
