/*
 * Shows assistant feed items in a RecyclerView. Each row gets a title, a cover image sized from
 * the screen width, a formatted start date and an unread marker. Taps go to an optional listener
 * with the item's id, link and current position. The nested diff callback lets DiffUtil match old
 * and new lists by id and decide which rows need rebinding.
 */
package com.obviro.teacher.home.book.assistant

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.assistant.AssistantFeedData
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toFlowDateTime

class AssistantFeedsAdapter(val mContext: Activity) : BaseRecyclerListAdapter<AssistantFeedData>(mContext) {
    /**
     * The division happens first and floors, so a 1080 px wide screen gives 1080 / 100 = 10, times
     * 35 = 350, not 378.
     */
    private val imageWidth: Int = mContext.resources.displayMetrics.widthPixels / 100 * 35
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_assistant, parent, false)
        return ViewHolder(view)
    }

    /**
     * Stays null until setItemClickListener is called, so taps before then are ignored.
     */
    private var clickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    interface ItemClickListener {
        fun click(id: String, link: String, position: Int)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AssistantFeedData>.ViewHolder(itemView) {
        override fun bindItem(item: AssistantFeedData, position: Int) {
            itemView.findViewById<TextView>(R.id.item_assistant_title).text = item.title
            itemView.findViewById<SelectableRoundedImageView>(R.id.item_assistant_image)
                    .apply {
                        layoutParams = layoutParams.apply {
                            width = imageWidth
                            // This keeps a 4:3 frame, again flooring first: a width of 350 gives
                            // 350 / 4 = 87, times 3 = 261.
                            height = imageWidth / 4 * 3
                        }
                    }
            // The same width is passed to the loader, so the fetched image matches the size just
            // set on the view.
            itemView.findViewById<SelectableRoundedImageView>(R.id.item_assistant_image).loadUrl(ImageOptions(item.imageUrl, placeholder = App.place_pic, width = imageWidth))
            itemView.findViewById<TextView>(R.id.item_assistant_date).text = item.startAt.toFlowDateTime()
            itemView.setClick {
                // The position is read when the tap happens, not at bind time, so it follows later
                // moves. RecyclerView reports -1 if the row is being removed.
                clickListener?.click(item.id, item.link, adapterPosition)
            }
            // Visibility is set in both cases because holders are reused; otherwise a recycled row
            // would keep the previous item's marker.
            itemView.findViewById<ImageView>(R.id.item_assistant_unread).visibility = if (item.isUnRead) View.VISIBLE else View.GONE
        }
    }

    class AssistantFeedDiffCallback(private val oldItems: ArrayList<AssistantFeedData>, private val newItems: ArrayList<AssistantFeedData>)
        : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        /**
         * isUnRead is not compared, so a change in that flag alone does not make DiffUtil report
         * the row as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return when {
                old.title != new.title -> false
                old.startAt != new.startAt -> false
                old.imageUrl != new.imageUrl -> false
                old.link != new.link -> false
                else -> true
            }
        }
    }
}
