/*
 * Tracks one inspiration fragment visit. enterTime is stamped at construction, exit fields are
 * filled in later, and missing ids become empty strings.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class InspirationFragmentEvent(
    var exitTime: String? = null,
    var enterPage: String? = null,
    var exitPage: String? = null,
    var inspirationType: String? = null,
    val teacherId: String = UserManager.userId ?: "",
    val classId: String = UserManager.clazzId ?: "",
    var enterTime: String = TrackManager.getTimeString()
)
