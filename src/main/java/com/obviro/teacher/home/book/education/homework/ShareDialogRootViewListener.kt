/*
 * Wires the share bottom sheet's buttons to HomeworkActivity once the dialog layout is ready. The
 * timeline option is hidden. Chat sharing dismisses the dialog and then calls shareHomework. Copy
 * link requests a short url, which returns through onShortUrl.
 */
package com.obviro.teacher.home.book.education.homework

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class ShareDialogRootViewListener(private val activity: HomeworkActivity) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<LinearLayout>(R.id.ll_wechat_timeline).let {
            it.visibility = View.GONE
        }
        view.findViewById<ImageView>(R.id.iv_share_wechat_chat).setOnClickListener {
            dialog.dismissAllowingStateLoss()
            activity.shareHomework()
        }
        view.findViewById<LinearLayout>(R.id.ll_copy_link).setOnClickListener {
            // A missing token is sent as an empty string; the share url goes through toString, so
            // a null url becomes the text null.
            activity.presenter.genShortUrl(UserManager.userToken
                    ?: "", "亲子活动", activity.mHomework.shareUrl().toString())
            dialog.dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismissAllowingStateLoss()
        }
    }

}
