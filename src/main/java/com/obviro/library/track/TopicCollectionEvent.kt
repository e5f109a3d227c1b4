package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * Ids come from UserManager at construction and are empty when null; enterTime is stamped then but
 * stays nullable, and the exit fields start null.
 */
class TopicCollectionEvent(
    val classId: String = UserManager.clazzId ?: "",
    val teacherId: String = UserManager.userId ?: "",
    var topicCollectionId: String? = null,
    var topicCollectionType: String? = null,
    var enterPage: String? = null,
    var enterTime: String? = TrackManager.getTimeString(),
    var exitPage: String? = null,
    var exitTime: String? = null
)
