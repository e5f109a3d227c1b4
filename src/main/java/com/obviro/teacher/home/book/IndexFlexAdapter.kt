/*
 * Renders each `PointsDetailData` as a text cell showing its `content`. Completed items get a
 * yellow rounded background with bold dark text; all others get a grey background with regular
 * grey text.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.PointsDetailData

/**
 * Uses one view type, so every row is built by the nested `ViewHolder`.
 */
class IndexFlexAdapter(private val context: Context) : BaseRecyclerListAdapter<PointsDetailData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_index_flex, parent, false)
        return ViewHolder(view)
    }

    /**
     * Extends the base adapter's inner holder, so the base adapter can call `bindItem` for each
     * position.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<PointsDetailData>.ViewHolder(itemView) {

        override fun bindItem(item: PointsDetailData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_cell).text = item.content
            // 设置背景和文字颜色
            if (item.isComplete) {
                // Every property set in this branch is also set in the other branch, so a reused
                // cell always reflects the current `isComplete` value.
                itemView.findViewById<TextView>(R.id.tv_cell).setBackgroundResource(R.drawable.bg_corner_16_ffe96b)
                itemView.findViewById<TextView>(R.id.tv_cell).setTextColor(ContextCompat.getColor(context, R.color.color_1D1D1E))
                itemView.findViewById<TextView>(R.id.tv_cell).typeface = Typeface.DEFAULT_BOLD
            } else {
                itemView.findViewById<TextView>(R.id.tv_cell).setBackgroundResource(R.drawable.bg_corner_16_f5f5f5)
                itemView.findViewById<TextView>(R.id.tv_cell).setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                itemView.findViewById<TextView>(R.id.tv_cell).typeface = Typeface.DEFAULT
            }
        }
    }
}
