/*
 * Tells DiffUtil how two comment lists differ: two rows are the same comment when their ids match,
 * and a matched row needs redrawing only when one of its shown fields changed.
 */
package com.obviro.teacher.interactive.adapter

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.components.data.Comment

class SimpleCommentDiffCallback(
        private val olds: ArrayList<Comment>,
        private val news: ArrayList<Comment>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSet = olds[oldItemPosition]
        val newSet = news[newItemPosition]
        return oldSet.id == newSet.id
    }

    override fun getOldListSize(): Int = olds.size

    override fun getNewListSize(): Int = news.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = olds[oldItemPosition]
        val newData = news[newItemPosition]

        // DiffUtil asks this only for pairs whose ids already match; creatorAt is not checked, so
        // a comment whose only change is its date counts as unchanged.
        if (oldData.content != newData.content) return false
        if (oldData.creatorId != newData.creatorId) return false
        if (oldData.creatorName != newData.creatorName) return false
        if (oldData.creatorAvatar != newData.creatorAvatar) return false

        if (oldData.targetName != newData.targetName) return false

        return true
    }

}
