package com.obviro.library.track

/**
 * Only enterTime gets a default, from TrackManager.getTimeString() at construction; every other
 * field starts null.
 */
class SearchDetailPageEvent(
    var userId: String? = null,
    var clazzId: String? = null,
    var enterTime: String = TrackManager.getTimeString(),
    var enterType: String? = null,
    var exitTime: String? = null,
    var exitType: String? = null
)
