/*
 * Click handler that flips the selected state of the rank dialog's check image; the rank dialog's
 * close handlers read that state.
 */
package com.obviro.teacher.home

import android.view.View
import android.widget.ImageView
import com.obviro.teacher.R

internal class RankDialogCheckClickListener(private val rootView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        rootView.findViewById<ImageView>(R.id.iv_check).isSelected = !rootView.findViewById<ImageView>(R.id.iv_check).isSelected
    }
}
