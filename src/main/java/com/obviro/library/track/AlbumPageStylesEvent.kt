package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * One visit of a page: enterTime is stamped at construction; the page sets the rest.
 */
class AlbumPageStylesEvent(
    val teacherId: String = UserManager.userId ?: "",
    val clazzId: String = UserManager.clazzId ?: "",
    var enterType: String? = null,
    var exitType: String? = null,
    var enterTime: String = TrackManager.getTimeString(),
    var exitTime: String? = null
)
