/*
 * Tells DiffUtil how two child lists differ: items match when their hash codes are equal, and
 * contents match when id, avatar and name are all equal.
 */
package com.bridelin.teacher.browser

import android.support.v7.util.DiffUtil

import com.bridelin.teacher.compontents.data.Child

/**
 * 收藏孩子列表的 DiffUtil 回调
 *
 */
class CollectKidDiffCallback(val old:ArrayList<Child>,val new:ArrayList<Child>):DiffUtil.Callback(){
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].hashCode()==new[newItemPosition].hashCode()

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    /**
     * number is not compared, so a change to number alone is not reported as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].id==new[newItemPosition].id
            && old[oldItemPosition].avatar==new[newItemPosition].avatar
            && old[oldItemPosition].name==new[newItemPosition].name
}
