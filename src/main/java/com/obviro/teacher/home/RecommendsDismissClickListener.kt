/*
 * Click handler that dismisses the recommendation dialog and sends a popup tracking event with the
 * "homepage" value through the activity.
 */
package com.obviro.teacher.home

import android.view.View
import androidx.fragment.app.DialogFragment

internal class RecommendsDismissClickListener(private val activity: HomeActivity,
                                             private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.trackInspirationPopunEvent("homepage")
    }
}
