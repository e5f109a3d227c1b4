/*
 * Pairs a student and child id, with an optional name and avatars, with that student's images.
 */
package com.obviro.teacher.components.data.facebody

import java.util.ArrayList

data class FeedAiStudentData(val studentId: String, val childId: String, val name: String? = null, val avatar: String? = null, val aiAvatar: String? = null, val images: ArrayList<AiFeedImageData>)
