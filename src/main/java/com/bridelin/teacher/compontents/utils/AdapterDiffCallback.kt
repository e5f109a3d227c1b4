/*
 * DiffUtil callback over two Image lists. Two items count as the same one when their hashCode
 * values match. Their contents count as equal only when path, rotation, child_ids, is_del and id
 * all match.
 */
package com.bridelin.teacher.compontents.utils

import android.support.v7.util.DiffUtil
import com.bridelin.teacher.compontents.data.Image

class AdapterDiffCallback(val old: ArrayList<Image>, val new: ArrayList<Image>): DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()
    }

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * The fields are checked in order, stopping at the first difference; a false here makes
     * DiffUtil report a change at that position.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (old[oldItemPosition].path != new[newItemPosition].path) {
            return false
        } else if (old[oldItemPosition].rotation != new[newItemPosition].rotation) {
            return false
        } else if (old[oldItemPosition].child_ids != new[newItemPosition].child_ids) {
            return false
        } else if (old[oldItemPosition].is_del != new[newItemPosition].is_del) {
            return false
        } else if (old[oldItemPosition].id != new[newItemPosition].id) {
            return false
        }
        return true
    }
}
