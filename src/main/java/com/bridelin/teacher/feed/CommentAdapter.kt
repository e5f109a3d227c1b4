/*
 * Binds feed comments into a RecyclerView through a caller-supplied row layout and reports taps as
 * events. setItems replaces the whole list and redraws it. Until then items is null and the count
 * is zero. Only FeedQuery.Comment items get their sender name, avatar, time and content filled in,
 * and replies get the receiver's name highlighted. Taps and long presses publish Message events
 * through EventManager, with the row position in arg1.
 */
package com.bridelin.teacher.feed

import android.content.Context
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.toTimeString

/**
 * The resId layout is inflated for every row, so it must contain the user_header, comment_time,
 * comment_content and comment_sender_name views.
 */
class CommentAdapter(val context: Context, private val resId: Int) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    /**
     * Typed as Any, so entries that are not comments can appear; they get no text bound but still
     * receive click handlers.
     */
    private var items: List<Any>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items?.get(position) ?: throw NullPointerException(), position)
    }

    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CommentAdapter.ViewHolder {
        val view = layoutInflater.inflate(resId, parent, false)
        return ViewHolder(view)
    }

    fun setItems(itemList: List<Any>) {
        items = itemList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: Any, position: Int) {
            val userImage: ImageView = itemView.findViewById(R.id.user_header)
            val commentTime: TextView = itemView.findViewById(R.id.comment_time)
            val commentContent: TextView = itemView.findViewById(R.id.comment_content)
            val senderName: TextView = itemView.findViewById(R.id.comment_sender_name)

            if (item is FeedQuery.Comment) {
                senderName.text = item.sender()?.name()
                // The content is shown as plain text unless both the receiver id and the receiver
                // object are present.
                if (null == item.receiver_id() || null == item.receiver()) {
                    commentContent.text = item.content()
                } else {
                    val content = context.getString(R.string.comment_model, item.receiver()!!.name(), item.content())
                    val span = SpannableStringBuilder(content)
                    val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.feed_name))
                    // Colors the first occurrence of the receiver's name in the formatted string.
                    // For example, the name "Lin" found at index 2 gives a span from 2 to 5.
                    val start = content.indexOf(item.receiver()!!.name()!!)
                    val end = content.indexOf(item.receiver()!!.name()!!) + item.receiver()!!.name()!!.length
                    span.setSpan(spanColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    commentContent.text = span
                }
                userImage.loadUrl(context, item.sender()?.avatar(), placeholderDrawable = App.place_teacher, circle = true)
                commentTime.text = item.created_at().toTimeString()
            }
            itemView.setOnClickListener {
                // Publishes COMMENT_FEED only for comments whose sender differs from the stored
                // user_id, so tapping your own comment does nothing.
                if (item is FeedQuery.Comment && Prefs.getString("user_id") != item.sender_id()) {
                    val message = Message.obtain(null, Events.COMMENT_FEED)
                    message.arg1 = position
                    EventManager.publishEvent(message)
                }
            }
            // Long press publishes COMMENT_LONG_CLICK for any item, including your own comments.
            // Returning true consumes the gesture so no tap follows.
            itemView.setOnLongClickListener {
                val message = Message.obtain(null, Events.COMMENT_LONG_CLICK)
                message.arg1 = position
                EventManager.publishEvent(message)
                true
            }
            if (position == items?.size!! - 1) {
            }

        }
    }
}
