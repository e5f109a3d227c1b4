package com.obviro.teacher.home.book.feeds

import com.obviro.library.api.fragment.TeacherActivityFragment
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.teacher.App
import com.obviro.teacher.R

/**
 * Both collected and uncollected students count as selected. A null list counts as zero, so an
 * empty selection shows 0.
 */
fun TeacherActivityFragment.getSendType(): String {
    return if (visibleType() == VisibleTypeEnum.SELECTED_CHILDREN) {
        val selectCount = (collectStudents()?.size ?: 0) + (unCollectedStudents()?.size ?: 0)
        App.instance.applicationContext.getString(R.string.sent_count, selectCount)
    } else if (visibleType() == VisibleTypeEnum.ONLY_GUARDIANS) {
        App.instance.getString(R.string.publish_type_part)
    } else {
        App.instance.applicationContext.getString(R.string.publish_type_all)
    }
}
