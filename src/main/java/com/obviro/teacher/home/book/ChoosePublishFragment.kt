/*
 * Shows a full-screen, undimmed dialog for choosing what to publish (activity, task, notice,
 * share, habit clock), with search, and a label section that appears only in notice-share mode.
 * The view is wired in onViewCreated and the window is styled in onActivityCreated. A 200 ms
 * animator then runs, and when it ends initPublishGuide picks at most one first-run guide. Labels
 * arrive from LabelPresenter through onLabels. EventManager events close the dialog or reload
 * labels. The presenter and event registration are set up in onCreateView and released in
 * onDestroy.
 */
package com.obviro.teacher.home.book

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.google.gson.Gson
import com.obviro.library.LibApplication
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.events.Observer
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.business.TaskHelper
import com.obviro.teacher.components.base.SimpleAnimatorListener
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.TeacherTransform
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.home.book.label.LabelContract
import com.obviro.teacher.home.book.label.LabelModel
import com.obviro.teacher.home.book.label.LabelPresenter
import com.obviro.teacher.home.book.label.list.LabelActivity
import com.obviro.teacher.home.book.search.SearchActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHabitClockActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity

class ChoosePublishFragment : DialogFragment(), LabelContract.IView, Observer {

    /**
     * Built lazily on first use, which is the attachView call in onCreateView; it is shared by the
     * label requests and the onLabels callback.
     */
    private val presenter: LabelPresenter by lazy { LabelPresenter(LabelModel) }


    /**
     * Holds the view inflated from stub_publish_guide, and stays null until the notice guide has
     * been shown. The GONE branch in initPublishGuide therefore only has an effect if an earlier
     * call inflated it.
     */
    private var mStubGuide: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching and registering here pairs with detachView and unregister in onDestroy; from
        // this point onNewEvent can receive publish and label events.
        presenter.attachView(this)
        EventManager.register(this)
        return inflater.inflate(R.layout.fragment_choose_publish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAction()
        initBackLog()
    }


    /**
     * Chooses a first-run guide only for users in class range. The education guide comes first.
     * The notice guide is shown only after the education guide has been seen, while
     * hadPublishNotice is false and a "guide" argument carries an InspirationFragment as JSON.
     */
    private fun initPublishGuide() {

        if (UserConfig.inClazzRange) {
            if (!UserConfig.hadShowChooseEducationGuide) {
                showEducationGuide()
            } else if (!UserConfig.hadPublishNotice) {
                // Without the JSON argument no notice guide is built at all, and the method
                // returns quietly.
                val guideJsonString = arguments?.getString("guide") ?: return
                val stub = requireView().findViewById<ViewStub>(R.id.stub_publish_guide)
                // A ViewStub replaces itself in the hierarchy when inflated, so a later lookup of
                // stub_publish_guide finds nothing and inflate is skipped through the safe call.
                mStubGuide = stub?.inflate()
                mStubGuide?.visibility = View.VISIBLE

                val fragment = Gson().fromJson<InspirationFragment>(
                    guideJsonString,
                    InspirationFragment::class.java
                )

                // Each link in this chain may be null; a break anywhere leaves notice null, and
                // the text fields below are then set to null.
                val notice =
                    fragment.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()

                requireView().findViewById<EmojiAppCompatTextView>(R.id.notice_lib_title)?.text =
                    notice?.title()


                requireView().findViewById<EmojiAppCompatTextView>(R.id.notice_lib_link)?.text =
                    notice?.linkTitle()

                // The default picture is decoded and rounded with 4f corners even when a remote
                // image is used, so it is ready as the fallback.
                val defaultBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.pic_default_picture)
                val transform = TeacherTransform(
                    4f, centerCrop = false,
                    circleCorp = false
                )
                val bitmap = transform.transform(defaultBitmap, 300)
                // A non-empty linkImgUrl is loaded into notice_lib_digest with 4f corners and
                // centre crop; a null or empty URL shows the rounded default picture instead.
                if (notice?.linkImgUrl() != null && notice.linkImgUrl()!!.isNotEmpty()) {
                    requireView().findViewById<SquareImageView>(R.id.notice_lib_digest)
                        ?.loadUrl(ImageOptions(url = notice.linkImgUrl(), corner = 4f, centerCrop = true))
                } else {
                    requireView().findViewById<SquareImageView>(R.id.notice_lib_digest)
                        ?.setImageBitmap(bitmap)
                }
                // The link row is made visible only for a non-empty linkUrl; otherwise it keeps
                // whatever visibility the layout gives it.
                if (notice?.linkUrl() != null && notice.linkUrl()!!.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.notice_lib_link_layout)?.visibility =
                        View.VISIBLE
                }


                requireView().findViewById<EmojiAppCompatTextView>(R.id.notice_lib_content)?.text =
                    notice?.content()

                // If the fragment has lost its context, the texts and image are already set but
                // the arrow position and the action click are not.
                val context = context ?: return
                // Arrow offset in pixels, using integer steps: (screen width - 48dp) / 8 * 5 -
                // 8dp. For example, a 1080 px screen at 3x density gives (1080 - 144) / 8 * 5 - 24
                // = 117 * 5 - 24 = 561.
                val arrowPosition =
                    (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(48f)) / 8 * 5 - DensityUtil.dip2px(
                        8f
                    )

                requireView().findViewById<BubbleLayout>(R.id.publish_guide_pop)
                    ?.setArrowPosition(arrowPosition)


                // The inspiration is written to the static PublishHomeLandActivity.INSPIRATION
                // before the activity starts, so it can be read there. The dialog is dismissed
                // only when a host activity exists.
                requireView().findViewById<TextView>(R.id.notice_lib_action)?.setClick {
                    val inspiration = InspirationRemoteSource.transformInspiration(fragment, false)

                    PublishHomeLandActivity.INSPIRATION = inspiration
                    activity?.let {
                        PublishHomeLandActivity.start(it, BoardTagEnum.DAILY_NOTICE, fromInspiration = true)
                        dismissAllowingStateLoss()
                    }
                }
            }
        } else {
            mStubGuide?.visibility = View.GONE
        }
    }

    /**
     * requestFeature must run before super, because super attaches the content to the dialog and
     * window features cannot be requested after that. The remaining calls turn off dimming, make
     * the background transparent and stretch the window to full size, and then the open animator
     * starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) //remove title bar
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.dimAmount = 0f//取消背景变暗
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0)) //remove background
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        animationsOpen(true)
    }

    /**
     * Any of the four publish-finished events closes this chooser. A label status refresh reloads
     * labels, and checkNotNull throws IllegalStateException if no kindId is set.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.PUBLISH_ACTIVITY_FINISH,
            Events.PUBLISH_HOMEWORK_FINISH,
            Events.PUBLISH_HOMELAND_FINISH,
            Events.PUBLISH_HABIT_CLOCK_FINISH -> {
                dismissAllowingStateLoss()
            }
            Events.REFRESH_LABEL_STATUS -> {
                val kindId = checkNotNull(UserManager.kindId)
                presenter.requestLabels(kindId)
            }
        }
    }

    //主要就是拦截了事件
    private fun initBackLog() {
        // Returning true consumes every touch on publish_layout, so touches on empty areas do
        // nothing and do not close the dialog.
        requireView().findViewById<ConstraintLayout>(R.id.publish_layout)
            .setOnTouchListener { _, _ ->
                true
            }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initAction() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // In notice-share mode only notice, share and the label section remain. Labels are
        // requested at once, and this throws if kindId is null.
        if(arguments?.getBoolean("isPublishNoticeShare") == true){
            requireView().findViewById<TextView>(R.id.action_publish_feed)?.visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.action_publish_task)?.visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.action_publish_habit_clock)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.search_layout)?.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.label_layout)?.visibility = View.VISIBLE
            presenter.requestLabels(checkNotNull(UserManager.kindId))
        }else{
            requireView().findViewById<TextView>(R.id.search_layout)?.visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.label_layout)?.visibility = View.GONE
        }

        //活动
        requireView().findViewById<TextView>(R.id.action_publish_feed)?.setClick {
            // Each publish type first checks its own "had first" flag from UserConfig; until it is
            // set, the introduce screen for that PublishType opens instead of the publisher.
            if (UserConfig.hadFirstPublishActivity) {
                activity?.let {
                    PublishActivity.actionStart(it, true)
                }
            } else {
                activity?.let { PublishIntroduceActivity.start(it, PublishType.ACTIVITY) }
            }
        }
        //任务
        requireView().findViewById<FrameLayout>(R.id.action_publish_task)?.setClick {
            // With no clazzId the tap does nothing. Otherwise the published task count is queried
            // first.
            UserManager.clazzId?.let {

                // When one or more tasks are already published, a confirmation dialog shows the
                // count; "still publish" calls publishTask and the other button does nothing.
                TaskHelper.queryPublishedTaskCount(it) { tasksCount ->
                    if (tasksCount >= 1) {
                        DialogUtil.showTooMuchTaskDialog(
                            LibApplication.instance,
                            childFragmentManager,
                            tasksCount,
                            R.string.still_publish,
                            R.string.just_no_publish,
                            { publishTask() })
                        { }

                    } else {
                        publishTask()
                    }
                }
            }
        }

        //通知
        requireView().findViewById<TextView>(R.id.action_publish_notice)?.setClick {
            if (UserConfig.hadFirstPublishNotice) {
                activity?.let { PublishHomeLandActivity.actionStart(it, BoardTagEnum.DAILY_NOTICE) }
            } else {
                activity?.let { PublishIntroduceActivity.start(it, PublishType.NOTICE) }
            }
        }

        //分享
        requireView().findViewById<TextView>(R.id.action_publish_share)?.setClick {
            if (UserConfig.hadFirstPublishShare) {
                activity?.let { PublishHomeLandActivity.actionStart(it, BoardTagEnum.DAILY_SHARE) }
            } else {
                activity?.let { PublishIntroduceActivity.start(it, PublishType.SHARE) }
            }
        }

        //习惯打卡
        requireView().findViewById<FrameLayout>(R.id.action_publish_habit_clock)?.setClick {
            if (UserConfig.hadFirstPublishHabitClock) {
                PublishHabitClockActivity.start(context)
            } else {
                activity?.let { PublishIntroduceActivity.start(it, PublishType.HABIT) }
            }
        }


        requireView().findViewById<ImageView>(R.id.action_publish_close)
            ?.setOnClickListener { animationsOpen(false) }

        // Search dismisses the chooser immediately, without the close animation, and then opens
        // SearchActivity.
        requireView().findViewById<TextView>(R.id.search_layout)?.setClick {
            dismissAllowingStateLoss()
            SearchActivity.actionStart(context)
        }


        //        标签打开
        requireView().findViewById<RelativeLayout>(R.id.label_problem)?.setClick {
            context?.let {
                // Opens a web page whose address is stored in Prefs under the LABEL_INTRO document
                // key.
                WebActivity.start(it, Prefs.getString(DocumentEnum.LABEL_INTRO.toString()))
            }
        }
        //标签设置
        requireView().findViewById<TextView>(R.id.label_setting)?.setClick {
            LabelActivity.start(context)
        }
        // Back is handled on ACTION_DOWN only. It publishes CLOSE_PUBLISH_DIALOG, dismisses
        // without the close animation, and returns true. For ACTION_UP and other keys it returns
        // false, so default handling still applies.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            var consumed = false
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent != null) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // 关闭发布弹窗事件
                    val message = Message.obtain(null, Events.CLOSE_PUBLISH_DIALOG)
                    EventManager.publishEvent(message)
                    dismissAllowingStateLoss()
                    consumed = true
                }
            }
            consumed
        }
    }

    /**
     * Shared by the direct path and the confirmation dialog's "still publish" action; before the
     * first task it opens the introduce screen instead.
     */
    private fun publishTask() {
        if (UserConfig.hadFirstPublishTask) {
            activity?.let { PublishTaskActivity.actionStart(it) }
        } else {
            activity?.let { PublishIntroduceActivity.start(it, PublishType.TASK) }
        }
    }


    /**
     * The animator sets only a duration and a listener, so its end arrives about 200 ms after
     * start. On close it dismisses and then publishes CLOSE_PUBLISH_DIALOG. On open it runs
     * initPublishGuide, which needs the laid-out view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun animationsOpen(isOpen: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.publish_layout)
            ?.animate()
            ?.setDuration(200)
            ?.setListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (!isOpen) {
                        dismissAllowingStateLoss()
                        // 关闭发布弹窗事件
                        val message = Message.obtain(null, Events.CLOSE_PUBLISH_DIALOG)
                        EventManager.publishEvent(message)
                    } else {
                        initPublishGuide()
                    }
                }
            })
            ?.start()

    }


    /**
     * The highlight rectangle uses action_layout_2's coordinates inside its parent. Top, bottom
     * and left are padded by 8dp, but right is two thirds of the width plus 32dp. For example, at
     * 3x density with width 900 and left 48, the rectangle spans left 24 to right 600 + 96 = 696.
     */
    private fun showEducationGuide() {

        val spotlight = RectF()
        spotlight.top =
            (requireView().findViewById<LinearLayout>(R.id.action_layout_2).top - DensityUtil.dip2px(
                8f
            )).toFloat()
        spotlight.bottom =
            (requireView().findViewById<LinearLayout>(R.id.action_layout_2).bottom + DensityUtil.dip2px(
                8f
            )).toFloat()
        spotlight.left =
            (requireView().findViewById<LinearLayout>(R.id.action_layout_2).left - DensityUtil.dip2px(
                8f
            )).toFloat()
        spotlight.right =
            ((requireView().findViewById<LinearLayout>(R.id.action_layout_2).width / 3 * 2) + DensityUtil.dip2px(
                32f
            )).toFloat()

        // alwaysShow(true) leaves the decision to UserConfig. The flag is set only in onRemoved,
        // so the guide appears again on each open until it has been dismissed once.
        val builder = NewbieGuide.with(this)
            .setLabel("Education_publish_3.1.0")
            .anchor(requireView().findViewById<ConstraintLayout>(R.id.publish_layout))
            .alwaysShow(true)
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onRemoved(p0: Controller?) {
                    UserConfig.hadShowChooseEducationGuide = true
                }

                override fun onShowed(p0: Controller?) {

                }

            })

        // guide_action is registered as the view that closes the page, and with everywhere-cancel
        // off, taps elsewhere do not close it.
        val guidePage = GuidePage.newInstance()
            .setLayoutRes(R.layout.guide_choose_educaiton, R.id.guide_action)
            .addHighLight(spotlight, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f))
            .setEverywhereCancelable(false)
        // A 500 ms fade-in that keeps its final alpha (fillAfter), applied as the page's enter
        // animation.
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        animation.fillAfter = true
        builder.addGuidePage(guidePage.setEnterAnimation(animation).setOnLayoutInflatedListener(
            object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View, controller: Controller?) {
                    val arrow = view.findViewById<ImageView>(R.id.guide_arrow)

                    // First arrow offset is a quarter of the highlight width plus 16dp. With the
                    // example rectangle, (696 - 24) / 4 + 48 = 216.
                    val marginLeft = ((spotlight.right - spotlight.left) / 4 + DensityUtil.dip2px(
                        16f
                    )).toInt()
                    val layoutParams =
                        arrow.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginStart = marginLeft
                    val locationList = IntArray(2)
                    requireView().findViewById<LinearLayout>(R.id.action_layout_2)
                        .getLocationInWindow(locationList)
                    // Distance from the decor view's bottom to action_layout_2's top in window
                    // coordinates, falling back to 0 if there is no window. Adding 8dp lifts the
                    // arrow's bottom just above the highlighted row.
                    val distance = (dialog?.window?.decorView?.height ?: 0) - locationList[1]
                    layoutParams.bottomMargin = distance + DensityUtil.dip2px(8f)
                    arrow.layoutParams = layoutParams


                    val arrow2 = view.findViewById<ImageView>(R.id.guide_arrow_2)
                    // Second arrow offset is half of what remains right of the first arrow, plus
                    // 16dp; with the example numbers, (696 - 216) / 2 + 48 = 288.
                    val marginLeft2 =
                        (spotlight.right - marginLeft) / 2 + DensityUtil.dip2px(16f)
                    val layoutParams2 = arrow2.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams2.marginStart = marginLeft2.toInt()
                    arrow2.layoutParams = layoutParams2

                    // The 100 ms delay lets guide_des finish layout so its height is known. The
                    // picture's bottom margin becomes that height minus 6dp, and only then is the
                    // picture made visible.
                    arrow.postDelayed({
                        val pic = view.findViewById<ImageView>(R.id.guide_pic)
                        val layoutParam = pic.layoutParams as ConstraintLayout.LayoutParams
                        layoutParam.bottomMargin =
                            view.findViewById<LinearLayout>(R.id.guide_des).height - DensityUtil.dip2px(6f)
                        pic.layoutParams = layoutParam
                        pic.visibility = View.VISIBLE
                    }, 100)
                }
            }
        )).show()
    }


    /**
     * The dialog's animation style is applied only 500 ms after resume and cleared again in
     * onStop, so it is in effect only while the dialog is showing.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ImageView>(R.id.action_publish_close)?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.FullDialogAnimation)
        }, 500)
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }


    /**
     * Releases what onCreateView set up; after this the presenter no longer calls back and events
     * stop arriving.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        EventManager.unregister(this)
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * Resets the label area first, then appends one chip with a 10dp right margin for each
     * selected label. The first selected label switches the setting text to label_switch, shows
     * the scroll row and hides the default note. With no selected labels or a null list, the reset
     * state remains.
     */
    override fun onLabels(result: LabelQuery.Data) {
        initLabelView()
        result.labels()?.forEach {
            if (it.isSelected) {
                requireView().findViewById<TextView>(R.id.label_setting).text =
                    getString(R.string.label_switch)
                val labelView =
                    LayoutInflater.from(context).inflate(R.layout.item_lable_publish, null)
                labelView.findViewById<TextView>(R.id.tv_label).text =
                    it.title()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.rightMargin = DensityUtil.dip2px(10f)
                requireView().findViewById<LinearLayout>(R.id.ll_labels).addView(labelView, params)


                requireView().findViewById<HorizontalScrollView>(R.id.labels_view).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.label_defalut_note).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Clearing ll_labels before each result keeps repeated refreshes, such as
     * REFRESH_LABEL_STATUS, from stacking duplicate chips.
     */
    private fun initLabelView() {
        requireView().findViewById<TextView>(R.id.label_setting).text = getString(R.string.setting)
        requireView().findViewById<LinearLayout>(R.id.ll_labels).removeAllViews()
        requireView().findViewById<HorizontalScrollView>(R.id.labels_view).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.label_defalut_note).visibility =
            View.VISIBLE
    }

    override fun onLabelDetail(result: LabelDetailQuery.Data) {
    }

    override fun onSelected(result: UpdateSelectedLabelMutation.Data) {
    }


}
