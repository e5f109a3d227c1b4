/*
 * Builds the listeners that fill the points-index popups after CustomDialogFragment inflates each
 * layout. The popups chain through HomeIndexActivity: confirming the points popup calls
 * loadUpgradeData, and confirming the upgrade popup tells the server and calls loadCloverData. The
 * clover, tip and guide popups stand alone. The two animator listeners drive the bar and the "+N"
 * text of the points popup through HomeIndexActivity's setAnimation and setTvAnimation.
 */
package com.obviro.teacher.home.index

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.library.api.type.PointTaskRedirectPageEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.IndexResourceUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.index.clover.CloverActivity

/**
 * The popups of the points index: each function fills one dialog layout once it is inflated.
 */
object DialogReadyListener {

    /**
     * The points earned since the last visit: the records, the new points counting up and the bar
     * moving to the current points. Closing it goes on to the upgrade popup.
     */
    fun pointsRecordsReadyListener(
        list: List<ClazzPointPopupQuery.Record>,
        activity: HomeIndexActivity,
        data: ClazzPointPopupQuery.Data
    ) = object : CustomDialogFragment.OnRootViewReadyListener() {
        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
            // All the numbers below come from this one popup object of the query data.
            val popup = data.clazzPointPopup()
            val adapter = PointRecordDialogAdapter(activity)
            view.findViewById<RecyclerView>(R.id.rv_points_records).apply {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
            }
            // The records are copied into a new list and diffed against the adapter's current
            // items.
            adapter.setItems(ArrayList(list), AnyDiffCallback(adapter.currentItems, ArrayList(list)))
            view.findViewById<TextView>(R.id.tv_level_name).text =
                IndexResourceUtil.getLevelName(popup.currentLevel(), activity)
            view.findViewById<TextView>(R.id.tv_next_level_points).text = activity.getString(
                R.string.index_points_of_next_level, popup.currentPoints(), popup.pointsOfNextLevel()
            )
            val bar = view.findViewById<ProgressBar>(R.id.progress_bar)
            // The bar runs from the points held before to the current points, out of the next
            // level's points. For example, current 80, new 30 and next level 100 move the bar from
            // 50 to 80 of 100, and the text counts to +30; both take 1000 as the duration.
            bar.max = popup.pointsOfNextLevel()
            activity.setAnimation(bar, popup.currentPoints() - popup.newPoints(), popup.currentPoints(), 1000)
            activity.setTvAnimation(view.findViewById(R.id.tv_new_points), popup.newPoints(), 1000)
            view.findViewById<TextView>(R.id.tv_confirm).setClick {
                // The dialog is dismissed before loading the upgrade, so one popup follows the
                // other instead of stacking on it.
                dialog.dismiss()
                activity.loadUpgradeData()
            }
        }
    }

    fun animationUpdateListener(view: ProgressBar) = ValueAnimator.AnimatorUpdateListener {
        // Casts to Int, so the animator must produce ints (as ValueAnimator.ofInt does); a float
        // animator would throw ClassCastException.
        view.progress = it.animatedValue as Int
    }

    fun tvAnimationListener(view: TextView) = ValueAnimator.AnimatorUpdateListener {
        // Shows the running value with a plus sign, such as "+30".
        view.text = "+${it.animatedValue}"
    }

    /**
     * New clovers to receive: receiving opens the clover page.
     */
    fun cloverDialogReadyListener(activity: HomeIndexActivity, count: Int) =
        object : CustomDialogFragment.OnRootViewReadyListener() {
            // Both ways out clear isShowingCloverDialog, so the flag is off whether the clovers
            // were received or not.
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                view.findViewById<TextView>(R.id.tv_clover_count).text = "+$count"
                view.findViewById<TextView>(R.id.tv_receive).setClick {
                    dialog.dismiss()
                    activity.isShowingCloverDialog = false
                    // fromCloverPopup marks that the clover page was opened from this popup.
                    CloverActivity.actionStart(activity, HomeIndexActivity.MY_CLOVER, fromCloverPopup = true)
                }
                view.findViewById<ImageView>(R.id.iv_close).setClick {
                    dialog.dismiss()
                    activity.isShowingCloverDialog = false
                }
            }
        }

    /**
     * Tasks that are done outside the app (health check, end-of-term evaluation) only get a tip.
     */
    fun tipsReadyListener(activity: HomeIndexActivity, type: PointTaskRedirectPageEnum) =
        object : CustomDialogFragment.OnRootViewReadyListener() {
            // PHYSICAL_EXAMINATION gets the health-check tip; every other type gets the
            // end-of-term tip.
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                view.findViewById<TextView>(R.id.tv_tips_msg).text = activity.getString(
                    if (type == PointTaskRedirectPageEnum.PHYSICAL_EXAMINATION) R.string.index_tips_physical_examination
                    else R.string.index_tips_final_evaluation
                )
                view.findViewById<TextView>(R.id.tv_know).setClick { dialog.dismiss() }
            }
        }

    /**
     * The class went up a level: the new level and its award over the blurred page. Confirming
     * tells the server the popup was seen and goes on to the clovers.
     */
    fun upgradeReadyListener(
        activity: HomeIndexActivity,
        bitmap: Bitmap?,
        awardCoins: Int,
        currentLevel: Int,
        lastLevel: Int,
        nextLevel: Int
    ) = object : CustomDialogFragment.OnRootViewReadyListener() {
        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
            // With no bitmap, or no image for the level, the layout's own images stay.
            bitmap?.let { view.findViewById<ImageView>(R.id.iv_upgrade_bg).setImageBitmap(it) }
            IndexResourceUtil.getLevelResource(currentLevel)?.let {
                view.findViewById<ImageView>(R.id.iv_upgrade_level).setImageResource(it)
            }
            // The headline goes from lastLevel's name to currentLevel's name, and the next line
            // names nextLevel.
            view.findViewById<TextView>(R.id.tv_upgrade_level).text = activity.getString(
                R.string.index_upgrade_level,
                IndexResourceUtil.getLevelName(lastLevel, activity),
                IndexResourceUtil.getLevelName(currentLevel, activity)
            )
            view.findViewById<TextView>(R.id.tv_upgrade_next).text = activity.getString(
                R.string.index_upgrade_next_level, IndexResourceUtil.getLevelName(nextLevel, activity)
            )
            view.findViewById<TextView>(R.id.tv_award_coins).text = "+$awardCoins"
            view.findViewById<TextView>(R.id.tv_confirm).setClick {
                dialog.dismiss()
                // A missing class or term id is sent as "". The clover popup is loaded right
                // after, without waiting for the server's answer.
                activity.presenter.comfirmClazzPointUpgrade(UserManager.clazzId ?: "", UserManager.termId ?: "")
                activity.loadCloverData()
            }
        }
    }

    /**
     * How clovers are earned and exchanged; closing it tells the server the guide was seen.
     */
    fun guidesReadyListener(activity: HomeIndexActivity) =
        object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                // Only the button reports the guide as seen; closing the dialog any other way does
                // not.
                view.findViewById<TextView>(R.id.tv_know).setClick {
                    dialog.dismiss()
                    activity.presenter.confirmPointStrategyPopup(UserManager.clazzId ?: "")
                }
            }
        }
}
