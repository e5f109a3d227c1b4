/*
 * Lays out a grid of children for a response screen, optionally split into "no response" and "has
 * response" groups. In the three sent-detail modes the list is shown as is. In the other modes a
 * title row sits at position 0, followed by the first `part` children, then a second title at
 * `part + 1`, then the rest. getItemViewType decides every row's kind, and both onBindViewHolder
 * and the grid span lookup rely on it. The first title also carries a remind button, which
 * remindExpiration enables or disables and which reports taps to a SecondRemindListener.
 */
package com.obviro.teacher.home.book.response

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

import kotlinx.android.synthetic.main.item_has_response.view.*
import kotlinx.android.synthetic.main.item_no_response.view.*

import kotlin.math.ceil

class ChildResponseAdapter(
    val context: Context,
    val mode: ResponseMode,
    val isExample: Boolean = false
) : RecyclerView.Adapter<ChildResponseAdapter.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; CONTENT_IMAGE_LONG is produced only in
     * MODE_HABIT_JOIN_DETAIL.
     */
    companion object {
        const val TITLE_NO_RESPONSE = 101
        const val TITLE_HAS_RESPONSE = 102
        const val CONTENT_IMAGE = 103
        const val CONTENT_IMAGE_LONG = 104
    }

    private var listener: SecondRemindListener? = null
    private var items = ArrayList<Child>()
    /**
     * Count of children in the first group; in title modes they occupy positions 1..part.
     */
    var part = 0
    /**
     * A positive value disables the remind button and shows ceil(value / 60), so 61 shows 2; zero
     * or less enables it; null leaves the button's click state and message untouched.
     */
    var remindExpiration: Int? = null

    /**
     * Modes whose list has no title rows and maps positions straight to items.
     */
    private val sendList = listOf(
        ResponseMode.MODE_TASK_SENT_DETAIL,
        ResponseMode.MODE_ACTIVITY_SENT_DETAIL,
        ResponseMode.MODE_HABIT_SENT_DETAIL
    )

    /**
     * CONTENT_IMAGE has no branch of its own and falls through to the plain image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            TITLE_NO_RESPONSE -> NoResponseTitleHolder(
                layoutInflater.inflate(
                    R.layout.item_no_response,
                    parent,
                    false
                )
            )

            TITLE_HAS_RESPONSE -> HasResponseTitleHolder(
                layoutInflater.inflate(
                    R.layout.item_has_response,
                    parent,
                    false
                )
            )

            CONTENT_IMAGE_LONG -> LongChildHolder(
                layoutInflater.inflate(
                    R.layout.item_head_long,
                    parent,
                    false
                )
            )

            else -> ChildHolder(layoutInflater.inflate(R.layout.item_image, parent, false))
        }
    }

    /**
     * Replaces the data and part but keeps the current remindExpiration.
     */
    fun setItems(itemList: ArrayList<Child>, partSize: Int) {
        items = itemList
        part = partSize
        notifyDataSetChanged()
    }

    fun setItems(itemList: ArrayList<Child>, partSize: Int, remindExpiration: Int) {
        items = itemList
        part = partSize
        this.remindExpiration = remindExpiration
        notifyDataSetChanged()
    }

    /**
     * Only position 0 shows the expiration, and that row exists only outside the sent-detail
     * modes.
     */
    fun refreshRemindExpiration(remindExpiration: Int) {
        this.remindExpiration = remindExpiration
        if (!sendList.contains(mode)) {
            notifyItemChanged(0)
        }
    }

    /**
     * The extra 2 rows are the two titles.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            ResponseMode.MODE_TASK_SENT_DETAIL,
            ResponseMode.MODE_ACTIVITY_SENT_DETAIL,
            ResponseMode.MODE_HABIT_SENT_DETAIL -> items.size

            ResponseMode.MODE_FINISHED_TASK,
            ResponseMode.MODE_COLLECT_ACTIVITY,
            ResponseMode.MODE_READ_SHARE,
            ResponseMode.MODE_CONFIRM_NOTICE,
            ResponseMode.MODE_HABIT_JOIN_DETAIL
            -> items.size + 2
        }
    }

    /**
     * Example with part = 3 and five items: 0 is a title bound with 3, positions 1–3 map to
     * items[0..2], 4 is a title bound with 5 - 3 = 2, and positions 5–6 map to items[3..4].
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TITLE_NO_RESPONSE -> {
                holder.bindItem(part, position)
            }

            TITLE_HAS_RESPONSE -> {
                holder.bindItem(items.size - part, position)
            }

            in listOf(CONTENT_IMAGE, CONTENT_IMAGE_LONG) -> {
                if (sendList.contains(mode)) {
                    holder.bindItem(items[position], position)
                } else if (position > part) {
                    holder.bindItem(items[position - 2], position)
                } else holder.bindItem(items[position - 1], position)
            }
        }
    }

    /**
     * The sent-detail check comes first so those modes never produce title rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            sendList.contains(mode) -> CONTENT_IMAGE
            position == 0 -> TITLE_NO_RESPONSE
            position == part + 1 -> TITLE_HAS_RESPONSE
            // Long rows appear only after the second title and only in habit-join mode; the first
            // group stays as image cells.
            position > part + 1 && mode == ResponseMode.MODE_HABIT_JOIN_DETAIL -> CONTENT_IMAGE_LONG
            else -> CONTENT_IMAGE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Only plain image cells take one span; titles and long rows take 5, which fills
                // the row when the grid has 5 columns.
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == CONTENT_IMAGE) {
                        1
                    } else {
                        5
                    }
                }
            }
    }

    /**
     * bindItem takes Any because title rows receive an Int count while content rows receive a
     * Child.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: Any, position: Int)
    }

    inner class NoResponseTitleHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            itemView.no_response_title?.text = getTitleText(position, item)
            itemView.remind_action?.text = getActionText()
            // This block runs only once an expiration has been set.
            remindExpiration?.let {
                if (it > 0) {
                    itemView.remind_action?.isClickable = false
                    itemView.remind_action?.setBackgroundResource(R.drawable.bg_corner_20_dadada)
                    itemView.remind_message?.visibility = View.VISIBLE
                    itemView.remind_message?.text = context.getString(
                        R.string.remind_tip,
                        ceil(it / 60.0).toInt()
                    )
                } else {
                    itemView.remind_action?.isClickable = true
                    itemView.remind_action?.setBackgroundResource(R.drawable.bg_corner_20_45c53e)
                    itemView.remind_action?.setOnClickListener {
                        listener?.onClick()
                    }
                    itemView.remind_message?.visibility = View.GONE
                }
                // With no children in the first group there is nobody to remind, so the button and
                // message are hidden.
                if (part == 0) {
                    itemView.remind_message?.visibility = View.GONE
                    itemView.remind_action?.visibility = View.GONE
                } else {
                    itemView.remind_action?.visibility = View.VISIBLE
                }
            }
            // These checks come last so they override the visibility set above.
            if (mode == ResponseMode.MODE_HABIT_JOIN_DETAIL) { //参加打卡不发提醒
                itemView.remind_action?.visibility = View.GONE
            }
            if (isExample) { //例子，隐藏发送提醒功能
                itemView.remind_action?.visibility = View.GONE
            }
        }
    }

    inner class HasResponseTitleHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            itemView.has_response_title?.text = getTitleText(position, item)
        }
    }

    inner class ChildHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val image: ImageView? = itemView.findViewById(R.id.image)
        val name: TextView? = itemView.findViewById(R.id.name)
        override fun bindItem(item: Any, position: Int) {
            if (item is Child) {
                image?.loadUrl(
                    ImageOptions(item.avatar, 4f, App.place_kid, 0f, true)
                )
                name?.text = item.name
            }
        }
    }

    inner class LongChildHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            if (item is Child) {
                itemView.findViewById<ImageView>(R.id.item_avatar)?.loadUrl(
                    ImageOptions(item.avatar, circleCrop = true, placeholder = App.place_kid_circle)
                )
                itemView.findViewById<TextView>(R.id.item_name)?.text = item.name
                // Ranks start at 1 for the first row after the second title; with part = 3,
                // position 5 shows 1.
                itemView.findViewById<TextView>(R.id.item_order)?.text =
                    (position - part - 1).toString()
                // Ranks 1 to 3 get color_d08812, and later ranks get color_3e3c46.
                val color = if (position - part - 1 > 3) {
                    R.color.color_3e3c46
                } else R.color.color_d08812
                itemView.findViewById<TextView>(R.id.item_order)
                    ?.setTextColor(ContextCompat.getColor(context, color))
                itemView.findViewById<TextView>(R.id.item_times)
                    ?.text = context.getString(R.string.habit_time, item.number)

                // Holders are recycled, so the margin is reset to 0 on rows that are not last.
                // Only the final row gets 20 dp.
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.bottomMargin =
                    if (position == itemCount - 1) DensityUtil.dip2px(20f) else 0
                itemView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Habit-join mode falls to remind_confirm, but its button is hidden anyway.
     */
    private fun getActionText(): String {
        return context.getString(
            when (mode) {
                ResponseMode.MODE_READ_SHARE -> R.string.remind_view
                ResponseMode.MODE_COLLECT_ACTIVITY -> R.string.remind_put_in
                ResponseMode.MODE_FINISHED_TASK -> R.string.remind_complete
                else -> R.string.remind_confirm
            }
        )
    }

    /**
     * The item here is the count passed by onBindViewHolder. Position 0 picks the "not" strings
     * and color_ff3232, while the second title picks the "has" strings and color_038F01. The count
     * is formatted into the string, and the span colors its first occurrence in the text.
     */
    private fun getTitleText(position: Int, item: Any): SpannableStringBuilder {
        val color =
            if (position == 0) R.color.color_ff3232 else R.color.color_038F01
        val stringID = if (position == 0) {
            when (mode) {
                ResponseMode.MODE_READ_SHARE -> R.string.not_read_count
                ResponseMode.MODE_COLLECT_ACTIVITY -> R.string.not_collect_count
                ResponseMode.MODE_FINISHED_TASK -> R.string.not_finished_count
                ResponseMode.MODE_HABIT_JOIN_DETAIL -> R.string.not_join_habit_count
                else -> R.string.not_confirm_count
            }
        } else {
            when (mode) {
                ResponseMode.MODE_READ_SHARE -> R.string.has_read_count
                ResponseMode.MODE_COLLECT_ACTIVITY -> R.string.has_collect_count
                ResponseMode.MODE_FINISHED_TASK -> R.string.has_finished_count
                ResponseMode.MODE_HABIT_JOIN_DETAIL -> R.string.has_join_habit_count
                else -> R.string.has_confirm_count
            }
        }
        val text: SpannableStringBuilder = SpannableStringBuilder(
            context.getString(stringID, item.toString())
        )
        text.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    color
                )
            ),
            text.indexOf(item.toString()),
            text.indexOf(item.toString()) + item.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * Called from the remind button's click handler, which is attached only while remindExpiration
     * is zero or less.
     */
    fun setSecondRemindListener(listener: SecondRemindListener) {
        this.listener = listener
    }

    /**
     * Carries no data, so the receiver must know the screen's own context.
     */
    interface SecondRemindListener {
        fun onClick()
    }
}
