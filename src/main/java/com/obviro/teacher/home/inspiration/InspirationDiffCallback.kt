/*
 * Tells RecyclerView's DiffUtil how a list of expandable inspirations changed: rows match by the
 * wrapped inspiration's id, and a matched row is rebound only when one of a fixed set of fields
 * differs.
 */
package com.obviro.teacher.home.inspiration

import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class InspirationDiffCallback constructor(private val oldItems: ArrayList<Expandable<Inspiration>>,
                                          private val newItems: ArrayList<Expandable<Inspiration>>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Identity is the id of the wrapped data; the Expandable wrapper itself is not compared.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].data.id == newItems[newItemPosition].data.id
    }

    /**
     * Compares the fields one by one with equals and returns false at the first difference; fields
     * not listed, such as type or video, do not cause a rebind. Two items differing only in
     * hadRead, for example, return false at the first check.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition].data
        val newItem = newItems[newItemPosition].data

        if (oldItem.hadRead != newItem.hadRead) {
            return false
        }
        if (oldItem.hasSelected != newItem.hasSelected) {
            return false
        }
        if (oldItem.specialStyle != newItem.specialStyle) {
            return false
        }
        if (oldItem.relatedCount != newItem.relatedCount) {
            return false
        }
        if (oldItem.ageRange != newItem.ageRange) {
            return false
        }
        if (oldItem.kindergartenLibrary != newItem.kindergartenLibrary) {
            return false
        }
        if (oldItem.selectedTimes != newItem.selectedTimes) {
            return false
        }
        if (oldItem.recommendTopic != newItem.recommendTopic) {
            return false
        }
        if (oldItem.currentClassSelection != newItem.currentClassSelection) {
            return false
        }
        if (oldItem.source != newItem.source) {
            return false
        }
        if (oldItem.images != newItem.images) {
            return false
        }
        return oldItem.fragment == newItem.fragment

    }
}
