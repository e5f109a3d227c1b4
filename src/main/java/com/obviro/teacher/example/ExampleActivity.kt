/*
 * Shows description examples in two linked lists: category tags on the left (rv_primary) and
 * inspiration examples on the right (rv_secondary), both filled by ExamplePresenter through the
 * ExampleContract.IView callbacks. Picking a grade in the spinner requests categories.
 * setCategoryTypes flattens them and selects the first tag, and selecting a tag clears the right
 * list and requests its first page. Scrolling the right list moves a sticky group header and
 * selects the matching left tag without reloading. Choosing an example hands it to a publish
 * screen or publishes an event, depending on inspirationType and fromPublish, and events or
 * publish results finish this activity.
 */
package com.obviro.teacher.example

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.ToastUtils
import com.obviro.library.api.InspirationCategoriesV2Query
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.InspirationSelectClickEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.SearchCategoryEnum
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.toInspiration
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.search.SearchActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.InspirationDialogFragment
import com.obviro.teacher.publish.BasePublishActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity
import kotlinx.android.synthetic.main.activity_example.*

//描述示例
class ExampleActivity : BaseActivity(), ExampleContract.IView {

    // tagId of the first child tag after the latest category load; pull-to-refresh is disabled
    // while that tag is the loaded one, because refresh steps to the previous tag.
    private var firstTagId: Int? = null
    // Last first-visible position seen by the right list's scroll listener; reset to 0 when a
    // refreshed page replaces the list.
    private var mFirstVisiblePosition = 0
    // Tag whose examples loadData requests; written only by setSelectTag with isPerform true, so
    // scroll-driven selection never changes it.
    private var loadTagId = 0
    private var primaryAdapter: ExamplePrimaryAdapter? = null
    private var secondAdapter: ExampleSecondAdapter? = null
    // Group-name text in the sticky header, updated both by tag selection and by scrolling.
    private var headerGroupName: TextView? = null
    // categoryLv2 name of the top visible example, kept so scrolling within one group does not
    // reselect the same left tag.
    private var mLastTagName = ""
    // Measured height of header_container, refreshed on each scroll-state change; stays 0 until
    // the first one.
    private var stickyHeight: Int = 0

    private val mPresenter: ExamplePresenter by lazy {
        ExamplePresenter(ExampleModel)
    }

    // Evaluated once: the user's grade level, else the selected inspiration grade level, else an
    // empty string. Only the values 3 and 4 change the spinner's starting position.
    private val clazzLevel: Any by lazy {
        UserManager.gradeLevel ?: UserManager.selectedInspirationGradeLevel ?: ""
    }


    // Default only; onCreate overwrites it from the "type" extra.
    var inspirationType = InspirationCategoryTypeEnum.ACTIVITY

    var fromPublish = false

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance and keeps the last spinner
         * choice after the activity closes.
         */
        var exampleGradeLevel = ActivityDescriptionExampleGradeEnum.SMALL

        /**
         * Nothing starts when context is null, because the intent is only handed to
         * context?.startActivity.
         */
        fun start(context: Context?, type: InspirationCategoryTypeEnum, fromPublish: Boolean = false, originMedia: Int = 0) {
            val intent = newIntent(context, type, fromPublish, originMedia)
            context?.startActivity(intent)
        }

        /**
         * Passes no originMedia, so the extra falls back to 0 and the task media-conflict dialogs
         * never appear for screens opened this way.
         */
        fun actionStart(context: Activity?, requestCode: Int = 0, type: InspirationCategoryTypeEnum, fromPublish: Boolean = false) {
            val intent = newIntent(context, type, fromPublish)
            context?.startActivityForResult(intent, requestCode)
        }

        /**
         * The "type", "fromPublish" and "originMedia" keys are read back in onCreate and in
         * onClickSelect.
         */
        fun newIntent(context: Context?, type: InspirationCategoryTypeEnum, fromPublish: Boolean = false, originMedia: Int = 0): Intent {
            val intent = Intent(context, ExampleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("fromPublish", fromPublish)
            intent.putExtra("originMedia", originMedia)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_example)
        mPresenter.attachView(this)
        // If the "type" extra is missing or of another type, this cast throws.
        inspirationType = intent.getSerializableExtra("type") as InspirationCategoryTypeEnum
        fromPublish = intent.getBooleanExtra("fromPublish", false)
        // The extras are read before the views are set up because the search click, the category
        // load and the select routing all branch on inspirationType and fromPublish.
        initToolbar()
        initPrimaryView()
        initSecondView()
        initStickyView()
        initListener()
    }


    private fun loadCategoryTypes() {
        mPresenter.getCategoryTypes(inspirationType, exampleGradeLevel)
    }


    // Left empty; pull-to-refresh is handled by the listener set in initListener.
    override fun onRefresh(refreshing: Boolean) {

    }


    private fun initListener() {
        example_back?.setOnClickListener { onBackPressed() }
        // Pull-down moves the selection to the nearest real tag above the selected one and reloads
        // it. With items [G1, T1, T2, G2, T3] and T3 selected at index 4, the sublist 0..3 gives
        // T2 as the last non-group item.
        refresh_layout?.setOnRefreshListener { pl ->
            primaryAdapter?.currentItems?.forEachIndexed { index, data ->
                if (data.isSelect && index > 0) {
                    val it = primaryAdapter?.currentItems?.subList(0, index)?.lastOrNull { !it.isGroup }
                    if (it != null) {
                        this@ExampleActivity.setSelectTag(it, true)
                        this@ExampleActivity.loadData(true)
                    } else {
                        refresh_layout?.finishRefresh()
                    }
                    // Leaves the whole listener after the first selected item, so only one tag is
                    // ever handled per pull.
                    return@setOnRefreshListener
                }
            }
        }
    }

    private fun initToolbar() {
        example_switch_class?.run {
            setBackgroundResource(R.drawable.spinner_drop_style)
            // The order of the grade_select entries has to match the position-to-grade mapping in
            // onItemSelected: 0 is SMALL, 1 is MEDIUM, any other position is LARGE.
            val mAdapter = ArrayAdapter(this@ExampleActivity, R.layout.spinner_select, resources.getStringArray(R.array.grade_select))
            mAdapter.setDropDownViewResource(R.layout.spinner_drop_down)
            adapter = mAdapter
        }
        example_switch_class?.onItemSelectedListener =
                object : android.widget.AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                        exampleGradeLevel = when (position) {
                            0 -> ActivityDescriptionExampleGradeEnum.SMALL
                            1 -> ActivityDescriptionExampleGradeEnum.MEDIUM
                            else -> ActivityDescriptionExampleGradeEnum.LARGE
                        }
                        // Every grade change reloads the categories, and setCategoryTypes then
                        // resets the selection to the first tag.
                        loadCategoryTypes()
                    }

                    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                    }
                }
        // Level 3 opens on position 1 (MEDIUM) and level 4 on position 2 (LARGE); any other value,
        // including the empty-string fallback, opens on position 0.
        when (clazzLevel) {
            3 -> {
                example_switch_class?.setSelection(1)
            }
            4 -> {
                example_switch_class?.setSelection(2)
            }
            else -> {
                example_switch_class?.setSelection(0)
            }
        }
        search_layout?.setOnClickListener {
            // Opens search limited to the matching category; types without a case search
            // everything.
            val sce = when (inspirationType) {
                InspirationCategoryTypeEnum.ACTIVITY -> SearchCategoryEnum.ACTIVITY
                InspirationCategoryTypeEnum.TEACHER_TASK -> SearchCategoryEnum.TASK
                InspirationCategoryTypeEnum.NOTICE -> SearchCategoryEnum.NOTICE
                InspirationCategoryTypeEnum.SHARE -> SearchCategoryEnum.SHARE
                else -> SearchCategoryEnum.ALL
            }
            SearchActivity.actionStart(this@ExampleActivity, fromExamplesPage = true, fromPublish = fromPublish, searchCategory = sce)
        }
    }


    private fun initPrimaryView() {
        primaryAdapter = ExamplePrimaryAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_primary.layoutManager = linearLayoutManager
        rv_primary.adapter = primaryAdapter
        primaryAdapter?.setItemClickListener(object : ExamplePrimaryAdapter.ItemClickListener {
            override fun click(item: LibraryCategoryData, position: Int) {
                // A click always reloads from the first page, even when the clicked tag is already
                // selected.
                setSelectTag(item, true)
                loadData(true)
            }
        })
    }


    private fun initSecondView() {
        secondAdapter = ExampleSecondAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_secondary.layoutManager = linearLayoutManager
        rv_secondary.adapter = secondAdapter
        // Pages in ahead of the end: onPreload runs loadData(false), which sends the last item's
        // cursor.
        secondAdapter?.preloadItemCount = 9
        secondAdapter?.onPreload = { loadData(false) }
        secondAdapter?.setItemClickListener(object : ExampleSecondAdapter.ItemClickListener {
            override fun onClickItem(item: LibraryExampleData, position: Int) {
                // Shows the example in a dialog; an edge or node without an id does nothing.
                item.edge?.node()?.id()?.let { id ->
                    InspirationDialogFragment.getInstance(id, UserManager.clazzId, fromPublish = fromPublish)
                            .show(supportFragmentManager, "InspirationDialogDetail")
                }
            }

            override fun onJumpDetail(item: LibraryExampleData) {
                item.edge?.node()?.id()?.let { id ->
                    InspirationDetailActivity.start(id, this@ExampleActivity, UserManager.clazzId, enterType = "exampleListPage")
                }
            }

            // Routes the chosen example by inspirationType. Inside the publish flow it is handed
            // back through an event or a static INSPIRATION field. Otherwise the matching publish
            // screen is opened after PublishManager.canPublish allows it.
            override fun onClickSelect(item: LibraryExampleData, position: Int) {
                val edge = item.edge
                if (edge != null) {
                    when (inspirationType) {
                        InspirationCategoryTypeEnum.ACTIVITY -> {
                            // 管理后台不允许修改班级活动
                            if (!UserConfig.inClazzRange) {
                                ToastUtils.toast(getString(R.string.admin_cant_select_activity))
                                return
                            }
                            // Inside the publish flow the edge travels in the event message, and
                            // onNewEvent finishes this activity on EXAMPLE_DESCRIPTION.
                            if (fromPublish) {
                                EventManager.publishEvent(Message.obtain(null, Events.EXAMPLE_DESCRIPTION, edge))
                            } else if (PublishManager.canPublish(this@ExampleActivity)) {
                                PublishActivity.INSPIRATION = edge.node()?.toInspiration()
                                PublishActivity.start(this@ExampleActivity, false, true, BasePublishActivity.SELECT_PUBLISH)
                            }
                            // Tracked whether or not either branch ran; a missing id is tracked as
                            // an empty string.
                            this@ExampleActivity.trackClickInspirationCollection(edge.node()?.id() ?: "")
                        }
                        InspirationCategoryTypeEnum.TEACHER_TASK -> {
                            // 管理后台不允许修改班级任务
                            if (!UserConfig.inClazzRange) {
                                ToastUtils.toast(getString(R.string.admin_cant_select_task))
                                return
                            }
                            // originMedia 2 with images in the example shows the image conflict
                            // dialog. Any positive originMedia with a video shows the video notice
                            // instead, for example 1 with a video. Otherwise the task is selected
                            // directly.
                            val originMedia = intent.getIntExtra("originMedia", 0)
                            if (fromPublish) {
                                val images = edge.node()?.images()
                                if (originMedia == 2 && !images.isNullOrEmpty()) {
                                    ConfirmDialog(this@ExampleActivity).builder
                                            .setTitle(getString(R.string.task_video_image_conflict))
                                            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                                                dialog.dismiss()
                                                this@ExampleActivity.selectTask(edge)
                                            }
                                            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()
                                } else if (originMedia > 0 && edge.node()?.video() != null) {
                                    ConfirmDialog(this@ExampleActivity).builder
                                            .setTitle(getString(R.string.exit_media_to_select_video))
                                            .setPositiveButton(R.string.good) { dialog, _ ->
                                                dialog.dismiss()
                                                this@ExampleActivity.selectTask(edge)
                                            }
                                            .show()
                                } else {
                                    this@ExampleActivity.selectTask(edge)
                                }
                            } else if (PublishManager.canPublish(this@ExampleActivity)) {
                                PublishTaskActivity.INSPIRATION = edge.node()?.toInspiration()
                                PublishTaskActivity.start(this@ExampleActivity, true, BasePublishActivity.SELECT_PUBLISH)
                                this@ExampleActivity.trackClickInspirationCollection(edge.node()?.id() ?: "")
                                // Marks this activity's result OK now; onActivityResult later
                                // relays an OK from PublishTaskActivity and finishes.
                                setResult(Activity.RESULT_OK)
                            } else {
                                edge.node()?.images()
                            }
                        }
                        // PublishHomeLandActivity reads the choice from its static INSPIRATION
                        // field, so the field is set before the event or start call.
                        InspirationCategoryTypeEnum.NOTICE, InspirationCategoryTypeEnum.SHARE -> {
                            if (fromPublish) {
                                PublishHomeLandActivity.INSPIRATION = edge.node()?.toInspiration()
                                EventManager.publishEvent(Message.obtain(null, Events.SELECT_HOMELAND_LIBRARY))
                                finish()
                                // Still runs after finish, because finish only asks for the
                                // activity to close.
                                this@ExampleActivity.trackClickInspirationCollection(edge.node()?.id() ?: "")
                            } else if (PublishManager.canPublish(this@ExampleActivity, isPublishNoticeShare = true)) {
                                // NOTICE maps to the daily notice board; SHARE maps to daily
                                // share.
                                val bte = if (inspirationType == InspirationCategoryTypeEnum.NOTICE) BoardTagEnum.DAILY_NOTICE else BoardTagEnum.DAILY_SHARE
                                PublishHomeLandActivity.INSPIRATION = edge.node()?.toInspiration()
                                PublishHomeLandActivity.start(this@ExampleActivity, bte, true, false, BasePublishActivity.SELECT_PUBLISH)
                                this@ExampleActivity.trackClickInspirationCollection(edge.node()?.id() ?: "")
                            }
                        }
                        else -> {}
                    }
                }
            }

        })
        // Keeps the sticky header in step with the right list: it pushes the header up as the next
        // group's first row arrives, and it selects the left tag of the group at the top.
        rv_secondary?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Measured here rather than once, so the height is current by the time onScrolled
                // compares against it.
                stickyHeight = header_container?.measuredHeight ?: 0
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstcompletevis = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val firstvis = linearLayoutManager.findFirstVisibleItemPosition()
                val secondAdaptList = secondAdapter?.currentItems
                // An empty list stops here; a null list goes on with data null.
                if (secondAdaptList != null && secondAdaptList.size == 0) return
                // 滑动悬停位置效果1
                val data = if (secondAdaptList == null || firstcompletevis <= 0) {
                    null
                } else if (secondAdaptList.size > firstcompletevis) {
                    secondAdaptList[firstcompletevis]
                } else {
                    null
                }
                // Pushes the header up by the overlap once a group's first row reaches it. With
                // stickyHeight 60 and the row's top at 40, y becomes -20. In every other case the
                // header returns to 0.
                if (firstcompletevis > 0 && firstcompletevis < (secondAdaptList?.size ?: 0) && data != null && data.isFirstTag) {
                    val viewByPosition = linearLayoutManager.findViewByPosition(firstcompletevis)
                    if (viewByPosition != null && viewByPosition.top <= stickyHeight) {
                        header_container.y = (viewByPosition.top - stickyHeight).toFloat()
                    }
                } else {
                    header_container.y = 0.toFloat()
                }
                // 滑动悬停位置效果2
                var isScrollChanged = false
                // Runs only when the first visible row changes; scrolling forward also snaps the
                // header back to 0.
                if (mFirstVisiblePosition != firstvis && firstvis >= 0) {
                    isScrollChanged = true
                    if (mFirstVisiblePosition < firstvis) {
                        header_container.y = 0.toFloat()
                    }
                    mFirstVisiblePosition = firstvis
                    // A row with no category name gives an empty string, and the blank check below
                    // lets an empty name through to the header.
                    val tagName = secondAdaptList?.get(mFirstVisiblePosition)?.edge?.node()?.categoryLv2()?.name() ?: ""
                    if (!mLastTagName.isNullOrBlank() && mLastTagName == tagName) {
                        // 已选择
                        isScrollChanged = false
                    } else {
                        mLastTagName = tagName
                        headerGroupName?.text = mLastTagName
                    }
                }
                // Selects the matching left tag with isPerform false, so loadTagId and the refresh
                // setting stay as they are, and the left list scrolls to show that tag.
                if (isScrollChanged) {
                    primaryAdapter?.currentItems?.forEachIndexed { index, libraryCategoryData ->
                        if (libraryCategoryData.title == mLastTagName && !libraryCategoryData.isSelect) {
                            setSelectTag(libraryCategoryData, false)
                            rv_primary?.smoothScrollToPosition(index)
                        }
                    }
                }
            }
        })
    }

    private fun initStickyView() {
        // Inflated once into header_container; after this only headerGroupName's text changes.
        val item = LayoutInflater.from(this).inflate(R.layout.library_header_sticky, header_container, false)
        headerGroupName = item?.findViewById<TextView>(R.id.tv_group_name)
        header_container.addView(item)
    }

    // Clears every flag, then marks the chosen tag and the tags on either side of it. Selecting
    // index 2 sets isPreSelect on index 1 and isNextSelect on index 3. A group header stands in
    // for its first child tag.
    private fun setSelectTag(itemParam: LibraryCategoryData, isPerform: Boolean) {
        primaryAdapter?.let { adapter ->
            var item: LibraryCategoryData? = itemParam
            if (itemParam.isGroup) {
                val startIndex = adapter.currentItems.indexOf(itemParam)
                // Tapping a group header selects its first child tag instead, searched to the end
                // of the list; if no child is found, item stays null and nothing is selected or
                // loaded.
                item = adapter.currentItems.subList(startIndex, adapter.itemCount).firstOrNull { !it.isGroup }
            }
            if (item != null) {
                adapter.currentItems.forEach { it ->
                    it.isSelect = false
                    it.isPreSelect = false
                    it.isNextSelect = false
                }
                val index = adapter.currentItems.indexOf(item)
                if (index > 0) adapter.currentItems[index - 1].isPreSelect = true
                if (index < adapter.currentItems.size - 1) adapter.currentItems[index + 1].isNextSelect = true
                item.isSelect = true
                // Only clicks, refresh and the first-tag default set the load target; refresh
                // stays off on the first tag since there is no earlier tag to step back to.
                if (isPerform) {
                    loadTagId = item.tagId
                    if (item.tagId != firstTagId) {
                        refresh_layout?.setEnableRefresh(true)
                    } else {
                        refresh_layout?.setEnableRefresh(false)
                    }
                }
                headerGroupName?.text = item.title
                adapter.notifyDataSetChanged()
            }
        }
    }


    // A refresh clears the list and asks for the first page with a null cursor; a later page uses
    // the last loaded item's cursor. A missing kindId is sent as an empty string.
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            secondAdapter?.currentItems?.clear()
            secondAdapter?.notifyDataSetChanged()
        }
        mPresenter.getInspirationList(loadTagId.toString(), inspirationType, exampleGradeLevel, null, if (isRefresh) null else secondAdapter?.currentItems?.last()?.edge?.cursor(), UserManager.kindId
                ?: "", isRefresh)
    }


    // Flattens the category tree into rows. Category "5" named Art with children "11" and "12"
    // becomes a group row (categoryId 5, tagId 0), then tag 11, then tag 12 flagged isLastTag,
    // both with categoryId 5.
    override fun setCategoryTypes(data: InspirationCategoriesV2Query.Data?) {
        val categoriesArray = ArrayList<LibraryCategoryData>()
        data?.inspirationCategoriesV2()?.forEach {
            // Group rows carry tagId 0. Child rows carry the parent's categoryId, and the last
            // child is flagged isLastTag. A non-numeric id makes toInt throw.
            categoriesArray.add(LibraryCategoryData(title = it.name(), categoryId = it.id().toInt(), tagId = 0, isGroup = true))
            it.children()?.forEachIndexed { index, children ->
                categoriesArray.add(LibraryCategoryData(title = children.name(), categoryId = it.id().toInt(), tagId = children.id().toInt(),
                        isLastTag = index == it.children()!!.size - 1))
            }
        }
        primaryAdapter?.apply {
            // An empty result leaves the old rows in place and, with no first tag found, selects
            // and loads nothing.
            if (categoriesArray.size > 0) {
                setItems(categoriesArray, ExamplePrimaryAdapter.DiffCallback(currentItems, categoriesArray))
            }
            // 页面默认选中第一个
            categoriesArray.firstOrNull { !it.isGroup }?.let {
                firstTagId = it.tagId
                setSelectTag(it, true)
                loadData(true)
            }
        }
    }

    // Wraps each edge, closes any running refresh and marks isFirstTag on the first row of each
    // categoryLv2 run. Marking starts from the last row already loaded, so a group split across
    // pages is not marked twice. If the last loaded row is A and the new page is [A, A, B], the
    // marks are false, false, true.
    override fun setInspirationList(data: InspirationListQuery.Data?, isRefresh: Boolean) {
        val tempArray = ArrayList<LibraryExampleData>()
        data?.inspirationIndex()?.edges()?.forEach {
            tempArray.add(LibraryExampleData(it))
        }
        refresh_layout?.finishRefresh()
        secondAdapter?.apply {
            var beforeTagName = currentItems?.lastOrNull()?.edge?.node()?.categoryLv2()?.name()
            tempArray.forEach {
                if (it.edge?.node()?.categoryLv2()?.name() != beforeTagName) {
                    beforeTagName = it.edge?.node()?.categoryLv2()?.name()
                    it.isFirstTag = true
                } else {
                    it.isFirstTag = false
                }
            }
            // A refresh replaces the rows and resets the scroll tracking; a later page is
            // appended.
            if (isRefresh) {
                mFirstVisiblePosition = 0
                setItems(tempArray, AnyDiffCallback(currentItems, tempArray))
            } else {
                addItemsOnFeet(ArrayList(tempArray))
            }
            // The sticky header is shown once the first page arrives.
            header_container?.visibility = View.VISIBLE
        }
    }


    // The static field is set before the event is published. Tracking uses the converted
    // inspiration's id, and the activity then closes.
    fun selectTask(edge: InspirationListQuery.Edge) {
        PublishTaskActivity.INSPIRATION = edge.node()?.toInspiration()
        EventManager.publishEvent(Message.obtain(null, Events.SELECT_TASK_LIBRARY))
        edge.node()?.toInspiration()?.id?.let {
            trackClickInspirationCollection(it)
        }
        finish()
    }


    fun trackClickInspirationCollection(inspirationId: String) {

        // TEACHER_TASK has its own page type and NOTICE and SHARE share one; ACTIVITY and every
        // other type are tracked as the activity page.
        val pageType = when (inspirationType) {
            InspirationCategoryTypeEnum.TEACHER_TASK -> {
                "task_description_examples_page"
            }

            InspirationCategoryTypeEnum.NOTICE, InspirationCategoryTypeEnum.SHARE -> {
                "notice_description_examples_page"
            }
            else -> {
                "activity_description_examples_page"
            }
        }
        val event = InspirationSelectClickEvent(inspirationId, pageType)
        TrackManager.trackDirectly("inspirationSelectClick", event)

    }


    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }


    // Each listed event closes this activity, so a selection or a finished publish made elsewhere
    // also removes the example list.
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.EXAMPLE_DESCRIPTION -> finish()
            Events.SELECT_TASK_LIBRARY,
            Events.SELECT_HOMELAND_LIBRARY,
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL,
            Events.PUBLISH_ACTIVITY_FINISH,
            Events.PUBLISH_HOMELAND_FINISH -> finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes an OK from a publish screen started with SELECT_PUBLISH on to this activity's
        // caller and closes.
        if (requestCode == BasePublishActivity.SELECT_PUBLISH && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
