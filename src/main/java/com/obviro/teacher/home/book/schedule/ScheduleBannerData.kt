/*
 * Immutable value holding a resource id, a title and a description.
 */
package com.obviro.teacher.home.book.schedule

data class ScheduleBannerData(val resId: Int, val titlle: String, val description: String)
