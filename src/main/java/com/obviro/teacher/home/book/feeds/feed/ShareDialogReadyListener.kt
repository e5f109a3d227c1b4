/*
 * Wires the share dialog for a feed. The WeChat timeline row is always hidden, leaving chat share,
 * copy link and cancel, and each of these closes the dialog with dismissAllowingStateLoss.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class ShareDialogReadyListener(private val feedActivity: FeedActivity)
    : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<LinearLayout>(R.id.ll_wechat_timeline).visibility = View.GONE
        // The dialog is dismissed before shareFeed is called.
        view.findViewById<ImageView>(R.id.iv_share_wechat_chat).setOnClickListener {
            dialog.dismissAllowingStateLoss()
            feedActivity.shareFeed()
        }
        view.findViewById<LinearLayout>(R.id.ll_copy_link).setOnClickListener {
            // Copy link asks the presenter for a short URL of the feed's share URL, passing an
            // empty token when none is stored. It then dismisses without waiting for the result.
            feedActivity.presenter.genShortUrl(
                UserManager.userToken ?: "",
                "在园时光",
                "${feedActivity.mFeed.shareUrl()}"
            )
            dialog.dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismissAllowingStateLoss()
        }
    }

}
