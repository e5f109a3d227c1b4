/*
 * Shows one custom inspiration collection, themed by its type, and lets the teacher open the
 * matching publish screen from it. onCreate reads the collection id, topic and type from the
 * intent, then initView sets the theme and the publish button's visibility, initListener wires the
 * clicks, and initData asks the presenter to load the collection. The presenter reports back
 * through onRefresh and onInspirationCollections, and both post their work with runOnUiThread. A
 * successful publish started from here broadcasts REFRESH_TOPICS, passes RESULT_OK to the caller
 * and closes the page.
 */
package com.obviro.teacher.home.book.collection.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.LibApplication
import com.obviro.library.SquareImageView
import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.business.TaskHelper
import com.obviro.teacher.home.book.collection.InspirationCollectionContract
import com.obviro.teacher.home.book.collection.InspirationCollectionModel
import com.obviro.teacher.home.book.collection.InspirationCollectionPresenter
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity

class CustomCollectionActivity : BaseActivity(), InspirationCollectionContract.View {

    /**
     * Created lazily on first use, which is the attachView call in initView, so it exists before
     * initData sends its request.
     */
    private val presenter: InspirationCollectionPresenter by lazy {
        InspirationCollectionPresenter(InspirationCollectionModel)
    }

    /**
     * Stays null if the intent carries no id extra; initData then fails in checkNotNull.
     */
    internal var collectionId: String? = null
    private var topic: String? = null
    /**
     * Compared against InspirationTypeEnum ordinals; a missing extra defaults to 0, which matches
     * whichever constant has ordinal 0.
     */
    internal var type = 0

    /**
     * typeName fills the collection note and homeEntryName fills the empty-state tip; both stay
     * null if type matches no branch of initView.
     */
    private var typeName: String? = null
    private var homeEntryName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_collection)
        collectionId = intent.getStringExtra(KEY_COLLECTION_ID)
        topic = intent.getStringExtra(KEY_COLLECTION_TOPIC)
        type = intent.getIntExtra(KEY_COLLECTION_TYPE, 0)
        // initView must run before initData, because it attaches this view to the presenter that
        // initData then uses.
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        presenter.attachView(this)
        findViewById<TextView>(R.id.tv_des).text = getString(R.string.belong_to_topic, topic)
        // Each branch sets its own status bar colour, header gradient, icon, title and two labels;
        // NOTICE and SHARE use the same home entry label.
        when (type) {
            InspirationTypeEnum.ACTIVITY.ordinal -> {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_0EA3F7))
                findViewById<View>(R.id.bg_top_view)
                    .setBackgroundResource(R.drawable.shape_gradient_0ea3f7_2_ffffff)
                findViewById<ImageView>(R.id.iv_type)
                    .setImageResource(R.drawable.icon_kindergarten);
                findViewById<TextView>(R.id.page_title).text = getString(R.string.activity_plan)
                typeName = getString(R.string.class_feed)
                homeEntryName = getString(R.string.class_feed)
            }
            InspirationTypeEnum.TEACHER_TASK.ordinal -> {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_FF8787))
                findViewById<View>(R.id.bg_top_view)
                    .setBackgroundResource(R.drawable.shape_gradient_ff8787_2_ffffff)
                findViewById<ImageView>(R.id.iv_type)
                    .setImageResource(R.drawable.icon_interactive_task);
                findViewById<TextView>(R.id.page_title).text = getString(R.string.teacher_task_plan)
                typeName = getString(R.string.home_work)
                homeEntryName = getString(R.string.co_education)
            }
            InspirationTypeEnum.NOTICE.ordinal -> {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_2FE9A5))
                findViewById<View>(R.id.bg_top_view)
                    .setBackgroundResource(R.drawable.shape_gradient_2fe9a5_2_ffffff)
                findViewById<ImageView>(R.id.iv_type)
                    .setImageResource(R.drawable.icon_notice);
                findViewById<TextView>(R.id.page_title).text = getString(R.string.notice_plan)
                typeName = getString(R.string.notice)
                homeEntryName = getString(R.string.notice_share)
            }
            InspirationTypeEnum.SHARE.ordinal -> {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_FFCA54))
                findViewById<View>(R.id.bg_top_view)
                    .setBackgroundResource(R.drawable.shape_gradient_ffca54_2_ffffff)
                findViewById<ImageView>(R.id.iv_type)
                    .setImageResource(R.drawable.icon_share);
                findViewById<TextView>(R.id.page_title).text = getString(R.string.share_plan)
                typeName = getString(R.string.share)
                homeEntryName = getString(R.string.notice_share)
            }
        }
        findViewById<TextView>(R.id.tv_empty_note).text =
            getString(R.string.custom_collection_publish_tips, homeEntryName)

        // Outside the class range, the button is hidden for ACTIVITY and TEACHER_TASK and shown
        // for any other type. Inside the range, it is shown for every type, but only when the
        // user's grade level and semester status both match the selected schedule's.
        if (UserConfig.inClazzRange.not()) {
            if (type == InspirationTypeEnum.ACTIVITY.ordinal
                || type == InspirationTypeEnum.TEACHER_TASK.ordinal
            ) {
                findViewById<TextView>(R.id.go_publish).visibility =
                    View.GONE;
            } else {
                findViewById<TextView>(R.id.go_publish).visibility =
                    View.VISIBLE;
            }
        } else if (UserManager.gradeLevel == UserManager.selectedScheduleGradeLevel
            && UserManager.semesterStatus == UserManager.selectedScheduleSemesterStatus
        ) {
            findViewById<TextView>(R.id.go_publish).visibility =
                View.VISIBLE;
        } else {
            findViewById<TextView>(R.id.go_publish).visibility =
                View.GONE;
        }
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page).setClick { finish() }
        // Every branch starts its publish screen with SELECT_PUBLISH so that onActivityResult can
        // pick up the result. A null collectionId becomes an empty string for three of the screens
        // but is passed unchanged to PublishTaskActivity.
        findViewById<TextView>(R.id.go_publish).setClick {
            when (type) {
                InspirationTypeEnum.ACTIVITY.ordinal -> {
                    PublishActivity.start(this, false, false, SELECT_PUBLISH, collectionId ?: "")
                }
                InspirationTypeEnum.TEACHER_TASK.ordinal -> {
                    // With no class id, the click does nothing.
                    val clazzId = UserManager.clazzId ?: return@setClick
                    // With a count of 2, a dialog shows that count, and only its confirm action
                    // opens PublishTaskActivity while its other action does nothing. With a count
                    // of 0, the screen opens directly.
                    TaskHelper.queryPublishedTaskCount(clazzId) { publishTaskNum ->
                        if (publishTaskNum >= 1) {
                            DialogUtil.showTooMuchTaskDialog(LibApplication.instance,
                                supportFragmentManager,
                                publishTaskNum,
                                R.string.still_publish,
                                R.string.just_no_publish,
                                {
                                    PublishTaskActivity.start(
                                        this,
                                        false,
                                        SELECT_PUBLISH,
                                        collectionId
                                    )
                                },
                                { })
                        } else {
                            PublishTaskActivity.start(this, false, SELECT_PUBLISH, collectionId)
                        }
                    }
                }
                InspirationTypeEnum.NOTICE.ordinal -> PublishHomeLandActivity.start(
                    this,
                    BoardTagEnum.DAILY_NOTICE,
                    false,
                    false,
                    SELECT_PUBLISH,
                    collectionId ?: ""
                )
                InspirationTypeEnum.SHARE.ordinal -> PublishHomeLandActivity.start(
                    this,
                    BoardTagEnum.DAILY_SHARE,
                    false,
                    false,
                    SELECT_PUBLISH,
                    collectionId ?: ""
                )
            }

        }
    }

    private fun initData() {
        // Throws IllegalStateException if the id extra was missing, before any request is made.
        presenter.requestInspirationCollections(checkNotNull(collectionId));
    }

    override fun onInspirationCollections(data: InspirationCollectionQuery.Data) {
        runOnUiThread {
            findViewById<TextView>(R.id.tv_collection_name).text = data.inspirationCollection()?.title()
            // publishNum is converted with toString after a safe call, so a missing collection
            // formats as the text null.
            findViewById<TextView>(R.id.tv_publish_num).text = getString(
                R.string.custom_collection_teacher_publish,
                data.inspirationCollection()?.publishNum().toString()
            )
            val styledNote = SpannableStringBuilder()
            // The nickname is read twice, once here to find the span range and once inside the
            // format arguments, so both uses agree.
            val teacherName = data.inspirationCollection()?.creator()?.nickname()
            val note = getString(R.string.custom_collection_note,
                data.inspirationCollection()?.creator()?.nickname(),
                data.inspirationCollection()?.title(),
                typeName
            )
            styledNote.append(note)
            // Colours the first occurrence of the nickname in the formatted note. For example, a
            // 4-character nickname found at index 10 is coloured from 10 up to 14, and the span
            // does not grow when text is inserted at either edge. With no nickname, the note is
            // shown with no colour.
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#378A3D"))
            if (teacherName != null) {
                val startIndex = note.indexOf(teacherName)
                styledNote.setSpan(
                    foregroundColorSpan,
                    startIndex,
                    startIndex + teacherName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            findViewById<EmojiTextView>(R.id.tv_note).text = styledNote
        }
    }

    /**
     * Shows the spinner while a request is loading and removes it from layout otherwise.
     */
    override fun onRefresh(isLoading: Boolean) {
        runOnUiThread {
            if (isLoading) {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            } else {
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)

        // Lets other screens close this page through the event bus.
        if (msg.what == Events.DESTROY_CUSTOM_COLLECTION_ACTIVITY) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for SELECT_PUBLISH tells topic lists to refresh, passes RESULT_OK to
        // the caller and closes the page; a cancelled or unrelated result leaves it open.
        if (requestCode == SELECT_PUBLISH && resultCode == Activity.RESULT_OK) {
            val msg = Message.obtain(
                null,
                Events.REFRESH_TOPICS
            )
            EventManager.publishEvent(msg)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in initView.
        presenter.detachView()
    }

    companion object {
        /**
         * Request code passed to every publish screen started from this page and checked in
         * onActivityResult.
         */
        const val SELECT_PUBLISH = 911
        private const val KEY_COLLECTION_ID = "collectionId"
        private const val KEY_COLLECTION_TOPIC = "topic"
        private const val KEY_COLLECTION_TYPE = "type"

        /**
         * Starts the page without expecting a result, so the RESULT_OK set after a publish reaches
         * no caller.
         */
        fun start(context: Context, collectionId: String, topic: String, type: Int) {
            val intent = Intent(context, CustomCollectionActivity::class.java)
            intent.putExtra(KEY_COLLECTION_ID, collectionId)
            intent.putExtra(KEY_COLLECTION_TOPIC, topic)
            intent.putExtra(KEY_COLLECTION_TYPE, type)
            context.startActivity(intent)
        }

        /**
         * Same extras as start, but launched for a result so the calling activity receives
         * RESULT_OK under its own requestCode once a publish succeeds.
         */
        fun actionStart(activity: Activity, requestCode: Int, collectionId: String, topic: String, type: Int) {
            val intent = Intent(activity, CustomCollectionActivity::class.java)
            intent.putExtra(KEY_COLLECTION_ID, collectionId)
            intent.putExtra(KEY_COLLECTION_TOPIC, topic)
            intent.putExtra(KEY_COLLECTION_TYPE, type)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
