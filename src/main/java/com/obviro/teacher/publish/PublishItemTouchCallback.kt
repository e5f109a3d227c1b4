/*
 * Limits drag and swipe to the image and video holders of PublishFeedImageAdapter; any other
 * holder gets zero movement flags and cannot be moved, while the allowed holders use the base
 * callback's flags.
 */
package com.obviro.teacher.publish

import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.components.widgets.drag.ItemTouchCallback
import com.obviro.teacher.components.widgets.drag.OnItemTouchListener

class PublishItemTouchCallback(val listener: OnItemTouchListener) : ItemTouchCallback(listener) {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder !is PublishFeedImageAdapter.ImageHolder &&
            viewHolder !is PublishFeedImageAdapter.VideoHolder) return makeMovementFlags(
            0,
            0
        )
        return super.getMovementFlags(recyclerView, viewHolder)
    }


}
