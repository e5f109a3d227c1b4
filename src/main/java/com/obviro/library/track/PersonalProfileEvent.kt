/*
 * Enter fields are fixed at construction, while exit fields start null and stay mutable.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * Omitting teacherId throws IllegalStateException when UserManager.userId is null, whereas a null
 * clazzId becomes an empty string.
 */
class PersonalProfileEvent(
    val teacherId: String = UserManager.userId ?: throw IllegalStateException("Required value was null."),
    val clazzId: String = UserManager.clazzId ?: "",
    val enterTime: String = TrackManager.getTimeString(),
    val enterType: String?,
    var exitTime: String? = null,
    var exitType: String? = null
)
