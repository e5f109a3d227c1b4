/*
 * Toggles the library panel on click, but closes the soft keyboard first if it is open.
 */
package com.obviro.teacher.publish

import android.view.View
import android.widget.LinearLayout

import com.obviro.teacher.R

internal class LibraryViewClickListener(val activity: PublishHomeLandActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // A positive softKeyboardHeight means the keyboard is up; the panel is then only shown,
        // never hidden, and only if the delayed check finds the keyboard closed.
        if (activity.softKeyboardHeight > 0) {

            activity.hideKeyBoard()
            // Wait for the keyboard to close before showing the library panel
            activity.findViewById<LinearLayout>(R.id.ll_homeland_lib)?.postDelayed(LibraryViewShowRunnable(this), 500)
        } else {

            // Flips the selected state of ll_homeland_lib, then shows or hides the panel according
            // to the new state.
            activity.findViewById<LinearLayout>(R.id.ll_homeland_lib).isSelected =
                !activity.findViewById<LinearLayout>(R.id.ll_homeland_lib).isSelected
            activity.setLibraryViewShow(activity.findViewById<LinearLayout>(R.id.ll_homeland_lib).isSelected)
        }
    }
}
