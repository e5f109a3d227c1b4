package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * Each id default reads UserManager at construction, so a null clazzId, userId or kindId becomes
 * an empty string.
 */
class ProbationPopupEvent(
    val classId: String = UserManager.clazzId ?: "",
    val teacherId: String = UserManager.userId ?: "",
    val gardenID: String = UserManager.kindId ?: "",
    var clickTime: String = TrackManager.getTimeString(),
    var points: String? = null
)
