/*
 * splashId may be set after construction; the ids and clickTime are fixed when the object is
 * built.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class SplashEvent(
    var splashId: String? = null,
    val teacherId: String = UserManager.userId ?: "",
    val clazzId: String = UserManager.clazzId ?: "",
    val clickTime: String = TrackManager.getTimeString()
)
