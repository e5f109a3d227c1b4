/*
 * Shows a class's homework and habit-clock tasks in a pull-to-refresh list, driven by
 * EducationPresenter through the EducationContract.IView callbacks. onCreateView attaches the
 * presenter and registers a homework publish listener. onActivityCreated builds the list with a
 * header row and an upload row, then loadTasks asks the presenter for the first page. The
 * presenter answers with setData or addItemsOnFoot, and onLoadFinish then picks whether the list,
 * the empty stub or the no-network stub is shown. While a homework publish for the current class
 * runs, the listener fills the upload row and drives its progress bar; remind and publish actions
 * go through dialogs first.
 */
package com.obviro.teacher.home.book.education

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.obviro.library.LibApplication
import com.obviro.library.ToastUtils
import com.obviro.library.api.TeacherTaskSampleQuery
import com.obviro.library.api.type.CoEducationEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.business.TaskHelper
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.TeacherTaskData
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.book.education.habitclock.HabitClockActivity
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.publish.PublishHabitClockActivity
import com.obviro.teacher.publish.PublishTaskActivity
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadFile
import com.obviro.teacher.upload.UploadImageFile
import kotlinx.android.synthetic.main.fragment_educations.*

class EducationFragment: BaseFragment(), EducationContract.IView {
    // Set from the sample response in onTeacherTaskSample and passed as albumUrl when a TASK item
    // opens HomeworkActivity. It is null until a sample arrives.
    var mAlbumInfo: TeacherTaskSampleQuery.AlbumInfoSample? = null
    // Created on first use. It is attached in onCreateView and again before every request in
    // loadTasks, and detached in onDestroy.
    private val presenter: EducationPresenter by lazy {
        EducationPresenter(EducationModel())
    }

    // True only when PublishManager has a running publish that is a non-edit homework for
    // UserManager.clazzId. It is computed at construction, recomputed in initPublishRunning and
    // set by checkProgressView. While it is true, onLoadFinish replaces the server result with an
    // empty list.
    private var isPublishRunning: Boolean = PublishManager.isPublishing
            && PublishManager.mPublishObject?.type == PublishType.HOMEWORK
            && PublishManager.mPublishObject?.isEditFeed == false
            && PublishManager.mPublishObject?.clazzId == UserManager.clazzId
    // Guards initUploadView so the row content is filled once. checkProgressView resets it when it
    // hides the row.
    private var hadInitUploadView = false

    // Both lateinit fields are set only in initFlow, which runs only with an attached activity.
    // setData, the load listeners and the remind callback read them, so none of those may run
    // before initFlow.
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var educationAdapter: EducationAdapter
    // Inflated from stub_empty_educations on the first NO_DATA result; after that only its
    // visibility is toggled.
    private var mStubNoData: View? = null
    // Inflated from stub_no_internet_educations the first time NO_INTERNET arrives with an empty
    // list, then reused.
    private var defaultNoInternet: View? = null
    // Header row holding the order spinner. onTeacherTaskSample hides it and setData shows it
    // again.
    private var mHeader: View? = null
    // Upload progress row handed to the adapter. Its height is 0 while no publish is shown.
    private var mUploadView: View? = null
    // Maps the adapter position a remind was sent from to that task's id, so
    // loadCreateRemindSuccess can find the task again. A second remind from the same position
    // before the answer overwrites the earlier id.
    private val pendingRemindIds = HashMap<Int, String>()

    companion object {
        // Any fragment found under this tag in onActionClick is removed before a new chooser sheet
        // is shown.
        private const val TAG_CHOOSE_PUBLISH = "ChoosePublish"
        // Builds the arguments that initFlow and loadTasks read. viewOneMonth limits the request
        // and also hides the order spinner.
        fun prepareArgument(clazzId: String, viewOneMonth: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putString("clazzId", clazzId)
            bundle.putBoolean("viewOneMonth", viewOneMonth)
            return bundle
        }
    }

    // Registered for HOMEWORK publishes from onCreateView until onDestroy. Start, pause and stop
    // show the row, and completion hides it. checkProgressView posts the view changes to the UI
    // thread.
    private val mPublishListener: PublishManager.PublishListener = object : PublishManager.PublishListener {
        override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
            checkProgressView(publishObject, true)
        }

        override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
            checkProgressView(publishObject, true)
        }

        override fun onPublishStop(publishObject: PublishObject) {
            checkProgressView(publishObject, true)
        }

        // A null publish with running false passes both filters in checkProgressView, so the row
        // is hidden whichever publish finished.
        override fun onPublishCompleted() {
            checkProgressView(null, false)
        }

        // The bar's max is the image count times 100, set in initUploadView. Its value is the
        // finished images times 100 plus the current file's progress: with 3 images, 1 done and
        // the current file at 40, the bar shows 140 of 300. Video cover files are skipped, so
        // their upload does not move the bar.
        override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
            if (file is UploadImageFile && file.isVideoCover) {
                return
            }
            checkProgressView(publishObject, true)
            val allPos = PublishManager.getSucceedSize(publishObject.images)
            mUploadView?.findViewById<ProgressBar>(R.id.upload_progress)?.let {
                it.progress = allPos * 100 + progress
            }
        }
    }

    // A non-null publish of another type is ignored, and so is a running publish that is an edit
    // or belongs to another class. Height -2 is WRAP_CONTENT and shows the row with a 4dp bottom
    // margin. Height 0 collapses it and clears hadInitUploadView, so the next publish shown
    // refills the row.
    private fun checkProgressView(publishObject: PublishObject?, running: Boolean) {
        if (publishObject != null && publishObject.type != PublishType.HOMEWORK) {
            return
        }
        // Edit publishes and publishes for another class are not shown.
        if (running && publishObject != null && (publishObject.isEditFeed != false || publishObject.clazzId != UserManager.clazzId)) {
            return
        }
        // Without an activity nothing changes, including isPublishRunning.
        activity?.runOnUiThread {
            isPublishRunning = running
            // If the row's params are not margin params, params is null. Only the flag and the row
            // content then change, not its size.
            val params = mUploadView?.layoutParams as? ViewGroup.MarginLayoutParams
            if (running && publishObject != null) {
                initUploadView(publishObject)
                params?.height = -2
                params?.bottomMargin = DensityUtil.dip2px(4f)
            } else {
                params?.height = 0
                params?.bottomMargin = 0
                hadInitUploadView = false
            }
        }
    }

    private fun initUploadView(publishObject: PublishObject?) {
        // The upload row's content is filled once per shown publish. Later calls only change its
        // height through checkProgressView until the row is hidden.
        if (hadInitUploadView) {
            return
        }
        val allImages = publishObject?.images
        // With no images there is nothing to measure progress against. The row stays unfilled and
        // hadInitUploadView stays false, so a later call tries again.
        if (allImages == null || allImages.isEmpty()) {
            return
        }
        // The bar starts at the images already uploaded: with 2 of 5 done, it starts at 200 of
        // 500.
        mUploadView?.findViewById<ProgressBar>(R.id.upload_progress)?.max = (allImages.size) * 100
        val pos = PublishManager.getSucceedSize(allImages)
        mUploadView?.findViewById<ProgressBar>(R.id.upload_progress)?.progress = (pos) * 100
        // The content is filled only when a context exists. Without one, hadInitUploadView stays
        // false.
        context?.let {
            val color = ContextCompat.getColorStateList(it, R.color.color_ff6c6c)
            mUploadView?.findViewById<TextView>(R.id.task_type)?.setBackgroundTintList(color)
            mUploadView?.findViewById<TextView>(R.id.task_type)?.text = getString(R.string.home_work)
            mUploadView?.findViewById<EmojiAppCompatTextView>(R.id.tasks_title)?.text = publishObject.title
            // Leading whitespace is trimmed from the publish content before it is shown.
            mUploadView?.findViewById<EmojiAppCompatTextView>(R.id.tasks_content)?.text = (publishObject.content as CharSequence).trimStart().toString()
            mUploadView?.findViewById<LottieAnimationView>(R.id.education_uploading_anim)?.playAnimation()
            // The first image decides the title's end icon: a video icon if it is a video cover, a
            // picture icon otherwise.
            val image = allImages.firstOrNull()
            if (image?.isVideoCover == true) {
                mUploadView?.findViewById<EmojiAppCompatTextView>(R.id.tasks_title)?.setCustomDrawable(R.drawable.ic_mission_video, Position.RIGHT)
            } else {
                mUploadView?.findViewById<EmojiAppCompatTextView>(R.id.tasks_title)?.setCustomDrawable(R.drawable.icon_pic, Position.RIGHT)
            }
            hadInitUploadView = true
        }
    }

    // Re-reads the publish state with the same rule as the field initializer, then shows or hides
    // the row to match. setData calls it first, so every first-page load brings the row in line
    // with PublishManager.
    private fun initPublishRunning() {
        isPublishRunning = PublishManager.isPublishing
                && PublishManager.mPublishObject?.type == PublishType.HOMEWORK
                && PublishManager.mPublishObject?.isEditFeed == false
                && PublishManager.mPublishObject?.clazzId == UserManager.clazzId
        checkProgressView(PublishManager.mPublishObject, isPublishRunning)
    }


    // The publish listener is registered before the list exists. Its callbacks reach mUploadView
    // only through null-safe calls, so they change nothing visible until initFlow sets the row.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_educations, container, false)
        presenter.attachView(this)
        registerPublishProgress()
        return view
    }

    // The list and the spinner are built before any request. Without a network, nothing is
    // requested here.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        if (NetWorkUtil.checkNetwork()) {
            loadTasks(0)
        }
    }

    private fun initView() {
        initFlow()
        initRefresh()
    }

    // Runs only with an attached activity. If there is none, the lateinit layoutManager and
    // adapter stay unset.
    private fun initFlow() {
        activity?.let {
            layoutManager = LinearLayoutManager(it)
            education_list_view?.layoutManager = layoutManager
            val oneMonth = arguments?.getBoolean("viewOneMonth", false) ?: false
            val header = layoutInflater.inflate(R.layout.item_educations_header, education_list_view, false)
            val upload = layoutInflater.inflate(R.layout.education_adapter_header_layout, education_list_view, false)
            educationAdapter = EducationAdapter(it, header, upload, oneMonth)
            education_list_view?.adapter = educationAdapter
            mHeader = header
            mUploadView = upload
            if (oneMonth) {
                // In the one-month view the spinner is hidden, but the following lines still set
                // its background, adapter and listeners.
                header.findViewById<Spinner?>(R.id.order_switch)?.visibility = View.GONE
            }
            header.findViewById<Spinner>(R.id.order_switch).setBackgroundResource(R.drawable.spinner_order_drop_style)
            val list = resources.getStringArray(R.array.education_order_select)
            val adapter = ArrayAdapter(it, R.layout.spinner_order_select, list)
            adapter.setDropDownViewResource(R.layout.spinner_drop_down)
            header?.findViewById<Spinner>(R.id.order_switch)?.adapter = adapter
            // Puts the spinner on the position stored in UserConfig.
            setOrderText()
            // Switches the spinner's end arrow between up and down
            val switchEndDrawable: (hasFocus: Boolean) -> Unit = { up ->
                val start = ContextCompat.getDrawable(it, R.drawable.icon_switch)
                val res = if (up) R.drawable.icon_up else R.drawable.icon_down
                val end = ContextCompat.getDrawable(it, res)
                header?.findViewById<Spinner?>(R.id.order_switch)?.let { spinner ->
                    val backgroundTextView = spinner.findViewById<TextView?>(R.id.order_background)
                    backgroundTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
                }
            }
            // The start icon is always the switch icon. The end arrow points up while the spinner
            // has focus and down after a selection or when nothing is selected.
            header?.findViewById<Spinner>(R.id.order_switch)?.onFocusChangeListener = android.view.View.OnFocusChangeListener { v, hasFocus ->
                switchEndDrawable.invoke(hasFocus)
            }
            header?.findViewById<Spinner>(R.id.order_switch)?.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                    switchEndDrawable.invoke(false)
                }

                override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                        // Position 1 means ordering by creation time and position 0 the other
                        // order, the same mapping setOrderText uses. onNewEvent answers this event
                        // by reloading from offset 0 and resyncing the spinner.
                        val isOrderCreated = (position == 1)
                        UserConfig.orderByCreatedAt = isOrderCreated
                        // 3000073: education order switched
                        EventManager.publishEvent(Message.obtain(null, Events.SWITCH_EDUCATION_ORDER))
                    switchEndDrawable.invoke(false)
                }
            }
            educationAdapter.setOnItemClickListener(object : EducationAdapter.OnItemClickListener {
                // Only tasks with a non-null unfinished-student list can be reminded.
                override fun onRemind(item: TeacherTaskData, position: Int) {
                    item.unfinishedStudents?.let { students ->
                        pushRemind(item.id, students, position)
                    }
                }

                override fun onItem(item: TeacherTaskData) {
                    // TASK items open HomeworkActivity and HABIT_CLOCK items open
                    // HabitClockActivity, both by originId. Any other type does nothing.
                    when (item.type) {
                        CoEducationEnum.TASK -> {
                            HomeworkActivity.start(context = it,
                                id = item.originId, isExample = item.isExample, albumUrl = mAlbumInfo?.albumUrl())
                        }
                        CoEducationEnum.HABIT_CLOCK -> {
                            HabitClockActivity.start(context = it, id = item.originId)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    // Asks for confirmation with the number of unfinished students in the title. Only on confirm
    // is the id stored under position and the presenter asked to push the remind to those
    // students. Cancel sends nothing.
    fun pushRemind(id: String, unfinishedStudents: ArrayList<String>, position: Int) {
        val title = getString(R.string.activity_remind_tips, unfinishedStudents.size)
        val remindType = RemindObjectEnum.TEACHER_TASK
        context?.let {
            ConfirmDialog(it).builder.setTitle(title).setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                pendingRemindIds[position] = id
                presenter.createRemind(id, remindType, NoticeMethodEnum.PUSH, unfinishedStudents, position)
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.cancel), null).setCancelable(true).show()
        }
    }

    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, position: Int) {
        // The item is found again by the id sent with the remind, since the list may have changed.
        val remindId = pendingRemindIds.remove(position)
        // If no listed task has that id, no row is updated and only the toast is shown.
        val index = educationAdapter.currentItems.indexOfFirst { it.id == remindId }
        if (index >= 0) {
            educationAdapter.currentItems[index].remindExpiration = remindExpiration
            educationAdapter.currentItems[index].smsCount = smsCount
            educationAdapter.notifyItemChanged(index)
        }
        val message = getString(R.string.send_remind_success)
        ToastUtils.toast(message)
    }

    // The failure message from the presenter is shown as is.
    override fun loadCreateRemindFail(message: String) {
        ToastUtils.toast(message)
    }

    // Selects position 1 when ordering by creation time and 0 otherwise.
    private fun setOrderText() {
        val isCreate = if (UserConfig.orderByCreatedAt) 1 else 0
        mHeader?.findViewById<Spinner?>(R.id.order_switch)?.setSelection(isCreate)
    }

    // Offset 0 requests the first page. Any positive offset loads the page after the cursor of the
    // last listed item, and the offset value itself is not sent. If the last item has no cursor,
    // nothing is requested. Missing arguments default to an empty clazzId and the full view.
    private fun loadTasks(offset: Int) {
        if (offset < 0) return
        presenter.attachView(this)
        val clazzId = arguments?.getString("clazzId", "") ?: ""
        val viewOneMonth = arguments?.getBoolean("viewOneMonth", false) ?: false
        val orderByCreatedAt = UserConfig.orderByCreatedAt
        if (offset == 0) {
            presenter.requestTasks(10, clazzId, 10,
                    null, null, orderByCreatedAt, viewOneMonth)
        } else {
            educationAdapter.currentItems.lastOrNull()?.cursor?.let {
                presenter.loadMoreTasks(clazzId, 10, it, orderByCreatedAt, viewOneMonth)
            }
        }
    }

    // Without a network each gesture is finished at once, so its indicator does not stay spinning.
    private fun initRefresh() {
        refresh_layout_educations?.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                if (NetWorkUtil.checkNetwork()) {
                    loadTasks(0)
                } else {
                    refresh_layout_educations?.finishRefresh()
                }
            }
            setOnLoadMoreListener {
                if (NetWorkUtil.checkNetwork()) {
                    // The item count, which includes the two placeholder rows, is positive after
                    // any first load, so loadTasks takes the cursor path.
                    loadTasks(educationAdapter.currentItems.size)
                } else {
                    refresh_layout_educations?.finishLoadMore()
                }
            }
        }
    }

    // The action button is offered only while UserConfig.inClazzRange is true.
    override fun showAction(): Boolean {
        return UserConfig.inClazzRange
    }

    override fun getActionText(): String {
        return getString(R.string.go_publish)
    }

    // The checks run in order, and the first failing one shows its dialog and stops: graduated
    // class, disabled co-education, class count over the limit, then PublishManager.canPublish. A
    // max of 0 or less disables the limit check. With a max of 3, 4 classes shows the limit dialog
    // and 3 passes. The bottom sheet then offers a task or a habit clock.
    override fun onActionClick() {
        if (UserManager.currentClazz?.isGraduated == true) {
            DialogUtil.showGraduatedDialog(childFragmentManager)
            return
        }

        if (UserManager.currentKindergartenCoEducationDisable == true) {
            context?.let {
                DialogUtil.showExpriedDialog(it, childFragmentManager)
            }
            return
        }
        val maxLimit = UserManager.currentKind?.maxClazzLimitation() ?: 0
        val publishLimit = UserManager.currentKind?.currentClazzsCount() ?: 0
        if (maxLimit >= 1 && publishLimit > maxLimit) {
            context?.let {
                DialogUtil.showClazzLimitDialog(it, publishLimit, maxLimit, childFragmentManager)
            }
            return
        }
        context?.let {
            if (!PublishManager.canPublish(it, false, false)) {
                return
            }
            val fragment = childFragmentManager.findFragmentByTag(TAG_CHOOSE_PUBLISH)
            fragment?.let {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(true)
                    .setResId(R.layout.dialog_choose_publish)
                    .setNoTitle(true)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationId(R.anim.action_sheet_dialog_in)
                    .setWidthPercentage(1.0f)
                    .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(v: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                            // Each choice starts its flow and then dismisses the sheet, allowing
                            // state loss.
                            v.findViewById<ConstraintLayout>(R.id.task_layout).setOnClickListener {
                                checkTaskPublishTimes()
                                dialog.dismissAllowingStateLoss()
                            }
                            v.findViewById<ConstraintLayout>(R.id.habit_layout).setOnClickListener {
                                checkHabitPublishTimes()
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                    })
                    .show(childFragmentManager)
        }
    }

    // Opens the habit-clock publisher with no further checks beyond those in onActionClick.
    fun checkHabitPublishTimes() {
        PublishHabitClockActivity.start(context = context)
    }

    // Checks canPublish again with its default arguments, then counts the tasks already published
    // for the class. With one or more it asks whether to publish anyway and shows the count; with
    // none it opens PublishTaskActivity directly. Without a class id nothing happens.
    fun checkTaskPublishTimes() {
        context?.let {
            if (!PublishManager.canPublish(it)) {
                return
            }
            val clazzId = UserManager.clazzId
            clazzId?.let { id ->
                TaskHelper.queryPublishedTaskCount(id) { size ->
                    if (size >= 1) {
                        DialogUtil.showTooMuchTaskDialog(LibApplication.instance,
                                childFragmentManager,
                                size,
                                R.string.still_publish,
                                R.string.just_no_publish, {
                            // context is read again when the callback runs, so nothing starts if
                            // the fragment has lost its context by then.
                            context?.let { PublishTaskActivity.actionStart(it) }
                        }, {

                        })
                    } else {
                        context?.let { it2 -> PublishTaskActivity.actionStart(it2) }
                    }
                }
            }
        }
    }

    // false ends both the refresh and the load-more animations and hides the loading spinner. true
    // only shows the spinner.
    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing) {
            refresh_layout_educations?.finishRefresh()
            refresh_layout_educations?.finishLoadMore()
            spin_kit_educations?.visibility = View.GONE
        } else {
            spin_kit_educations?.visibility = View.VISIBLE
        }
    }

    // The flag is not read; any call finishes the load-more animation.
    override fun onLoadMore(loading: Boolean) {
        refresh_layout_educations?.finishLoadMore()
    }

    // Replaces the list with the first page and diffs it against the old items. The same empty
    // object is inserted twice at index 0. After 100 ms the list scrolls back to the top if the
    // first visible row is not row 0, so a refresh made while scrolled down ends at the top.
    override fun setData(data: ArrayList<TeacherTaskData>, hasMore: Boolean) {
        initPublishRunning()
        // Two placeholder rows at the top of the list
        val emptyData = TeacherTaskData()
        data.add(0, emptyData)
        data.add(0, emptyData)
        val oldData = educationAdapter.currentItems
        educationAdapter.setItems(data, educationAdapter.EducationsDiffCallback(oldData, data))
        education_list_view?.let { list ->
            list.postDelayed({
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    education_list_view?.smoothScrollToPosition(0)
                }
            }, 100)
        }
        val footer = refresh_layout_educations?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
        // data holds at least the two placeholders here, so the header is always shown at
        // WRAP_CONTENT. This undoes the hiding done in onTeacherTaskSample.
        if (data.size > 0) {
            mHeader?.visibility = View.VISIBLE
            mHeader?.layoutParams?.height = -2
        }
    }

    // Appends the next page and drops items already listed, compared with equals. The old last row
    // is also notified as changed so it rebinds. For example, with 12 rows and a page of 10 that
    // repeats one, 9 rows are appended and row 11 is rebound.
    override fun addItemsOnFoot(data: ArrayList<TeacherTaskData>, hasMore: Boolean) {
        val oldData = educationAdapter.currentItems
        val preIndex = oldData.size - 1
        val newItems = data.filterNot {
            oldData.contains(it)
        } as ArrayList<TeacherTaskData>
        educationAdapter.addItemsOnFeet(newItems)
        educationAdapter.notifyItemChanged(preIndex, preIndex)
        val footer = refresh_layout_educations?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
    }

    // Shows sample tasks when the class has none. The album info is stored, and the header is
    // hidden and shrunk to 5dp. The same two placeholders are added, and the footer reports no
    // more pages, so load-more stops.
    override fun onTeacherTaskSample(data: ArrayList<TeacherTaskData>, albumInfo: TeacherTaskSampleQuery.AlbumInfoSample?) {
        mAlbumInfo = albumInfo
        mHeader?.visibility = View.GONE
        mHeader?.layoutParams?.height = DensityUtil.dip2px(5f)
        val emptyTask = TeacherTaskData()
        data.add(0, emptyTask)
        data.add(0, emptyTask)
        val oldData = educationAdapter.currentItems
        educationAdapter.setItems(data, educationAdapter.EducationsDiffCallback(oldData, data))
        education_list_view?.let { list ->
            list.postDelayed({
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    education_list_view?.smoothScrollToPosition(0)
                }
            }, 100)
        }
        val footer = refresh_layout_educations?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(false)
    }

    // While a homework publish for this class runs, the result is replaced. The list becomes only
    // the two placeholders and is treated as NORMAL, so the upload row shows at the top of an
    // otherwise empty list.
    override fun onLoadFinish(result: ListResult) {
        val actualResult = if (isPublishRunning) {
            setData(arrayListOf(), false)
            ListResult.NORMAL
        } else result
        when (actualResult) {
            ListResult.NORMAL -> {
                refresh_layout_educations?.visibility = View.VISIBLE
                education_list_view?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                mStubNoData?.visibility = View.GONE

            }
            ListResult.NO_INTERNET -> {
                // The full-page no-network view is shown only when the list is empty; otherwise a
                // toast is shown and the list stays. The reload click is set again on each such
                // result.
                if (educationAdapter.currentItems.size == 0) {
                    refresh_layout_educations?.visibility = View.GONE
                    if (defaultNoInternet == null) {
                        defaultNoInternet =
                                stub_no_internet_educations?.inflate()
                    }
                    defaultNoInternet?.visibility = View.VISIBLE
                    defaultNoInternet?.findViewById<TextView>(R.id.reload)?.setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            loadTasks(0)
                        }
                    }

                    mStubNoData?.visibility = View.GONE
                    education_list_view?.visibility = View.GONE
                } else {
                    val message = getString(R.string.error_no_internet)
                    ToastUtils.toast(message)
                }
            }
            ListResult.NO_DATA -> {
                // The empty stub shows over the list. Its publish button is shown only in class
                // range and runs the same checks as the action button. The presenter is then asked
                // for sample tasks, which come back through onTeacherTaskSample.
                if (mStubNoData == null) {
                    mStubNoData = stub_empty_educations?.inflate()
                }
                if (UserConfig.inClazzRange) {
                    tv_publish_education?.visibility = View.VISIBLE
                } else {
                    tv_publish_education?.visibility = View.GONE
                }
                tv_publish_education?.setClick {
                    onActionClick()
                }
                mStubNoData?.visibility = View.VISIBLE
                refresh_layout_educations?.visibility = View.VISIBLE
                education_list_view?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                presenter.getTeacherTaskSample()
            }
            else -> {
            }
        }
    }

    // UPLOAD_SERVICE_START finishes the host activity. The refresh and delete events reload only
    // with a network, while an order switch reloads without checking and resyncs the spinner.
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.UPLOAD_SERVICE_START -> {
                activity?.finish()
            }
            Events.HOMEWORK_REFRESH,
            Events.HOMEWORK_DELETE,
            Events.HABIT_CLOCK_REFRESH -> {
                if (NetWorkUtil.checkNetwork()) {
                    loadTasks(0)
                }
            }
            // education order switched
            Events.SWITCH_EDUCATION_ORDER -> {
                loadTasks(0)
                setOrderText()
            }
        }
    }

    // Pairs with onCreateView: the presenter is detached and the publish listener removed.
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        unregisterPublishProgress()
    }

    private fun registerPublishProgress() {
        // Registers for homework publishes. checkProgressView skips edit publishes and other
        // classes.
        PublishManager.registerPublishListener(PublishType.HOMEWORK, mPublishListener)
    }

    private fun unregisterPublishProgress() {
        // Must pass the same type and listener instance that registerPublishProgress registered.
        PublishManager.unRegisterPublishListener(PublishType.HOMEWORK, mPublishListener)
    }
}
