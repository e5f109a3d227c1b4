/*
 * Shows which students have and have not responded to an activity feed, lets the teacher send a
 * reminder to the ones who have not, and lets them add AI-matched photos of those students to an
 * album. The path starts in onCreate: initView reads the intent extras, sets up both lists and
 * calls loadData, and the presenter answers through onActivityCollectionDetail. That callback
 * fills negativeChildren and unCollectedStudentList, and the reminder and the album dialog later
 * read both. A reminder goes pushRemind → sendSecondRemind → presenter → loadCreateRemindSuccess,
 * which restarts the cooldown; an album change goes through onModifyImagesCollections, which
 * reloads the detail.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.ModifyImagesCollectionsInputData
import com.obviro.library.api.type.ModifyImagesCollectionsInputImageData
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.ActivityStudent
import com.obviro.teacher.components.data.facebody.FeedAiStudentData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.book.response.ChildResponseContract
import com.obviro.teacher.home.book.response.ChildResponseModel
import com.obviro.teacher.home.book.response.ChildResponsePresenter

/**
 * Acts as the view half of ChildResponseContract; the presenter is attached in onCreate and
 * detached in onDestroy, so callbacks arrive only between those two calls.
 */
class FeedResponseActivity : BaseActivity(), ChildResponseContract.IView {

    companion object {
        /**
         * The extra keys here must match the ones read in initView; the feeId argument is stored
         * under "feedId". Null ids are allowed here and become empty strings when read back.
         */
        fun start(context: Context, activityId: String?, feeId: String?, isExample: Boolean = false) {
            val intent = Intent(context, FeedResponseActivity::class.java)
            intent.putExtra("activityId", activityId)
            intent.putExtra("feedId", feeId)
            intent.putExtra("isExample", isExample)
            context.startActivity(intent)
        }
    }

    /**
     * Both ids are assigned in initView before loadData runs, so any new code that reads them must
     * run after initView.
     */
    private lateinit var activityId: String
    private lateinit var feedId: String
    private var isExample = false

    /**
     * Built lazily from ChildResponseModel on first use, which is the attachView call in onCreate.
     */
    private val mPresenter: ChildResponsePresenter by lazy {
        ChildResponsePresenter(ChildResponseModel)
    }

    private var collectedAdapter: FeedChildResponseAdapter? = null
    private var unCollectedAdapter: FeedChildNoResponseAdapter? = null
    private lateinit var imageWatcher: ImageWatcherHelper
    /**
     * Replaced with the server's uncollected list on every detail load; reminders target its ids
     * and show its size, so before the first load a reminder would target no one.
     */
    private var negativeChildren: ArrayList<ActivityStudent> = arrayListOf()
    private val mSocialShare = WXSocialShare()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_response)
        mPresenter.attachView(this)
        initView()
        initListener()
        mSocialShare.onCreate(this)
    }

    private fun initView() {
        isExample = intent.getBooleanExtra("isExample", false)

        // The collected students are shown five per row.
        findViewById<RecyclerView>(R.id.collected_list).layoutManager = GridLayoutManager(this, 5)
        collectedAdapter = FeedChildResponseAdapter(this)
        findViewById<RecyclerView>(R.id.collected_list).adapter = collectedAdapter

        findViewById<RecyclerView>(R.id.uncollected_list).layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

        // showAiColumns is already set here because property initializers run when the activity is
        // constructed, before onCreate calls initView.
        unCollectedAdapter = FeedChildNoResponseAdapter(this, showAiColumns)
        findViewById<RecyclerView>(R.id.uncollected_list).adapter = unCollectedAdapter

        // A missing extra becomes an empty string and is passed on to the presenter unchanged, so
        // no request is skipped.
        feedId = intent.getStringExtra("feedId") ?: ""
        activityId = intent.getStringExtra("activityId") ?: ""
        loadData()
        imageWatcher = ImageWatcherHelper.with(this, GlideBrowserLoader())

        initAiColumns()
    }

    /**
     * Read once at construction; a null current kind counts as false, and later changes to the
     * user's kind are not picked up on this screen.
     */
    private val showAiColumns: Boolean = UserManager.currentKind?.isMaxcomputePro ?: false

    private fun loadData() {
        mPresenter.getActivityCollectionDetail(activityId)
    }

    /**
     * Switches the header between the AI-detail column and a layout without it. Only the false
     * branch makes left_spring visible; in the true branch it keeps whatever visibility the layout
     * gives it.
     */
    private fun initAiColumns() {
        if (showAiColumns) {
            findViewById<View>(R.id.right_spring).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_ai_detail).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.left_spring).visibility = View.VISIBLE
            findViewById<View>(R.id.right_spring).visibility = View.GONE
            findViewById<TextView>(R.id.tv_ai_detail).visibility = View.GONE
        }
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.nav_icon).setClick { finish() }

        // This entry point is shown only when some unanswered student has AI matches (see
        // onActivityCollectionDetail).
        findViewById<LinearLayout>(R.id.ll_action).setClick {
            showCollectionDialog()
        }
    }

    // 确认后发送推送提醒
    private fun pushRemind(title: String, remindType: RemindObjectEnum) {
        // Nothing is sent until the user confirms; cancelling only closes the dialog because the
        // negative button has no listener.
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.builder
            .setTitle(title)
            .setPositiveButton(getString(R.string.confirm),  DialogInterface.OnClickListener { di, i ->
                sendSecondRemind(remindType, NoticeMethodEnum.PUSH)
                di.dismiss()
            })
            .setNegativeButton(getString(R.string.cancel), null)
            .setCancelable(true)
            .show()
    }

    // 二次提醒
    private fun sendSecondRemind(remindType: RemindObjectEnum?, noticeMethodEnum: NoticeMethodEnum) {
        // The ids are taken when the user confirms, so they reflect the most recent detail load,
        // not the list at the time the button was bound.
        val childIds = negativeChildren.map { it.id }
        // A null remind type sends nothing; both shown callers pass a non-null value.
        remindType?.let {
            mPresenter.createRemind(activityId, remindType, noticeMethodEnum, childIds)
        }
    }

    /**
     * On failure only the message is shown; the button state and cooldown are left as they were.
     */
    override fun loadCreateRemindFail(message:String){
        ToastUtils.toast(message)
    }

    override fun onRefresh(refreshing: Boolean) {
        findViewById<SpinKitView>(R.id.loading)?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    /**
     * The new expiration is applied first, so a positive value greys out the button right away;
     * notice methods other than PUSH and SMS show no toast.
     */
    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {
        refreshRemindExpiration(remindExpiration)
        when (noticeMethodEnum) {
            NoticeMethodEnum.PUSH -> {
                ToastUtils.toast(getString(R.string.send_remind_success))
            }
            NoticeMethodEnum.SMS -> {
                ToastUtils.toast(getString(R.string.send_remind_sms_success))
            }
            else -> {
            }
        }
    }

    /**
     * Main render step: it shows the content, fills both lists, writes the counters and remind
     * state, and caches the data that the reminder and album dialog use later.
     */
    override fun onActivityCollectionDetail(unCollectChildren: ArrayList<ActivityStudent>, collectChildren: ArrayList<ActivityStudent>, remindExpiration: Int, autoRemindMsg:String?) {
        findViewById<NestedScrollView>(R.id.nestview).visibility = View.VISIBLE

        // The combined list is only used below to check whether the activity has any students at
        // all.
        val allTempItems = ArrayList<ActivityStudent>()
        negativeChildren = unCollectChildren
        allTempItems.addAll(unCollectChildren)
        allTempItems.addAll(collectChildren)

        // The whole uncollected section is hidden when every student has responded, so its list is
        // left showing its previous items.
        if (unCollectChildren.size > 0) {
            findViewById<ConstraintLayout>(R.id.cl_uncollected_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_uncollected_group).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.uncollected_list).visibility = View.VISIBLE
            unCollectedAdapter?.let {
                val oldList = it.currentItems
                // Diffing against the items already shown updates only the rows that changed when
                // the data is reloaded.
                it.setItems(unCollectChildren, AnyDiffCallback(oldList, unCollectChildren))
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_uncollected_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_uncollected_group).visibility = View.GONE
            findViewById<RecyclerView>(R.id.uncollected_list).visibility = View.GONE
        }

        collectedAdapter?.let {
            val oldList = it.currentItems
            it.setItems(collectChildren, AnyDiffCallback(oldList, collectChildren))
        }

        findViewById<TextView>(R.id.has_response_title).text = getString(R.string.has_collect_count, collectChildren.size.toString())
        val noColStr = getString(R.string.feed_not_collect_count, unCollectChildren.size.toString())
        val spannableStr = SpannableStringBuilder(noColStr)
        // Colours as many leading characters as the count has digits, for example 12 uncollected
        // colours characters 0–1. This highlights the number only when the formatted string starts
        // with it.
        spannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_ff3232)), 0, unCollectChildren.size.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.no_response_title).text = spannableStr

        // Default label; refreshRemindExpiration below replaces it with the remaining-minutes text
        // while a cooldown is running.
        findViewById<TextView>(R.id.remind_action).text = getString(R.string.remind_put_in)
        refreshRemindExpiration(remindExpiration)

        setAutoRemindMessage(autoRemindMsg)

        // This runs after setAutoRemindMessage, so with no students the message is hidden even if
        // the server sent one.
        if (allTempItems.size == 0) {
            findViewById<TextView>(R.id.remind_message)?.visibility = View.GONE
            findViewById<TextView>(R.id.remind_action)?.visibility = View.GONE
        }

        // The album action depends only on aiCount, while the dialog list below also needs
        // non-empty images, so the action can be shown while the dialog has fewer rows.
        if (unCollectChildren.any { it.aiCount > 0 }) {
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
        }

        // This must come after the steps above because example mode overrides whatever they made
        // visible.
        if (isExample) {
            findViewById<TextView>(R.id.remind_action)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
        }

        // Rebuilt from scratch on every load; the !! is reached only after the isNullOrEmpty check
        // has passed.
        unCollectedStudentList.clear()
        unCollectChildren.forEach {
            if (it.aiCount > 0 && !it.images.isNullOrEmpty()) {
                unCollectedStudentList.add(FeedAiStudentData(it.id, it.childId, it.name, it.avatar, it.aiAvatar, it.images!!))
            }
        }
    }

    /**
     * Called on the first load and after each successful reminder, so the button always shows the
     * latest cooldown sent by the server.
     */
    private fun refreshRemindExpiration(remindExpiration: Int) {
        // 刷新剩余时间显示
        if (remindExpiration > 0) {
            findViewById<TextView>(R.id.remind_action)?.isClickable = false
            findViewById<TextView>(R.id.remind_action)?.setBackgroundResource(R.drawable.bg_corner_20_acacac)
            // Converts to whole units by dividing by 60 and rounding up, for example 61 → 2, 60 →
            // 1, 1 → 1.
            findViewById<TextView>(R.id.remind_action)?.text = getString(R.string.remind_tip, Math.ceil(remindExpiration / 60.0).toInt())
        } else {
            findViewById<TextView>(R.id.remind_action)?.isClickable = true
            findViewById<TextView>(R.id.remind_action)?.setBackgroundResource(R.drawable.bg_corner_20_45c53e)
            findViewById<TextView>(R.id.remind_action)?.setOnClickListener {
                // The title reads negativeChildren.size when the button is clicked, so it reflects
                // the last reload rather than the moment the listener was set.
                pushRemind(getString(R.string.activity_remind_tips, negativeChildren.size), RemindObjectEnum.TEACHER_ACTIVITY)
            }
        }
    }

    // 设置自动提醒消息
    private fun setAutoRemindMessage(message: String?) {
        // Only null hides the message; an empty string still shows an empty, visible view.
        if (message != null) {
            findViewById<TextView>(R.id.remind_message)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.remind_message)?.text = message
        } else {
            findViewById<TextView>(R.id.remind_message)?.visibility = View.GONE
        }
    }

    /**
     * Written by onActivityCollectionDetail and read by the dialog, which also changes each
     * image's isCheck flag directly on these objects.
     */
    private var unCollectedStudentList: ArrayList<FeedAiStudentData> = arrayListOf()

    /**
     * Opens a full-width bottom sheet that lists the unanswered students' matched images for
     * selection; a new adapter is created each time the sheet's view is built.
     */
    private fun showCollectionDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_feed_ai_collection)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.style.DialogAnimation)
            .setWidthPercentage(1f)
            .setMatchHeight(true)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    val linearLayoutManager = LinearLayoutManager(this@FeedResponseActivity)
                    rootView.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = linearLayoutManager
                    val adapter = FeedAiAdapter(this@FeedResponseActivity)
                    rootView.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = adapter

                    // Clears every selection each time the sheet opens, so choices never carry
                    // over from an earlier opening.
                    unCollectedStudentList.forEach { item ->
                        item.images.forEach { image -> image.isCheck = false }
                    }

                    adapter.setItems(unCollectedStudentList, AnyDiffCallback(adapter.currentItems, unCollectedStudentList))

                    // Shared by the item-change listener and the select-all button; it starts as
                    // false to match the reset above.
                    var allSelect = false
                    adapter.setOnItemClickListener(object : FeedAiAdapter.OnItemClickListener {
                        override fun onCheckChange() {
                            // Recomputed over every image; with an empty list all() is true, so
                            // the select-all icon shows as checked.
                            allSelect = unCollectedStudentList.all { it.images.all { image -> image.isCheck } }
                            if (allSelect) rootView.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(R.drawable.ic_check) else rootView.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(R.drawable.ic_uncheck)
                        }
                    })

                    rootView.findViewById<TextView>(R.id.tv_comfirm).setClick {
                        // With nothing checked the click is ignored and the sheet stays open.
                        val isSelect = unCollectedStudentList.any { it.images.any { image -> image.isCheck } }
                        if (!isSelect) return@setClick

                        dialog.dismiss()

                        // Adds one entry per listed student, including students with no checked
                        // images, whose imageData is then empty; each checked image is sent with
                        // isCollected false and isSelected true.
                        val inputData = ArrayList<ModifyImagesCollectionsInputData>()
                        unCollectedStudentList.forEach {
                            val imageData = ArrayList<ModifyImagesCollectionsInputImageData>()
                            it.images.filter { image -> image.isCheck }.forEach { image ->
                                imageData.add(
                                    ModifyImagesCollectionsInputImageData.builder()
                                    .isCollected(false)
                                    .isSelected(true)
                                    .imageId(image.id)
                                    .build())
                            }
                            inputData.add(
                                ModifyImagesCollectionsInputData.builder()
                                .studentId(it.studentId)
                                .childId(it.childId)
                                .imageData(imageData)
                                .build())
                        }
                        val input = ModifyImagesCollectionsInput.builder()
                                .feedId(feedId)
                                .data(inputData)
                                .build()
                        // The result comes back through onModifyImagesCollections.
                        mPresenter.modifyImagesCollections(input)
                    }

                    rootView.findViewById<ImageView>(R.id.iv_checkbox).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Flips the flag and applies it to every image, for example two
                            // students with three images each sets all six; the "payload" argument
                            // lets the adapter do a partial rebind of the student rows.
                            allSelect = !allSelect
                            if (allSelect) rootView.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(R.drawable.ic_check) else rootView.findViewById<ImageView>(R.id.iv_checkbox).setImageResource(R.drawable.ic_uncheck)
                            unCollectedStudentList.forEach { item ->
                                item.images.forEach { image -> image.isCheck = allSelect }
                            }
                            adapter.notifyItemRangeChanged(0, unCollectedStudentList.size, "payload")
                        }
                    })

                    rootView.findViewById<ImageView>(R.id.iv_close).setClick { dialog.dismiss() }
                }
            })
        builder.show(supportFragmentManager)
    }

    /**
     * A success reloads the detail, which rebuilds unCollectedStudentList and the counters; a
     * failure changes nothing on screen here.
     */
    override fun onModifyImagesCollections(success: Boolean) {
        if (success) {
            loadData()
            ToastUtils.toast(getString(R.string.put_in_album_success))
        }
    }

    /**
     * The presenter is detached and the share helper is released here, matching the setup done in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mSocialShare.onDestroy(this)
    }
}
