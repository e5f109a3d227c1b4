/*
 * Lists recommendation edges and draws the final element of the list as a more tile. A tap calls
 * itemClick with the tapped edge, or moreItem for that tile. getItemViewType marks every position
 * before the last as content. Each holder sets start and end margins so the outer ends get wider
 * spacing than the gaps between items. DiffCallback compares edges by equality and then by the
 * node's title, content, age period and tag.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

class RecommendAdapter(val mContext: Context, val itemClick: (InspirationSearchQuery.Edge) -> Unit, val moreItem: () -> Unit) : BaseRecyclerListAdapter<InspirationSearchQuery.Edge>(mContext) {
    /**
     * Outer ends get 14dp and each neighbour side 2dp: with 3 elements, position 0 starts at 14dp
     * and position 2 ends at 14dp.
     */
    private val margin14 = DensityUtil.dip2px(14f)
    private val margin2 = DensityUtil.dip2px(2f)

    companion object {
        const val MORE = 90031
        const val CONTENT = 90032
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == CONTENT) {
            val view = mInflater.inflate(R.layout.item_recommend_content, parent, false)
            ContentViewHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.item_recommend_more, parent, false)
            MoreViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last element of itemList always maps to MORE, and MoreViewHolder never reads its
        // data; an empty list also gives MORE, since 0 < -1 fails.
        return if (position < itemList.size - 1) CONTENT else MORE
    }

    inner class ContentViewHolder constructor(view: View) : ViewHolder(view) {
        override fun bindItem(item: InspirationSearchQuery.Edge, position: Int) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.marginStart = if (position == 0) margin14 else margin2
            params.marginEnd = if (position == itemList.size - 1) margin14 else margin2
            itemView.layoutParams = params
            val node = item.node()
            // The title is trimmed at both ends and the content only at the start; a missing node
            // leaves these fields null.
            itemView.findViewById<TextView>(R.id.title)?.text = node?.title()?.trim()
            itemView.findViewById<TextView>(R.id.content)?.text = node?.content()?.trimStart()
            // R.string.divider is formatted with the node's tag and age period as its two
            // arguments.
            itemView.findViewById<TextView>(R.id.info)?.text = mContext.getString(R.string.divider, node?.tag(), node?.agePeriod())
            itemView.setOnClickListener {
                itemClick.invoke(item)
            }
        }
    }

    inner class MoreViewHolder constructor(view: View) : ViewHolder(view) {
        override fun bindItem(item: InspirationSearchQuery.Edge, position: Int) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params.marginStart = if (position == 0) margin14 else margin2
            params.marginEnd = if (position == itemList.size - 1) margin14 else margin2
            itemView.setOnClickListener {
                moreItem.invoke()
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<InspirationSearchQuery.Edge>,
        private val newItems: ArrayList<InspirationSearchQuery.Edge>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Contents match when title, content, age period and tag are all equal; if both nodes are
         * null, each comparison is null against null and they match.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition].node()
            val newItem = newItems[newItemPosition].node()
            if (oldItem?.title() != newItem?.title()) return false
            if (oldItem?.content() != newItem?.content()) return false
            if (oldItem?.agePeriod() != newItem?.agePeriod()) return false
            return oldItem?.tag() == newItem?.tag()
        }
    }
}
