/*
 * RxJava mapping function that extracts the data of a ConfirmPointStrategyPopup mutation response;
 * the value is null when no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ConfirmPointStrategyPopupMutation

object ConfirmPointStrategyPopupDataExtractor : io.reactivex.functions.Function<Response<ConfirmPointStrategyPopupMutation.Data>, ConfirmPointStrategyPopupMutation.Data?> {
    override fun apply(it: Response<ConfirmPointStrategyPopupMutation.Data>): ConfirmPointStrategyPopupMutation.Data? {
        return it.data()
    }
}
