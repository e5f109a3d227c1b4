/*
 * Shows one course theme passed in through the intent, lets admin roles add it to or remove it
 * from the selected schedule grade and semester, and lays out its weekly inspiration plan as a
 * grid. onCreate attaches the presenter, builds the grid, reads the theme, fills the header and
 * asks the presenter for the weekly plans. Results come back through the IView callbacks, which
 * rebuild the grid or flip the selection state. The hasSet flag records any change so that going
 * back reports RESULT_OK to the caller. Child screens opened for a result report back through
 * onActivityResult, which reloads or closes this screen.
 */
package com.obviro.teacher.home.book.theme.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.type.ActionEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.business.UserManager
import com.obviro.library.track.InspirationCollectionEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.CourseThemeModel
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.InspirationWeeklyPlansUtils
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.collection.custom.CustomCollectionActivity
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleAdapter
import com.obviro.teacher.home.book.schedule.ScheduleModel
import com.obviro.teacher.home.book.theme.custom.CustomThemeActivity
import com.obviro.teacher.home.garden.GradeLibraryUtils
import com.obviro.teacher.home.inspiration.InspirationDetailActivity

class ThemeDetailActivity: BaseActivity(),ThemeDetailContract.IView {

    /**
     * Built lazily, so the first use, attachView in onCreate, creates it.
     */
    private val presenter by lazy {
        ThemeDetailPresenter(ThemeDetailModel)
    }

    private var mScheduleAdapter:ScheduleAdapter? = null
    /**
     * Captured from UserManager when the activity is constructed; switchGradeGroupTopic passes it
     * through checkNotNull, so a null value throws there.
     */
    private var gradleId: String? = UserManager.selectedScheduleGradeId
    var courseTheme: CourseThemeModel? = null
    private var semesterStatus: Int? = UserManager.selectedScheduleSemesterStatus
    /**
     * Set after a successful toggle or any return from the custom theme screen; onBackPressed
     * reads it to decide whether to report RESULT_OK.
     */
    private var hasSet = false
    /**
     * Kept so that a click on a non-custom collection can look up its inspirations without another
     * query.
     */
    private var currentInspirationWeeklyPlans: InspirationWeeklyPlansQuery.Data? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_detail)
        presenter.attachView(this)
        initScheduleView()

        // Cast to a non-null type, so launching without the "courseTheme" extra fails here. It
        // must be read before initView and loadData, which both use it.
        courseTheme = intent.getSerializableExtra("courseTheme") as CourseThemeModel
        initView()
        loadData(courseTheme?.topicId)
    }

    private fun loadData(topicId: String?) {
        // A null topic id or class id is sent as an empty string, and a null isCustom flag counts
        // as false.
        presenter.getInspirationWeeklyPlans(topicId ?: "",UserManager.clazzId ?: "",courseTheme?.isCustom ?: false)
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    private fun initView(){
        window.statusBarColor = ContextCompat.getColor(this,R.color.color_12AEF9)
        findViewById<TextView>(R.id.tv_theme).text = courseTheme?.name
        findViewById<TextView>(R.id.tv_course).text = getString(R.string.belong_course_term,courseTheme?.courseName,courseTheme?.gradeSemesterInfo)
        initStatus()

        findViewById<SquareImageView>(R.id.nav_back).setClick {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_action).setClick {
            courseTheme?.apply { switchGradeGroupTopic(this) }
        }

        // Only ADMIN and SUPER_ADMIN see the action button and the edit icon; for other roles both
        // are GONE, so their click handlers cannot fire.
        val role = UserManager.currentKind?.loginRole()
        val isEnable = (role == RoleEnum.ADMIN ||
                role == RoleEnum.SUPER_ADMIN)
        if (isEnable) findViewById<TextView>(R.id.tv_action).visibility = View.VISIBLE
        else findViewById<TextView>(R.id.tv_action).visibility = View.GONE
        if (isEnable) findViewById<ImageView>(R.id.iv_edit).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.iv_edit).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_edit).setClick {
            // Custom themes open the editor straight away, while other themes first ask for
            // confirmation in a dialog; both paths use the CUSTOM_THEME request code.
            if (courseTheme?.isCustom == true){
                CustomThemeActivity.start(this, CUSTOM_THEME, courseTheme?.gradeLevel, courseTheme?.semesterStatus, true, courseTheme)
            }else showEditDialog()
        }
    }

    /**
     * Paints the action button and the tip line from courseTheme.isSelected, and runs again after
     * each successful toggle. The tip text is the selected grade name followed by the semester
     * label for the stored semester status.
     */
    private fun initStatus(){
        val info = UserManager.selectedScheduleGradeName + GradeLibraryUtils.getSemesterByStatus(UserManager.selectedScheduleSemesterStatus)
        if (courseTheme?.isSelected == true){
            findViewById<TextView>(R.id.tv_action).text = getString(R.string.select_remove)
            findViewById<TextView>(R.id.tv_action).setTextColor(ContextCompat.getColor(this,R.color.color_FFFFFF))
            findViewById<TextView>(R.id.tv_action).background = ContextCompat.getDrawable(this,R.drawable.bg_corner_18_ffffff_stroke)
            findViewById<TextView>(R.id.tv_tips).text = getString(R.string.theme_detail_tips_selected,info)
            findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(this,R.color.color_317634))
            findViewById<TextView>(R.id.tv_tips).setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_selected),null,null,null)
        }else{
            findViewById<TextView>(R.id.tv_action).text = getString(R.string.select_into)
            findViewById<TextView>(R.id.tv_action).setTextColor(ContextCompat.getColor(this,R.color.color_12AEF9))
            findViewById<TextView>(R.id.tv_action).background = ContextCompat.getDrawable(this,R.drawable.bg_corner_18_ffffff)
            findViewById<TextView>(R.id.tv_tips).text = getString(R.string.theme_detail_tips_select,info)
            findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(this,R.color.color_ef8700))
            findViewById<TextView>(R.id.tv_tips).setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_tips),null,null,null)
        }

    }

    /**
     * Sends the back key through onBackPressed so the hasSet result logic also runs for hardware
     * back presses.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // With no change recorded, the default back behaviour applies and the caller receives the
        // default result, RESULT_CANCELED.
        if (hasSet){
            setResult(Activity.RESULT_OK)
            finish()
        }
        super.onBackPressed()
    }

    private fun initScheduleView(){
        mScheduleAdapter = ScheduleAdapter(this)
        // Nine spans per row: one for the category cell plus four week cells of two spans each (1
        // + 4 × 2 = 9), which matches the five models per row built in onInspirationWeeklyPlans.
        val gridLayoutManager = GridLayoutManager(this,2 * 4 + 1)
        // Category cells take one span, week cells take two
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                val item = mScheduleAdapter?.currentItems?.get(position)
                // If the adapter or the item is missing, the cell falls back to the two-span week
                // width.
                return if (item?.isCategory == true) 1 else 2
            }
        }
        findViewById<RecyclerView>(R.id.schedule_layout).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.schedule_layout).adapter = mScheduleAdapter
        mScheduleAdapter?.setOnItemClickListener(object : ScheduleAdapter.OnItemClickListener {
            override fun onClick(item: CollectionModel) {
                // Custom collections open their own screen with the collection type's ordinal.
                // Other collections are matched by id against the cached weekly plans, and one
                // holding exactly one inspiration opens that inspiration directly.
                if (item.isCustom){
                    item.id?.let {
                        CustomCollectionActivity.actionStart(this@ThemeDetailActivity, CUSTOM_COLLECTION,
                            it,courseTheme?.name ?: "",item.type.ordinal)
                        trackClickInspirationCollection(it)
                    }
                }else{
                    currentInspirationWeeklyPlans?.inspirationWeeklyPlans()?.forEach {
                        val model = it.inspirationCollections()?.firstOrNull { it.id() == item.id }
                        if (model?.inspirations()?.size == 1){
                            model.inspirations()?.let { list ->
                                InspirationDetailActivity.actionStart(list.first().id(),this@ThemeDetailActivity,
                                    UserManager.clazzId,false,model.id(),model.title(),NORMAL_COLLECTION)
                                trackClickInspirationCollection(list.first().id())
                                // Returns from onClick itself, because forEach and let are inline,
                                // so the collection screen below does not also open.
                                return
                            }
                        }
                    }
                    // Reached when no week holds a matching single-inspiration collection, for
                    // example when the match has two inspirations or the plans have not loaded
                    // yet.
                    item.id?.let {
                        InspirationCollectionActivity.actionStart(this@ThemeDetailActivity, NORMAL_COLLECTION,
                            it, true, true)
                        trackClickInspirationCollection(it)
                    }
                }
            }
        })
    }

    /**
     * Each collection or inspiration click sends an "inspirationCollectionClick" event carrying
     * the clicked id.
     */
    private fun trackClickInspirationCollection(id: String) {
        TrackManager.trackDirectly(
            "inspirationCollectionClick",
            InspirationCollectionEvent(id)
        )
    }

    /**
     * A theme that is not selected is sent as PUBLISH and a selected one as CANCEL. checkNotNull
     * throws IllegalStateException if the topic id, grade id or semester status is null; the
     * textbook id may be null.
     */
    private fun switchGradeGroupTopic(item: CourseThemeModel) {
        val input = SwitchGradeGroupTopicInput.builder()
            .topicId(checkNotNull(item.topicId))
            .gradeId(checkNotNull(gradleId))
            .semesterStatus(checkNotNull(semesterStatus))
            .textbookId(item.textbookId)
            .switchType(if (!item.isSelected) ActionEnum.PUBLISH else ActionEnum.CANCEL)
            .build()
        presenter.switchGradeGroupTopic(input)
    }


    private fun showEditDialog() {
        // Any fragment already stored under the EDIT_COMMON_THEME tag is removed before a new
        // dialog is built.
        val dialog = supportFragmentManager.findFragmentByTag(EDIT_COMMON_THEME)

        if (dialog != null) {
            supportFragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
        }
        // The dialog cannot be closed by the back key or by a tap outside it, so only its two
        // buttons close it.
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_edit_common_theme)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                    val ok = view.findViewById<TextView>(R.id.tv_confirm)


                    cancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    ok.setOnClickListener {
                        // Confirming dismisses the dialog first, then opens the editor with the
                        // CUSTOM_THEME request code, which onActivityResult handles.
                        dialog.dismiss()
                        CustomThemeActivity.start(this@ThemeDetailActivity, CUSTOM_THEME, courseTheme?.gradeLevel, courseTheme?.semesterStatus, true, courseTheme)
                    }

                }
            })
            .show(supportFragmentManager)
    }

    override fun onInspirationWeeklyPlans(
            data: InspirationWeeklyPlansQuery.Data?,
            isCustom: Boolean
        ) {
        currentInspirationWeeklyPlans = data
        // Three rows of five cells: row 0 holds activities, row 1 teacher tasks, row 2 shares and
        // notices. Cell 0 of each row is the category label and cells 1 to 4 are weeks 1 to 4.
        val list = MutableList(3){ MutableList(5){ ScheduleModel() } }
        data?.inspirationWeeklyPlans()?.forEach {

            // Weeks outside 1..4 are dropped, so week() can index the row directly and never lands
            // on the category cell or past the end.
            if (it.week() in 1..4) {
                it.inspirationCollections()?.forEach { collection ->
                    when (collection.type()) {
                        InspirationTypeEnum.ACTIVITY -> {
                            list[0][it.week()].collections.add(CollectionModel(collection.id(),
                                collection.title(),collection.type(),InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom),collection.isCustom))
                        }
                        InspirationTypeEnum.TEACHER_TASK -> {
                            list[1][it.week()].collections.add(CollectionModel(collection.id(),
                                collection.title(),collection.type(),InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom),collection.isCustom))
                        }
                        InspirationTypeEnum.SHARE -> {
                            list[2][it.week()].collections.add(CollectionModel(collection.id(),
                                collection.title(),collection.type(),InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom),collection.isCustom))
                        }
                        // Notices go into the same row as shares, so a week's cell in row 2 can
                        // mix both types.
                        InspirationTypeEnum.NOTICE -> {
                            list[2][it.week()].collections.add(CollectionModel(collection.id(),
                                collection.title(),collection.type(),InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom),collection.isCustom))
                        }
                        else -> {}
                    }
                }
            }
        }

        val dataList = arrayListOf<ScheduleModel>()
        // Flattens the rows in row-major order, matching the nine-span grid: each row's category
        // cell is followed by its four week cells.
        list.forEachIndexed { j, it ->
            val rawList = mutableListOf<ScheduleModel>()
            it.forEachIndexed { i, model ->
                when {
                    j == 0 && i == 0 -> {
                        model.isCategory = true
                        model.categoryName = getString(R.string.class_feed)
                    }
                    j == 1 && i == 0 -> {
                        model.isCategory = true
                        model.categoryName = getString(R.string.home_work)
                    }
                    j == 2 && i == 0 -> {
                        model.isCategory = true
                        model.categoryName = getString(R.string.notice_share)
                    }
                }
                // A flat position, for example row 1, week 3 gives 1 × 5 + 3 = 8.
                model.index = j * 5 + i
                rawList.add(i, model)
            }
            dataList.addAll(rawList)
        }
        mScheduleAdapter?.apply {
            // The previous items are captured before setItems so the diff callback can compare the
            // old list with the new one.
            val odl = currentItems
            setItems(dataList, ScheduleAdapter.DiffCallback(odl, dataList))
        }
    }

    override fun onSwitchGradeGroupTopic(result: SwitchGradeGroupTopicMutation.Data) {
        // An unsuccessful or empty response changes nothing: no toast, no hasSet, no repaint.
        if (result.switchGradeGroupTopic()?.success() != true) return
        hasSet = true
        // The local flag is flipped only after the server reports success, then initStatus
        // repaints the button and the tip.
        if (courseTheme?.isSelected == true) {
            courseTheme?.isSelected = false
            ToastUtils.toast(getString(R.string.select_remove_success))
        }else {
            courseTheme?.isSelected = true
            ToastUtils.toast(getString(R.string.select_all_success))
        }
        initStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so later callbacks do not reach a destroyed view.
        presenter.detachView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            CUSTOM_THEME -> {
                // Any return from the theme editor marks a change, whatever the result code.
                hasSet = true
                val detail = data?.getSerializableExtra("topic") as CourseThemeModel?
                if (data?.getBooleanExtra("isEdit", false) == true){
                    setResult(Activity.RESULT_OK)
                    finish()
                }else if (detail != null){
                    courseTheme?.let { detail.isSelected = it.isSelected }
                    courseTheme = detail
                    // Running initView again also sets the click listeners again, so they capture
                    // the new courseTheme through the field.
                    initView()
                    loadData(detail.topicId)
                }else loadData(courseTheme?.topicId)
            }
            // A collection screen that returns RESULT_OK closes this screen too and passes
            // isFinish=true up to the caller.
            CUSTOM_COLLECTION,NORMAL_COLLECTION -> if (resultCode == Activity.RESULT_OK){
                val intent = Intent()
                intent.putExtra("isFinish",true)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
            else -> {}
        }
    }

    companion object{
        /**
         * Request codes for the child screens, shared with onActivityResult and the click
         * handlers.
         */
        const val CUSTOM_THEME = 311
        const val CUSTOM_COLLECTION = 312
        const val NORMAL_COLLECTION = 313
        private const val EDIT_COMMON_THEME = "editCommonTheme"

        /**
         * Starts this screen for a result with the theme under the "courseTheme" key that onCreate
         * reads; if activity is null, nothing starts.
         */
        fun start(activity: Activity?, requestCode: Int, model: CourseThemeModel) {
            val intent = Intent(activity, ThemeDetailActivity::class.java)
            intent.putExtra("courseTheme",model)
            activity?.startActivityForResult(intent,requestCode)
        }
    }
}
