/*
 * Handles the rank dialog's next-alert button: it dismisses the dialog, then sets
 * UserConfig.checkRankDialog to true only if the check image is selected, and otherwise leaves the
 * flag unchanged.
 */
package com.obviro.teacher.home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserConfig
import com.obviro.teacher.R

internal class RankDialogNextClickListener(private val dialog: DialogFragment,
                                          private val rootView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        // 勾上，再次登录不再弹框
        if (rootView.findViewById<ImageView>(R.id.iv_check).isSelected) {
            UserConfig.checkRankDialog = true
        }
    }
}
