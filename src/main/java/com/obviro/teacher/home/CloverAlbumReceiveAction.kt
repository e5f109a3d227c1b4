/*
 * Click action that opens the clover screen, flagged as coming from the album popup, and then
 * dismisses the dialog it was bound to.
 */
package com.obviro.teacher.home

import androidx.fragment.app.DialogFragment
import com.obviro.teacher.home.index.clover.CloverActivity

internal class CloverAlbumReceiveAction(private val activity: HomeActivity, private val dialog: DialogFragment) : () -> Unit {

    override fun invoke() {
        activity.startActivity(CloverActivity.newIntent(activity, fromAlbumPopup = true))
        dialog.dismiss()
    }
}
