/*
 * Sets up the delete-feed confirmation dialog once its root view exists. A check toggle and its
 * message appear only when the feed has collected students. Confirming passes the toggle's state
 * to the activity's deleteFeed.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class DeleteFeedDialogReadyListener(private val feedActivity: FeedActivity)
    : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val collectStudents = feedActivity.mFeed.collectStudents()
        // A null student list counts as empty, so the toggle and its message are hidden.
        if ((collectStudents?.size ?: 0) > 0) {
            view.findViewById<ImageView>(R.id.dialog_iv_check).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_check_msg).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.dialog_iv_check).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_check_msg).visibility = View.GONE
        }
        // Both click lambdas share this local flag, which starts unchecked. When the toggle is
        // hidden it cannot be tapped, so confirm passes false.
        var isCheck = false
        view.findViewById<ImageView>(R.id.dialog_iv_check).setOnClickListener {
            isCheck = !isCheck
            if (isCheck) {
                view.findViewById<ImageView>(R.id.dialog_iv_check)
                    .setImageResource(R.drawable.ic_check)
            } else {
                view.findViewById<ImageView>(R.id.dialog_iv_check)
                    .setImageResource(R.drawable.ic_uncheck_circle)
            }
        }

        view.findViewById<TextView>(R.id.dialog_cancel).setClick {
            dialog.dismiss()
        }
        // Confirm does not dismiss the dialog here; only cancel does.
        view.findViewById<TextView>(R.id.dialog_confirm).setClick {
            feedActivity.deleteFeed(isCheck)
        }

    }

}
