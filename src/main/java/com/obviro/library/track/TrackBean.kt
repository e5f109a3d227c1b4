/*
 * One batch of events of one type, sent as JSON; platform defaults to Android.
 */
package com.obviro.library.track

data class TrackBean(
    val track_type: String,
    val category: String,
    val contents: ArrayList<Any>,
    val platform: String = "Android"
)
