/*
 * Tells DiffUtil how two snapshots of the notification list differ, so the adapter updates only
 * changed rows. Two items match only when both are NotificationsQuery.Edge with equal node ids.
 * Their contents match only when title, content, send-to text, unread count and teacher name and
 * avatar all agree. Any other item type is never treated as the same or unchanged.
 */
package com.bridelin.teacher.notifications

import android.support.v7.util.DiffUtil
import com.bridelin.teacher.api.NotificationsQuery

class NoticeDiffCallback(val old: ArrayList<Any>, val new: ArrayList<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        if (oldItem is NotificationsQuery.Edge && newItem is NotificationsQuery.Edge) {
            // Two edges whose nodes or ids are both null also count as the same item, since null
            // == null.
            return oldItem.node()?.id() == newItem.node()?.id()
        }
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        if (oldItem is NotificationsQuery.Edge && newItem is NotificationsQuery.Edge) {
            val oldNode = oldItem.node()
            val newNode = newItem.node()
            if (oldNode?.title() != newNode?.title()) return false
            if (oldNode?.content() != newNode?.content()) return false
            // getSendInfo builds a new StringBuilder each call, so compare the text
            if (oldNode?.getSendInfo()?.toString() != newNode?.getSendInfo()?.toString()) return false
            // Only the number of unread entries is compared, so a different set of unread entries
            // with the same count counts as unchanged.
            if (oldNode?.unread()?.size != newNode?.unread()?.size) return false
            if (oldNode?.teacher()?.name() != newNode?.teacher()?.name()) return false
            if (oldNode?.teacher()?.avatar() != newNode?.teacher()?.avatar()) return false
            return true
        }
        return false
    }


}
