/*
 * Finds this item's bubble tip layout and sets its arrow position to the given width. If the
 * layout is not found, the call is skipped without error.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.bubble.BubbleLayout

internal class MainHolderArrowPositionRunnable(
    private val itemView: View,
    private val positionWidth: Int
) : Runnable {
    override fun run() {
        itemView.findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.arrowPosition = positionWidth
    }
}
