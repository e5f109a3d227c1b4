/*
 * Fetches the teacher-app popup for a screen location and reports a popup click, each with one
 * GraphQL call on API.apolloClient. Each method builds its operation, wraps the call with
 * Rx2Apollo and maps the response down to one nested field, so nothing is sent until the
 * Observable is subscribed.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.ClickPopupWindowMutation
import com.obviro.library.api.HomePopupWindowQuery
import com.obviro.library.api.type.ClickPopupInput
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.api.type.PopupPlatformEnum
import io.reactivex.Observable

object ApiCommon: ApiCommonService {
    override fun queryPopupWindow(location: PopupLocationEnum):
            Observable<HomePopupWindowQuery.PopupWindowDetail?> {
        val query = HomePopupWindowQuery.builder().location(location)
                .platform(PopupPlatformEnum.TEACHERAPP).build()
        return Rx2Apollo.from(API.apolloClient.query(query)).map {
            it.data()?.popupWindowDetail()
        }
    }

    override fun clickPopupWindow(id: String): Observable<Boolean?> {
        val mutation = ClickPopupWindowMutation.builder()
                .input(ClickPopupInput.builder().popupWindowId(id).build())
                .build()
        return Rx2Apollo.from(API.apolloClient.mutate(mutation)).map {
            // Null when the response has no data or any field along the chain is null.
            it.data()?.clickPopupWindow()?.res()
        }
    }
}
