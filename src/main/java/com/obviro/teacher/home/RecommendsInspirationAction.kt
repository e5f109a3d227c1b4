/*
 * Item action for the recommendation dialog: it opens the detail screen for the chosen Inspiration
 * with the current class id and a recommendPopup enter type, dismisses the dialog, then sends two
 * tracking events through the activity, one of them carrying the item id.
 */
package com.obviro.teacher.home

import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class RecommendsInspirationAction(private val activity: HomeActivity,
                                          private val dialog: DialogFragment) : (Inspiration) -> Unit {

    override fun invoke(item: Inspiration) {
        InspirationDetailActivity.start(item.id, activity, UserManager.clazzId, enterType = "recommendPopup")
        dialog.dismiss()

        activity.trackInspirationPopunEvent("inspiration_detail_page", item.id)
        activity.publishHomePageTrackEvent("inspirationPopups")
    }
}
