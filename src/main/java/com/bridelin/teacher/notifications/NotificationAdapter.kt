/*
 * Shows notification edges in a RecyclerView and opens the feed screen when a row is tapped.
 * setItems diffs the held list against the new one with NoticeDiffCallback and dispatches the
 * changes before storing the new list. removeAt edits the held list in place instead. Each
 * ViewHolder looks up its views once, and bindItem fills them from the edge's node, picking the
 * avatar by send type and child count. Items that are not edges are left unbound.
 */
package com.bridelin.teacher.notifications

import android.app.Activity
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.NotificationsQuery
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.toTimeString
import com.bridelin.teacher.feed.FeedActivity

class NotificationAdapter(private val mContext: Activity) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private var notificationList = ArrayList<Any>()
    private val mInflater: LayoutInflater

    fun setItems(items: ArrayList<Any>) {
        // The old list must still be held while the diff is computed and dispatched. The caller's
        // list is then kept by reference, not copied.
        val diffResult = DiffUtil.calculateDiff(NoticeDiffCallback(this.notificationList, items))
        diffResult.dispatchUpdatesTo(this)
        this.notificationList = items
    }

    fun removeAt(position: Int) {
        notificationList.removeAt(position)
        notifyItemRemoved(position)
        // Later rows shift up one place, so they are rebound to refresh the position each click
        // listener captured. For example, removing position 2 from 5 rows leaves 4 rows, and the
        // range (2, 2) rebinds positions 2 and 3.
        notifyItemRangeChanged(position, notificationList.size - position)
    }

    init {
        this.mInflater = LayoutInflater.from(mContext)
    }


    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.apply {
            // The list is read at adapterPosition, and that same value is passed on for the click
            // listener to keep.
            val item = notificationList[this.adapterPosition]
            bindItem(item,this.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    /**
     * Child views are found once per holder, so each bind only sets text, images and the listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val teacherAvatar: ImageView = itemView.findViewById(R.id.teacher_avatar)
        private val notificationSendTo: TextView = itemView.findViewById(R.id.notification_send_to)
        private val notificationTitle: TextView = itemView.findViewById(R.id.notification_title)
        private val notificationContent: TextView = itemView.findViewById(R.id.notification_content)
        private val sendInfo: TextView = itemView.findViewById(R.id.send_info)
        private val readInfo: TextView = itemView.findViewById(R.id.read_info)

        fun bindItem(item: Any, position: Int) {
            if (item is NotificationsQuery.Edge) {
                val node = item.node()
                when {
                    // Index 0 of sent_type_array selects the class icon. Otherwise exactly one
                    // child shows that child's avatar as an oval, with App.place_teacher as
                    // fallback. Zero, several or null children show the group icon.
                    node?.sent_type() == mContext.resources.getStringArray(R.array.sent_type_array)[0] ->
                        //班级
                        teacherAvatar.loadUrl(mContext, R.mipmap.notice_icon_class)
                    node?.children()?.size == 1 ->
                        //一个人
                        teacherAvatar.loadUrl(mContext, node.children()?.get(0)?.fragments()?.childFragment()?.avatar(), isOvalScaleType = true
                                , fallBackId = App.place_teacher)
                    else ->
                        //多个人
                        teacherAvatar.loadUrl(mContext, R.mipmap.notice_icon_group)
                }
                notificationTitle.text = node?.title()
                notificationTitle.visibility = if (notificationTitle.text == "") View.GONE else View.VISIBLE

                notificationContent.text = node?.content()
                notificationContent.visibility = if (notificationContent.text == "") View.GONE else View.VISIBLE

                notificationSendTo.text = node?.getSendInfo()
                sendInfo.text = mContext.getString(R.string.notice_send_teacher_time,
                        node?.happened_at()?.toTimeString(), node?.teacher()?.name())
                // A null node or null unread list fails the size == 0 test and falls through to
                // the unread-count string with a null count.
                readInfo.text = if (node?.unread()?.size == 0) {
                    mContext.getString(R.string.all_read)
                } else {
                    mContext.getString(R.string.notice_unread_count, node?.unread()?.size)
                }

                // Missing ids are passed as empty strings. The last two arguments are false and
                // the row's position at bind time.
                itemView.setOnClickListener {
                    FeedActivity.actionStart(mContext,
                            node?.id() ?: "",
                            node?.teacher()?.id() ?: "",
                            node?.class_id() ?: "",false, position)
                }
            }
        }
    }


}
