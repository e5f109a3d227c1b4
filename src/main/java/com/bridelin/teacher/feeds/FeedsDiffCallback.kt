/*
 * Lets DiffUtil work out minimal updates between two feed lists. Only FeedListQuery.Edge entries
 * take part: areItemsTheSame matches them by node id, and areContentsTheSame then checks matched
 * pairs field by field, so only rows whose shown content changed are rebound. Any other element
 * type is never treated as the same item.
 */
package com.bridelin.teacher.feeds

import android.support.v7.util.DiffUtil
import com.bridelin.teacher.api.FeedListQuery

class FeedsDiffCallback(val old: ArrayList<Any>, val new: ArrayList<Any>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var old = old.get(oldItemPosition);
        var new = new.get(newItemPosition);
        // Two edges whose nodes are both null count as the same item, since null == null.
        if (old is FeedListQuery.Edge && new is FeedListQuery.Edge) {
            var old_id = old.node()?.id()
            var new_id = new.node()?.id()
            return old_id == new_id
        }
        return false
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        var old = old.get(oldItemPosition);
        var new = new.get(newItemPosition);
        if (old is FeedListQuery.Edge && new is FeedListQuery.Edge) {
            //标题，内容变化，类型变化，图片数量变化，图片地址变化，图片旋转角度变化，点赞是否状态变化
            if (old.node()?.title() != new.node()?.title()) {
                return false;
            }
            if (old.node()?.content() != new.node()?.content()) {
                return false;
            }
            if (old.node()?.getSendType() != new.node()?.getSendType()) {
                return false;
            }
            if (old.node()?.photo_count() != new.node()?.photo_count()) {
                return false;
            }
            // Only the first four photos are compared. For example, a feed with 6 photos checks
            // indices 0 to 3, and one with 2 photos checks 0 and 1. Changes past the fourth photo
            // are caught only if photo_count also changes.
            if ((old.node()?.photos()?.size ?: 0) > 0) {
                var size = if ((old.node()?.photos()?.size ?: 0) > 4) 4 else old.node()?.photos()?.size ?: 0
                for (index in 0..size - 1) {
                    var oldUrl = old.node()?.photos()?.get(index)?.url()
                    var newUrl = new.node()?.photos()?.get(index)?.url()
                    if (oldUrl != newUrl) {
                        return false;
                    }
                    var oldOrientation = old.node()?.photos()?.get(index)?.rotation()
                    var newOrientation = new.node()?.photos()?.get(index)?.rotation()
                    if (oldOrientation != newOrientation) {
                        return false
                    }
                }
            }
            if (old.node()?.liked() != new.node()?.liked()) {
                return false;
            }

            // A null anywhere in the gather chain gives null, so a missing gather on both sides
            // counts as equal.
            var oldGatherCount = old.node()?.gather()?.fragments()?.gatherFragment()?.gathered_child_count()
            var newGatherCount = new.node()?.gather()?.fragments()?.gatherFragment()?.gathered_child_count()
            if (oldGatherCount != newGatherCount) {
                return false
            }
            if (old.node()?.teacher()?.avatar() != new.node()?.teacher()?.avatar()) {
                return false;
            }
        } else {
            // Non-edge pairs report changed contents, which fits areItemsTheSame returning false
            // for them.
            return false;
        }
        return true
    }
}
