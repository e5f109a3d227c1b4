package com.obviro.library.track

/**
 * clickTime defaults to TrackManager.getTimeString(), called anew for each instance built without
 * it.
 */
class MicroBannerEvent(
    var userId: String?,
    var role: String,
    var clazzId: String? = null,
    val kindId: String?,
    val bannerId: String,
    val clickTime: String = TrackManager.getTimeString()
)
