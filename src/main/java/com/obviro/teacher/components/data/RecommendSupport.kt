/*
 * Pairs a required list of Inspiration items with an optional image, colour string and title.
 */
package com.obviro.teacher.components.data

import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class RecommendSupport (
    val image:Image?,
    val backgroundColor:String?,
    val inspirations:ArrayList<Inspiration>,
    val title:String?,
)
