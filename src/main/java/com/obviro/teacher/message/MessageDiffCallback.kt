package com.obviro.teacher.message

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.fragment.MessageFragment

/**
 * Rows are the same message when their node ids match; the generated fragments compare by value.
 */
class MessageDiffCallback(val old: ArrayList<MessageFragment>, val new: ArrayList<MessageFragment>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].node()?.id() == new[newItemPosition].node()?.id()
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
