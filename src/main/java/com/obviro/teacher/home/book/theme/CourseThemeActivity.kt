/*
 * Shows, and for admins edits, the course themes (topics) and textbooks recommended for the
 * schedule grade and semester held in UserManager. onCreate attaches the presenter, builds three
 * lists (a wrapping topic grid, a textbook list and the selected textbook's theme list), then asks
 * for the grade groups and the current topics. Results come back through the IView callbacks in a
 * chain: onInspirationTerm sets basicGradeLevel and basicSemesterStatus and loads the textbooks,
 * onTextBookList checks one textbook and loads its themes, and onTextBook fills the theme list.
 * Publish or cancel mutations and returns from the theme screens reload both the topics and the
 * textbook list.
 */
package com.obviro.teacher.home.book.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.obviro.library.SquareImageView
import com.obviro.library.api.InspirationGradeGroupQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.SwitchGradeGroupTextbookMutation
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.TextBookListQuery
import com.obviro.library.api.TextBookQuery
import com.obviro.library.api.type.ActionEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.ClazzCourseModel
import com.obviro.teacher.components.data.CourseThemeModel
import com.obviro.teacher.components.data.GardenLibraryGrade
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.RectangleIndicator
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.home.book.schedule.ScheduleBannerAdapter
import com.obviro.teacher.home.book.schedule.ScheduleBannerData
import com.obviro.teacher.home.book.schedule.ScheduleModeActivity
import com.obviro.teacher.home.book.theme.custom.CustomThemeActivity
import com.obviro.teacher.home.book.theme.detail.ThemeDetailActivity
import com.obviro.teacher.home.garden.GradeLibraryEnum
import com.obviro.teacher.home.garden.GradeLibraryUtils
import com.obviro.teacher.home.garden.SemesterEnum
import com.youth.banner.Banner

class CourseThemeActivity : BaseActivity(), CourseThemeContract.IView {

    /**
     * The constructor argument is written with its full package because the imported
     * CourseThemeModel is the data class from components.data, a different type with the same
     * simple name.
     */
    private val presenter: CourseThemePresenter by lazy {
        CourseThemePresenter(com.obviro.teacher.home.book.theme.CourseThemeModel)
    }

    /**
     * Set in onCreate before any adapter is built; the adapters receive it once at construction,
     * so it must be final by then.
     */
    private var isAdmin = false

    private var themeAdapter: CourseThemeAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    private var currentThemeList = arrayListOf<CourseThemeModel>()
    private var courseModelList = arrayListOf<ClazzCourseModel>()
    private var courseThemeList = arrayListOf<CourseThemeModel>()
    private var flexThemeAdapter: FlexThemeAdapter? = null
    /**
     * Edit mode flag, toggled by tv_edit and reset to false whenever a launched screen returns; it
     * is copied into every topic model so the grid can draw edit state.
     */
    private var editable = false
    /**
     * This field and the next two are read from UserManager once, when the activity is created;
     * semesterStatus and gradleId are passed through checkNotNull in every request, so a null
     * value throws IllegalStateException.
     */
    internal var semesterStatus = UserManager.selectedScheduleSemesterStatus
    private var gradleLevel: Int? = UserManager.selectedScheduleGradeLevel
    private var gradleId: String? = UserManager.selectedScheduleGradeId
    /**
     * The basic grade level and semester are the term picked in the term dialog; they stay null
     * until onInspirationTerm finds a matching grade, and loadCourseList and loadCourseTheme throw
     * while either is null.
     */
    internal var basicGradeLevel: Int? = null
    internal var basicSemesterStatus: Int? = null
    internal var termAdapter: SelectGradeTermAdapter? = null
    /**
     * Two entries per grade group, one per semester; onInspirationTerm appends to it and never
     * clears it.
     */
    internal var gradeList = arrayListOf<GardenLibraryGrade>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_theme)
        presenter.attachView(this)
        // run is called on a possibly null role, so a missing currentKind gives null, which
        // matches neither role and leaves isAdmin false.
        isAdmin = UserManager.currentKind?.loginRole().run {
            this == RoleEnum.ADMIN || this == RoleEnum.SUPER_ADMIN
        }
        // Views and adapters are set up before the two loads, so the presenter callbacks find the
        // adapters already assigned.
        initView()
        initListener()
        initFlexThemeView()
        initThemeView()
        initCourseView()
        initScheduleMode()
        loadInspirationTerm()
        loadInspirationTopics()
    }

    private fun initView() {
        // Title is the grade name followed by the semester label and the fixed suffix, all taken
        // from UserManager rather than the term picked in the dialog.
        findViewById<TextView>(R.id.tv_title).text = UserManager.selectedScheduleGradeName + GradeLibraryUtils.getSemesterByStatus(UserManager.selectedScheduleSemesterStatus) + getString(R.string.recommended_course_theme)
        // Only admins get the edit button; other users see the teacher tips panel instead.
        if (!isAdmin) {
            findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.teacher_tips).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.teacher_tips).visibility = View.GONE
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_edit).setClick {
            editable = !editable
            refreshEditThemeStatus()
        }
        findViewById<SquareImageView>(R.id.finish_page).setClick {
            // onBackPressed runs after finish so that the override below still publishes the
            // REFRESH_TOPICS event.
            finish()
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_term).setClick {
            showChooseTerm()
        }
        findViewById<TextView>(R.id.tv_schedule_mode)?.setOnClickListener {
            ScheduleModeActivity.start(this)
        }
        findViewById<ImageView>(R.id.iv_question_mode)?.setOnClickListener {
            showScheduleModeDialog()
        }
    }

    private fun initScheduleMode() {
        // Label follows UserConfig.scheduleModeRecommend; it is called again from onNewEvent when
        // the mode changes.
        findViewById<TextView>(R.id.tv_schedule_mode)?.text = if (UserConfig.scheduleModeRecommend) {
            getString(R.string.mode_recommmend)
        } else {
            getString(R.string.mode_table)
        }
    }

    /**
     * Restyles the edit button for the current flag (complete while editing, edit otherwise) and
     * then pushes the flag into the topic grid.
     */
    private fun refreshEditThemeStatus() {
        if (editable) {
            findViewById<TextView>(R.id.tv_edit).text = getString(R.string.complete)
            findViewById<TextView>(R.id.tv_edit).background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_ffffff_stroke_45c53e)
            findViewById<TextView>(R.id.tv_edit).setTextColor(ContextCompat.getColor(this, R.color.color_45C53E))
        } else {
            findViewById<TextView>(R.id.tv_edit).text = getString(R.string.edit)
            findViewById<TextView>(R.id.tv_edit).background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_45c53e)
            findViewById<TextView>(R.id.tv_edit).setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
        }
        refreshInspirationTopics()
    }

    private fun initFlexThemeView() {
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.alignItems = AlignItems.STRETCH
        findViewById<RecyclerView>(R.id.flex_theme_recyclerview).layoutManager = manager
        flexThemeAdapter = FlexThemeAdapter(this, isAdmin)
        findViewById<RecyclerView>(R.id.flex_theme_recyclerview).adapter = flexThemeAdapter
        flexThemeAdapter?.setOnItemClickListener(object : FlexThemeAdapter.OnItemClickListener {
            override fun onCustomTheme() {
                // The grid opens the custom theme screen with the schedule grade and semester and
                // a final true, while the theme list below passes the basic grade and semester and
                // false.
                CustomThemeActivity.start(this@CourseThemeActivity, CUSTOM_THEME, gradleLevel, semesterStatus, false, null, true)
            }

            override fun onThemeClick(name: String, courseThemeModel: CourseThemeModel) {
                // While editing, taps on a topic do nothing; removal goes through onDeleteTheme
                // instead.
                if (!editable) ThemeDetailActivity.start(this@CourseThemeActivity, THEME_DETAIL, courseThemeModel)
            }

            override fun onDeleteTheme(courseThemeModel: CourseThemeModel) {
                switchGradeGroupTopic(courseThemeModel)
            }
        })
    }

    private fun initCourseView() {
        findViewById<RecyclerView>(R.id.course_recyclerview).layoutManager = LinearLayoutManager(this)
        courseAdapter = CourseAdapter(this)
        findViewById<RecyclerView>(R.id.course_recyclerview).adapter = courseAdapter
        courseAdapter?.setOnItemClickListener(object : CourseAdapter.OnItemClickListener {
            override fun onCourseCheck(id: String) {
                loadCourseTheme(id)
            }
        })
    }

    private fun initThemeView() {
        findViewById<RecyclerView>(R.id.theme_recyclerview).layoutManager = LinearLayoutManager(this)
        themeAdapter = CourseThemeAdapter(this, isAdmin)
        findViewById<RecyclerView>(R.id.theme_recyclerview).adapter = themeAdapter
        themeAdapter?.setOnItemClickListener(object : CourseThemeAdapter.OnItemClickListener {
            override fun onCreateTheme() {
                CustomThemeActivity.start(this@CourseThemeActivity, CUSTOM_THEME, basicGradeLevel, basicSemesterStatus, false, null, false)
            }

            override fun onCourseSelect(id: String, isSelect: Boolean) {
                // isSelect true becomes PUBLISH and false becomes CANCEL; every checkNotNull
                // throws if the term has not been resolved yet.
                val switchGradeGroupTextbookInput = SwitchGradeGroupTextbookInput.builder().semesterStatus(checkNotNull(semesterStatus)).textbookId(id).gradeId(checkNotNull(gradleId)).basicGradeLevel(checkNotNull(basicGradeLevel)).basicSemesterStatus(checkNotNull(basicSemesterStatus)).switchType(if (isSelect) ActionEnum.PUBLISH else ActionEnum.CANCEL).build()
                presenter.switchGradeGroupTextbook(switchGradeGroupTextbookInput, checkNotNull(basicGradeLevel))
            }

            override fun onThemeSelect(courseThemeModel: CourseThemeModel) {
                switchGradeGroupTopic(courseThemeModel)
            }

            override fun onThemeClick(name: String?, courseThemeModel: CourseThemeModel) {
                ThemeDetailActivity.start(this@CourseThemeActivity, THEME_DETAIL, courseThemeModel)
            }
        })
    }

    private fun switchGradeGroupTopic(courseThemeModel: CourseThemeModel) {
        // The action is the opposite of the model's current state: a topic with isSelected true is
        // sent as CANCEL, one with false as PUBLISH, so the same call serves both select and
        // delete.
        val switchGradeGroupTopicInput = SwitchGradeGroupTopicInput.builder().topicId(checkNotNull(courseThemeModel.topicId)).gradeId(checkNotNull(gradleId)).semesterStatus(checkNotNull(semesterStatus)).textbookId(courseThemeModel.textbookId).switchType(if (courseThemeModel.isSelected) ActionEnum.CANCEL else ActionEnum.PUBLISH).build()
        presenter.switchGradeGroupTopic(switchGradeGroupTopicInput)
    }

    private fun loadInspirationTerm() {
        presenter.requestInspirationTerm()
    }

    private fun loadInspirationTopics() {
        // Topics are requested for the schedule grade id and semester, not for the term chosen in
        // the dialog.
        presenter.requestInspirationTopics(checkNotNull(gradleId), checkNotNull(semesterStatus))
    }

    /**
     * Needs kindId, the schedule grade and semester and the chosen basic term, so it can only run
     * after onInspirationTerm or the term dialog has set the basic fields.
     */
    internal fun loadCourseList() {
        presenter.requestTextBookList(checkNotNull(UserManager.kindId), checkNotNull(gradleId), checkNotNull(semesterStatus), checkNotNull(basicGradeLevel), checkNotNull(basicSemesterStatus))
    }

    private fun loadCourseTheme(textBookId: String) {
        presenter.requestTextBook(textBookId, checkNotNull(gradleId), checkNotNull(semesterStatus), checkNotNull(gradleLevel), checkNotNull(basicGradeLevel), checkNotNull(basicSemesterStatus))
    }

    private fun refreshInspirationTopics() {
        // Changes the flag on the existing items in place and redraws the whole grid, instead of
        // handing the adapter a new list.
        flexThemeAdapter?.let { adapter ->
            adapter.currentItems.forEach {
                it.editable = editable
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showChooseTerm() {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_choose_term)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(1.0f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        view.findViewById<RecyclerView>(R.id.term_recyclerview).layoutManager = LinearLayoutManager(this@CourseThemeActivity)
                        termAdapter = SelectGradeTermAdapter(this@CourseThemeActivity)
                        view.findViewById<RecyclerView>(R.id.term_recyclerview).adapter = termAdapter
                        // All checks are cleared first so that only the term matched below shows
                        // as checked when the dialog opens.
                        gradeList.forEach {
                            it.isCheck = false
                        }
                        // Prefers the current basic term; if it is not in the list, falls back to
                        // the primary grade for the schedule semester, and if neither exists
                        // nothing is checked.
                        var grade = gradeList.firstOrNull { it.level == basicGradeLevel && it.semesterStatus == basicSemesterStatus }
                        if (null == grade) {
                            grade = gradeList.firstOrNull { it.level == GradeLibraryEnum.PrimaryGrade.level && it.semesterStatus == semesterStatus }
                        }
                        grade?.let {
                            it.isCheck = true
                        }
                        // termAdapter was assigned a few lines above, so the !! finds it set.
                        termAdapter?.setItems(gradeList, AnyDiffCallback(termAdapter!!.currentItems, gradeList))
                        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                            dialog.dismissAllowingStateLoss()
                        }
                        view.findViewById<TextView>(R.id.tv_comfirm).setOnClickListener {
                            // Takes the first checked entry; with nothing checked the dialog just
                            // closes and the term stays as it was.
                            val grade = gradeList.firstOrNull { it.isCheck }
                            if (null == grade) {
                                dialog.dismissAllowingStateLoss()
                                return@setOnClickListener
                            }
                            // Stores the chosen term, shows it on tv_term and reloads the textbook
                            // list for it before closing.
                            basicSemesterStatus = grade?.semesterStatus
                            basicGradeLevel = grade?.level
                            findViewById<TextView>(R.id.tv_term).text = grade?.name + GradeLibraryUtils.getSemesterByStatus(basicSemesterStatus)
                            loadCourseList()
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                })
                .show(supportFragmentManager)
    }

    private fun showScheduleModeDialog() {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_schedule_mode)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_fade_in)
                .setWidthPercentage(0.85f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        // The banner shows two pages, first the recommend mode and then the table
                        // mode, each with its own image, title and description.
                        val dataList = arrayListOf<ScheduleBannerData>()
                        val title = getString(R.string.what_is_mode_recommmend)
                        val description = getString(R.string.mode_recommmend_description)
                        dataList.add(ScheduleBannerData(
                                R.drawable.bg_schedule_mode_recommend,
                                title,
                                description
                        ))
                        val tableTitle = getString(R.string.what_is_mode_table)
                        val tableDescription = getString(R.string.mode_table_description)
                        dataList.add(ScheduleBannerData(
                                R.drawable.bg_schedule_mode_table,
                                tableTitle,
                                tableDescription
                        ))
                        val adapter = ScheduleBannerAdapter(this@CourseThemeActivity, dataList)
                        view.findViewById<Banner<ScheduleBannerData, ScheduleBannerAdapter>>(R.id.scheme_mode_banner).setAdapter(adapter)
                        // Fetched again with wildcard types because setIndicator does not depend
                        // on the banner's data and adapter types.
                        view.findViewById<Banner<*, *>>(R.id.scheme_mode_banner).setIndicator(RectangleIndicator(this@CourseThemeActivity))
                        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .show(supportFragmentManager)
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // the schedule mode was changed elsewhere
            Events.REFRESH_SCHEDULE_MODE -> initScheduleMode()
        }
    }

    override fun onInspirationTopics(result: InspirationTopicsQuery.Data) {
        // A new list is built on every response so the diff callback compares the old items
        // against fresh ones.
        this.currentThemeList = arrayListOf()
        result.inspirationTopics()?.forEach {
            // Every returned topic is marked selected and carries the current edit flag plus the
            // schedule grade level and semester.
            currentThemeList.add(CourseThemeModel(it.id(), it.title(), true, "", "", editable, it.textbook()?.id(), it.isCustom, it.textbook()?.title(),
                    it.gradeSemesterInfo(), gradleLevel, semesterStatus))
        }
        if (isAdmin) {
            // Admins get one extra default-built item at the end carrying only the edit flag.
            this.currentThemeList.add(CourseThemeModel(editable = editable))
        }
        flexThemeAdapter?.setItems(this.currentThemeList, FlexThemeAdapter.DiffCallback(flexThemeAdapter!!.currentItems, this.currentThemeList))
    }

    override fun onTextBook(result: TextBookQuery.Data, textBookId: String) {
        courseThemeList = arrayListOf()
        // The first item is a header built from the textbook itself, with an empty topic id, its
        // selected flag and image, the schedule grade and semester label, and editing off.
        result.textbook()?.let { textbook ->
            courseThemeList.add(CourseThemeModel("", textbook.fragments().textbookFragment().title(), textbook.fragments().textbookFragment().isSelected, textbook.fragments().textbookFragment().image()?.url(), UserManager.selectedScheduleGradeName + GradeLibraryUtils.getSemesterByStatus(UserManager.selectedScheduleSemesterStatus), editable = false, textbookId = textbook.fragments().textbookFragment().id()))
        }
        // Basic topics follow the header, each keeping its own selected flag, grade level and
        // semester.
        result.textbook()?.fragments()?.textbookFragment()?.basicTopics()?.forEach {
            courseThemeList.add(CourseThemeModel(it.id(), it.title(), it.isSelected, textbookId = it.textbook()?.id(), isCustom = it.isCustom, courseName = it.textbook()?.title(), gradeSemesterInfo = it.gradeSemesterInfo(), gradeLevel = it.gradeLevel(), semesterStatus = it.semesterStatus()))
        }
        // A size of 1 means the header is there but no topics follow. For a custom textbook, a
        // placeholder marked isEmpty is then appended.
        if (courseThemeList.size == 1 && result.textbook()?.fragments()?.textbookFragment()?.isCustom == true) {
            courseThemeList.add(CourseThemeModel(isEmpty = true))
        }
        // themeAdapter is created in initThemeView before any request is sent, so the !! finds it
        // set.
        themeAdapter?.setItems(courseThemeList, CourseThemeAdapter.DiffCallback(themeAdapter!!.currentItems, courseThemeList))
    }

    override fun onTextBookList(result: TextBookListQuery.Data) {
        // Every textbook starts unchecked; the block below decides which one gets checked and
        // loads its themes.
        courseModelList = arrayListOf()
        result.textbooks().forEach {
            courseModelList.add(ClazzCourseModel(it.id(), it.title(), false, it.isCurrent, it.isSelected))
        }
        courseAdapter?.let {
            // The checked textbook from the previous list is looked up by id in the new list; for
            // example, with B checked before and the new list A, B, C, B is checked again. If the
            // old one is gone, the first textbook with isSelected is used, then the first in the
            // list; an empty list checks and loads nothing.
            val selectedItem = it.currentItems.firstOrNull { item ->
                item.isCheck
            }?.let { old -> courseModelList.firstOrNull { item -> item.id == old.id } }
            if (null != selectedItem) {
                // selectedItem already comes from the new list, so this search finds that same
                // object and checks it.
                courseModelList.firstOrNull { item ->
                    item.id == selectedItem.id
                }?.isCheck = true
                selectedItem.id?.apply {
                    loadCourseTheme(this)
                }
            } else {
                val newSelectedItem = courseModelList.firstOrNull { item ->
                    item.isSelected
                }
                newSelectedItem?.apply {
                    this.isCheck = true
                    newSelectedItem.id?.apply {
                        loadCourseTheme(this)
                    }
                } ?: run {
                    if (courseModelList.size > 0) {
                        courseModelList[0].isCheck = true
                        courseModelList[0].id?.apply {
                            loadCourseTheme(this)
                        }
                    }
                }
            }
            // Runs after the checks are set, so the adapter receives the final states.
            it.setItems(courseModelList, CourseAdapter.DiffCallback(it.currentItems, courseModelList))
        }
        // This label uses isCurrent, which is separate from the checked textbook shown in the
        // list.
        val currentCourse = courseModelList.firstOrNull { it.isCurrent }
        if (null != currentCourse) {
            findViewById<TextView>(R.id.tv_course).text = getString(R.string.custom_theme_name, currentCourse.name)
        } else {
            findViewById<TextView>(R.id.tv_course).text = getString(R.string.no_recommend_course_selected)
        }
    }

    override fun onInspirationTerm(result: InspirationGradeGroupQuery.Data) {
        // The common grade group is left out; each other group gives a last semester entry and a
        // next semester entry.
        result.inspirationGradeGroup()?.filter {
            it.gradeLevel() != GradeLibraryEnum.CommonGrade.level
        }?.forEach {
            gradeList.add(GardenLibraryGrade(it.gradeLevel(), it.name(), SemesterEnum.LastSemester.level, false, ""))
            gradeList.add(GardenLibraryGrade(it.gradeLevel(), it.name(), SemesterEnum.NextSemester.level, false, ""))
        }
        // Same choice as in the term dialog: the schedule grade and semester first, then the
        // primary grade for the schedule semester.
        var grade = gradeList.firstOrNull { it.level == gradleLevel && it.semesterStatus == semesterStatus }
        if (null == grade) {
            grade = gradeList.firstOrNull { it.level == GradeLibraryEnum.PrimaryGrade.level && it.semesterStatus == semesterStatus }
        }
        // Only when a grade is found are the basic fields set and the textbook list loaded;
        // without one they stay null.
        grade?.let {
            it.isCheck = true
            basicGradeLevel = it.level
            basicSemesterStatus = it.semesterStatus
            loadCourseList()
        }
        findViewById<TextView>(R.id.tv_term).text = grade?.name + GradeLibraryUtils.getSemesterByStatus(basicSemesterStatus)
    }

    override fun onSwitchGradeGroupTextbook(result: SwitchGradeGroupTextbookMutation.Data) {
        // Reloads after any textbook mutation response, while the topic mutation below reloads
        // only when the server reports success.
        loadInspirationTopics()
        loadCourseList()
    }

    override fun onSwitchGradeGroupTopic(result: SwitchGradeGroupTopicMutation.Data) {
        result.switchGradeGroupTopic()?.let {
            if (it.success()) {
                loadInspirationTopics()
                loadCourseList()
            }
        }
    }

    /**
     * Edit mode is switched off on every return, whatever the result code, before any reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        editable = false
        refreshEditThemeStatus()
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                CUSTOM_THEME -> {
                    loadInspirationTopics()
                    loadCourseList()
                }
                THEME_DETAIL -> {
                    // The detail screen can set the isFinish extra to close this screen too;
                    // without it both lists are reloaded.
                    if (null != data && data.getBooleanExtra("isFinish", false)) finish() else {
                        loadInspirationTopics()
                        loadCourseList()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // refresh topics event
        EventManager.publishEvent(Message.obtain(null, Events.REFRESH_TOPICS))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so later responses are not delivered to a destroyed view.
        presenter.detachView()
    }

    override fun onRefresh(refreshing: Boolean) {}

    companion object {

        /**
         * Request codes used by onActivityResult to tell the theme detail and custom theme screens
         * apart.
         */
        const val THEME_DETAIL = 211
        const val CUSTOM_THEME = 212

        fun start(context: Context?) {
            // A null context starts nothing.
            context?.apply {
                this.startActivity(Intent(context, CourseThemeActivity::class.java))
            }
        }
    }
}
