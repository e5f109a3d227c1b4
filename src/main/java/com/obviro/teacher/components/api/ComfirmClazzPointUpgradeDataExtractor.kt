/*
 * RxJava mapping function that returns the data of a ConfirmClazzPointUpgrade mutation response,
 * or null when the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ConfirmClazzPointUpgradeMutation

object ComfirmClazzPointUpgradeDataExtractor : io.reactivex.functions.Function<Response<ConfirmClazzPointUpgradeMutation.Data>, ConfirmClazzPointUpgradeMutation.Data?> {
    override fun apply(it: Response<ConfirmClazzPointUpgradeMutation.Data>): ConfirmClazzPointUpgradeMutation.Data? {
        return it.data()
    }
}
