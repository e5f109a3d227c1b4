/*
 * Inflates item_home_entrance into EntranceHolder, which fills icon, title and dot and passes taps
 * to the listener given by setItemClickListener. EntranceDiffCallback compares an old and a new
 * entrance list, so a caller can update the grid by diff instead of a full reload.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.utils.loadImgOrGif
import com.obviro.teacher.components.utils.setClick

/**
 * The app grid of the home tab: icon, title and red dot of each entrance (a dot count of -1 shows
 * the dot without a number).
 */
class EntranceAdapter(val mContext: Context) : BaseRecyclerListAdapter<EntranceData>(mContext) {

    /**
     * Stays null until setItemClickListener is called; taps before then do nothing.
     */
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<EntranceData>.ViewHolder {
        return EntranceHolder(mInflater.inflate(R.layout.item_home_entrance, parent, false))
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    inner class EntranceHolder(itemView: View) : BaseRecyclerListAdapter<EntranceData>.ViewHolder(itemView) {
        override fun bindItem(item: EntranceData, position: Int) {
            itemView.findViewById<TextView>(R.id.app_title).text = item.title
            // A positive resource id wins over the url; with no resource, a null url is handed on
            // as an empty string.
            if (item.resId > 0) {
                itemView.findViewById<ImageView>(R.id.app_icon).setImageResource(item.resId)
            } else {
                itemView.findViewById<ImageView>(R.id.app_icon).loadImgOrGif(item.url ?: "")
            }
            val dot = itemView.findViewById<TextView>(R.id.app_dot)
            // A null dotCount counts as 0. For example, 3 shows the dot with "3", -1 shows the dot
            // with empty text, and 0 or null hides it.
            val count = item.dotCount ?: 0
            dot.visibility = if (count != 0) View.VISIBLE else View.GONE
            dot.text = if (count > 0) count.toString() else ""
            // The listener is looked up on each tap, so one set after binding still receives taps.
            itemView.setClick {
                clickListener?.click(item)
            }
        }
    }

    /**
     * Items match by id, so an entrance whose fields change keeps its row. Contents match by ==,
     * so whether that row redraws rests on EntranceData's equals.
     */
    class EntranceDiffCallback(private val oldList: List<EntranceData>, private val newList: List<EntranceData>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    interface ItemClickListener {
        fun click(item: EntranceData)
    }
}
