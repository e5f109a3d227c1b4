/*
 * Shows a class's homeland board in one of two modes, chosen once from UserConfig.inClazzRange: a
 * tabbed ViewPager of category pages, or a single pull-to-refresh list filled through
 * HomelandPresenter. In list mode, loadNotifications asks the presenter for a first page or a
 * cursor-based next page. The presenter answers through setData, addItemsOnFoot, onBoardsSample
 * and onLoadFinish, which swap the adapter contents and toggle the list, no-internet and
 * empty-state views. The toolbar action checks graduation, co-education and class-count limits
 * before offering a bottom sheet that opens the publish screen for a notice or a share. The
 * presenter is attached in onCreateView and again on every resume, and detached in onDestroy.
 */
package com.obviro.teacher.home.homeland

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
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
import com.obviro.teacher.publish.HomelandCategoryData
import com.obviro.teacher.publish.PublishHomeLandActivity
import kotlinx.android.synthetic.main.fragment_homeland.*

class HomelandFragment : BaseFragment(), HomelandContract.IView {

    // Only created in initFlow, so in tab mode it stays null and the presenter callbacks that
    // touch it do nothing.
    private var homelandAdapter: HomelandAdapter? = null

    // Lazy, so the presenter is first built when onCreateView attaches the view; it is constructed
    // with HomelandModel as its model.
    private val presenter by lazy { HomelandPresenter(HomelandModel) }
    // Holds the edges last passed to setData or onBoardsSample. Its size decides whether the
    // no-internet state replaces the list, and its last element supplies the load-more cursor.
    private var notificationList = arrayListOf<BoardFragment.Edge>()

    // Both state views are inflated from ViewStubs on first need and then kept, so later states
    // only toggle their visibility.
    private var defaultNoInternet: View? = null
    private var mStubNoData: View? = null
    // Assigned in initFlow; the delayed scroll-to-top runnables read it, and they are only reached
    // in list mode.
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_homeland, container, false)
        // Attached before onActivityCreated starts the first load, so presenter responses have a
        // view to report to.
        presenter.attachView(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The synthetic view lookups in initView need the inflated fragment view, which exists by
        // this point.
        initView()
    }

    private fun initView(){
        // The mode is decided once here; the widgets of the other mode are hidden and never set
        // up.
        if (UserConfig.inClazzRange){
            initViewPage()
            tab_layout.visibility = View.VISIBLE
            homeland_page.visibility = View.VISIBLE
            refresh_layout_notice.visibility = View.GONE
        }else{
            initFlow()
            initRefresh()
            tab_layout.visibility = View.GONE
            homeland_page.visibility = View.GONE
            refresh_layout_notice.visibility = View.VISIBLE
            // The spinner stays visible until the first onRefresh callback hides it.
            spin_kit_notice?.visibility = View.VISIBLE
            // Offset 0 selects the first-page request in loadNotifications.
            loadNotifications(0)
        }
    }
    private fun initViewPage(){
        // Same key that prepareArgument writes; a missing argument becomes an empty class id.
        val clazzId = arguments?.getString("clazzId")?: ""
        val data= arrayListOf<HomelandCategoryData>()
        // Three top-level pages in the order all, notice, share. Each carries the class id, a
        // board filter (null for all), a title and a tag list, and all of this is handed to
        // HomelandTopLevelPageAdapter.
        data.add(HomelandCategoryData(clazzId,null,getString(R.string.all), arrayListOf(null)))
        data.add(HomelandCategoryData(clazzId,BoardEnum.NOTICE,getString(R.string.notice), arrayListOf(null,BoardTagEnum.DAILY_NOTICE, BoardTagEnum.VACATION, BoardTagEnum.GOODS, BoardTagEnum.MEETING, BoardTagEnum.ACTIVITY,BoardTagEnum.BILL)))
        data.add(HomelandCategoryData(clazzId,BoardEnum.SHARE,getString(R.string.share), arrayListOf(null, BoardTagEnum.DAILY_SHARE, BoardTagEnum.TIP, BoardTagEnum.PAINT, BoardTagEnum.RECIPE, BoardTagEnum.WEEKPLAN,BoardTagEnum.KINDERGARTEN_NEWS)))
        homeland_page?.adapter = HomelandTopLevelPageAdapter(data,childFragmentManager)
        tab_layout?.setViewPager(homeland_page)
        // Runs the tab layout's page-selected handling for index 0, so the first tab matches the
        // page shown initially.
        tab_layout?.onPageSelected(0)
    }

    private fun initRefresh(){
        refresh_layout_notice?.setEnableRefresh(true) //是否启用下拉刷新功能
        refresh_layout_notice?.setEnableLoadMore(true) //是否启用上拉加载功能
        // Without network, the refresh indicator is finished at once instead of waiting for a
        // response that never comes.
        refresh_layout_notice?.setOnRefreshListener {
            if (NetWorkUtil.checkNetwork()) {
                loadNotifications(0)
            } else refresh_layout_notice?.finishRefresh()//下拉刷新

        }
        refresh_layout_notice?.setOnLoadMoreListener {
            if (NetWorkUtil.checkNetwork()) {
                // The current list size is passed as the offset; any positive value takes the
                // cursor branch. For example, with 10 items loaded, the cursor of item 9 is used.
                loadNotifications(notificationList.size)
            } else refresh_layout_notice?.finishLoadMore()//上拉加载
        }
    }

    private fun initFlow() {
        activity?.let {
            // The adapter needs the activity; if there is none, nothing in the list is set up.
            homelandAdapter = HomelandAdapter(it)
            layoutManager = LinearLayoutManager(context)
            notification_list.layoutManager = layoutManager
            notification_list.adapter = homelandAdapter
            // Captured by the listener lambda, so the value carries over from one touch event to
            // the next.
            var lastY = 0.0f//记录Y轴坐标值
            notification_list.setOnTouchListener { _, event ->
                //只处理手指移动
                if (event.action == MotionEvent.ACTION_MOVE) {
                    //现在滑动的y轴距离小于上次距离,证明在向上滑动
                    if (event.rawY < lastY) {
                        notification_list.canScrollVertically(1)
                    }
                    //现在滑动的y轴距离大于上次距离,证明在向下滑动
                    if (event.rawY > lastY){
                        notification_list.canScrollVertically(1)
                    }
                }
                //改变现在移动的y距离
                lastY = event.rawY
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // scrolling itself.
                return@setOnTouchListener false
            }
        }

    }

    // Negative offsets are ignored. Offset 0 requests the first page, and a larger offset requests
    // the page after the last known item's cursor; both use a page size of 10.
    private fun loadNotifications(offset: Int) {
        if (offset < 0) {
            return
        }
        val clazzId = arguments?.getString("clazzId")?: ""
        if (offset == 0) {
            // 首次加载
            presenter.requestNotifications(notificationList.size, clazzId,10,null,null,null,null)
        } else{
            // Within this fragment, a positive offset only comes from notificationList.size, so
            // the list is non-empty here and index size-1 is valid.
            presenter.loadMoreNotifications(clazzId,10,0,notificationList[notificationList.size -1].cursor(),null,null)
        }
    }

    // Tab mode reacts only to publish-finish. List mode also reloads the first page on refresh or
    // delete events (only when online) and on class changes (without a network check).
    override fun onNewEvent(msg: Message) {
        if (UserConfig.inClazzRange){
            when(msg.what){

                Events.PUBLISH_HOMELAND_FINISH -> {
                    // Closes the host activity once publishing has finished.
                    activity?.finish()
                }
            }
        }else{
            when (msg.what) {
                Events.NOTIFICATION_REFRESH, Events.NOTICE_DELETE -> {
                    if (NetWorkUtil.checkNetwork()) loadNotifications(0)
                }

                Events.REFRESH_CLASS -> {
                    loadNotifications(0)
                }
                Events.PUBLISH_HOMELAND_FINISH -> {
                    activity?.finish()
                }
            }
        }
    }

    // Returning true makes the base fragment show the toolbar action whose text comes from
    // getActionText.
    override fun showAction(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun getActionText(): String {
        return getString(R.string.go_publish)
    }

    // The guards run in order, each stopping with its own dialog: graduated class, co-education
    // disabled, class limit exceeded. Only when all of them pass is the chooser sheet shown.
    override fun onActionClick() {
        val currentClazz = UserManager.currentClazz
        if (currentClazz?.isGraduated() == true){
            DialogUtil.showGraduatedDialog(childFragmentManager)
            return
        }
        if (UserManager.currentKindergartenCoEducationDisable == true){
            context?.let {
                DialogUtil.showExpriedDialog(it,childFragmentManager)
            }
            return
        }

        val maxClazzLimitation = UserManager.currentKind?.maxClazzLimitation()?: 0
        val currentClazzsCount = UserManager.currentKind?.currentClazzsCount()?: 0
        // A limit below 1 counts as no limit. With max 3 and 4 classes, the dialog shows; with max
        // 0 and 10 classes, it does not.
        val needLimit = (1 <= maxClazzLimitation) && (currentClazzsCount > maxClazzLimitation)
        if (needLimit){
            context?.let { DialogUtil.showClazzLimitDialog(it,currentClazzsCount,maxClazzLimitation,childFragmentManager) }
            return
        }
        // Removes any fragment still registered under this tag before the new sheet is shown.
        val fragment = childFragmentManager.findFragmentByTag(TAG_CHOOSE_PUBLISH)
        if (fragment != null){
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_choose_homeland)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(1.0f)
                .setOnRootViewReadyListener(object: CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        view.findViewById<ConstraintLayout>(R.id.action_publish_notice)
                                .setOnClickListener {
                                    // The sheet is dismissed before the publish screen starts, so
                                    // it is gone when the user comes back.
                                    dialog.dismissAllowingStateLoss()
                                    publishHomeland(true)
                                }

                        view.findViewById<ConstraintLayout>(R.id.action_publish_share)
                                .setOnClickListener {
                                    dialog.dismissAllowingStateLoss()
                                    publishHomeland(false)
                                }
                    }

                }).show(childFragmentManager)
    }

    // In class-range mode, PublishManager.canPublish can stop publishing; otherwise the screen
    // starts directly. A notice starts with DAILY_NOTICE and a share with DAILY_SHARE.
    private fun publishHomeland(isNotice:Boolean){
        context?.let {
            if (UserConfig.inClazzRange){
                if (!PublishManager.canPublish(it)){
                    return
                }
            }
            val boardTag = if (isNotice) BoardTagEnum.DAILY_NOTICE else BoardTagEnum.DAILY_SHARE
            PublishHomeLandActivity.actionStart(it,boardTag)
        }
    }

    // The spinner is hidden on every call; once refreshing has ended, both the refresh and
    // load-more indicators are closed and the list container is shown.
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

    override fun setNotification(notification: NoticeQuery.Board) {

    }

    // Appends a page below the existing rows and updates the footer's has-more flag.
    override fun addItemsOnFoot(data: ArrayList<BoardFragment.Edge>, hasMore: Boolean) {
        homelandAdapter?.addItemsOnFeet(data)
        (refresh_layout_notice?.getRefreshFooter() as? LoadMoreFooter) ?.setHasMore(hasMore)
    }

    // Marks the items as real data and replaces the adapter contents with a diff of current
    // against new items. It records the list for paging, then scrolls back to the top if the first
    // visible row is not 0.
    override fun setData(data: ArrayList<BoardFragment.Edge>, hasMore: Boolean) {
        homelandAdapter?.let { adapter ->
            adapter.setIsExample(false)
            adapter.setItems(data, HomelandAdapter.NoticeDiffCallback(adapter.currentItems, data))
            this.notificationList = data
            for (i in data.indices) {
                // Each row is notified with its own index as the change payload.
                adapter.notifyItemChanged(i, i)
            }
            // The 100 ms delay lets the RecyclerView lay out the new items before the first
            // visible position is checked.
            notification_list?.postDelayed(object : Runnable{
                override fun run() {
                    if (layoutManager.findFirstVisibleItemPosition() != 0){
                        notification_list?.smoothScrollToPosition(0)
                    }
                }
            },100)
            (refresh_layout_notice?.getRefreshFooter() as? LoadMoreFooter) ?.setHasMore(hasMore)
        }
    }

    // A successful deletion reloads the first page; a failed one leaves the list as it is.
    override fun onDeleteFinished(result: Boolean) {
        if (result) {
            loadNotifications(0)
        }
    }

    // Same flow as setData, but the items are marked as examples and the footer is told there are
    // no more pages.
    override fun onBoardsSample(data: ArrayList<BoardFragment.Edge>) {
        homelandAdapter?.let { adapter ->
            adapter.setIsExample(true)
            adapter.setItems(data, HomelandAdapter.NoticeDiffCallback(adapter.currentItems, data))
            this.notificationList = data
            for (i in data.indices) {
                adapter.notifyItemChanged(i, i)
            }
            notification_list?.postDelayed(object : Runnable{
                override fun run() {
                    if (layoutManager.findFirstVisibleItemPosition() != 0){
                        notification_list?.smoothScrollToPosition(0)
                    }
                }
            },100)
            (refresh_layout_notice?.getRefreshFooter() as? LoadMoreFooter) ?.setHasMore(false)
        }
    }

    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {

    }

    override fun loadCreateRemindFail(message: String) {

    }

    // Switches between the list, no-internet and empty states; other results leave the views
    // unchanged.
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                notification_list?.visibility = View.VISIBLE
                refresh_layout_notice?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                refresh_layout_notice?.setEnableRefresh(true)
                mStubNoData?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                // The no-internet view only replaces the list when nothing is loaded; items
                // already shown stay visible.
                if (notificationList.size == 0) {
                    if (defaultNoInternet == null) {
                        val viewStub = view?.findViewById<ViewStub>(R.id.stub_no_internet_notices)
                        defaultNoInternet = viewStub?.inflate()
                    }
                    defaultNoInternet?.visibility = View.VISIBLE
                    // The reload button only retries when the network check passes.
                    defaultNoInternet?.findViewById<TextView>(R.id.reload)?.setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            loadNotifications(0)
                        }
                    }
                    mStubNoData?.visibility = View.GONE
                    refresh_layout_notice?.visibility = View.GONE
                    notification_list?.visibility = View.GONE

                }
            }

            ListResult.NO_DATA -> {
                if (mStubNoData == null)
                    mStubNoData = view?.findViewById<ViewStub>(R.id.stub_empty_homeland)?.inflate()
                // Searched in the whole fragment view, so it finds the button inside the stub that
                // was just inflated.
                view?.findViewById<TextView>(R.id.tv_publish_homeland)?.setOnClickListener {
                    onActionClick()
                }
                mStubNoData?.visibility = View.VISIBLE
                notification_list?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                refresh_layout_notice?.visibility = View.VISIBLE
                refresh_layout_notice?.setEnableRefresh(true)
                // The empty state asks for sample boards, which come back through onBoardsSample
                // and fill the list as examples.
                presenter.getBoardsSample()
            }

            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume, matching the attach in onCreateView.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy; this pairs with the attach calls in onCreateView and
        // onResume.
        presenter.detachView()
    }



    companion object {
        private const val TAG_CHOOSE_PUBLISH ="ChooseHomeland"
        /**
         * Builds the arguments that initViewPage and loadNotifications read under the "clazzId"
         * key.
         */
        fun prepareArgument(clazzId:String):Bundle{
            return Bundle().apply {
                putString("clazzId",clazzId)
            }
        }
    }

}
