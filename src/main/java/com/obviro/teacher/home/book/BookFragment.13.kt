/*
 * Lets the page inside the home_data_report web view drive the native screen through a script
 * bridge. Script calls arrive off the main thread, so each method posts its work onto the web
 * view's queue. There, once the fragment is still attached, it either reveals the web view or
 * opens the data report screen.
 */
package com.obviro.teacher.home.book

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.business.UserConfig
import com.obviro.library.utils.DensityUtil
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.business.PublishManager.PublishListener
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.widgets.LockableNestedScrollView
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.upload.PublishType
import com.bridelin.library.ShadowLayout

class BookFragment : BaseFragment(), BookContract.IView {
    /**
     * Declared inner so the bridge can reach the fragment's view, activity, context and
     * mTargetIntent.
     */
    inner class JSToAndroidInterface {
        /**
         * The annotation exposes the method to page script, which calls it to signal that its
         * content is ready to show.
         */
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(Runnable {
                    // The runnable can run after the fragment has lost its activity, so it does
                    // nothing in that case.
                    if (activity == null) return@Runnable
                    requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                        ?.setVisibility(View.VISIBLE)
                })
        }

        @JavascriptInterface
        fun kid17_teacherReportRedirect(jsonData: String) {
            // Called by the page to request the report screen; the JSON argument is not read here.
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(Runnable {
                    if (activity == null) {
                        return@Runnable
                    }
                    // The intent is kept in mTargetIntent before the activity is started.
                    mTargetIntent = Intent(context, DataReportHomeActivity::class.java)
                    startActivity(mTargetIntent)
                })
        }
    }
}
