/*
 * On click, reports the selection to the adapter callback with the position captured when the
 * listener was built. It then hides this item's bubble tip layout.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderSelectedClickListener(
    private val itemView: View,
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.callback?.onSelected(ins, position)
        // Hiding runs whether or not a callback is set, because only the callback call depends on
        // it.
        itemView.findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.visibility =
            View.GONE
    }
}
