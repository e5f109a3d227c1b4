/*
 * RxJava mapping function returning the data of a BanStudent mutation response, which is null when
 * no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.BanStudentMutation

object BanStudentDataExtractor : io.reactivex.functions.Function<Response<BanStudentMutation.Data>, BanStudentMutation.Data?> {
    override fun apply(it: Response<BanStudentMutation.Data>): BanStudentMutation.Data? {
        return it.data()
    }
}
