/*
 * Shows one student's AI face-recognition screen. onCreate reads the student id from the intent,
 * attaches the presenter and asks it for the student, and onStudent then chooses between a waiting
 * layout, used while recognition is still processing, and the normal layout, which holds a
 * two-page pager inside a bottom sheet. The first pager fragment reports the student's data
 * through a listener; that fills the header and wires the avatar to an edit dialog. The edit
 * dialog turns recognition on or off through the presenter, whose callbacks refresh the header or
 * close the screen and publish a refresh event that makes onNewEvent load the student again.
 * mPeekHeight is shared state: the feedback banner lowers it, hideFeedback restores it, and
 * initBottomSheet applies it after layout.
 */
package com.obviro.teacher.home.ai.activity.child

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.StudentAiSearchLogCreatorTypeEnum
import com.obviro.library.api.type.StudentInitAiSearchEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.facebody.StudentAiData
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.formatDate
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.VerticalImageSpan
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.components.widgets.viewPager.TabEntity
import com.obviro.teacher.home.ai.AddFaceAvatarActivity
import com.obviro.teacher.home.ai.FacebodyContract
import com.obviro.teacher.home.ai.FacebodyModel
import com.obviro.teacher.home.ai.FacebodyPresenter

/**
 * Implements FacebodyContract.View, so the presenter reports results back through onStudent,
 * onRefresh, onOpenStudentAiSearch and onCloseStudentAiSearch.
 */
class AiChildActivity : BaseActivity(), FacebodyContract.View {
    /**
     * Created lazily on first use, which is the attachView call in onCreate; the same instance
     * serves every later request.
     */
    private val mPresenter: FacebodyPresenter by lazy { FacebodyPresenter(FacebodyModel) }
    /**
     * Stays null until the runnable posted by initBottomSheet runs, so hideFeedback uses safe
     * calls and only changes the sheet once it exists.
     */
    private var bottomBehavior: ViewPagerBottomSheetBehavior<*>? = null
    /**
     * Computed when the activity object is constructed, from mScreenHeight minus 234dp plus 30dp.
     * For example, if dip2px returned 468 and 60 on a 2000-pixel screen, the peek height would be
     * 1592.
     */
    private var mPeekHeight: Int =
        mScreenHeight - DensityUtil.dip2px(234f) + DensityUtil.dip2px(30f)
    /**
     * Read from the intent in onCreate and passed to every presenter call, both fragments and
     * AddFaceAvatarActivity; it is empty when the extra is missing.
     */
    var studentId: String = ""
    /**
     * Decoded once per activity instance and reused as the placeholder for both avatar loads.
     */
    private val avatarHolder =
        BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_child_default_add)

    /**
     * Non-null only between a refreshing=true call and the matching refreshing=false call of
     * onRefresh.
     */
    private var mProgress: Dialog? = null
    /**
     * Filled by the first fragment's listener. The edit and feedback dialogs read its name, avatar
     * URL and image id, and onOpenStudentAiSearch flips its openAiSearch flag.
     */
    var mStudentAiData: StudentAiData? = null
    /**
     * Kept so that a later initTabView call can remove the previous page listener before adding a
     * new one.
     */
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_child)
        mPresenter.attachView(this)
        // The key must match the one written by start in the companion object.
        studentId = intent.getStringExtra("studentId") ?: ""
        initListener()
        // Only sends the request; the layout is filled in later, when the presenter calls
        // onStudent.
        loadData()
    }

    private fun initListener() {
        // The back button only closes the screen; it does not send any result to the caller.
        findViewById<SquareImageView>(R.id.finish_page).setClick { finish() }
    }

    private fun loadData() {
        mPresenter.getStudent(studentId)
    }

    private fun initTabView() {
        // Page order matters: index 0 is placeFragment and index 1 the second fragment, and the
        // tabs below are matched to the pages by the same positions.
        val fragments = arrayListOf<Fragment>()
        val placeFragment = AiChildFragment.newInstance(studentId, false)
        placeFragment.setOnStudentInfoListener(object : AiChildFragment.StudentInfoListener {
            override fun onStudentInfo(data: StudentAiData) {
                findViewById<ConstraintLayout>(R.id.child_info_view).visibility = View.VISIBLE
                mStudentAiData = data
                initChildInfo()
                // The avatar frame opens the edit dialog, and the edit label forwards its click to
                // the frame through performClick, so both run the same handler.
                findViewById<FrameLayout>(R.id.fl_avatar)?.setClick {
                    showEditDialog()
                }
                findViewById<TextView>(R.id.tv_edit)?.setClick {
                    findViewById<FrameLayout>(R.id.fl_avatar)?.performClick()
                }
                // The first tab is first titled with a count of 0 and is retitled here with
                // data.totalCount. When that total is 0, the pager jumps to the second page
                // instead.
                findViewById<CommonTabLayout>(R.id.tab_layout).getTitleView(0)
                    .setText(getString(R.string.not_placed_count, data.totalCount))
                if (data.totalCount == 0) {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = 1
                }
            }
        })
        fragments.add(placeFragment)
        fragments.add(AiChildFragment.newInstance(studentId, true))
        // A new adapter and new fragments are built on each call, so every onStudent reload
        // rebuilds both pages.
        val pageAdapter = AiChildPageAdapter(fragments, supportFragmentManager)
        findViewById<ViewPager>(R.id.view_pager)?.adapter = pageAdapter

        val mTabEntities = arrayListOf<CustomTabEntity>()
        mTabEntities.add(
            TabEntity(
                getString(R.string.not_placed_count, 0),
                0,
                0
            )
        )
        mTabEntities.add(TabEntity(getString(R.string.all_ai_recognition), 0, 0))
        findViewById<CommonTabLayout>(R.id.tab_layout)?.setTabData(mTabEntities)

        // Selecting a tab moves the pager, and the page listener below moves the tab back, so the
        // two stay in step whichever one the user touches.
        findViewById<CommonTabLayout>(R.id.tab_layout)?.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.view_pager).currentItem = position
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Without this removal, every reload would add one more page listener to the same
        // ViewPager.
        mPageChangeListener?.let { findViewById<ViewPager>(R.id.view_pager)?.removeOnPageChangeListener(it) }
        findViewById<ViewPager>(R.id.view_pager)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                findViewById<CommonTabLayout>(R.id.tab_layout)?.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { mPageChangeListener = it })
    }

    /**
     * A null student closes the screen. A PROCESSING student gets the waiting layout and no tabs.
     * In any other state the tabs and the bottom sheet are built, with an optional feedback
     * banner.
     */
    override fun onStudent(data: AiStudentQuery.Data?) {
        val student = data?.student()
        if (student != null) {
            if (student.initAiSearch() == StudentInitAiSearchEnum.PROCESSING) {
                findViewById<LinearLayout>(R.id.ll_waiting).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_upload_fail_tips).visibility = View.VISIBLE
                // The tab area is hidden and only the header is shown, with the edit link, the
                // feedback banner and both counters removed.
                findViewById<CoordinatorLayout>(R.id.cl_tab_view).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.child_info_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_upload_success).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_feedback).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_close_feedback).visibility = View.GONE
                findViewById<TextView>(R.id.tv_ai_count).visibility = View.GONE
                findViewById<TextView>(R.id.tv_album_count).visibility = View.GONE
                // A 16dp top margin for the name. Assigning layoutParams back to itself requests a
                // new layout, so the changed margin takes effect.
                findViewById<TextView>(R.id.tv_name).run {
                    this.text = student.name()
                    (this.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        DensityUtil.dip2px(16f)
                    this.layoutParams = this.layoutParams
                }
                // The avatar is the last image in studentAiImageRps; a null or empty list falls
                // back to avatarHolder.
                findViewById<ImageView>(R.id.iv_avatar).loadUrl(
                    ImageOptions(
                        url = student.studentAiImageRps()?.lastOrNull()?.image()?.url(),
                        placeholder = avatarHolder,
                        circleCrop = true
                    )
                )

                // A missing or blank date leaves tv_time_des with whatever text it already had.
                val playDate =
                    student.aiSearchPlanedAt()?.let { it.formatDate("M月d日") }
                if (!playDate.isNullOrBlank()) {
                    val playDateHint = getString(R.string.ai_recognizing_end_time, playDate)
                    val sb = SpannableStringBuilder(playDateHint)
                    val colorTime = ContextCompat.getColor(this, R.color.color_DE7AFF)
                    // Colors the characters from index 3 up to 3 plus the date length, which
                    // assumes the formatted resource text starts the date at index 3. A
                    // 5-character date, for example, colors indices 3 through 7.
                    sb.setSpan(
                        ForegroundColorSpan(colorTime),
                        3,
                        3 + playDate.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    findViewById<TextView>(R.id.tv_time_des).text =
                        sb

                }
                // Opens a web page whose URL is read from Prefs under the AI_SEARCH_FACE_FAQ key
                // name.
                findViewById<LinearLayout>(R.id.ll_wating_des).setClick {
                    WebActivity.start(
                        this, Prefs.getString(
                            DocumentEnum.AI_SEARCH_FACE_FAQ.toString()
                        )
                    )
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_waiting).visibility = View.GONE
                findViewById<TextView>(R.id.tv_upload_fail_tips).visibility = View.GONE
                findViewById<CoordinatorLayout>(R.id.cl_tab_view).visibility = View.VISIBLE
                // The banner appears only when recognition is FINISHED, this student's feedback
                // has not been clicked before and the teacher-activity total is above 0. A null
                // total counts as 0.
                if ((student.initAiSearch() == StudentInitAiSearchEnum.FINISHED) && !UserConfig.getClickAiFeedback(
                        studentId
                    )
                ) {
                    val total = student.studentAiTeacherActivities()?.totalCount() ?: 0
                    if (total > 0) {
                        // 60dp lower than the default peek height, so the sheet shows less and
                        // leaves room for the banner above it.
                        mPeekHeight = mScreenHeight - DensityUtil.dip2px(234f) +
                                DensityUtil.dip2px(30f) - DensityUtil.dip2px(60f)
                        findViewById<LinearLayout>(R.id.ll_feedback).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_close_feedback).visibility = View.VISIBLE
                        // Both the feedback link and the close icon record the click for this
                        // student, so later loads of this student skip the banner.
                        findViewById<TextView>(R.id.tv_feedback).setClick {
                            UserConfig.setClickAiFeedback(studentId)
                            showFeedbacDialog()
                        }
                        findViewById<ImageView>(R.id.iv_close_feedback).setClick {
                            UserConfig.setClickAiFeedback(studentId)
                            hideFeedback()
                        }
                    }

                }
                // initBottomSheet posts its work, so the sheet picks up mPeekHeight only after the
                // banner branch above has adjusted it.
                initTabView()
                initBottomSheet()
            }
        } else {
            finish()
        }
    }

    /**
     * Hides the banner and restores the default peek height. If the sheet already exists it is
     * resized and collapsed; otherwise only mPeekHeight changes and initBottomSheet applies it
     * later.
     */
    internal fun hideFeedback() {
        findViewById<LinearLayout>(R.id.ll_feedback).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_close_feedback).visibility = View.GONE
        mPeekHeight = mScreenHeight - DensityUtil.dip2px(234f) + DensityUtil.dip2px(30f)
        bottomBehavior?.peekHeight = mPeekHeight
        bottomBehavior?.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * True when the error option is selected. It is a field, so it keeps its value between
     * showings of the dialog.
     */
    var mDialigErrorCheck = false
    /**
     * Builds a centred dialog at 80% width. Tapping the dialog's own buttons is the only way out
     * coded here.
     */
    private fun showFeedbacDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_ai_feedback)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    // The two icons act as a radio pair: each one sets mDialigErrorCheck and swaps
                    // the check images, and the text labels forward to their icons.
                    view.findViewById<ImageView>(R.id.iv_no_error).setClick {
                        mDialigErrorCheck = false
                        view.findViewById<ImageView>(R.id.iv_no_error)
                            .setImageResource(R.drawable.ic_check)
                        view.findViewById<ImageView>(R.id.iv_error)
                            .setImageResource(R.drawable.ic_uncheck_circle)
                    }
                    view.findViewById<TextView>(R.id.tv_no_error).setClick {
                        view.findViewById<ImageView>(R.id.iv_no_error).performClick()
                    }
                    view.findViewById<ImageView>(R.id.iv_error).setClick {
                        mDialigErrorCheck = true
                        view.findViewById<ImageView>(R.id.iv_no_error)
                            .setImageResource(R.drawable.ic_uncheck_circle)
                        view.findViewById<ImageView>(R.id.iv_error)
                            .setImageResource(R.drawable.ic_check)
                    }
                    view.findViewById<TextView>(R.id.tv_error).setClick {
                        view.findViewById<ImageView>(R.id.iv_error).performClick()
                    }
                    view.findViewById<TextView>(R.id.tv_close).setClick {
                        dialog.dismissAllowingStateLoss()
                    }

                    // Confirm closes the dialog and the banner. If the error option is chosen it
                    // opens AddFaceAvatarActivity with the stored student data, passing an empty
                    // name when that data is null; otherwise it only thanks the user.
                    view.findViewById<TextView>(R.id.tv_confirm).setClick {
                        dialog.dismissAllowingStateLoss()
                        hideFeedback()
                        if (mDialigErrorCheck) {
                            AddFaceAvatarActivity.start(
                                this@AiChildActivity,
                                studentId,
                                mStudentAiData?.name ?: "",
                                mStudentAiData?.avatarUrl,
                                mStudentAiData?.studentAiImageRpsId
                            )
                            ToastUtils.toast(getString(R.string.go_update_face))
                        } else {
                            ToastUtils.toast(getString(R.string.thanks_for_feedback))
                        }
                    }
                }
            })
        builder.show(supportFragmentManager)
    }

    /**
     * Renders the header from mStudentAiData. Null data is treated like recognition being off: it
     * shows the closed icon and who closed it. When recognition is on, it shows the avatar, a ring
     * and the two counters, with a different top margin for the name in each case.
     */
    internal fun initChildInfo() {
        findViewById<TextView>(R.id.tv_name).text = mStudentAiData?.name
        val params = findViewById<TextView>(R.id.tv_name).layoutParams as ConstraintLayout.LayoutParams
        val data = mStudentAiData
        if (data == null || !data.openAiSearch) {
            findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_ai_closed_white)
            findViewById<FrameLayout>(R.id.fl_avatar).background = null
            // Any creator type other than TEACHER or GUARDIAN, including null, fills the message
            // with an empty string.
            val closeUser = when (mStudentAiData?.closedAiSearchLogCreatorType) {
                StudentAiSearchLogCreatorTypeEnum.TEACHER -> {
                    getString(R.string.teacher_)
                }

                StudentAiSearchLogCreatorTypeEnum.GUARDIAN -> {
                    getString(R.string.guardian)
                }

                else -> ""
            }
            findViewById<TextView>(R.id.tv_close_type).text =
                getString(R.string.closed_face_recognition, closeUser)
            params.topMargin = DensityUtil.dip2px(16f)
            findViewById<TextView>(R.id.tv_ai_count).visibility = View.GONE
            findViewById<TextView>(R.id.tv_album_count).visibility = View.GONE
            findViewById<TextView>(R.id.tv_close_type).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_avatar).loadUrl(
                ImageOptions(
                    data.avatarUrl,
                    placeholder = avatarHolder,
                    circleCrop = true
                )
            )
            findViewById<FrameLayout>(R.id.fl_avatar).background =
                ContextCompat.getDrawable(this@AiChildActivity, R.drawable.ic_avatar_gradient_ring)
            // Formats the recognition count, then puts a 16dp icon span over the single character
            // at index 4. This relies on the resource text keeping a placeholder character there.
            val countSb =
                getString(R.string.child_ai_recognition_count, data.searchFaceRpCount)
            val countSpan = SpannableStringBuilder(countSb)
            val faceicon =
                ContextCompat.getDrawable(App.instance, R.drawable.ic_ai_flag)
            faceicon?.setBounds(
                0,
                0,
                DensityUtil.dip2px(16f),
                DensityUtil.dip2px(16f)
            );
            val faceImg = faceicon?.let { VerticalImageSpan(it) }
            // When the drawable is missing, faceImg is null and is passed to setSpan as is.
            countSpan.setSpan(faceImg, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same pattern as above for the album count, with the book icon placed over the
            // character at index 3.
            val albumCountpan = getString(
                R.string.child_album_collection_count,
                data.feedCollectionCount
            )
            val albumSpan = SpannableStringBuilder(albumCountpan)
            val bookicon = ContextCompat.getDrawable(App.instance, R.drawable.ic_ai_book)
            bookicon?.setBounds(
                0, 0,
                DensityUtil.dip2px(16f), DensityUtil.dip2px(16f)
            );
            val bookImg = bookicon?.let { VerticalImageSpan(it) }
            albumSpan.setSpan(bookImg, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            findViewById<TextView>(R.id.tv_ai_count).text = countSpan
            findViewById<TextView>(R.id.tv_album_count).text = albumSpan
            params.topMargin = DensityUtil.dip2px(6f)
            findViewById<TextView>(R.id.tv_ai_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_album_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_close_type).visibility = View.GONE
        }
        // Setting params back applies whichever top margin the branch above chose.
        findViewById<TextView>(R.id.tv_name).layoutParams = params
    }

    /**
     * Builds a full-width bottom sheet dialog. When recognition is on it offers close and update;
     * when it is off it offers open.
     */
    internal fun showEditDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_edit_ai_child)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    if (mStudentAiData?.openAiSearch == true) {
                        view.findViewById<LinearLayout>(R.id.ll_open).visibility = View.GONE
                        view.findViewById<LinearLayout>(R.id.ll_close).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tv_update).visibility = View.VISIBLE

                    } else {
                        view.findViewById<LinearLayout>(R.id.ll_open).visibility = View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.ll_close).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tv_update).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tv_open_tips).text =
                            getString(R.string.open_ai_recognition_tips)
                    }
                    view.findViewById<TextView>(R.id.tv_cancel).setClick {
                        dialog.dismissAllowingStateLoss()
                    }

                    view.findViewById<TextView>(R.id.tv_update).setClick {
                        dialog.dismissAllowingStateLoss()
                        AddFaceAvatarActivity.start(
                            this@AiChildActivity,
                            studentId,
                            mStudentAiData?.name ?: "",
                            mStudentAiData?.avatarUrl,
                            mStudentAiData?.studentAiImageRpsId
                        )
                    }
                    // Opening calls the presenter at once, while closing first asks for
                    // confirmation in a ConfirmDialog, and only its positive button calls
                    // closeStudentAiSearch.
                    view.findViewById<LinearLayout>(R.id.ll_open).setClick {
                        mPresenter.openStudentAiSearch(studentId)
                        dialog.dismissAllowingStateLoss()
                    }
                    view.findViewById<LinearLayout>(R.id.ll_close).setClick {
                        dialog.dismissAllowingStateLoss()
                        ConfirmDialog(this@AiChildActivity)
                            .builder.setMessage(getString(R.string.dialog_close_ai_recognition_content))
                            .setCancelable(true)
                            .setPositiveButton(
                                getString(R.string.close),
                                DialogInterface.OnClickListener { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                    mPresenter.closeStudentAiSearch(studentId)
                                }
                            )
                            .setNegativeButton(
                                getString(R.string.cancel),
                                DialogInterface.OnClickListener { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                }
                            )
                            .show()
                    }
                }
            })
        builder.show(supportFragmentManager)
    }

    /**
     * Posting to top_view delays the setup until the view is attached and laid out. The sheet
     * cannot be hidden and starts collapsed at mPeekHeight, and setupViewPager links the sheet's
     * scrolling to the pager.
     */
    private fun initBottomSheet() {
        findViewById<ConstraintLayout>(R.id.top_view)?.post(object : Runnable {
            override fun run() {
                bottomBehavior = ViewPagerBottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.drawer))
                bottomBehavior?.peekHeight = mPeekHeight
                bottomBehavior?.isHideable = false
                bottomBehavior?.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
                val viewPager = findViewById<ViewPager>(R.id.view_pager)
                BottomSheetUtils.setupViewPager(viewPager)
            }
        })
    }

    /**
     * Builds the progress dialog lazily on the first refreshing=true call. On false it dismisses
     * the dialog and drops the reference, so the next refresh builds a new one.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder
                    .init()
                    .build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    /**
     * A false result does nothing. On success the local flag is updated and the header re-rendered
     * without a new request, and the refresh event is published.
     */
    override fun onOpenStudentAiSearch(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.open_ai_recognition_success))
            mStudentAiData?.openAiSearch = true
            initChildInfo()
            // refresh-AI-child-list event
            EventManager.publishEvent(Message.obtain().apply {
                what = Events.REFRESH_AI_CHILD_LIST
            })
        }
    }

    /**
     * A false result does nothing. On success a refresh event is published.
     */
    override fun onCloseStudentAiSearch(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.close_ai_recognition_success))
            // refresh-AI-child-list event
            EventManager.publishEvent(Message.obtain().apply {
                what = Events.REFRESH_AI_CHILD_LIST
            })
            // Posting delays finish until the current callback has returned.
            findViewById<ConstraintLayout>(R.id.top_view)?.post {
                finish()
            }
        }
    }

    /**
     * A REFRESH_AI_CHILD_LIST message reloads the student, which runs onStudent again and rebuilds
     * the tabs and the sheet.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // refresh-AI-child-list event
            Events.REFRESH_AI_CHILD_LIST -> {
                loadData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches attachView in onCreate.
        mPresenter.detachView()
    }

    companion object {
        /**
         * Puts studentId under the same key that onCreate reads, then starts the activity from the
         * given context.
         */
        fun start(context: Context, studentId: String) {
            val intent = Intent(context, AiChildActivity::class.java)
            intent.putExtra("studentId", studentId)
            context.startActivity(intent)
        }
    }
}
