/*
 * Shows a two-section grid of children for one date: a heading with the count for the first
 * section, the children of that section as small grid cells, then a second heading with the
 * remaining count and one wider row per child showing rank, avatar, name and a number. All
 * children sit in one flat list, and `part` marks how many belong to the first section.
 * getItemViewType, onBindViewHolder and the span lookup all map adapter positions onto that list
 * with the two headings inserted. Callers supply data through setItems, and the RecyclerView must
 * already use a GridLayoutManager when the adapter is attached.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.ImageOptions

class DailyStatisticsFinishAdapter(val context: Context, val date: String) : RecyclerView.Adapter<DailyStatisticsFinishAdapter.ViewHolder>() {
    private var items = ArrayList<Child>()
    /**
     * Number of leading entries of items that form the first section; every position calculation
     * below relies on it lying between 0 and items.size.
     */
    var part = 0

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder,
     * onBindViewHolder and the span lookup; CONTENT_IMAGE has no case in onCreateViewHolder and
     * reaches the else branch, which builds a ChildHolder.
     */
    companion object {
        const val TITLE_NO_RESPONSE = 101
        const val TITLE_HAS_RESPONSE = 102
        const val CONTENT_IMAGE = 103
        const val CONTENT_IMAGE_LONG = 104
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val holder = when (viewType) {
            TITLE_NO_RESPONSE -> {
                val view = inflater.inflate(R.layout.item_daily_no_response, parent, false)
                NoResponseTitleHolder(view)
            }
            TITLE_HAS_RESPONSE -> {
                val view = inflater.inflate(R.layout.item_has_response, parent, false)
                HasResponseTitleHolder(view)
            }
            CONTENT_IMAGE_LONG -> {
                val view = inflater.inflate(R.layout.item_head_long, parent, false)
                LongChildHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_image, parent, false)
                ChildHolder(view)
            }
        }
        return holder
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row; partSize is expected
     * to be between 0 and itemList.size, because all positions are derived from it.
     */
    fun setItems(itemList: ArrayList<Child>, partSize: Int) {
        items = itemList
        part = partSize  //第一段长度
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The two extra positions hold the two section headings.
        return items.size + 2

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TITLE_NO_RESPONSE -> {
                // Heading rows receive a section count as their item: part for the first heading
                // and the remainder for the second.
                holder.bindItem(part, position)
            }
            TITLE_HAS_RESPONSE -> {
                holder.bindItem(items.size - part, position)
            }
            CONTENT_IMAGE,
            CONTENT_IMAGE_LONG-> {
                // Children after the second heading are offset by both headings, and earlier ones
                // only by the first; e.g. with part = 3, position 2 binds items[1] and position 5
                // binds items[3].
                if (position > part) {
                    holder.bindItem(items[position - 2], position)
                } else {
                    holder.bindItem(items[position - 1], position)
                }
            }
        }
    }

    /**
     * Position 0 is always the first heading and part + 1 the second; positions 1..part are grid
     * cells and everything after them is a long row. With part = 0, the second heading sits at
     * position 1 and no grid cells appear.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TITLE_NO_RESPONSE
        } else {
            when {
                position == part + 1 -> {
                    TITLE_HAS_RESPONSE
                }
                position <= part + 1 -> {
                    CONTENT_IMAGE
                }
                else -> {
                    CONTENT_IMAGE_LONG
                }
            }
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws if the RecyclerView has no GridLayoutManager when the adapter is
        // attached. Image cells take one span and every other row takes five.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (getItemViewType(position) == CONTENT_IMAGE) 1 else 5
            }
        })

    }

    /**
     * Binds the first heading: the item is the first-section count, and the adapter's date string
     * is shown next to it.
     */
    inner class NoResponseTitleHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            val spannableString = getTitleText(position, item)
            itemView.findViewById<TextView>(R.id.tv_date_content)?.text = date
            itemView.findViewById<TextView>(R.id.no_response_title)?.text = spannableString
        }
    }


    inner class HasResponseTitleHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            val spannableString = getTitleText(position, item)
            itemView.findViewById<TextView>(R.id.has_response_title)?.text = spannableString
        }

    }

    /**
     * Position 0 picks the first heading's string and colour, and any other position picks the
     * second's. The count is formatted into the string resource, and only its first occurrence in
     * the result is coloured; e.g. a count of 12 colours the first "12" found in the text.
     */
    private fun getTitleText(position: Int, item: Any): SpannableStringBuilder {
        val colorId = if (position == 0) R.color.color_ff3232 else R.color.color_038F01
        val titleStringId =
                if (position == 0) R.string.daily_not_join_habit_count
                else R.string.daily_has_join_habit_count

        val str = context.getString(titleStringId,  item.toString())
        val spannableString = SpannableStringBuilder(str)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                colorId)), str.indexOf(item.toString()), str.indexOf(item.toString()) + item.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    inner class ChildHolder(itemView: View) : ViewHolder(itemView) {
        val image: ImageView? = itemView.findViewById(R.id.image)
        val name: TextView? = itemView.findViewById(R.id.name)

        /**
         * Items that are not a Child are ignored, so the recycled views keep whatever they showed
         * before.
         */
        override fun bindItem(item: Any, position: Int) {
            if (item is Child) {
                val imageOptions = ImageOptions(item.avatar, 4f, App.place_kid, 0f, true)
                if (image != null) {
                    image.loadUrl(imageOptions)
                }
                if (name != null) {
                    name.text = item.name

                }

            }
        }
    }

    inner class LongChildHolder (itemView: View) : ViewHolder(itemView) {

        override fun bindItem(item: Any, position: Int) {
            if (item is Child) {
                val imageOptions = ImageOptions(item.avatar, 0f, App.place_kid_circle, circleCrop = true)
                itemView.findViewById<ImageView>(R.id.item_avatar)?.loadUrl(imageOptions)
                itemView.findViewById<TextView>(R.id.item_name)?.text = item.name
                // Rank within the second section, counted from 1: with part = 3, the first long
                // row is at position 5 and shows 5 - 3 - 1 = 1. Ranks 1 to 3 get the first colour
                // resource, and later ranks get the second.
                itemView.findViewById<TextView>(R.id.item_order)?.text = (position - part - 1).toString()
                val color = if (position - part - 1 <= 3) R.color.color_d08812 else R.color.color_3e3c46
                itemView.findViewById<TextView>(R.id.item_order)?.setTextColor(ContextCompat.getColor(context, color))
                itemView.findViewById<TextView>(R.id.item_times)?.text = context.getString(R.string.habit_time, item.number)
                // The margin is set on every bind, not only on the last row, because holders are
                // recycled; a reused holder would otherwise keep the 20dp bottom margin.
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin =  if (position == itemCount - 1) DensityUtil.dip2px(20f) else 0
                itemView.layoutParams = params
            }
        }

    }

    /**
     * Common base that lets onBindViewHolder call bindItem without knowing the holder type; item
     * is a count for headings and a Child for the other rows.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: Any, position: Int)
    }
}
