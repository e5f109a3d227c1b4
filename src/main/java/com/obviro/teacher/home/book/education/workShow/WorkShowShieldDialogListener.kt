/*
 * Wires the close, shield and remind controls of the feed-shield dialog once its root view exists,
 * and each control dismisses the dialog before acting.
 */
package com.obviro.teacher.home.book.education.workShow

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class WorkShowShieldDialogListener(private val activity: WorkShowActivity) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<ImageView>(R.id.iv_close).setClick {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.ll_shield).setClick {
            dialog.dismiss()
            // Shielding passes the current feed's id, as a string, to the sensitive presenter that
            // the activity holds.
            activity.mSensitivePresenter.createSensitiveFeed(activity.feedDetail?.id().toString(), -1)
        }
        view.findViewById<TextView>(R.id.tv_remind).setClick {
            dialog.dismiss()
            // The page address is read from Prefs under the FEED_SHIELD_RECOVER document key and
            // opened in WebActivity.
            WebActivity.start(activity, Prefs.getString(DocumentEnum.FEED_SHIELD_RECOVER.toString()))
        }
    }
}
