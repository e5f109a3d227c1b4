/*
 * Mutable record of one student's entry in an activity, holding identity, avatars, read state and
 * AI search progress.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.ActivityAiSearchStatusEnum
import com.obviro.teacher.components.data.facebody.AiFeedImageData

/**
 * Every field has a default, so ActivityStudent() builds an empty entry with aiSearchStatus
 * PENDING and images null rather than an empty list.
 */
data class ActivityStudent(
    var id: String = "",
    var childId: String = "",
    var avatar: String = "",
    var aiAvatar: String = "",
    var name: String = "",
    var isRead: Boolean = false,
    var aiCount: Int = 0,
    var aiSearchStatus: ActivityAiSearchStatusEnum=ActivityAiSearchStatusEnum.PENDING,
    var images: ArrayList<AiFeedImageData>?=null
)
