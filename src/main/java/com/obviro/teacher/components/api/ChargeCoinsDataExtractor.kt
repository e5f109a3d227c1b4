/*
 * Extracts the data of a ChargeCoins mutation response for an RxJava chain; the result is null
 * when the response holds none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ChargeCoinsMutation

object ChargeCoinsDataExtractor : io.reactivex.functions.Function<Response<ChargeCoinsMutation.Data>, ChargeCoinsMutation.Data?> {
    override fun apply(it: Response<ChargeCoinsMutation.Data>): ChargeCoinsMutation.Data? {
        return it.data()
    }
}
