/*
 * Binds mail items to rows of a recycler list. Each row shows the title and body joined with
 * spaces and line breaks removed, the creator's avatar and name, and a creation time. Binding tags
 * the row view with the mail id. refreshTime compares that tag before each delayed update, so
 * rebinding the row to another mail ends its update chain. DiffCallback matches items by id and
 * compares their fields to decide which rows change. Row clicks go to the one listener set through
 * setOnItemClickListener.
 */
package com.obviro.teacher.home.chat.mailbox.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toFlowDateTime
import java.util.Date

class DirectorOutboxAdapter(private val context: Context) :
    BaseRecyclerListAdapter<MailBean>(context) {
    /**
     * Holds a single listener, so each call to setOnItemClickListener replaces the previous one.
     * Until the first call, clicks are ignored.
     */
    private var listener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_director_outbox, parent, false)
        return MailboxViewHolder(view)
    }

    inner class MailboxViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: MailBean, position: Int) {
            // A recycled view can later show another mail, and this tag records which mail it
            // currently shows.
            itemView.tag = item.id
            // For example, title "Hi there" and content "Line\nTwo" give "HithereLineTwo". A null
            // title or content is inserted by the template as the text "null".
            val content = "${item.title}${item.content}".replace("\n", "").replace(" ", "")
            itemView?.run {
                findViewById<TextView>(R.id.tv_content)?.run {
                    text = content
                }
            }
            refreshTime(item)
            itemView?.run {
                findViewById<SelectableRoundedImageView>(R.id.iv_avatar)?.run {
                    loadUrl(
                        ImageOptions(
                            item.creatorAvatarUrl,
                            0f,
                            App.place_teacher_circle,
                            circleCrop = true
                        )
                    )
                }
            }
            itemView?.run {
                findViewById<TextView>(R.id.tv_name)?.run {
                    text = item.creatorName
                }
            }
            itemView.setOnClickListener {
                // Clicks are reported only for mails with a non-null id. The position is the one
                // the holder has in the adapter at click time.
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    item.id?.let { it1 -> listener?.onClick(it1, current) }
                }
            }
        }

        /**
         * Sets the formatted time text first, then may schedule itself to run again one minute
         * later.
         */
        fun refreshTime(item: MailBean) {
            itemView?.run {
                findViewById<TextView>(R.id.tv_time)?.run {
                    text = item.createdAt?.toFlowDateTime()
                }

            }
            // A mail created 59 minutes ago gets one more update a minute later. At 61 minutes the
            // check fails and nothing more is posted. A null createdAt is treated as the current
            // time, so that row keeps rescheduling.
            val now = System.currentTimeMillis()
            val date = item.createdAt?.toDate() ?: Date()
            // Keep the relative time current every minute while the mail is less than an hour old
            if (now - date.time < 60 * 60 * 1000) {
                itemView.postDelayed({
                    // Runs only while the view still shows a mail with the same id, so the chain
                    // stops after the row is rebound to another mail.
                    if (itemView.tag == item.id) refreshTime(item)
                }, 1000 * 60)
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<MailBean>,
        private val newItems: ArrayList<MailBean>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Equal ids mean the same item, and two null ids also count as equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]?.id
            val newItem = newItems[newItemPosition]?.id
            return oldItem == newItem
        }

        /**
         * isReplied and cursor are not compared, so a change to only those fields does not rebind
         * the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem?.id != newItem?.id) return false
            if (oldItem?.clazzName != newItem?.clazzName) return false
            if (oldItem?.creatorAvatarUrl != newItem?.creatorAvatarUrl) return false
            if (oldItem?.content != newItem?.content) return false
            if (oldItem?.isPublic != newItem?.isPublic) return false
            if (oldItem?.isRead != newItem?.isRead) return false
            if (oldItem?.createdAt != newItem?.createdAt) return false
            if (oldItem?.creatorName != newItem?.creatorName) return false
            if (oldItem?.title != newItem?.title) return false
            if (oldItem?.phone != newItem?.phone) return false
            return true
        }
    }

    interface OnItemClickListener {
        fun onClick(id: String, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
