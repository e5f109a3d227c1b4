/*
 * A compound Android view that shows the option rows of a publish screen (record requirement,
 * subject, happened date, visibility, reminder, and the habit-clock target, end date and privacy)
 * and keeps them in step with the presenter's publish object. Rows can be hidden by boolean XML
 * attributes that are read once during inflation, and edit mode also hides the type and privacy
 * rows. setPresenter must be called before the rows work: it seeds a default reminder and installs
 * the click handlers that open other activities, a date picker or bottom dialogs. onResume reads
 * the publish object again and refreshes the texts that fit its type, so choices made in the
 * launched activities appear when the screen comes back. The habit rows cast the publish object to
 * PublishHabitClockObject.
 */
package com.obviro.teacher.components.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toSelectTime
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.publish.ChooseSubjectActivity
import com.obviro.teacher.publish.ChooseTypeActivity
import com.obviro.teacher.publish.PublishContract
import com.obviro.teacher.publish.RecordTypeActivity
import com.obviro.teacher.publish.reminder.ChooseReminderTimeActivity
import com.obviro.teacher.publish.reminder.RemindTime
import com.obviro.teacher.upload.PublishType
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date

class PublishOptionsView: LinearLayout{
    /**
     * Source-only marker for int parameters meant to hold one of the TYPE_HABIT_* constants in the
     * companion object; it has no runtime effect and the compiler does not check it.
     */
    @Target(AnnotationTarget.VALUE_PARAMETER)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class OptionsType;

    /**
     * Every constructor ends in initView; a view built in code has null attrs, so all of its rows
     * stay visible.
     */
    constructor(context: Context): super(context){
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initView(context, attrs)
    }

    private lateinit var recordLayout: LinearLayout
    private lateinit var subjectLayout: LinearLayout
    private lateinit var timeLayout: LinearLayout
    private lateinit var typeLayout: LinearLayout
    private lateinit var recordType: TextView
    internal lateinit var subjectName: TextView
    private lateinit var publishTime: TextView
    private lateinit var selectType: TextView
    private lateinit var remindLayout: ConstraintLayout
    private lateinit var reminderTime: TextView
    private lateinit var reminderGuide : TextView
    private lateinit var habitTargetLayout: ConstraintLayout
    internal lateinit var habitTargetTime: TextView
    private lateinit var habitDateLayout: ConstraintLayout
    /**
     * Fallback date for the time picker when the presenter has no happened date; it starts at
     * construction time and is replaced on each pick.
     */
    private var selectedDate: Date = Date()
    internal lateinit var habitDate: TextView
    private lateinit var divider1: ImageView
    private lateinit var divider3: ImageView
    private lateinit var divider4: ImageView
    private lateinit var divider5: ImageView
    private lateinit var divider6: ImageView
    /**
     * Null until setPresenter runs; most uses go through safe calls, so they quietly do nothing
     * before then.
     */
    internal var presenter: PublishContract.IPresenter? = null
    /**
     * Setting this field directly skips initEditView; only setIsEdit also hides the type and
     * privacy rows.
     */
    internal var isEdit = false
    /**
     * Parsed with byDate, and read only in edit mode, to count how many days of the habit have
     * already passed.
     */
    private var startDate: String? = null
    private lateinit var privacyLayout: LinearLayout
    private lateinit var privacyType: TextView
    private lateinit var divider7: ImageView

    private fun initView(context: Context, attrs: AttributeSet?){
        // With attachToRoot set to true, inflate returns this layout itself, so the lookups below
        // search this view's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_publish_options, this, true)
        recordLayout = view.findViewById(R.id.record_layout)
        subjectLayout = view.findViewById(R.id.subject_layout)
        timeLayout = view.findViewById(R.id.time_layout)
        typeLayout = view.findViewById(R.id.type_layout)
        recordType = view.findViewById(R.id.record_type)
        subjectName = view.findViewById(R.id.subject_name)
        publishTime = view.findViewById(R.id.publish_time)
        selectType = view.findViewById(R.id.select_type)
        remindLayout = view.findViewById(R.id.remind_layout)
        reminderTime = view.findViewById(R.id.remind_time)
        reminderGuide = view.findViewById(R.id.remind_guide)
        reminderGuide = view.findViewById(R.id.remind_guide)
        privacyLayout = view.findViewById(R.id.privacy_layout)
        privacyType = view.findViewById(R.id.privacy_type)
        habitTargetLayout = view.findViewById(R.id.habit_target_layout)
        habitTargetTime = view.findViewById(R.id.habit_target_time)
        habitDateLayout = view.findViewById(R.id.habit_date_layout)
        habitDate = view.findViewById(R.id.habit_date_time)
        divider1 = view.findViewById(R.id.divider_1)
        divider3 = view.findViewById(R.id.divider_3)
        divider4 = view.findViewById(R.id.divider_4)
        divider5 = view.findViewById(R.id.divider_5)
        divider6 = view.findViewById(R.id.divider_6)
        divider7 = view.findViewById(R.id.divider_7)

        // Every flag defaults to false, and null attrs also give the defaults, so a row is hidden
        // only when the XML asks for it. The array is recycled once all flags are read.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PublishOptionsView)
        val disableRecord = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_record, false)
        val disableSubject = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_subject, false)
        val disableTime = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_time, false)
        val disableType = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_type, false)
        val disablePublishRemind = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_remind, false)
        val disableHabitTarget = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_habit_target, false)
        val disableHabitDate = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_habit_date, false)
        val disableHabitPrivacy = typeArray.getBoolean(R.styleable.PublishOptionsView_disable_habit_privacy, false)
        typeArray.recycle()

        // Hiding happens here, before any presenter exists, so it depends on the XML alone; no
        // code path shows a hidden row again.
        if(disableRecord) disableRecord()
        if(disableSubject) disableSubject()
        if(disableTime) disableTime()
        if(disableType) disableType()
        if(disablePublishRemind) disableRemind()
        if(disableHabitTarget) disableHabitTarget()
        if(disableHabitDate) disableHabitDate()
        if(disableHabitPrivacy) disableHabitPrivacy()
    }

    /**
     * Passing false after true does not bring back rows that were already hidden.
     */
    fun setIsEdit(isEdit: Boolean){
        this.isEdit = isEdit
        initEditView()
    }

    fun setStartDate(startDate: String){
        this.startDate = startDate
    }

    private fun initEditView(){
        if(isEdit){
            disableType()
            disableHabitPrivacy()
        }
    }

    /**
     * initData has to run before the first onResume so that the default reminder is already in
     * place when displayRemindTime reads it. No click handler exists until this method runs, so
     * taps before then do nothing.
     */
    fun setPresenter(presenter: PublishContract.IPresenter){
        this.presenter = presenter
        initData()
        initRecordAction()
        initSubjectAction()
        initTimeAction()
        initTypeAction()
        initRemindAction()
        initHabitTargetAction()
        initHabitDateAction()
        initHabitPrivacyAction()
    }

    /**
     * An existing reminder, for example one that came with an edited item, is kept as it is. FEED
     * defaults to 3 hours (60*60*3 = 10800 s) and HOMEWORK to 48 hours (172800 s); other types
     * leave remindTime null, so the reminder text stays empty.
     */
    private fun initData() {
        val remindTime = presenter?.publishObject?.remindTime
        if(remindTime != null){
            return
        }
        val type = presenter?.publishObject?.type
        if(type == PublishType.FEED){
            presenter?.publishObject?.remindTime = RemindTime(context.getString(R.string.three_hours_later), 60 * 60 * 3)
        }
        if(type == PublishType.HOMEWORK){
            presenter?.publishObject?.remindTime = RemindTime(context.getString(R.string.forty_eight_hours_later), 60 * 60 * 48)
        }
    }

    /**
     * Type-specific rows refresh first, then the reminder, subject and visibility rows refresh for
     * every type, including types that match no branch.
     */
    fun onResume(){
        when(presenter?.publishObject?.type) {
            PublishType.FEED->{
                displayPublishTime()
            }
            PublishType.HOMEWORK->{
                displayRecordType()
            }
            PublishType.HABIT_CLOCK->{
                displayHabitTarget()
                displayHabitDate()
                displayHabitClockPrivacy()
            }
            else -> {}
        }
        displayRemindTime()
        displaySubject()
        displayPublishWay()
    }

    /**
     * visibleType is held as a string, so it is compared with the enum's toString(). Any other
     * value leaves the text unchanged.
     */
    private fun displayPublishWay() {
        val publishWay = presenter?.publishObject?.visibleType
        if(publishWay ==  VisibleTypeEnum.ALL_CURRENT_CHILDREN.toString()){
            selectType.text = context.getString( R.string.publish_type_all)
        }else if(publishWay == VisibleTypeEnum.SELECTED_CHILDREN.toString()){
            // Collected kids and the presenter's selection are merged in a set, so an entry in
            // both counts once: collected {a, b} with selected {b, c} shows 3.
            val set = HashSet<Any>()
            set.addAll(CollectCenter.getHasCollectedKid())
            presenter?.getSelectChildren()?.let { set.addAll(it) }
            selectType.text = context.getString(R.string.publish_type_appoint, set.size)
        }
    }

    /**
     * Uses the current date when the presenter has no happened date.
     */
    private fun displayPublishTime() {
        publishTime.text = presenter?.happenedDate?.toSelectTime() ?: Date().toSelectTime()
    }

    /**
     * Builds the record_requirement prefix followed by the required kinds, each followed by "、";
     * text plus video gives prefix + text、video、 and the trailing mark is then cut. Does nothing
     * unless the publish object is a PublishTaskObject.
     */
    private fun displayRecordType(){
        (presenter?.publishObject as? PublishTaskObject)?.apply {
            var requirementBuffer : StringBuilder
            requiredType.apply{
                requirementBuffer = StringBuilder(context.getString(R.string.record_requirement))
                if(requiredText) requirementBuffer.append(context.getString(R.string.text)).append("、")
                if(requiredImage) requirementBuffer.append(context.getString(R.string.image)).append("、")
                if(requiredAudio) requirementBuffer.append(context.getString(R.string.audio)).append("、")
                if(requiredVideo) requirementBuffer.append(context.getString(R.string.video)).append("、")
                // With no kind required, the whole text, prefix included, becomes the first entry
                // of the work_requirement array.
                if(!requiredText && !requiredImage && !requiredAudio && !requiredVideo) requirementBuffer = StringBuilder(resources.getStringArray(R.array.work_requirement)[0])
                if(requirementBuffer.endsWith("、")) requirementBuffer.delete(requirementBuffer.length - 1, requirementBuffer.length)
            }
            recordType.text = requirementBuffer.toString()
            // Texts longer than 10 characters drop from 14sp to 12sp.
            recordType.textSize = if(recordType.text.length > 10){12F} else {14F}
        }
    }

    private fun displaySubject() {
        // Uses an empty class id when the user has none; the subject list goes to a
        // DisplaySubjectListener holding this view.
        presenter?.getSubjects(UserManager.clazzId ?: "", DisplaySubjectListener(this))
    }

    private fun displayRemindTime(){
        displayRemindGuide()
        reminderTime.text = presenter?.publishObject?.remindTime?.content
    }

    /**
     * The guide appears only before a fixed cutoff date, and only until the user has opened the
     * reminder chooser. FEED reads the activity flag and every other type reads the task flag,
     * matching the flags set in initRemindAction.
     */
    private fun displayRemindGuide(){
        reminderGuide.visibility = if(Date().before("2019-11-30".byDate())){
            if(presenter?.publishObject?.type == PublishType.FEED){
                if(UserConfig.hadShowActivityRemindGuide) View.GONE else View.VISIBLE
            }else{
                 if(UserConfig.hadShowTaskRemindGuide) View.GONE else View.VISIBLE
            }
        }else{
            View.GONE
        }
    }

    /**
     * Stores the target on the publish object as well as showing it; 0 means no target and shows
     * an empty text.
     */
    fun setTargetDays(targetDays: Int){
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        habitClockPublishObject.targetDays = targetDays
        if(targetDays == 0){
            habitTargetTime.text = ""
        }else {
            habitTargetTime.text = context.getString(R.string.days, targetDays)
        }
    }

    /**
     * Same 0-means-empty rule as setTargetDays, reading the stored target instead of a new one.
     */
    private fun displayHabitTarget(){
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        if(habitClockPublishObject.targetDays == 0){
            habitTargetTime.text = ""
        }else {
            habitTargetTime.text = context.getString(R.string.days, habitClockPublishObject.targetDays)
        }
    }

    /**
     * Does nothing unless both dates are given. The day span is computed in every case, but the
     * label and endDays change only in edit mode. MONTH is zero-based, hence the +1.
     */
    fun setHabitDate(startDate: String?, endDate: String?){
        if(startDate == null || endDate == null) return
        val days = DateUtil.daysBetween(startDate.byDate(), endDate.byDate())
        val calendar = Calendar.getInstance()
        if(isEdit){
            val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
            calendar.time = endDate.byDate()
            habitDate.text = context.getString(R.string.year_month_day, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH], days)
            habitClockPublishObject.endDays = days
        }
    }

    /**
     * endDays of 0 means no end date has been chosen, so the text is left as it is. Otherwise
     * endDays is raised to at least targetDays and written back, so the end date never comes
     * before the target length.
     */
    internal fun displayHabitDate(){
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        val calendar = Calendar.getInstance()
        val targetDays = habitClockPublishObject.targetDays
        var endDays = habitClockPublishObject.endDays
        if(habitClockPublishObject.endDays == 0){
            return
        }else {
            if(habitClockPublishObject.endDays < targetDays){
                habitClockPublishObject.endDays = targetDays
                endDays = targetDays
            }
            // days already passed since the habit started when editing
            val passedDays = if(isEdit && startDate != null){
                DateUtil.daysBetween(startDate!!.byDate(), calendar.time)
            }else{
                0
            }
            // End date = today + endDays - passedDays. With endDays 30 and 10 days passed in edit
            // mode it is today + 20, while the label still shows 30. The default lenient Calendar
            // carries a day-of-year past the year's end into the next year.
            calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + endDays - passedDays
            habitDate.text = context.getString(R.string.year_month_day, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH], endDays)
        }
    }

    /**
     * The $UNKNOWN value clears the text.
     */
    internal fun displayHabitClockPrivacy(){
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        val type = habitClockPublishObject.privacyType
        when(type){
            HabitClockSelfVisibleTypeEnum.GUARDIAN_ALL->{privacyType.text = context.getString(R.string.habit_visible)}
            HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF-> {
                privacyType.text = context.getString(R.string.habit_invisible)
            }
            HabitClockSelfVisibleTypeEnum.`$UNKNOWN`->{privacyType.text = ""}
        }
    }

    private fun initRecordAction() {
        recordLayout.setClick {
            RecordTypeActivity.actionStart(context)
        }
    }

    private fun initSubjectAction() {
        subjectLayout.setClick {
            ChooseSubjectActivity.actionStart(context)
        }
    }

    /**
     * The current reminder in seconds, which may be null, is passed so the chooser can preselect
     * it. FEED uses the activity reminder kind and every other type uses the task kind. The guide
     * flag is set on tap, so the guide is gone at the next onResume.
     */
    private fun initRemindAction(){
        remindLayout.setOnClickListener{
            val type = presenter?.publishObject?.type
            val sec = presenter?.publishObject?.remindTime?.sec
            val roe = if(type == PublishType.FEED) RemindObjectEnum.TEACHER_ACTIVITY else RemindObjectEnum.TEACHER_TASK
            ChooseReminderTimeActivity.start(context, sec, roe)
            if(type == PublishType.FEED){
                UserConfig.hadShowActivityRemindGuide = true
            }else{
                UserConfig.hadShowTaskRemindGuide = true
            }
        }
    }

    private fun initHabitTargetAction() {
        habitTargetLayout.setClick {
            openHabitTargetDialog()
        }
    }

    private fun initHabitDateAction(){
        habitDateLayout.setClick{
            openHabitDateDialog()
        }
    }

    private fun initHabitPrivacyAction(){
        privacyLayout.setClick {
            openHabitPrivacyDialog()
        }
    }

    /**
     * Opens only when the context is a BaseActivity; otherwise the tap does nothing. The choices
     * run from 1 day to MAX_HABIT_TARGET (100) days, and index i holds i + 1 days.
     */
    private fun openHabitTargetDialog() {
        (context as? BaseActivity)?.let {
            val fragmentManager = it.supportFragmentManager
            val options1ItemsValueList = ArrayList<String>()
            for(index in 0 until MAX_HABIT_TARGET){
                options1ItemsValueList.add(context.getString(R.string.days, index + 1))
            }
            CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(true)
                    .setResId(R.layout.dialog_choose_habit)
                    .setNoTitle(true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(1f)
                    .setOnRootViewReadyListener(HabitTargetRootViewListener(this, options1ItemsValueList))
                    .show(fragmentManager)
        }
    }

    /**
     * Lists possible end dates starting tomorrow. In edit mode the days already passed shorten the
     * list, so the whole span stays within MAX_HABIT_DATE: with 10 days passed there are 140
     * entries, and the first is tomorrow labelled 11 days. Passed days of 150 or more give an
     * empty list. The cast runs before the context check.
     */
    private fun openHabitDateDialog() {
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        (context as? BaseActivity)?.let { baseActivity ->
            val fragmentManager = baseActivity.supportFragmentManager
            val targetDays = habitClockPublishObject.targetDays
            val options1ItemsValueList = ArrayList<String>()
            val calendar = Calendar.getInstance()
            val days = if(isEdit && startDate != null){
                DateUtil.daysBetween(startDate!!.byDate(), calendar.time)
            }else{
                0
            }
            calendar[DAY_OF_YEAR] = calendar[DAY_OF_YEAR]
            for(index in 0 until MAX_HABIT_DATE - days){
                // The calendar moves forward one day before each label, so entry index is that
                // many days after tomorrow and carries a span of days + index + 1.
                calendar[DAY_OF_YEAR] = calendar[DAY_OF_YEAR] + 1
                options1ItemsValueList.add(context.getString(R.string.year_month_day, calendar[YEAR], calendar[MONTH] + 1, calendar[DAY_OF_MONTH], days + index + 1))
            }
            CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(true)
                    .setResId(R.layout.dialog_choose_habit)
                    .setNoTitle(true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(1f)
                    .setOnRootViewReadyListener(HabitDateDialogListener(this, options1ItemsValueList, habitClockPublishObject, days, targetDays))
                    .show(fragmentManager)
        }
    }

    /**
     * The dialog gets the habit publish object along with this view.
     */
    private fun openHabitPrivacyDialog() {
        val habitClockPublishObject = presenter?.publishObject as PublishHabitClockObject
        (context as? BaseActivity)?.let {
            val fragmentManager = it.supportFragmentManager
            CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(true)
                    .setResId(R.layout.dialog_choose_privacy_type)
                    .setNoTitle(true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(1f)
                    .setOnRootViewReadyListener(HabitPrivacyDialogListener(this, habitClockPublishObject))
                    .show(fragmentManager)
        }
    }

    /**
     * Needs a presenter. CollectCenter.getCleanInstance is called with the current children and
     * the publish object's images before ChooseTypeActivity is launched.
     */
    private fun initTypeAction(){
        typeLayout.setClick {
            presenter?.let {
                CollectCenter.getCleanInstance(CollectCenter.getChildren(), it.publishObject.images, null, NoOpAction)
                ChooseTypeActivity.actionStart(context)
            }
        }
    }

    private fun initTimeAction(){
        timeLayout.setClick {
            openTimeDialog()
        }
    }

    /**
     * The range runs from the user's kindStartDate (null when there is none) up to now. The type
     * array limits the picker to year, month and day.
     */
    private fun openTimeDialog() {
        //时间选择器
        val startDate = UserManager.kindStartDate?.byDate()?.let { date -> Calendar.getInstance().also { it.time = date } }
        // The picker opens on the presenter's happened date, or else on the last selected date.
        val endDate = Calendar.getInstance()
        endDate.time = presenter?.happenedDate ?: selectedDate
        val pvCustomTime = TimePickerView.Builder(context, OnTimeSelectListener { date, v ->//选中事件回调
            val selectDate = if(date.after(Date())) Date() else date
            selectedDate = selectDate
            publishTime.text = selectedDate.toSelectTime()
            presenter?.happenedDate = selectedDate
        })
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(endDate)
                .isCenterLabel(false)
                .setCancelColor(ContextCompat.getColor(context, R.color.color_acacac))
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()

        // The picker is shown only when checkContextCanShowDialog allows it for this context.
        if(checkContextCanShowDialog(context)) pvCustomTime.show()
        // Runs right after show() and before any choice is made, so it shows the presenter's
        // happened date, or else the last selected date or the creation time.
        publishTime.text = (presenter?.happenedDate ?: selectedDate).toSelectTime()
    }

    /**
     * Each disable method hides its row with GONE, so the row takes no space, and also hides the
     * divider paired with it; disableHabitDate hides the row alone.
     */
    private fun disableRecord(){
        recordLayout.visibility = View.GONE
        divider3.visibility = View.GONE
    }

    private fun disableSubject(){
        subjectLayout.visibility = View.GONE
        divider4.visibility = View.GONE
    }

    private fun disableTime(){
        timeLayout.visibility = View.GONE
        divider5.visibility = View.GONE
    }

    private fun disableType(){
        typeLayout.visibility = View.GONE
        divider5.visibility = View.GONE
    }

    private fun disableRemind(){
        remindLayout.visibility = View.GONE
        divider6.visibility = View.GONE
    }

    private fun disableHabitTarget(){
        habitTargetLayout.visibility = View.GONE
        divider1.visibility = View.GONE
    }

    private fun disableHabitDate(){
        habitDateLayout.visibility = View.GONE
    }

    private fun disableHabitPrivacy(){
        privacyLayout.visibility = View.GONE
        divider7.visibility = View.GONE
    }

    /**
     * Moves the value text of a habit row, not the whole row, 20px right and back over 200ms;
     * repeatCount 1 plays it twice.
     */
    fun shakeOptions(@OptionsType type: Int){
        val animator = ObjectAnimator.ofFloat(findSubTitle(type), "translationX", 0f, 20f, 0f).apply {
            setInterpolator(AccelerateDecelerateInterpolator())
            duration = 200L
            repeatCount = 1
        }
        animator.start()
    }

    /**
     * Types other than the three habit constants give null.
     */
    private fun findSubTitle(@OptionsType type: Int): View?{
        return when(type){
            TYPE_HABIT_TARGET->habitTargetTime
            TYPE_HABIT_DATE->habitDate
            TYPE_HABIT_PRIVACY->privacyType
            else->null
        }
    }

    companion object {
        /**
         * MAX_HABIT_DATE caps the end-date span, in days, offered by openHabitDateDialog;
         * MAX_HABIT_TARGET is the number of choices in the target dialog.
         */
        const val MAX_HABIT_DATE = 150
        const val MAX_HABIT_TARGET = 100
        /**
         * The only values findSubTitle maps to a view, and so the ones shakeOptions can animate.
         */
        const val TYPE_HABIT_TARGET = 201
        const val TYPE_HABIT_DATE = 202
        const val TYPE_HABIT_PRIVACY = 203
    }
}
