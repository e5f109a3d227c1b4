/*
 * inspirationCollectionId must be given; the other ids fall back to empty strings, and clickTime
 * is the construction time.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class InspirationCollectionEvent(
    val inspirationCollectionId: String,
    val teacherId: String = UserManager.userId ?: "",
    val classId: String = UserManager.clazzId ?: "",
    val clickTime: String = TrackManager.getTimeString()
)
