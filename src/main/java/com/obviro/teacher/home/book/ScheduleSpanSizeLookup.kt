package com.obviro.teacher.home.book

import androidx.recyclerview.widget.GridLayoutManager

internal class ScheduleSpanSizeLookup(private val rate: Int, private val fragment: BookFragment) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {

        val model = fragment.mScheduleAdapter?.currentItems?.get(position)

        // Category rows take one span and all others take rate spans. A missing model
        // counts as a non-category row.
        return if (model?.isCategory == true) {
            1
        } else {
            rate
        }
    }
}
