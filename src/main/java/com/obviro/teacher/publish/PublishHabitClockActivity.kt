/*
 * Lets a teacher create a new habit clock-in task, or edit an existing one, with a title, a
 * description, media and the options held by publish_options_habit. onCreate reads the isEdit and
 * habitClock extras, then sets up the presenter, the views, the edit prefill and the template
 * guide, in that order. The publish button checks every field and then sends either
 * presenter.updateHabitClock for an edit or presenter.publish for a new task; isWaiting blocks
 * repeat taps. Results return through onUpdateHabitClock or publishFinish, and each posts an event
 * and closes the screen. Picked images, the browser result and video covers all land in imageList,
 * and every change is pushed to imageAdapter with an ImageDiffCallback.
 */
package com.obviro.teacher.publish

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.listener.OnLayoutInflatedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.HabitClockData
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.AppUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.components.utils.abs
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.PublishOptionsView
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.video.CropVideoActivity
import com.umeng.analytics.MobclickAgent
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.android.synthetic.main.activity_publish_habit.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.util.Collections

/**
 * Edit mode, chosen by the isEdit extra, hides the template and media pickers and saves through an
 * update input. Any other start publishes a new task.
 */
class PublishHabitClockActivity : BasePublishActivity() {

    /**
     * Holds either picked images or a single video cover, because both video paths clear it before
     * they add the cover. changeImage can swap in a new list object, so other holders of the old
     * reference will not see later changes.
     */
    var imageList = ArrayList<Image>()
    private var loadingDialog: Dialog? = null
    private lateinit var imageAdapter: PublishHabitClockAdapter
    /**
     * Kept from the video click callback so the picker can be closed later, when the crop screen
     * reports back through CLOSE_CROP_VIDEO_PAGE.
     */
    var matisseActivity: MatisseActivity? = null
    /**
     * The last Matisse selection. It is passed back as selectedUris so those items are already
     * checked when the picker opens again, and obtainImage uses it to order imageList.
     */
    private var uriList = ArrayList<Uri>()
    private var permissionDialog: DialogFragment? = null
    /**
     * Turns false after any denial, which stops the delayed description dialog from appearing for
     * the rest of this activity's life.
     */
    private var showPermissionDialog = true
    /**
     * The y of the last ACTION_DOWN on content_scroll. A move is measured against it to decide
     * when to hide the keyboard.
     */
    private var startTouchY: Float = 0F
    private var chooseImageType = true // true 拍摄或者选择图片 false 拍摄或者选择视频
    private var isEdit = false
    private var habitClockData: HabitClockData? = null

    /**
     * True from the guide's onShowed to its onRemoved. While it is true, dispatchTouchEvent leaves
     * template_guide visible.
     */
    private var firstGuideShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_habit)
        isEdit = intent.getBooleanExtra("isEdit", false)
        habitClockData = intent.getParcelableExtra("habitClock")
        // The presenter must be set up before initView, which hands it to publish_options_habit
        // and casts publishObject to PublishHabitClockObject on publish. isEdit and
        // habitClockData are read first because initEditView and initTemplateGuide branch on them.
        initPresenter()
        initView()
        initEditView()
        initTemplateGuide()
    }

    private fun initView() {
        back_activity_publish_habit?.setOnClickListener {
            onBackPressed()
        }

        loadingDialog = ProgressDialog(this).builder
            .init()
            .build()

        // The counter starts at the full 1500 characters left, before any text is typed.
        publish_left_text_length?.text = MAX_TEXT_LENTH.toString()
        publish_habit_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                // Can go negative. For example, 1520 characters shows -20 in the warning colour,
                // and the publish handler then rejects the text.
                val max = MAX_TEXT_LENTH - s.length
                publish_left_text_length?.text = max.toString()
                val color = ContextCompat.getColor(
                    this@PublishHabitClockActivity,
                    if (max >= 0) R.color.color_acacac else R.color.color_ff3232
                )
                publish_left_text_length?.setTextColor(color)
            }
        })
        imageAdapter = PublishHabitClockAdapter(this)
        // A grid of SPAN_COUNT (4) columns for the picked media.
        photo_list_task?.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        photo_list_task?.adapter = imageAdapter
        publish_options_habit?.setPresenter(presenter)
        publish_habit_title.filters = arrayOf(SizeFilter(30))
        // The checks run in a fixed order and stop at the first failure: graduated class,
        // co-education disable switch, class limit, title, content, length, target days, end days,
        // then privacy.
        publish_action_habit?.setClick {
            val graduated = UserManager.currentClazz?.isGraduated() ?: false
            if (graduated) {
                DialogUtil.showGraduatedDialog(supportFragmentManager)
                return@setClick
            }
            //判断共在其中幼儿园是否过期系统开关开启
            if (UserManager.currentKindergartenCoEducationDisable == true) {
                DialogUtil.showExpriedDialog(this@PublishHabitClockActivity, supportFragmentManager)
                return@setClick
            }
            val maxClazzLimitation = UserManager.currentKind?.maxClazzLimitation() ?: 0
            val currentClazzsCount = UserManager.currentKind?.currentClazzsCount() ?: 0
            // The limit is only enforced when maxClazzLimitation is 1 or more. A value of 0, which
            // is also the fallback when currentKind is null, skips this check. With a limit of 3,
            // a count of 4 shows the dialog and a count of 3 passes.
            if (maxClazzLimitation >= 1 && currentClazzsCount > maxClazzLimitation) {
                DialogUtil.showClazzLimitDialog(
                    this@PublishHabitClockActivity,
                    currentClazzsCount,
                    maxClazzLimitation,
                    supportFragmentManager
                )
                return@setClick
            }
            // A title made only of spaces counts as empty here.
            if (publish_habit_title?.text?.trim()?.isEmpty() == true) {
                val tip = getString(R.string.publish_habit_title_error)
                ToastUtils.toast(tip)
                return@setClick
            }
            // The content is not trimmed, so content made only of spaces passes this check and is
            // sent as typed.
            val content = publish_habit_content?.text?.toString() ?: ""
            if (content.isEmpty()) {
                val tip = getString(R.string.publish_habit_content_error)
                ToastUtils.toast(tip)
                return@setClick
            }
            if (content.length > MAX_TEXT_LENTH) {
                val tip = getString(R.string.des_max_1500)
                ToastUtils.toast(tip)
                return@setClick
            }
            // This cast depends on initPresenter having put a PublishHabitClockObject on the
            // presenter before any tap.
            val publishHabitObj = presenter.publishObject as PublishHabitClockObject
            val targetDays = publishHabitObj.targetDays
            // A value of 0 means the option was never set in publish_options_habit, so the
            // matching row is shaken and the keyboard is hidden, which leaves the row in view.
            if (targetDays == 0) {
                publish_options_habit?.shakeOptions(PublishOptionsView.TYPE_HABIT_TARGET)
                hideKeyBoard(publish_options_habit)
                val hint = getString(R.string.pls_set_habit_target)
                ToastUtils.toast(hint)
                return@setClick
            }
            val endDays = publishHabitObj.endDays
            if (endDays == 0) {
                publish_options_habit?.shakeOptions(PublishOptionsView.TYPE_HABIT_DATE)
                hideKeyBoard(publish_options_habit)
                val hint = getString(R.string.pls_set_end_days)
                ToastUtils.toast(hint)
                return@setClick
            }
            val privacy = publishHabitObj.privacyType
            // Privacy is only required for a new task. An edit skips it, since the update input
            // below carries no privacy field.
            if (privacy == HabitClockSelfVisibleTypeEnum.`$UNKNOWN` && !isEdit) {
                publish_options_habit?.shakeOptions(PublishOptionsView.TYPE_HABIT_PRIVACY)
                hideKeyBoard(publish_options_habit)
                val hint = getString(R.string.pls_set_privacy_type)
                ToastUtils.toast(hint)
                return@setClick
            }
            // The title is stored trimmed and the content untrimmed, and the same values feed both
            // the update input and normal publish.
            presenter.publishObject.title = publish_habit_title.text?.trim().toString()
            presenter.publishObject.content = publish_habit_content.text.toString()
            presenter.publishObject.images = imageList
            if (isEdit && habitClockData != null) {
                // Only the id, title, description, target days and duration days are sent on edit.
                // The images and privacy on publishObject are not part of this input.
                val params = UpdateHabitClockInput.builder().id(habitClockData?.id ?: "")
                    .title(presenter.publishObject.title)
                    .description(presenter.publishObject.content)
                    .targetDays(publishHabitObj.targetDays).durationDays(publishHabitObj.endDays)
                    .build()
                editSave(params)
            } else {
                normalPublish()
            }
        }
        // ACTION_DOWN hides the template guide and records y. A drag far enough from that point
        // hides the keyboard. It returns false so the scroll view still gets the event and
        // scrolls.
        content_scroll?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        template_guide?.visibility = View.GONE
                        startTouchY = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        startTouchY = 0f
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // For example, a down at y=300 and a move to y=405 give a gap of 105,
                        // which is at least TOUCH_SPAN (100), so the keyboard is hidden. The
                        // comparison uses raw event pixels.
                        if ((event.y - startTouchY).abs() >= TOUCH_SPAN) {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(
                                publish_habit_content.windowToken,
                                0
                            )
                        }
                    }
                }

                return false
            }
        })
        publish_habit_sample?.setClick {
            val map = HashMap<String, String>()
            map["help"] = "habitClock"
            // The page address is read from Prefs under the DocumentEnum name, and the analytics
            // event records help=habitClock.
            WebActivity.start(this@PublishHabitClockActivity, Prefs.getString(DocumentEnum.HABIT_CLOCK_INTRO.toString()))
            MobclickAgent.onEvent(this, "t_app_help_click", map)
        }
        // Delayed 100 ms because showHabitGuide reads the options view's bounds and height, which
        // are still zero before the first layout pass.
        publish_options_habit?.postDelayed({
            showHabitGuide()
        }, 100)
        // The four template chips map to indices 0 to 3 in the presenter's template title and
        // content lists.
        tv_template_read?.setClick {
            clickTemplateView(0)
        }
        tv_template_shoot_ball?.setClick {
            clickTemplateView(1)
        }
        tv_template_jump_rope?.setClick {
            clickTemplateView(2)
        }
        tv_template_brush_teeth?.setClick {
            clickTemplateView(3)
        }
    }

    /**
     * Overwrites whatever the user typed in the title and content with the template at the same
     * index, and highlights only the tapped chip. Both presenter lists need at least four entries,
     * and any other position does nothing.
     */
    private fun clickTemplateView(position: Int) {
        when (position) {
            0 -> {
                publish_habit_title.setText(presenter.getClockTemplateTitleList()[0])
                publish_habit_content.setText(presenter.getClockTemplateContentList()[0])

                lightTemplateView(tv_template_read)
                darkerTemplateView(tv_template_shoot_ball)
                darkerTemplateView(tv_template_jump_rope)
                darkerTemplateView(tv_template_brush_teeth)
            }
            1 -> {
                publish_habit_title.setText(presenter.getClockTemplateTitleList()[1])
                publish_habit_content.setText(presenter.getClockTemplateContentList()[1])

                darkerTemplateView(tv_template_read)
                lightTemplateView(tv_template_shoot_ball)
                darkerTemplateView(tv_template_jump_rope)
                darkerTemplateView(tv_template_brush_teeth)
            }
            2 -> {
                publish_habit_title.setText(presenter.getClockTemplateTitleList()[2])
                publish_habit_content.setText(presenter.getClockTemplateContentList()[2])

                darkerTemplateView(tv_template_read)
                darkerTemplateView(tv_template_shoot_ball)
                lightTemplateView(tv_template_jump_rope)
                darkerTemplateView(tv_template_brush_teeth)
            }
            3 -> {
                publish_habit_title.setText(presenter.getClockTemplateTitleList()[3])
                publish_habit_content.setText(presenter.getClockTemplateContentList()[3])

                darkerTemplateView(tv_template_read)
                darkerTemplateView(tv_template_shoot_ball)
                darkerTemplateView(tv_template_jump_rope)
                lightTemplateView(tv_template_brush_teeth)
            }
        }
    }

    /**
     * Marks a chip as selected with a check icon on the left, the filled rounded background, white
     * text and a bold face.
     */
    private fun lightTemplateView(templateView: TextView) {
        templateView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.ic_check_white),
            null,
            null,
            null
        )
        templateView.background =
            ContextCompat.getDrawable(this, R.drawable.bg_corner_14_45c53e)
        templateView.setTextColor(ContextCompat.getColor(this, R.color.white))
        templateView.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Puts a chip back to the unselected look. Clearing the compound drawables removes the check
     * icon that lightTemplateView added.
     */
    private fun darkerTemplateView(templateView: TextView) {
        templateView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        templateView.background =
            ContextCompat.getDrawable(this, R.drawable.bg_corner_14_ffffff_stroke_acacac)
        templateView.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        templateView.typeface = Typeface.DEFAULT
    }

    /**
     * Edit mode hides the media grid, the sample link and the templates, and shows tv_media_edit
     * in their place, so media cannot be changed while editing. It then prefills the title and
     * content from habitClockData.
     */
    private fun initEditView() {
        if (isEdit && habitClockData != null) {
            tv_title?.text = getString(R.string.edit_habit_clock)
            publish_action_habit?.text = getString(R.string.save)
            photo_list_task?.visibility = View.GONE
            tv_media_edit?.visibility = View.VISIBLE
            publish_habit_sample?.visibility = View.GONE
            template_layout?.visibility = View.GONE
            publish_habit_title.setText(habitClockData?.title)
            publish_habit_content.setText(habitClockData?.content)
            publish_habit_content.setText(habitClockData?.content)
        }
    }

    private fun hideKeyBoard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * Runs before any child view gets the touch, so a tap anywhere on the screen dismisses the
     * template guide, except while the newbie guide is showing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!firstGuideShowing) {
                    template_guide?.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initTemplateGuide() {
        // Shown at most once, because the UserConfig flag is set as soon as the guide is shown,
        // and never shown in edit mode.
        if (isEdit || UserConfig.hadShowClockTemplateGuide == true) return
        template_guide.visibility = View.VISIBLE
        UserConfig.hadShowClockTemplateGuide = true
    }

    private fun showHabitGuide() {
        if (isEdit) return
        // The highlight covers the middle band of the options view: 25% of its height is cut from
        // the top, 27% from the bottom and 12 dp from each side. For example, top=600 and
        // height=400 give a band from 700 to 892.
        val rectF = RectF()
        rectF.top = (publish_options_habit.top + 0.25 * publish_options_habit.height).toFloat()
        rectF.bottom =
            (publish_options_habit.bottom - 0.27 * publish_options_habit.height).toFloat()
        rectF.left = (publish_options_habit.left + DensityUtil.dip2px(12f)).toFloat()
        rectF.right = (publish_options_habit.right - DensityUtil.dip2px(12f)).toFloat()
        // The label names this guide to NewbieGuide. The listener keeps firstGuideShowing in step
        // with whether the guide is on screen.
        val builder = NewbieGuide.with(this).setLabel("Education_publish_3.1.10")
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller) {
                    firstGuideShowing = true
                }

                override fun onRemoved(controller: Controller?) {
                    firstGuideShowing = false
                }
            })
        val guidePage = GuidePage.newInstance()
            .setLayoutRes(R.layout.guide_set_habit, R.id.guide_action)
            .addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f))
            .setEverywhereCancelable(false)
        // A 500 ms fade-in. fillAfter keeps the layout fully opaque once the fade ends.
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 500
        animation.fillAfter = true
        builder.addGuidePage(
            guidePage.setEnterAnimation(animation).setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                override fun onLayoutInflated(view: View, controller: Controller) {
                    val tv = view.findViewById<TextView>(R.id.guide_content)
                    val desc = getString(R.string.guide_habit_set_content)
                    // The description is HTML. The flags overload of Html.fromHtml exists only
                    // from API 24, so older devices use the one-argument form.
                    tv.text =
                        if (Build.VERSION.SDK_INT > 24) Html.fromHtml(desc, 0)
                        else Html.fromHtml(desc)
                    // Delayed so the inflated guide has been measured; guideDes.height below is
                    // read from that layout.
                    view.postDelayed({
                        val location = IntArray(2)
                        val guideArrow = view.findViewById<ImageView>(R.id.guide_arrow)
                        val guideLayoutParams = guideArrow.layoutParams as ConstraintLayout.LayoutParams
                        val height = window.decorView.height
                        publish_options_habit.getLocationInWindow(location)
                        val mCheckHeight: Int = DensityUtil.calcStatusBarHeight()
                        // The bottom margin is the window height minus the highlight top minus the
                        // status bar height, which places the arrow's lower end at the top of the
                        // highlight. For example, 2000 - 700 - 60 = 1240.
                        guideLayoutParams.bottomMargin = (height - rectF.top - mCheckHeight).toInt()
                        guideArrow.layoutParams = guideLayoutParams
                        val guidePic = view.findViewById<ImageView>(R.id.guide_pic)
                        val guidePicLayoutParams = guidePic.layoutParams as ConstraintLayout.LayoutParams
                        val guideDes = view.findViewById<LinearLayout>(R.id.guide_des)
                        // The picture sits above the description block, minus 6 dp, so the two
                        // overlap slightly. It is made visible only after it is positioned.
                        guidePicLayoutParams.bottomMargin = guideDes.height - DensityUtil.dip2px(6f)
                        guidePic.layoutParams = guidePicLayoutParams
                        guidePic.visibility = View.VISIBLE
                    }, 100)
                }
            })
        ).show()
    }

    private fun editSave(params: UpdateHabitClockInput) {
        // isWaiting blocks a second submit while one is in flight. Without a network it returns
        // without submitting.
        if (isWaiting || !NetWorkUtil.checkNetwork()) return
        isWaiting = true
        presenter.updateHabitClock(params)
    }

    private fun normalPublish() {
        if (isWaiting || !NetWorkUtil.checkNetwork()) return
        isWaiting = true
        presenter.publish(presenter.publishObject, true)
    }

    /**
     * reset and start run before the new PublishHabitClockObject is assigned, so nothing from an
     * earlier publish carries over into this screen.
     */
    private fun initPresenter() {
        presenter.reset()
        presenter.start()
        presenter.publishObject = PublishHabitClockObject()
        loadChildren()
    }

    /**
     * Fetches the current class's students, using an empty id when none is set. It keeps only
     * StudentsQuery.Student entries, maps each one to a Child with its id in the first and last
     * fields, and hands the children and imageList to CollectCenter. It runs from initPresenter
     * and again on every onResume.
     */
    private fun loadChildren() {
        val clazzId = UserManager.clazzId
        presenter.getChildren(clazzId ?: "", object : DataListener<List<Any>> {
            override fun onComplete(result: List<Any>) {
                val data = ArrayList<Child>()
                val children = ArrayList<StudentsQuery.Student?>()
                result.forEach {
                    if (it is StudentsQuery.Student) {
                        children.add(it)
                    }
                }
                children.forEach {
                    data.add(
                        Child(
                            it?.id() ?: "",
                            it?.avatarUrl() ?: "",
                            it?.name() ?: "",
                            it?.id() ?: ""
                        )
                    )
                }
                CollectCenter.getCleanInstance(data, imageList, null) {}
            }
        })
    }

    /**
     * Builds HabitClockData from the server's updated clock, with startDate left null, and
     * broadcasts it with REFRESH_HABIT_CLOCK before closing. If the response has no updated clock,
     * the screen stays open.
     */
    override fun onUpdateHabitClock(data: UpdateHabitClockMutation.Data) {
        super.onUpdateHabitClock(data)
        data.updateHabitClock()?.updatedHabitClock()?.let {
            val clockData = HabitClockData(it.id(), it.title(), it.description(), it.targetDays(), null, it.rawEndDate(), it.endDate())
            Message.obtain(null, Events.REFRESH_HABIT_CLOCK).apply {
                this.data.putParcelable("habitClock", clockData)
                EventManager.publishEvent(this)
            }
            finish()
        }
    }

    /**
     * Runs on every resume, so after a return from the picker, crop screen or browser, the edit
     * values are applied to the options view again and the children are reloaded.
     */
    override fun onResume() {
        super.onResume()
        publish_options_habit?.onResume()
        if (isEdit) {
            publish_options_habit?.setIsEdit(isEdit)
            habitClockData?.targetDays?.let {
                publish_options_habit?.setTargetDays(it)
            }
            habitClockData?.startDate?.let {
                publish_options_habit?.setStartDate(it)
            }
            publish_options_habit?.setHabitDate(habitClockData?.startDate, habitClockData?.endDate)
        }
        loadChildren()
    }

    override fun onBackPressed() {
        var notice = getString(R.string.exit_edit_publish)
        if (isEdit) {
            notice = getString(R.string.exit_edit)
        }
        // The confirm dialog appears only when the title, content or media is non-empty. In edit
        // mode the fields are prefilled, so it normally appears there.
        if (publish_habit_title.text?.isNotEmpty() == true ||
            publish_habit_content.text?.isNotEmpty() == true ||
            imageList.size > 0) {
            val dialog = ConfirmDialog(this).builder.setTitle(notice)
                .setPositiveButton(R.string.confirm, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        // super@ calls the inherited back handling directly; calling onBackPressed
                        // here would only show this dialog again.
                        super@PublishHabitClockActivity.onBackPressed()
                    }
                })
                .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                .setCancelable(true)
                .create()
            if (checkContextCanShowDialog(this)) {
                dialog.show()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * EasyPermissions calls chooseImage again once every permission requested under CHOOSE_IMAGE
     * has been granted.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun chooseImage() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            hidePermissionDescriptionDialog()
            // Only LIBRARY-origin items count against the limit of 9. For example, 2 such items
            // leave room for 7 more picks, plus whatever uriList already preselects.
            val imageSize = imageList.filter { it.origin == Image.Origin.LIBRARY }.size
            val selectCount = 9 - imageSize
            // Picture mode accepts JPEG, PNG, WEBP and HEIC. Video mode accepts only MP4.
            val mimeTypes = if (chooseImageType) MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC) else MimeType.of(
                MimeType.MP4
            )
            // Camera capture and its file provider strategy are offered only in picture mode. The
            // current uriList is preselected, and results return to onActivityResult with
            // CHOOSE_IMAGE.
            Matisse.from(this)
                .choose(mimeTypes)
                .showSingleMediaType(true)
                .groupByDate(false)
                .capture(chooseImageType)
                .captureStrategy(if (chooseImageType) CaptureStrategy(true, "com.bridelin.teacher.fileProvider") else null)
                .countable(true)
                .maxSelectable(selectCount)
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.Matisse)
                .applyString(getString(R.string.confirm))
                .selectedUris(uriList)
                .thumbnailScale(0.55f)// 缩略图的比例
                .imageEngine(GlideLoader())
                .setVideoClickListener(object : VideoClickListener {
                    // Handles a tapped video inside the picker. A 4K video is refused. A video
                    // over 300 seconds goes to CropVideoActivity, which reports back through
                    // CLOSE_CROP_VIDEO_PAGE. A shorter one closes the picker and becomes a single
                    // cover made from its first frame.
                    override fun onClick(data: Item, activity: MatisseActivity) {
                        if (FileUtils.is4KVideo(this@PublishHabitClockActivity, data.uri)) {
                            ToastUtils.toast(getString(R.string.video_not_support))
                            return
                        }
                        matisseActivity = activity
                        // Milliseconds are converted to whole seconds with integer division, so
                        // 300999 ms becomes 300 s and is not sent for cropping.
                        val videoDuration = data.duration / 1000
                        if (videoDuration > 300) {
                            // 视频裁剪
                            if (AppUtil.isHuaweiBelowQ()) {
                                // When AppUtil.isHuaweiBelowQ() is true, a long video is refused
                                // with a duration tip instead of being cropped.
                                val tip = getString(R.string.select_video_duration_limit)
                                ToastUtils.toast(tip)
                                return
                            }
                            CropVideoActivity.actionStart(this@PublishHabitClockActivity, data.uri.toString())
                        } else { // 不超过5分钟的视频
                            matisseActivity?.finish()
                            // 获取视频第一帧
                            VideoTrimmerUtil.getFirstFrameBitmap(this@PublishHabitClockActivity, data.uri,
                                object : SingleCallback<Bitmap, Any?> {
                                    override fun onSingleCallback(bitmap: Bitmap, index: Any?) {
                                        val photoPath = FileUtils.saveBitmapToCache(this@PublishHabitClockActivity, bitmap)
                                        // Any picked images are dropped, so the video cover is the
                                        // only item in the grid.
                                        imageList.clear()
                                        val video = Video("", data.uri.toString(), 0f, videoDuration)
                                        val image = Image(
                                            "",
                                            photoPath,
                                            0f,
                                            width = bitmap.width,
                                            height = bitmap.height,
                                            isVideoCover = true,
                                            video = video
                                        )
                                        showVideo(image)
                                    }
                                })
                        }
                    }
                })
                .forResult(CHOOSE_IMAGE)
        } else {
            showPermissionDescriptionDialog()
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage), CHOOSE_IMAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
    }

    /**
     * Posted 300 ms later, and skipped if a denial has already cleared showPermissionDialog in the
     * meantime.
     */
    private fun showPermissionDescriptionDialog() {
        content_scroll?.postDelayed({
            if (!showPermissionDialog) return@postDelayed
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                supportFragmentManager,
                getString(R.string.camera_storage_permission_description)
            )
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Once any permission is denied, the description dialog is closed and no longer shown.
        if (perms.size > 0) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }

    /**
     * The two events are only posted on success, but the screen closes either way.
     */
    override fun publishFinish(result: Boolean) {
        if (result) {
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_HABIT_CLOCK_FINISH))
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_HABIT_SHOW_CARD_TIPS))
        }
        finish()
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // 点击图片或者拍摄图片
            Events.CHOOSE_IMAGE_PUBLISH -> {
                // The type is set before chooseImage because that method reads it for the mime
                // types and the capture setting.
                chooseImageType = true
                chooseImage()
            }
            // 点击浏览大图
            Events.BROWSER_IMAGES_EDIT -> {
                // Hands CollectCenter an empty child list and the current imageList before the
                // browser opens. msg.obj is the index of the tapped item, and the result returns
                // with BROWSER_IMAGE.
                CollectCenter.getCleanInstance(ArrayList(), imageList, null) {}
                BrowserActivity.actionStart(
                    this,
                    "",
                    msg.obj as Int,
                    BROWSER_IMAGE
                )
            }
            // video
            Events.CLOSE_CROP_VIDEO_PAGE -> {
                // 拍摄完的视频
                matisseActivity?.finish()
                // msg.obj is the map of crop results read by initVideoData.
                initVideoData(msg.obj as HashMap<*, *>)
            }
            Events.CHOOSE_VIDEO_PUBLISH -> {
                chooseImageType = false
                chooseImage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled picker or browser leaves imageList unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_IMAGE -> { // 媒体库
                    obtainImage(data)
                }
                BROWSER_IMAGE -> { // 大图浏览
                    changeImage(data)
                }
            }
        }
    }

    /**
     * Merges the new picker selection into imageList. Non-LIBRARY items missing from the selection
     * are removed, new URIs are appended, and the list is sorted by selection order. LIBRARY items
     * are always kept and, with indexOf returning -1, sort first. For example, [A(lib), u1, u2]
     * with selection [u2, u3] becomes [A, u2, u3].
     */
    private fun obtainImage(data: Intent?) {
        uriList = Matisse.obtainResult(data) as ArrayList<Uri>
        // 减去已删除的图片
        val tempList = ArrayList<Image>()
        imageList.forEach {e->
            val tempUri = uriList.firstOrNull{it.toString() == e.path}
            if (tempUri == null && e.origin != Image.Origin.LIBRARY) {// 不存在 并且 图片本身不是媒体库来源，则移除
                tempList.add(e)
            }
        }
        imageList.removeAll(tempList)
        uriList.forEach { uri ->
            val tempUri = imageList.firstOrNull { it.path == uri.toString() }
            if (tempUri == null) {
                imageList.add(Image("", uri.toString(), 0f, false, 0, 0, arrayListOf(), 0))
            }
        }
        val pathList: List<String> = uriList.map { it.toString() }
        Collections.sort(imageList) { img1, img2 ->
            pathList.indexOf(img1.path) - pathList.indexOf(img2.path)
        }
        // The diff runs from the adapter's current items to the new list, so only changed rows
        // update.
        imageAdapter.setItems(imageList, ImageDiffCallback(imageAdapter.currentItems, imageList))
    }

    /**
     * Takes the list returned by the browser, which may have items removed. uriList is rebuilt
     * from the non-LIBRARY paths so the next picker preselects what remains. A null or empty
     * result clears everything.
     */
    private fun changeImage(data: Intent?) {
        val images = data?.getParcelableArrayListExtra<Image>("images")
        uriList.clear()
        if (images != null && images.size > 0) {
            // imageList now points to the list from the intent, not the old object.
            imageList = images
            for (image in images) {
                if (image.origin != Image.Origin.LIBRARY) {
                    uriList.add(Uri.parse(image.path))
                }
            }
        } else {
            imageList.clear()
        }
        imageAdapter.setItems(imageList, ImageDiffCallback(imageAdapter.currentItems, imageList))
    }

    /**
     * Reads the crop screen's results by key. A missing key or a value of another type throws at
     * these casts.
     */
    private fun initVideoData(data: HashMap<*, *>) {
        val videoCoverPath: String = data["postVideoCoverImagePath"] as String
        val videoPath: String = data["postCropVideoPath"] as String
        val duration: Long = data["postCropVideoDuration"] as Long
        val height: Int = data["postVideoCoverImageHeight"] as Int
        val width: Int = data["postVideoCoverImageWidth"] as Int

        imageList.clear()

        // Both the cover and the video are marked NORMAL origin, so they never count against the
        // picker's 9-item limit.
        val image = Image("", videoCoverPath, 0f, width = width, height = height, isVideoCover = true, origin = Image.Origin.NORMAL)
        image.video = Video("", videoPath, 0f, duration, width = width, height = height, origin = Image.Origin.NORMAL)
        showVideo(image)
    }

    /**
     * Appends the cover and refreshes the grid. Both callers clear imageList first, which keeps a
     * single video item.
     */
    fun showVideo(cover: Image) {
        imageList.add(cover)
        imageAdapter.setItems(imageList, ImageDiffCallback(imageAdapter.currentItems, imageList))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting here keeps this screen's publish object from reaching the next user of the
        // presenter.
        presenter.reset()
    }

    companion object {
        /**
         * The drag distance in raw touch pixels that hides the keyboard.
         */
        const val TOUCH_SPAN = 100
        /**
         * The content limit, used by the counter and by the publish check.
         */
        const val MAX_TEXT_LENTH = 1500
        /**
         * The request code for the image browser, matched in onActivityResult.
         */
        const val BROWSER_IMAGE = 45233
        const val SPAN_COUNT: Int = 4

        /**
         * When isEdit is true, habitClock supplies the data to edit. With a null context nothing
         * is started.
         */
        fun start(context: Context?, isEdit: Boolean = false, habitClock: HabitClockData? = null) {
            val intent = Intent(context, PublishHabitClockActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("habitClock", habitClock)
            context?.startActivity(intent)
        }

        /**
         * An intent with no extras opens the screen in new-publish mode.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PublishHabitClockActivity::class.java)
        }
    }
}
