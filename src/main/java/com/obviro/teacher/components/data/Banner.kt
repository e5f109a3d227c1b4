/*
 * Describes one banner; title, startAt and endAt default to empty strings, but showBuyDate must
 * always be passed.
 */
package com.obviro.teacher.components.data

data class Banner(
    val id: String,
    val url: String,
    val href: String,
    val isShow: Boolean,
    var title: String = "",
    var showBuyDate: Boolean,
    var startAt: String = "",
    var endAt: String = ""
) {
    companion object {
        const val TYPE_TEACHER_APP = 6
        const val LOCATION_HOME = 3
    }
}
