/*
 * Lets DiffUtil compare two image lists: items pair up by hash code, and a paired row is redrawn
 * when any of five fields differs.
 */
package com.obviro.teacher.components.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.components.data.Image

class ImageDiffCallback(val old: List<Image>, val new: List<Image>) : DiffUtil.Callback() {
    /**
     * The pairing rests on Image.hashCode alone, so whatever it covers decides which rows count as
     * the same.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()
    }

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val o = old[oldItemPosition]
        val n = new[newItemPosition]
        return o.path == n.path && o.rotation == n.rotation && o.child_ids == n.child_ids &&
                o.is_del == n.is_del && o.id == n.id
    }
}
