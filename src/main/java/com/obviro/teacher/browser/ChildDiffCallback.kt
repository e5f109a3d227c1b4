/*
 * Tells DiffUtil how an old and a new list of children differ. It matches rows by hash code and
 * then compares id, avatar, name and star to decide whether a matched row needs rebinding.
 */
package com.obviro.teacher.browser

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.components.data.Child

class ChildDiffCallback(val old: ArrayList<Child>, val new: ArrayList<Child>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity rests only on hashCode. Two different children with equal hash codes count as
        // the same item.
        return old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Returns false at the first differing field. Changes to any field other than these four
        // are not detected.
        if (old[oldItemPosition].id != new[newItemPosition].id) return false
        if (old[oldItemPosition].avatar != new[newItemPosition].avatar) return false
        if (old[oldItemPosition].name != new[newItemPosition].name) return false
        if (old[oldItemPosition].star != new[newItemPosition].star) return false

        return true
    }

}
