/*
 * Records one inspiration detail visit. enterTime is stamped at construction, and classId and
 * teacherId become empty strings when UserManager has no value.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class InspirationDetailEvent(
    var enterPage: String? = null,
    var enterTime: String? = TrackManager.getTimeString(),
    var exitPage: String? = null,
    var exitTime: String? = null,
    var inspirationType: String? = null,
    var inspirationId: String? = null,
    var selectInspirationId: String? = null,
    val classId: String = UserManager.clazzId ?: "",
    val teacherId: String = UserManager.userId ?: ""
)
