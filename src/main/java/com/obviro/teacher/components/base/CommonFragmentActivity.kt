/*
 * Hosts one fragment chosen by name from the launching intent and fits a shared toolbar around it.
 * newIntent packs the name, title and an argument bundle. onCreate turns the name into a fragment
 * through prepareFragment, commits it, and sets the toolbar's title, action button, divider and
 * search button from that fragment. Back presses and key events go to the fragment first and reach
 * the activity only when the fragment does not consume them, and the action text is filled in
 * later, in onStart.
 */
package com.obviro.teacher.components.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.SquareImageView
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.admin.AdminClazzFragment
import com.obviro.teacher.home.book.clazz.ParentFeedsFragment
import com.obviro.teacher.home.book.education.EducationFragment
import com.obviro.teacher.home.book.evaluation.evaluations.EvaluationListFragment
import com.obviro.teacher.home.book.feeds.FeedsFragment
import com.obviro.teacher.home.book.feeds.search.FeedsSearchActivity
import com.obviro.teacher.home.homeland.HomelandFragment

class CommonFragmentActivity : BaseActivity() {
    private var mFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment)
        var title: String? = intent.getStringExtra("title")
        // A null or empty title hides the whole app bar rather than showing a blank one.
        if (title != null && title.isNotEmpty()) {
            val common_title: TextView? = findViewById<TextView?>(R.id.common_title)
            common_title?.text = title
        } else {
            val app_bar_common: AppBarLayout? = findViewById<AppBarLayout?>(R.id.app_bar_common)
            app_bar_common?.visibility = View.GONE
        }
        val fragmentName: String? = intent.getStringExtra("fragmentName")
        // A missing fragmentName becomes an empty string, which prepareFragment rejects by
        // throwing.
        val fragment: BaseFragment = prepareFragment(fragmentName ?: "", intent.getBundleExtra("bundle"))
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.common_fragment, fragment).commit()
        val action: TextView? = findViewById<TextView?>(R.id.common_action)
        action?.visibility = getActionVisibility(fragment)
        val divider: View? = findViewById<View?>(R.id.toolbar_divider)
        divider?.visibility = getDividerVisibility(fragment)
        val sarchView: ImageView
        // The search button shows only for an AdminClazzFragment whose own arguments carry
        // fragmentName equal to FRAGMENT_FEEDS. For example, "Feeds" shows it, while "ClazzFeeds"
        // or a missing key (read as an empty string) hides it.
        if (fragment is AdminClazzFragment) {
            title = fragment.arguments?.getString("fragmentName") ?: ""
            if (title == FRAGMENT_FEEDS) {
                sarchView = findViewById<ImageView>(R.id.search_action)
                sarchView.visibility = View.VISIBLE
                findViewById<ImageView?>(R.id.search_action)?.setClick {
                    FeedsSearchActivity.start(this, "", true)
                }
            } else {
                sarchView = findViewById<ImageView>(R.id.search_action)
                sarchView.visibility = View.GONE
            }
        } else {
            sarchView = findViewById<ImageView>(R.id.search_action)
            sarchView.visibility = View.GONE
        }

        // Clicks are forwarded to the fragment even when getActionVisibility hid the action view.
        findViewById<TextView>(R.id.common_action)?.setOnClickListener { fragment.onActionClick() }
        findViewById<SquareImageView>(R.id.common_finish)?.setClick {
            onBackPressed()
        }
        // Kept so onStart, back presses and key events can reach the hosted fragment; cleared in
        // onDestroy.
        mFragment = fragment
    }

    private fun getDividerVisibility(fragment: BaseFragment): Int {
        return if (fragment.showToolBarDivider()) View.VISIBLE else View.GONE
    }

    private fun getActionVisibility(fragment: BaseFragment): Int {
        return if (fragment.showAction()) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // The action's word comes from the hosted fragment, which reads its strings once attached,
        // and the committed fragment is attached by now.
        findViewById<TextView>(R.id.common_action)?.text = mFragment?.getActionText()
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        // An UPDATE_TASK_FEED event closes the activity, whichever fragment it hosts.
        if (msg.what == Events.UPDATE_TASK_FEED) {
            finish()
        }
    }

    override fun onBackPressed() {
        // The fragment returns true when it has handled the press. Otherwise, or when there is no
        // fragment, the activity's default back handling runs.
        if (mFragment == null || !mFragment!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true marks the key as consumed by the fragment, so the activity's default
        // handling is skipped.
        if (mFragment == null || !mFragment!!.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    companion object {
        const val FRAGMENT_FEEDS = "Feeds"
        const val FRAGMENT_CLAZZ_FEEDS = "ClazzFeeds"
        const val FRAGMENT_HOMELAND = "Homeland"
        const val FRAGMENT_EVALUATION = "EvaluationList"
        const val FRAGMENT_HOME_TASK = "HomeTasks"
        const val FRAGMENT_FEEDBACK = "Feedback"
        const val FRAGMENT_NOTIFICATIONS = "Notifications"
        const val FRAGMENT_ADMIN_CLAZZ = "AdminClazz"
        /**
         * Starts the activity without waiting for a result. A null title hides the app bar.
         */
        fun start(context: Context, fragmentName: String, title: String?, bundle: Bundle?) {
            context.startActivity(newIntent(context, fragmentName, title, bundle))
        }

        fun newIntent(context: Context, fragmentName: String, title: String?, bundle: Bundle?): Intent {
            val intent: Intent = Intent(context, CommonFragmentActivity::class.java)
            intent.putExtra("fragmentName", fragmentName)
            intent.putExtra("title", title)
            intent.putExtra("bundle", bundle)
            return intent
        }

        /**
         * Uses the same intent as newIntent, but launches it for a result under requestCode.
         */
        fun start(context: Activity, fragmentName: String, title: String, bundle: Bundle?, requestCode: Int) {
            context.startActivityForResult(newIntent(context, fragmentName, title, bundle), requestCode)
        }

        /**
         * Maps each FRAGMENT_ name to a new fragment instance and attaches the bundle as its
         * arguments. Any other name, including an empty one, throws IllegalArgumentException.
         */
        fun prepareFragment(name: String, bundle: Bundle?): BaseFragment {
            val fragment: BaseFragment = when (name) {
                FRAGMENT_FEEDS -> FeedsFragment()
                FRAGMENT_HOMELAND -> HomelandFragment()
                FRAGMENT_EVALUATION -> EvaluationListFragment()
                FRAGMENT_NOTIFICATIONS -> HomelandFragment()
                FRAGMENT_CLAZZ_FEEDS -> ParentFeedsFragment()
                FRAGMENT_HOME_TASK -> EducationFragment()
                FRAGMENT_FEEDBACK -> FeedbackFragment()
                FRAGMENT_ADMIN_CLAZZ -> AdminClazzFragment()
                else -> throw IllegalArgumentException("Wrong fragment name !")
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
