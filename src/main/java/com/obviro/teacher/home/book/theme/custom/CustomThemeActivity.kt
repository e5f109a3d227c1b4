/*
 * Lets a teacher create or edit a course theme made of four weekly plans. The plans are shown as a
 * 3-row by 5-column grid: column 0 of each row is a category label and columns 1–4 are weeks 1–4.
 * onCreate reads the launch extras, and initView builds the empty grid; when editing, it asks the
 * presenter for the saved plans, which onInspirationWeeklyPlans places into cells. Items are
 * added, changed or removed through AddPlanActivity and come back as MODIFY_PLAN, ADD_PLAN and
 * DELETE_PLAN events. submit regroups cells by week and sends an update or create request; the
 * presenter's success callbacks set the result and close the screen.
 */
package com.obviro.teacher.home.book.theme.custom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.InspirationCollectionInput
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import com.obviro.library.api.type.WeeklyPlanInput
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.CourseThemeModel
import com.obviro.teacher.components.utils.InspirationWeeklyPlansUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleModel
import kotlinx.android.synthetic.main.activity_custom_theme.*

class CustomThemeActivity : BaseActivity(),
    CustomThemeContract.IView {
    // Built on first use; attached in onCreate and detached in onDestroy, so presenter callbacks
    // reach this view only while it is alive.
    private val presenter: CustomThemePresenter by lazy { CustomThemePresenter(CustomThemeModel) }

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads; a null gradeLevel or
         * semesterStatus reads back as the defaults 2 and 0.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            gradeLevel: Int?,
            semesterStatus: Int?,
            isEditable: Boolean,
            model: CourseThemeModel?,
            select: Boolean = false
        ) {
            val intent = Intent(activity, CustomThemeActivity::class.java)
            intent.putExtra("gradeLevel", gradeLevel)
            intent.putExtra("semesterStatus", semesterStatus)
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("courseTheme", model)
            intent.putExtra("select", select)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    // These defaults match the fallbacks used in onCreate and in submit.
    private var gradeLevel = 2
    private var semesterStatus = 0
    private var isEditable = false
    private var isSelect = false
    private var courseTheme: CourseThemeModel? = null
    private var mScheduleAdapter: CustomScheduleAdapter? = null
    // The 15 grid cells, stored row by row, so a cell's position is row * 5 + column.
    var list: ArrayList<ScheduleModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_theme)
        presenter.attachView(this)
        gradeLevel = intent.getIntExtra("gradeLevel", 2)
        semesterStatus = intent.getIntExtra("semesterStatus", 0)
        isEditable = intent.getBooleanExtra("isEditable", false)
        isSelect = intent.getBooleanExtra("select", false)
        // courseTheme stays null when the screen is opened without a theme, which initView and
        // submit treat as creating from scratch.
        intent.getSerializableExtra("courseTheme")?.let {
            courseTheme = it as CourseThemeModel
        }

        // Must run after the extras are read, because initView branches on isEditable and
        // courseTheme.
        initView()
    }

    private fun initListener() {
        nav_back.setClick { onBackPressed() }
        edit_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only shows the current length against 15; nothing here stops longer input.
                text_count.text = "${s.toString().length}/15"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        tv_save.setClick { submit() }
        // Delete does nothing when the theme has no topicId, such as in create mode.
        tv_delete.setClick { courseTheme?.topicId?.let { showDeleteDialog(it) } }
    }

    private fun initView() {
        initListener()
        initTipsView()
        initScheduleView()
        // The empty cells must exist before loadWeeklyPlans, whose callback adds collections to
        // cells by index.
        initData()
        if (isEditable) {
            loadWeeklyPlans()
            tv_delete.visibility = View.VISIBLE
            edit_name.setText(courseTheme?.name.toString())
            tv_title.text = getString(R.string.edit_course_theme)

            if (courseTheme?.isCustom == false) {
                // 官方主题不能删减
                tv_delete.visibility = View.GONE
            }
        } else {
            tv_delete.visibility = View.GONE
            tv_title.text = getString(R.string.create_course_theme)
        }
    }

    private fun initTipsView() {
        val spannable = SpannableString(getString(R.string.custom_theme_tips))
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_add_999999)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Replaces the fifth character of the tip text with the add icon, aligned to the text
        // baseline.
        spannable.setSpan(
            drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) },
            4,
            5,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_tips.text = spannable
    }

    private fun initScheduleView() {
        mScheduleAdapter = CustomScheduleAdapter(this)

        val rate = 2
        // 创建一个布局管理器
        val layoutManager = GridLayoutManager(this, rate * 4 + 1)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val model = mScheduleAdapter?.currentItems?.get(position)
                // A position with no model also gets a week-cell width.
                return if (model == null || !model.isCategory) rate else 1
            }
        }

        // 设置RecyclerView的布局管理器
        schedule_layout.layoutManager = layoutManager
        // 设置RecyclerView的适配器
        schedule_layout.adapter = mScheduleAdapter

        mScheduleAdapter?.setOnItemClickListener(object :
            CustomScheduleAdapter.OnItemClickListener {
            /**
             * @param dataIndex 插入哪一天
             * @param collectionIndex 当前操作的指定项目index
             */
            override fun onClick(dataIndex: Int, collectionIndex: Int?, item: CollectionModel) {
                // dataIndex is the cell's grid position and collectionIndex the item's position
                // inside that cell; they come back as arg1 and arg2 in onNewEvent.
                AddPlanActivity.start(
                    this@CustomThemeActivity,
                    position = dataIndex,
                    index = collectionIndex,
                    isEditable = isEditable,
                    collectionModel = item
                )
            }

            override fun onAddClick(index: Int) {
                // Adding a new item passes only the cell position, with no existing item or index.
                AddPlanActivity.start(this@CustomThemeActivity, position = index, isEditable = isEditable)
            }
        })
    }

    private fun initData() {
        // Row i is the category: 0 class feed, 1 homework, 2 notice/share. Column j 0 is the label
        // cell and j 1–4 are weeks. For example, i = 2 and j = 3 gives index 13, week 3 of
        // notice/share.
        for (i in 0 until 3) {
            val rowArray = arrayListOf<ScheduleModel>()
            for (j in 0 until 5) {
                val model = ScheduleModel()
                if (i == 0 && j == 0) {
                    model.isCategory = true
                    model.categoryName = getString(R.string.class_feed)
                } else if (i == 1 && j == 0) {
                    model.isCategory = true
                    model.categoryName = getString(R.string.home_work)
                } else if (i == 2 && j == 0) {
                    model.isCategory = true
                    model.categoryName = getString(R.string.notice_share)
                }
                model.index = i * 5 + j
                rowArray.add(j, model)
            }
            list.addAll(rowArray)
        }
        mScheduleAdapter?.let {
            // The diff compares the adapter's current items with the newly built list.
            it.setItems(list, CustomScheduleAdapter.DiffCallback(it.currentItems, list))
        }
    }

    private fun loadWeeklyPlans() {
        // A missing topic or class id is sent as an empty string, and a missing isCustom as false.
        presenter.getInspirationWeeklyPlans(
            topicId = courseTheme?.topicId ?: "",
            clazzId = UserManager.clazzId ?: "",
            isCustom = courseTheme?.isCustom ?: false
        )
    }

    override fun onInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean) {
        data?.inspirationWeeklyPlans()?.forEach { plans ->
            if (plans.week() in 1..4) {
                plans.inspirationCollections()?.forEach { collection ->
                    when (collection.type()) {
                        InspirationTypeEnum.ACTIVITY -> {
                            // Activities go in row 0, so the week number is the cell index; for
                            // example, week 3 goes to cell 3.
                            val colIndex = plans.week() + 0
                            mScheduleAdapter?.currentItems?.get(colIndex)?.collections?.add(
                                CollectionModel(
                                    id = collection.id(),
                                    title = collection.title(),
                                    type = collection.type(),
                                    isUse = InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom()),
                                    isCustom = collection.isCustom()
                                )
                            )
                        }

                        InspirationTypeEnum.TEACHER_TASK -> {
                            // Teacher tasks go in row 1; for example, week 3 goes to 3 + 5 = cell
                            // 8.
                            val colIndex = plans.week() + 5
                            mScheduleAdapter?.currentItems?.get(colIndex)?.collections?.add(
                                CollectionModel(
                                    id = collection.id(),
                                    title = collection.title(),
                                    type = collection.type(),
                                    isUse = InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom()),
                                    isCustom = collection.isCustom()
                                )
                            )
                        }

                        InspirationTypeEnum.SHARE,
                        InspirationTypeEnum.NOTICE -> {
                            // Shares and notices share row 2; for example, week 2 goes to 2 + 10 =
                            // cell 12.
                            val colIndex = plans.week() + 10
                            mScheduleAdapter?.currentItems?.get(colIndex)?.collections?.add(
                                CollectionModel(
                                    id = collection.id(),
                                    title = collection.title(),
                                    type = collection.type(),
                                    isUse = InspirationWeeklyPlansUtils.collectionIsUse(collection, collection.isCustom()),
                                    isCustom = collection.isCustom()
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
        // Collections were changed in place, with no diff, so the whole list is redrawn.
        mScheduleAdapter?.notifyDataSetChanged()
    }

    private fun showDeleteDialog(id: String) {
        // Confirming calls deleteTopic; the result arrives in onDeleteTopicSuccess or
        // onDeleteTopicFail.
        ConfirmDialog(this).builder
            .setTitle(getString(R.string.confirm_delete_theme))
            .setMessage(getString(R.string.confirm_delete_theme_msg))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                presenter.deleteTopic(id)
            }
            .setNegativeButton(getString(R.string.think_again), null)
            .setCancelable(true)
            .create().show()
    }

    // Used in create mode: the positive button discards the input and closes.
    private fun showBackDialog() {
        ConfirmDialog(this).builder
            .setTitle(getString(R.string.giveup_edit))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                finish()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .setCancelable(true)
            .create().show()
    }

    // Used in edit mode, with the buttons the other way round: positive keeps editing and negative
    // closes without saving.
    private fun showUpdateBackDialog() {
        ConfirmDialog(this).builder
            .setTitle(getString(R.string.request_submit_save))
            .setMessage(getString(R.string.confirm_submit_save_msg1))
            .setPositiveButton(getString(R.string.keep_edit), null)
            .setNegativeButton(getString(R.string.direct_return)) { _, _ ->
                finish()
            }
            .setCancelable(true)
            .create().show()
    }

    // Returns true if any cell in list holds at least one collection.
    private fun hasPlan(): Boolean {
        var hasCollection = false
        for (i in list) {
            for (j in i.collections) {
                hasCollection = true
            }
        }
        return hasCollection
    }

    private fun submit() {
        // Blank means empty or whitespace only.
        if (edit_name.text.isBlank()) {
            ToastUtils.toast(getString(R.string.theme_name_cannot_be_empty))
            return
        }

        var hasCollection = false
        val weeklyPlans = arrayListOf<WeeklyPlanInput>()
        val week1Collections = arrayListOf<InspirationCollectionInput>()
        val week2Collections = arrayListOf<InspirationCollectionInput>()
        val week3Collections = arrayListOf<InspirationCollectionInput>()
        val week4Collections = arrayListOf<InspirationCollectionInput>()
        // The column is listIndex % 5. For example, index 12 gives 2, which is week 2; indices 0,
        // 5 and 10 are category cells and fall into else.
        for ((listIndex, i) in list.withIndex()) {
            for (j in i.collections) {
                val collection = InspirationCollectionInput
                    .builder()
                    .title(j.title ?: "")
                    .type(j.type)
                    .id(j.id)
                    .build()

                // column 0 of each row is the category cell
                when (listIndex % 5) {
                    1 -> week1Collections.add(collection)
                    2 -> week2Collections.add(collection)
                    3 -> week3Collections.add(collection)
                    4 -> week4Collections.add(collection)
                    else -> {}
                }
                hasCollection = true
            }
        }

        if (!hasCollection) {
            ToastUtils.toast(getString(R.string.create_one_collection))
            return
        }

        // All four weeks are always sent, even when a week's collection list is empty.
        val week1 = WeeklyPlanInput.builder()
            .week(1)
            .collections(week1Collections)
            .build()
        val week2 = WeeklyPlanInput.builder()
            .week(2)
            .collections(week2Collections)
            .build()
        val week3 = WeeklyPlanInput.builder()
            .week(3)
            .collections(week3Collections)
            .build()
        val week4 = WeeklyPlanInput.builder()
            .week(4)
            .collections(week4Collections)
            .build()

        weeklyPlans.add(week1)
        weeklyPlans.add(week2)
        weeklyPlans.add(week3)
        weeklyPlans.add(week4)

        // Three paths: editing a custom theme updates it in place; editing any other theme creates
        // a new topic based on its topicId; create mode creates a topic using the select flag from
        // the launch.
        if (isEditable) {
            if (courseTheme?.isCustom == true) {
                // 自定义专题更新
                presenter.updateTopicCollection(
                    input = UpdateTopicCollectionsInput.builder()
                        .topicId(courseTheme?.topicId ?: "")
                        .topicTitle(edit_name.text.toString())
                        .weeklyPlans(weeklyPlans)
                        .build()
                )
            } else {
                // For a selected theme, grade and semester come from UserManager instead of the
                // launch extras, falling back to 2 and 0.
                if (courseTheme?.isSelected == true) {
                    // 更新迁移教材
                    gradeLevel = UserManager.selectedScheduleGradeLevel ?: 2
                    semesterStatus = UserManager.selectedScheduleSemesterStatus ?: 0
                }
                // checkNotNull throws IllegalStateException if UserManager.kindId is null, before
                // any request is sent.
                presenter.createTopicCollections(
                    input = CreateTopicCollectionsInput.builder()
                        .basicTopicId(courseTheme?.topicId)
                        .select(courseTheme?.isSelected)
                        .topicTitle(edit_name.text.toString())
                        .gradeLevel(gradeLevel)
                        .semesterStatus(semesterStatus)
                        .kindergartenId(checkNotNull(UserManager.kindId))
                        .weeklyPlans(weeklyPlans)
                        .build()
                )
            }
        } else {
            presenter.createTopicCollections(
                input = CreateTopicCollectionsInput.builder()
                    .basicTopicId(courseTheme?.topicId)
                    .select(isSelect)
                    .topicTitle(edit_name.text.toString())
                    .gradeLevel(gradeLevel)
                    .semesterStatus(semesterStatus)
                    .kindergartenId(checkNotNull(UserManager.kindId))
                    .weeklyPlans(weeklyPlans)
                    .build()
            )
        }
    }

    override fun onBackPressed() {
        // Leaves without asking only when the name is blank and no cell holds a collection;
        // otherwise it asks for confirmation, with the dialog chosen by mode.
        if (edit_name.text.isBlank() && !hasPlan()) {
            super.onBackPressed()
        } else {
            if (isEditable) showUpdateBackDialog() else showBackDialog()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Sends the hardware Back key press through onBackPressed so the confirmation dialog
        // applies, and returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // arg1 is the cell position and arg2 the item's position within that cell; only the
            // title and type are copied onto the existing item.
            Events.MODIFY_PLAN -> {
                // 编辑教材条目
                val collection = msg.obj as CollectionModel
                val dataIndex = msg.arg1
                val inItemIndex = msg.arg2
                mScheduleAdapter?.let {
                    it.currentItems[dataIndex].collections[inItemIndex].title = collection.title
                    it.currentItems[dataIndex].collections[inItemIndex].type = collection.type
                    it.notifyDataSetChanged()
                }
            }

            Events.ADD_PLAN -> {
                // 新增教材条目
                val collection = msg.obj as CollectionModel
                val dataIndex = msg.arg1
                mScheduleAdapter?.let {
                    // The new item is appended to the end of the cell at arg1.
                    it.currentItems[dataIndex].collections.add(collection)
                    it.notifyDataSetChanged()
                }
            }

            Events.DELETE_PLAN -> {
                // 删除教材条目
                val dataIndex = msg.arg1
                val inItemIndex = msg.arg2
                mScheduleAdapter?.let {
                    // Removes the item at position arg2 from the cell at arg1.
                    it.currentItems[dataIndex].collections.removeAt(inItemIndex)
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateSuccess(topic: CreateTopicCollectionsMutation.Topic?) {
        ToastUtils.toast(getString(R.string.create_success))
        if (topic != null) {
            // Builds the result model from the returned topic, filling the remaining fields with
            // fixed values; it is returned under the "topic" extra.
            val courseThemeModel = CourseThemeModel(
                topic.id(),
                topic.title(),
                false,
                "",
                "",
                false,
                topic.textbook()?.id(),
                topic.isCustom(),
                topic.textbook()?.title(),
                topic.gradeSemesterInfo()
            )
            val intent = Intent().also { it.putExtra("topic", courseThemeModel) }
            setResult(RESULT_OK, intent)
        }
        // Closes the screen even when topic is null; in that case no RESULT_OK is set.
        finish()
    }

    // The screen stays open on failure so the user can submit again.
    override fun onCreateFail() {
        ToastUtils.toast(getString(R.string.create_fail))
    }

    override fun onDeleteTopicSuccess() {
        ToastUtils.toast(getString(R.string.delete_theme_success))
        // The caller gets RESULT_OK with "isEdit" = true; the same result is sent after a
        // successful update.
        val intent = Intent().also { it.putExtra("isEdit", true) }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDeleteTopicFail() {
        ToastUtils.toast(getString(R.string.delete_fail))
    }

    override fun onUpdateTopicCollectionSuccess() {
        ToastUtils.toast(getString(R.string.save_successful))
        val intent = Intent().also { it.putExtra("isEdit", true) }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onUpdateTopicCollectionFail() {
        // The edits stay on screen after a failed save.
        ToastUtils.toast(getString(R.string.save_fail))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the view stops late presenter callbacks from reaching this destroyed activity.
        presenter.detachView()
    }

    // This screen does nothing on these contract callbacks.
    override fun onDeleteCollectionFail() {}

    override fun onDeleteCollectionSuccess() {}

    override fun onRefresh(refreshing: Boolean) {}
}
