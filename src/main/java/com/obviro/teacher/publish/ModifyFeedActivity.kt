/*
 * Lets the user edit the title and content of an existing class feed or homework task and save the
 * change. The companion start puts the id, the isFeed flag, the current title and content and the
 * subject id into the Intent. onCreate reads them in initData, then initView fills and limits the
 * two editors, and initListener wires the close and save buttons. Saving checks the fields and
 * hands them to the inherited presenter: updateActivity for a feed, updateTask for homework.
 * publishFinish then posts a refresh event for the matching list and closes the screen, or shows a
 * failure toast and stays open.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatEditText
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.setClick

class ModifyFeedActivity : BasePublishActivity() {

    /**
     * Chooses between the feed and homework variants. It is set from the Intent in initData and
     * read by initView, the save handler and publishFinish.
     */
    private var isFeed = false
    private var mTitleView: EmojiAppCompatEditText? = null
    private var mContentView: EmojiAppCompatEditText? = null
    private var mExampleLayout: LinearLayout? = null
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Id of the item being edited. It is empty when the Intent carries none and is passed
     * unchanged to the presenter on save.
     */
    private var id = ""
    private var subjectId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_feed)
        // initData must run first because initView reads isFeed to choose the heading, the hint
        // and the length limit.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        id = intent.getStringExtra("id") ?: ""
        isFeed = intent.getBooleanExtra("isFeed", false)
        subjectId = intent.getStringExtra("subjectId")
    }

    private fun initView() {
        window?.setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_ADJUST_RESIZE)
        mExampleLayout = findViewById<View>(R.id.modify_feed_layout)?.findViewById(R.id.look_example)
        mTitleView = findViewById<View>(R.id.modify_feed_layout)?.findViewById(R.id.publish_title_edit)
        mContentView = findViewById<View>(R.id.modify_feed_layout)?.findViewById(R.id.publish_content_edit)
        mExampleLayout?.visibility = View.GONE
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mTitleView?.setText(intent.getStringExtra("feedTitle"))
        // Puts the cursor at the end of the prefilled text; a null title gives position 0.
        mTitleView?.setSelection(mTitleView?.text?.length ?: 0)
        mContentView?.setText(intent.getStringExtra("feedContent"))
        mContentView?.setSelection(mContentView?.text?.length ?: 0)
        findViewById<TextView>(R.id.title_modify_feed)?.setText(getString(if (isFeed) {
            R.string.class_feed
        } else {
            R.string.home_work
        }))
        mContentView?.hint = getString(if (isFeed) {
            R.string.publish_content_hint
        } else {
            R.string.input_task_content
        })
        // Only homework content is capped at 1500 characters; feed content keeps whatever filters
        // the layout gave it.
        if (!isFeed) {
            mContentView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1500))
        }
        mTitleView?.filters = arrayOf<InputFilter>(SizeFilter(30))
    }

    private fun initListener() {
        findViewById<SquareImageView?>(R.id.finish_modify_feed)?.apply {
            setClick {
                onBackPressed()
            }
        }
        findViewById<TextView?>(R.id.save_modify_feed)?.apply {
            setClick {
                inputMethodManager.hideSoftInputFromWindow(mContentView?.windowToken, 0)
                // The title is trimmed before it is sent, while the content is sent exactly as
                // typed, including surrounding spaces.
                val title = mTitleView?.text?.trim()?.toString()
                val content = mContentView?.text?.toString()
                // A feed needs only a non-blank title, so empty content is accepted; homework also
                // needs non-blank content. For example, title "Quiz" with content "  " saves as a
                // feed but shows the incomplete-input toast as homework.
                if (isFeed) {
                    if (title?.trim()?.isBlank() == true) {
                        ToastUtils.toast(getString(R.string.make_a_title))
                    } else {
                        presenter.updateActivity(this@ModifyFeedActivity.id, title, content)
                    }
                } else {
                    if (title?.trim()?.isBlank() == true) {
                        ToastUtils.toast(getString(R.string.make_title_for_task))
                    } else if (content?.trim()?.isBlank() == true) {
                        ToastUtils.toast(getString(R.string.please_input_complete_tips))
                    } else {
                        presenter.updateTask(this@ModifyFeedActivity.id, title, content, subjectId)
                    }
                }
            }
        }
    }

    override fun uploadStart() {

    }

    companion object {
        /**
         * Returns without doing anything when context is null; feedContext is stored under the
         * "feedContent" key that initView reads.
         */
        fun start(context: Context?, isFeed: Boolean, id: String, feedTitle: String, feedContext: String?, subjectId: String?) {
            if (context == null) return
            val intent = Intent(context, ModifyFeedActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isFeed", isFeed)
                putExtra("feedTitle", feedTitle)
                putExtra("feedContent", feedContext)
                putExtra("subjectId", subjectId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * On success, posts FEEDS_REFRESH for a feed or HOMEWORK_REFRESH for homework through
     * EventManager, then finishes. On failure the screen stays open with the edited text intact.
     */
    override fun publishFinish(result: Boolean) {
        if (result) {
            // event codes: feed refresh / homework refresh
            val message = Message.obtain(null, if (isFeed) Events.FEEDS_REFRESH else Events.HOMEWORK_REFRESH)
            EventManager.publishEvent(message)
            ToastUtils.toast(getString(R.string.update_success))
            finish()
        } else {
            ToastUtils.toast(getString(R.string.publish_fail))
        }
    }

}
