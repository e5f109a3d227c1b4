package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * Missing UserManager ids become empty strings rather than null.
 */
class ProbationPopupEvent(
    val classId: String = UserManager.getClazzId() ?: "",
    val teacherId: String = UserManager.getUserId() ?: "",
    val gardenID: String = UserManager.getKindId() ?: "",
    var clickTime: String = TrackManager.getTimeString(),
    var points: String? = null
)
