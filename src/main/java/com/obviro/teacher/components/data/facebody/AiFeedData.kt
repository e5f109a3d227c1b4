/*
 * Holds a feed entry and its images, with mutable paging state and an edit flag.
 */
package com.obviro.teacher.components.data.facebody

import java.util.ArrayList

/**
 * Equality covers the var fields, so mutating cursor or isEdit changes it.
 */
data class AiFeedData(val id: String,
                      val title: String? = null,
                      val feedId: String? = null,
                      val images: ArrayList<AiFeedImageData>,
                      var cursor: String? = null,
                      var hasNextPage: Boolean = false,
                      var totalCount: Int = 0,
                      var isEdit: Boolean = false)
