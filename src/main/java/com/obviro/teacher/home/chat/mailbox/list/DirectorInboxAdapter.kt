/*
 * Shows mails as rows of the director's inbox and reports a tap on a row to the registered
 * listener, with the mail's id and the row's current position. onCreateViewHolder inflates each
 * row into a MailboxViewHolder. Its bindItem fills the text, the read icon, the sender or
 * anonymous label and the replied badge, then starts refreshTime. The row's tag holds the bound
 * mail's id, and the delayed time refresh reads it to stop once the row shows another mail.
 * DiffCallback matches mails across two lists by id and treats them as unchanged only when every
 * compared field is equal.
 */
package com.obviro.teacher.home.chat.mailbox.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toFlowDateTime
import kotlinx.android.synthetic.main.item_director_inbox.view.*
import java.util.Date

class DirectorInboxAdapter(private val context: Context) : BaseRecyclerListAdapter<MailBean>(context) {

    /**
     * Stays null until setOnItemClickListener is called, and taps before that do nothing.
     */
    private var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onClick(id: String, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = mInflater.inflate(R.layout.item_director_inbox, parent, false)
        return MailboxViewHolder(contentView)
    }

    inner class MailboxViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: MailBean, position: Int) {
            // The delayed callback that refreshTime posts compares against this tag, so it must be
            // set before refreshTime runs.
            itemView.tag = item.id
            val content = "${item.title}${item.content}"
            // Title and content are joined with no separator, then every newline and plain space
            // is removed. For example, title "Hi" and content "see you\nsoon" show as
            // "Hiseeyousoon".
            itemView.tv_content?.text = content.replace("\n","").replace(" ", "")

            refreshTime(item)
            // isRead is nullable, and only true counts as read, so a null value shows the unread
            // icon.
            if (item.isRead == true) {
                itemView.iv_mail_inbox.setImageResource(R.drawable.ic_mail_read)
            } else {
                itemView.iv_mail_inbox.setImageResource(R.drawable.ic_mail_unread)
            }
            itemView.tv_clazz_name?.text = item.clazzName
            itemView.tv_name?.text = item.creatorName
            // Only an explicit false hides the sender, and a null isPublic is shown like a public
            // mail. Rows are recycled, so the else branch has to restore the class name that an
            // earlier anonymous mail hid.
            if (item.isPublic == false) {
                itemView.tv_name?.text = context.getString(R.string.anonymous_mail)
                itemView.tv_clazz_name?.visibility = View.GONE
            } else {
                itemView.tv_clazz_name?.visibility = View.VISIBLE
            }

            val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
            // A null isReplied hides the badge, the same as false.
            if (item.isReplied == true) {
                tvStatus.visibility = View.VISIBLE
            } else {
                tvStatus.visibility = View.GONE
            }


            // Nothing fires for a mail without id. The position is the holder's at click time, as
            // a refresh that adds mails above moves this row without binding it again.
            itemView.setOnClickListener {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    item.id?.let {
                        listener?.onClick(it, current)
                    }
                }
            }
        }

        /**
         * Sets the time text from createdAt, and a null createdAt leaves the text null. It then
         * decides whether to run again a minute later.
         */
        private fun refreshTime(item: MailBean) {
            val createdAt = item.createdAt
                val timeString = createdAt?.toFlowDateTime()
                itemView.tv_time?.text = timeString

                val currentTime = System.currentTimeMillis()
                // When createdAt is missing, the mail counts as created now on every pass, so it
                // stays under the one-hour limit and is scheduled again each minute while the row
                // is bound to it.
                val createdDate = createdAt?.toDate() ?: Date()

                // Mails younger than an hour get their time text refreshed every minute,
                // as long as the view is still bound to the same mail.
                if (currentTime - createdDate.time < 60 * 60 * 1000) {
                    itemView.postDelayed({
                        if (itemView.tag == item.id) {
                            refreshTime(item)
                        }
                    }, 60 * 1000)
                }
        }
    }

    class DiffCallback(private val oldItems: ArrayList<MailBean>, private val newItems: ArrayList<MailBean>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two mails whose ids are both null are treated as the same item.
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        /**
         * Fields are checked in order and the first difference returns false. Fields that the row
         * never shows, such as phone and creatorAvatarUrl, are compared too. cursor is not
         * compared, so a mail whose only change is its cursor counts as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when {
                oldItem?.id != newItem?.id -> false
                oldItem?.clazzName != newItem?.clazzName -> false
                oldItem?.creatorAvatarUrl != newItem?.creatorAvatarUrl -> false
                oldItem?.content != newItem?.content -> false
                oldItem?.isPublic != newItem?.isPublic -> false
                oldItem?.isRead != newItem?.isRead -> false
                oldItem?.isReplied != newItem?.isReplied -> false
                oldItem?.createdAt != newItem?.createdAt -> false
                oldItem?.creatorName != newItem?.creatorName -> false
                oldItem?.title != newItem?.title -> false
                oldItem?.phone != newItem?.phone -> false
                else -> true
            }
        }
    }
}
