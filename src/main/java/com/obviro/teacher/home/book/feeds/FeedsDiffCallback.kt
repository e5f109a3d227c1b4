/*
 * Compares two snapshots of feed edges for DiffUtil, so a RecyclerView can apply only the changed
 * rows. Items match by the nested teacher activity id. Contents match when title, content, time,
 * send type, media, teacher avatar and nickname, and the two student list sizes are all equal.
 * Both lists are held by reference, so they must not be changed while a diff is being computed.
 */
package com.obviro.teacher.home.book.feeds

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.library.api.fragment.TeacherActivityFragment

class FeedsDiffCallback(
    val old: ArrayList<TeacherActivityConnectionFragment.Edge>,
    val new: ArrayList<TeacherActivityConnectionFragment.Edge>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Every step of the chain is nullable, so two edges that both lack an activity compare as
        // null == null and count as the same item.
        return old[oldItemPosition].node()?.fragments()?.teacherActivityFragment()?.id() == new[newItemPosition].node()?.fragments()?.teacherActivityFragment()?.id()
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // If both activities are null, every check below compares null with null and the method
        // returns true.
        val oldAct: TeacherActivityFragment? = old[oldItemPosition].node()?.fragments()?.teacherActivityFragment()
        val newAct: TeacherActivityFragment? = new[newItemPosition].node()?.fragments()?.teacherActivityFragment()

        if (oldAct?.title() != newAct?.title()) {
            return false
        }
        if (oldAct?.content() != newAct?.content()) {
            return false
        }
        if (oldAct?.happenedAt() != newAct?.happenedAt()) {
            return false
        }
        if (oldAct?.getSendType() != newAct?.getSendType()) {
            return false
        }
        // Sizes are checked first, so the loop below never indexes past the end of either list.
        if (oldAct?.medias()?.size != newAct?.medias()?.size) {
            return false
        } else {
            (0 until (oldAct?.medias()?.size ?: 0)).forEach {
                if (oldAct?.medias()?.get(it) != newAct?.medias()?.get(it)) {
                    return false
                }
            }
        }
        if (oldAct?.teacher()?.avatarUrl() != newAct?.teacher()?.avatarUrl()) {
            return false
        }
        if (oldAct?.teacher()?.nickname() != newAct?.teacher()?.nickname()) {
            return false
        }
        // Only counts are compared: collected students [a, b] versus [a, c] report no change.
        if (oldAct?.collectStudents()?.size != newAct?.collectStudents()?.size) {
            return false
        }
        if (oldAct?.unCollectedStudents()?.size != newAct?.unCollectedStudents()?.size) {
            return false
        }
        return true
    }
}
