package com.obviro.teacher.home.book

import android.view.View

/**
 * Stateless, so one shared instance serves every view.
 */
object EmptyClazzTeacherClickListener : View.OnClickListener {
    // Clicks are consumed without any action
    override fun onClick(view: View?) {}
}
