/*
 * Toggles the task library panel. If the soft keyboard is up, it hides the keyboard, and 500 ms
 * later it shows the panel only if the keyboard height is 0 by then. Otherwise it flips the
 * selected state of ll_task_lib and shows or hides the panel to match.
 */
package com.obviro.teacher.publish

import android.view.View
import android.widget.LinearLayout

import com.obviro.teacher.R

/**
 * @describe 资源库控件点击回调
 */
internal class TaskLibraryViewClickListener(private val taskActivity: PublishTaskActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (taskActivity.softKeyboardHeight > 0) {
            taskActivity.hideKeyBoard()
            taskActivity.findViewById<LinearLayout>(R.id.ll_task_lib)?.postDelayed({
                if (taskActivity.softKeyboardHeight == 0) {
                    taskActivity.setLibraryViewShow(true)
                }
            }, 500)
        } else {
            taskActivity.findViewById<LinearLayout>(R.id.ll_task_lib).isSelected =
                !taskActivity.findViewById<LinearLayout>(R.id.ll_task_lib).isSelected
            taskActivity.setLibraryViewShow(taskActivity.findViewById<LinearLayout>(R.id.ll_task_lib).isSelected)
        }
    }
}
