package com.obviro.library.track

import java.util.ArrayList

/**
 * Has the same enter and exit fields as SearchDetailPageEvent, plus two lists that start null
 * rather than empty, so they must be assigned before anything is added.
 */
class SearchPageEvent(
    var userId: String? = null,
    var clazzId: String? = null,
    var enterTime: String = TrackManager.getTimeString(),
    var enterType: String? = null,
    var exitTime: String? = null,
    var exitType: String? = null,
    var searchKeys: ArrayList<String>? = null,
    var searchResultNumbers: ArrayList<Int>? = null
)
