/*
 * Fills in a dialog's root view once it is ready: the receive button gets a
 * CloverAlbumReceiveAction bound to this activity and dialog, and the two count labels show the
 * clover and order counts with a leading plus sign.
 */
package com.obviro.teacher.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class CloverAlbumOrderDialogListener(private val activity: HomeActivity,
                                     private val cloverCount: Int, private val orderCount: Int) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<TextView>(R.id.tv_go_receive)?.setClick(
                CloverAlbumReceiveAction(activity, dialog)
        )

        view.findViewById<TextView>(R.id.tv_clover_count)?.apply {
            // For example, a count of 3 shows as "+3" and a count of 0 shows as "+0"; there is no
            // sign check.
            text = "+$cloverCount"
        }

        view.findViewById<TextView>(R.id.tv_order_count)?.apply {
            text = "+$orderCount"
        }

    }
}
