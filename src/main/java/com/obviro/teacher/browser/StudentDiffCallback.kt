/*
 * Tells DiffUtil how two student lists differ so a list can be updated item by item. Two items
 * count as the same student when their hashCode values match. Their contents count as unchanged
 * only when id, avatarUrl, name and isInit are all equal.
 */
package com.obviro.teacher.browser

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.StudentsQuery

class StudentDiffCallback(val old: ArrayList<StudentsQuery.Student>, val new: ArrayList<StudentsQuery.Student>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].hashCode() == new[newItemPosition].hashCode()
    }

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Each field check exits early, so the first field that differs marks the item as changed.
        if (old[oldItemPosition].id() != new[newItemPosition].id()) return false
        if (old[oldItemPosition].avatarUrl() != new[newItemPosition].avatarUrl()) return false
        if (old[oldItemPosition].name() != new[newItemPosition].name()) return false
        if (old[oldItemPosition].isInit() != new[newItemPosition].isInit()) return false
        return true
    }
}
