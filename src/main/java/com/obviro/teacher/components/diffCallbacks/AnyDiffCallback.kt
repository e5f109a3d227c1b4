package com.obviro.teacher.components.diffCallbacks

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists item by item with equals, for items whose equals covers what a row shows.
 */
open class AnyDiffCallback<O, N>(val old: List<O>, val new: List<N>) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
