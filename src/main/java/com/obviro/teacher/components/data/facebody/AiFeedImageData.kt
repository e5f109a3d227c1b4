/*
 * Describes one image with its size, rotation, per-image flags and an optional list of matched
 * face data.
 */
package com.obviro.teacher.components.data.facebody

import java.util.ArrayList

/**
 * searchFaceList defaults to null rather than an empty list, so readers must handle both.
 */
data class AiFeedImageData(val id: String,
                           val url: String,
                           val rotation: Int = 0,
                           val width: Double = 0.0,
                           val height: Double = 0.0,
                           var isCollected: Boolean = false,
                           var isCheck: Boolean = false,
                           var isEdit: Boolean = false,
                           var searchFaceList: ArrayList<StudentAiSearchFaceData>? = null)
