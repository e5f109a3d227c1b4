/*
 * Contract for the popup calls: one reads the popup for a location, the other records a click on a
 * popup by its id.
 */
package com.obviro.teacher.components.api

import com.obviro.library.api.HomePopupWindowQuery
import com.obviro.library.api.type.PopupLocationEnum
import io.reactivex.Observable

interface ApiCommonService {

    /* popup */
    fun queryPopupWindow(location: PopupLocationEnum): Observable<HomePopupWindowQuery.PopupWindowDetail?>

    fun clickPopupWindow(id: String): Observable<Boolean?>
}
