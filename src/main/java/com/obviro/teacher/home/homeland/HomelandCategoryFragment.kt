/*
 * Shows one category of homeland board posts for a class as a paged, pull-to-refresh list, and
 * opens the publish flow for new posts. Class id, board type and tag come from the arguments
 * bundle. A lazily built HomelandPresenter is attached in onCreateView and onResume and detached
 * in onDestroy. loadNotifications asks the presenter for a page, and the presenter answers through
 * the IView callbacks setData, addItemsOnFoot, onBoardsSample, onRefresh and onLoadFinish, which
 * fill the adapter and switch between the list, empty and no-network views. notificationList holds
 * the last full result, and its size and last cursor drive paging.
 */
package com.obviro.teacher.home.homeland

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.fragment.BoardFragment
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.publish.PublishHomeLandActivity
import kotlinx.android.synthetic.main.fragment_homeland_category.*

class HomelandCategoryFragment: BaseFragment(), HomelandContract.IView {
    // Empty string when the argument is missing; passed unchanged to every presenter request.
    private var clazzId: String = ""
    // Null stands for the all-categories view: it picks the generic empty placeholder and is the
    // only case that requests sample boards.
    private var boardType: BoardEnum? = null
    private var boardTag: BoardTagEnum? = null

    // Each stub is inflated at most once, on the first empty or offline result, and afterwards
    // only its visibility is toggled.
    private var mStubNoData: View? = null
    private var defaultNoInternet: View? = null

    // Only setData and onBoardsSample assign it. Its size is the load-more offset and decides
    // whether the offline screen may replace the list.
    private var notificationList: ArrayList<BoardFragment.Edge> = arrayListOf()
    // Assigned in initFlow only while the fragment has an activity; the presenter callbacks use it
    // without a check.
    private lateinit var homelandAdapter: HomelandAdapter
    private lateinit var layoutManager: LinearLayoutManager

    // Built on first use, which is the attachView call in onCreateView.
    private val presenter: HomelandPresenter by lazy { HomelandPresenter(HomelandModel) }

    companion object {
        /**
         * Values travel in the arguments bundle so they survive fragment recreation;
         * onActivityCreated reads them back with the same three keys, and a null enum comes back
         * as null through the safe cast.
         */
        fun newInstance(
            clazzId: String,
            boardType: BoardEnum?,
            boardTag: BoardTagEnum?
        ): HomelandCategoryFragment {
            val fragment = HomelandCategoryFragment()
            val bundle = Bundle()
            bundle.putString("clazzId", clazzId)
            bundle.putSerializable("boardType", boardType)
            bundle.putSerializable("boardTag", boardTag)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Lets onActionClick find and remove a publish sheet that is already showing before it
         * adds another.
         */
        private const val TAG_CHOOSE_PUBLISH = "ChooseHomeland"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_homeland_category, container, false)
        // Attached before onActivityCreated starts the first load, so the first callbacks have a
        // view to reach.
        presenter.attachView(this)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These keys must match the ones written in newInstance.
        clazzId = arguments?.getString("clazzId") ?: ""
        boardType = arguments?.getSerializable("boardType") as? BoardEnum
        boardTag = arguments?.getSerializable("boardTag") as? BoardTagEnum

        // The adapter and layout manager must exist before the first load, because the result
        // callbacks use them directly.
        initView()
        loadNotifications(0)
    }

    private fun initView() {
        initFlow()
        initRefresh()
    }

    private fun initRefresh() {
        refresh_layout_notice?.setEnableLoadMore(true)
        refresh_layout_notice?.setEnableRefresh(true)

        // Pull-to-refresh reloads the first page; without network it only ends the spinner, which
        // would otherwise keep spinning.
        refresh_layout_notice?.setOnRefreshListener {
            if (NetWorkUtil.checkNetwork()) {
                loadNotifications(0)
            } else {
                refresh_layout_notice?.finishRefresh()
            }
        }
        // The offset is the number of items held, for example 10 after one page, so
        // loadNotifications takes its cursor branch.
        refresh_layout_notice?.setOnLoadMoreListener {
            if (NetWorkUtil.checkNetwork()) {
                loadNotifications(notificationList.size)
            } else {
                refresh_layout_notice?.finishLoadMore()
            }
        }
    }

    private fun initFlow() {
        activity?.let { activity ->
            homelandAdapter = HomelandAdapter(activity)
            layoutManager = LinearLayoutManager(context)
            notification_list.layoutManager = layoutManager
            notification_list.adapter = homelandAdapter

            var lastY = 0f
            // Keeps the last raw Y of each touch event and returns false, so the event is not
            // consumed and the list still scrolls normally.
            notification_list.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (event.rawY < lastY) { //Scroll up
                        notification_list.canScrollVertically(1)
                    }
                    if (event.rawY > lastY) {
                        notification_list.canScrollVertically(1)
                    }
                }
                lastY = event.rawY

                false
            }
        }
    }

    // Negative offsets are ignored. Zero asks for the first page of 10, and any other offset asks
    // for the 10 items after the cursor of the last held item. A nonzero offset only comes from
    // load-more, where it equals the list size, so the list is never empty on that path.
    private fun loadNotifications(offset: Int) {
        if (offset < 0) {
            return
        }
        if (offset == 0) {
            presenter.requestNotifications(notificationList.size, clazzId, 10, null, null, boardType, boardTag)
        } else {
            presenter.loadMoreNotifications(clazzId, 10, 0, notificationList[notificationList.size - 1].cursor(), boardType, boardTag)
        }
    }

    override fun onNewEvent(msg: Message) {
        // Refresh and delete events reload only when online, while a class change reloads in all
        // cases and lets onLoadFinish report a failure.
        when (msg.what) {
            Events.NOTIFICATION_REFRESH, Events.NOTICE_DELETE -> {
                if (NetWorkUtil.checkNetwork()) {
                    loadNotifications(0)
                }
            }
            Events.REFRESH_CLASS -> loadNotifications(0)
        }
    }

    // Checks run in a fixed order: graduated class, disabled co-education, then the class limit.
    // The first check that fails shows its dialog and stops, and the publish sheet opens only when
    // all three pass.
    override fun onActionClick() {
        if (UserManager.currentClazz?.isGraduated() == true) {
            DialogUtil.showGraduatedDialog(childFragmentManager)
            return
        }
        if (UserManager.currentKindergartenCoEducationDisable == true) {
            context?.let { DialogUtil.showExpriedDialog(it, childFragmentManager) }
            return
        }

        val maxCount = UserManager.currentKind?.maxClazzLimitation() ?: 0
        val currentClazzSize = UserManager.currentKind?.currentClazzsCount() ?: 0
        // A limit of 0 (or no kindergarten) means no limit. For example, limit 3 with 5 classes
        // shows the dialog, while limit 3 with 3 classes goes on.
        if (maxCount in 1 until currentClazzSize) {
            context?.let {
                DialogUtil.showClazzLimitDialog(it, currentClazzSize, maxCount, childFragmentManager)
            }
            return
        }

        var fragmentT = childFragmentManager.findFragmentByTag(TAG_CHOOSE_PUBLISH)
        // If a dialog is already showing, remove it first.
        if (fragmentT != null) {
            //如果当前已有dialog正在显示，则先移除
            childFragmentManager.beginTransaction().remove(fragmentT).commitAllowingStateLoss()
        }

        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_choose_homeland)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.findViewById<ConstraintLayout>(R.id.action_publish_notice).setOnClickListener {
                        // The sheet is dismissed before publishHomeland starts the publish screen,
                        // so it is not still open when the user returns.
                        dialog.dismissAllowingStateLoss()
                        publishHomeland(true)
                    }
                    view.findViewById<ConstraintLayout>(R.id.action_publish_share).setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                        publishHomeland(false)
                    }
                }
            })

        builder.show(childFragmentManager)
    }

    // The canPublish gate applies only when UserConfig.inClazzRange is set; otherwise the publish
    // screen opens directly with the tag chosen by isNotice.
    private fun publishHomeland(isNotice: Boolean) {
        context?.let { context ->
            if (UserConfig.inClazzRange) {//是否在有班级的年级
                if (!PublishManager.canPublish(context)) {//是否可以发布
                    return
                }
            }
            val bte = if (isNotice) BoardTagEnum.DAILY_NOTICE else BoardTagEnum.DAILY_SHARE
            PublishHomeLandActivity.actionStart(context, bte)
        }
    }

    // Hides the loading spinner in every case. When loading has ended it finishes both refresh and
    // load-more, since a first-page reload can come from either trigger.
    override fun onRefresh(refreshing: Boolean) {
        spin_kit_notice?.visibility = View.GONE
        if (!refreshing) {
            refresh_layout_notice?.finishRefresh()
            refresh_layout_notice?.finishLoadMore()

            refresh_layout_notice?.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore(loading: Boolean) {
        refresh_layout_notice?.finishLoadMore()
    }

    // Appends a later page to the adapter and tells the footer whether more pages exist.
    override fun addItemsOnFoot(data: ArrayList<BoardFragment.Edge>, hasMore: Boolean) {
        homelandAdapter.addItemsOnFeet(data)
        val footer = refresh_layout_notice?.refreshFooter as? LoadMoreFooter
        footer?.setHasMore(hasMore)
    }

    // Replaces the whole list. It leaves sample mode, diffs the adapter's current items against
    // the new data, stores the data for paging, then rebinds each row.
    override fun setData(data: ArrayList<BoardFragment.Edge>, hasMore: Boolean) {
        homelandAdapter.setIsExample(false)

        val diffCallback = HomelandAdapter.NoticeDiffCallback(homelandAdapter.currentItems, data)
        homelandAdapter.setItems(data, diffCallback)

        notificationList = data

        // Each row is notified with its own position as the payload, so already bound rows rebind
        // even when the diff calls them unchanged.
        for (i in 0 until data.size) {
            homelandAdapter.notifyItemChanged(i, i)
        }

        // Delayed by 100 ms, so the scroll to the top runs after the new items have been laid out.
        notification_list?.postDelayed({
            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                notification_list?.smoothScrollToPosition(0)
            }
        }, 100)

        val footer = refresh_layout_notice?.refreshFooter as? LoadMoreFooter
        footer?.setHasMore(hasMore)
    }

    override fun onDeleteFinished(result: Boolean) {
        if (result) {
            loadNotifications(0)
        }
    }

    // Same flow as setData, but the adapter is put into sample mode and the footer is told there
    // are no more pages, because samples are not paged.
    override fun onBoardsSample(data: ArrayList<BoardFragment.Edge>) {
        homelandAdapter.setIsExample(true)

        val diffCallback = HomelandAdapter.NoticeDiffCallback(homelandAdapter.currentItems, data)
        homelandAdapter.setItems(data, diffCallback)

        notificationList = data

        for (i in 0 until data.size) {
            homelandAdapter.notifyItemChanged(i, i)
        }

        notification_list?.postDelayed({
            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                notification_list?.smoothScrollToPosition(0)
            }
        }, 100)

        val footer = refresh_layout_notice?.refreshFooter as? LoadMoreFooter
        footer?.setHasMore(false)
    }

    // Chooses which of the list, empty placeholder and offline screen is visible after each load.
    override fun onLoadFinish(result: ListResult) {
        when(result) {
            ListResult.NO_DATA -> {
                // The placeholder is fixed by the boardType at the first empty result: notice and
                // share get their own text and image, and any other value gets the generic stub.
                if (mStubNoData == null) {
                    when(boardType) {
                        BoardEnum.NOTICE -> {
                            mStubNoData = stub_empty_homeland_category?.inflate()
                            requireView().findViewById<TextView>(R.id.tv_category).text = getString(R.string.hava_not_category_notice)
                            requireView().findViewById<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_notice_default_no_data)
                        }
                        BoardEnum.SHARE -> {
                            mStubNoData = stub_empty_homeland_category?.inflate()
                            requireView().findViewById<TextView>(R.id.tv_category).text = getString(R.string.hava_not_category_share)
                            requireView().findViewById<ImageView>(R.id.iv_category).setImageResource(R.drawable.ic_share_default_no_data)
                        }
                        //其他分类（含全部）时，显示通用占位图
                        else -> mStubNoData = stub_empty_homeland?.inflate()
                    }
                }

                // The placeholder's publish button goes through the same checks as the action
                // button.
                view?.findViewById<TextView>(R.id.tv_publish_homeland)?.setOnClickListener {
                    onActionClick()
                }

                mStubNoData?.visibility = View.VISIBLE
                notification_list?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE

                refresh_layout_notice?.visibility = View.VISIBLE
                refresh_layout_notice?.setEnableRefresh(true)

                // Only the all-categories view asks for sample boards, which then arrive through
                // onBoardsSample.
                if (boardType == null) {
                    presenter.getBoardsSample()
                }
            }
            ListResult.NO_INTERNET -> {
                // The offline screen replaces the list only when nothing has been loaded; if items
                // are already shown, they stay visible.
                if (notificationList.size == 0) {
                    if (defaultNoInternet == null) {
                        defaultNoInternet = stub_no_internet_notices?.inflate()
                    }
                    defaultNoInternet?.visibility = View.VISIBLE

                    defaultNoInternet?.apply {
                        // Retries the first page only if the network is back; otherwise the tap
                        // does nothing.
                        findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                            if (NetWorkUtil.checkNetwork()) {
                                loadNotifications(0)
                            }
                        }
                    }

                    mStubNoData?.visibility = View.GONE
                    refresh_layout_notice?.visibility = View.GONE
                    notification_list?.visibility = View.GONE
                }
            }
            // Data arrived, so both the empty placeholder and the offline screen are hidden.
            ListResult.NORMAL -> {
                notification_list?.visibility = View.VISIBLE
                refresh_layout_notice?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                refresh_layout_notice?.setEnableRefresh(true)

                mStubNoData?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    // Required by HomelandContract.IView; it does nothing in this fragment.
    override fun setNotification(notification: NoticeQuery.Board) {

    }

    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {
    }

    override fun loadCreateRemindFail(message: String) {
    }

    // Attaches again on every resume, so the presenter points at this view after the fragment
    // returns to the screen.
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    // Detached in onDestroy, so results that arrive after destruction do not reach this fragment.
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
