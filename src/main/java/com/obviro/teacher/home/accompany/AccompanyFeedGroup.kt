/*
 * Holds one collapsible group of a companion's feeds: its title, an optional styled subtitle,
 * count, icon visibility and expand state, collapsed by default.
 */
package com.obviro.teacher.home.accompany

import android.text.SpannableStringBuilder

import com.obviro.teacher.components.data.ClazzFeedEdge

class AccompanyFeedGroup(
        val companionId: String,
        val groupTitle: String,
        var groupSubTitle: SpannableStringBuilder?,
        val groupCount: Int,
        var iconVisible: Boolean,
        val feeds: ArrayList<ClazzFeedEdge>,
        var isExpand: Boolean = false//默认不展开
)
