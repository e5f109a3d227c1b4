/*
 * Shows a kindergarten mailbox screen with two tabs, received mail and replied mail, and each tab
 * has its own RecyclerView and adapter. Both tabs share one SmartRefreshLayout, so the
 * currentTabIsReply flag decides which list a pull-to-refresh or load-more acts on and which
 * result may set the shared footer. Requests go out through DirectorMailboxPresenter, and results
 * come back through the DirectorMailboxContract.View callbacks, each tagged with isReply so it
 * lands in the right tab. A super admin also gets a switch that opens or closes the mailbox and an
 * entry to the permission screen. When the mailbox is closed, both tabs are hidden behind a
 * default panel.
 */
package com.obviro.teacher.home.chat.mailbox.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.api.SwitchKindergartenMailboxStatusMutation
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailRepliedActivity
import com.obviro.teacher.home.chat.mailbox.permission.MailboxPermissionActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList

/**
 * Implements the mailbox View contract: onMailboxList and addDataOnFoot fill a tab, and
 * onLoadFinish(result, isReply) chooses between the list, the empty view and the no-network view
 * for that tab.
 */
class DirectorMailboxActivity : BaseActivity(), DirectorMailboxContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_director_mailbox)
        // The view is attached before initData runs, so the presenter has a view to call back with
        // the first results; onDestroy detaches it.
        presenter.attachView(this)

        // initView must run before initListener, because initListener clicks the inbox tab and
        // relies on the tab views and adapters already being set up.
        initView()
        initListener()
        initData()
    }

    /**
     * Created lazily on first use, which is the attachView call in onCreate, and shared by every
     * request this screen makes.
     */
    private val presenter by lazy { DirectorMailboxPresenter(DirectorMailboxModel) }

    /**
     * Set in initInboxView; its currentItems is the received-mail list that paging cursors and
     * read-marking work on.
     */
    private var directorInboxAdapter: DirectorInboxAdapter? = null

    /**
     * Set in initOutboxView; holds the replied-mail list.
     */
    private var directorOutboxAdapter: DirectorOutboxAdapter? = null

    /**
     * Inflated from its ViewStub only on the first NO_INTERNET result and reused after that.
     */
    private var mDefaultNoInternetView: View? = null

    /**
     * false means the inbox tab is showing and true means the outbox tab; only the tab click
     * handlers change it.
     */
    private var currentTabIsReply = false

    /**
     * Set to true after a load-more request is sent and back to false in addDataOnFoot.
     */
    private var isLoadingMore = false

    private fun initView() {
        initSwitch()
        initInboxView()
        initOutboxView()
        // Only a super admin sees the permission entry. Its red dot stays visible until
        // UserConfig.hadShowMailboxPermissionDot is set, which happens when the entry is tapped.
        if (UserManager.currentKind?.loginRole() == RoleEnum.SUPER_ADMIN) {
            findViewById<ConstraintLayout>(R.id.nav_set_permission).visibility = View.VISIBLE
            if (UserConfig.hadShowMailboxPermissionDot.not()) {
                findViewById<View>(R.id.set_permission_dot).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Draws the mailbox open or closed state from UserManager.isMailboxOpen. An open mailbox shows
     * the tabs and content, and a closed one shows only ll_mailbox_default. The switch row is
     * shown only for a super admin. Running it again after a status change redraws the views and
     * rebinds the click handlers.
     */
    private fun initSwitch() {
        val kindergartenRole = UserManager.currentKind?.loginRole()
        // A null status counts as open. The value is read once per call, so the click handler
        // below keeps the value from when initSwitch last ran.
        val isMailOpen = UserManager.isMailboxOpen ?: true
        if (kindergartenRole == RoleEnum.SUPER_ADMIN) {
            findViewById<LinearLayout>(R.id.ll_switch).apply {
                visibility = View.VISIBLE
            }
            if (isMailOpen){
                findViewById<TextView>(R.id.tv_switch_tips).apply {
                    text = getString(R.string.mailbox_switch_open_tips)
                }
                findViewById<ImageView>(R.id.iv_switch).apply {
                    setImageResource(R.drawable.ic_opened)
                }
                findViewById<LinearLayout>(R.id.ll_mailbox_default).apply {
                    visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.tab_view).apply {
                    visibility = View.VISIBLE
                }
                findViewById<FrameLayout>(R.id.content_view).apply {
                    visibility = View.VISIBLE
                }
            }else{
                findViewById<TextView>(R.id.tv_switch_tips).apply {
                    text = getString(R.string.mailbox_switch_close_tips)
                }
                findViewById<ImageView>(R.id.iv_switch).apply {
                    setImageResource(R.drawable.ic_closed)
                }
                findViewById<LinearLayout>(R.id.ll_mailbox_default).apply {
                    visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.tab_view).apply {
                    visibility = View.GONE
                }
                findViewById<FrameLayout>(R.id.content_view).apply {
                    visibility = View.GONE
                }
            }
            // Tapping the switch row opens a web page whose address is read from Prefs under the
            // KINDERGARTEN_MAILBOX document key.
            findViewById<LinearLayout>(R.id.ll_switch).setClick {
                WebActivity.start(this, Prefs.getString(DocumentEnum.KINDERGARTEN_MAILBOX.toString()))
            }
            // Asks for the opposite of the current state: while the mailbox is open, tapping
            // offers to close it.
            findViewById<ImageView>(R.id.iv_switch).setClick {
                displaySwitchDialog(!isMailOpen)
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_switch).apply {
                visibility = View.GONE
            }
            if (isMailOpen){
                findViewById<LinearLayout>(R.id.ll_mailbox_default).apply {
                    visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.tab_view).apply {
                    visibility = View.VISIBLE
                }
                findViewById<FrameLayout>(R.id.content_view).apply {
                    visibility = View.VISIBLE
                }
            }else{
                findViewById<LinearLayout>(R.id.ll_mailbox_default).apply {
                    visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.tab_view).apply {
                    visibility = View.GONE
                }
                findViewById<FrameLayout>(R.id.content_view).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * isOpen is the state being requested, not the current one. It chooses the message and the
     * confirm button text, open or close.
     */
    private fun displaySwitchDialog(isOpen: Boolean) {
        val message = if (isOpen) {
            getString(R.string.mailbox_switch_open_message)
        } else {
            getString(R.string.mailbox_switch_close_message)
        }
        val positiveBtnText = if (isOpen) {
            getString(R.string.confirm_open)
        } else {
            getString(R.string.confirm_close)
        }
        // Confirming sends the switch request only when a kindergarten id is known. The result
        // arrives in onSwitchMailbox.
        ConfirmDialog(this).builder
                .setMessage(message)
                .setPositiveButton(positiveBtnText) { _, _ ->
                    UserManager.kindId?.let { presenter.switchMailbox(it) }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create()
                .show()
    }

    /**
     * Gives the inbox list a vertical layout and an adapter. Tapping a mail opens its detail
     * screen with FROM_MAILBOX_LIST as the request code, so onActivityResult can mark that row
     * read.
     */
    private fun initInboxView() {
        findViewById<RecyclerView>(R.id.rv_inbox)?.layoutManager = LinearLayoutManager(this)
        directorInboxAdapter = DirectorInboxAdapter(this)
        findViewById<RecyclerView>(R.id.rv_inbox)?.adapter = directorInboxAdapter
        directorInboxAdapter?.setOnItemClickListener(object : DirectorInboxAdapter.OnItemClickListener {
            override fun onClick(mailboxId: String, position: Int) {
                MailDetailActivity.start(mailboxId, position, this@DirectorMailboxActivity, FROM_MAILBOX_LIST)
            }
        })
    }

    /**
     * Same setup for the outbox. Tapping a mail opens the replied view and expects no result back.
     */
    private fun initOutboxView() {
        findViewById<RecyclerView>(R.id.rv_outbox)?.layoutManager = LinearLayoutManager(this)
        directorOutboxAdapter = DirectorOutboxAdapter(this)
        findViewById<RecyclerView>(R.id.rv_outbox)?.adapter = directorOutboxAdapter
        directorOutboxAdapter?.setOnItemClickListener(object : DirectorOutboxAdapter.OnItemClickListener {
            override fun onClick(mailboxId: String, position: Int) {
                MailRepliedActivity.start(this@DirectorMailboxActivity, mailboxId)

            }
        })
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The reload control in the main layout clears the list state and then requests both tabs
        // again.
        findViewById<TextView>(R.id.reload)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onLoadFinish(ListResult.NORMAL)
                initData()
            }
        })

        // Pull-to-refresh reloads only the tab that is currently showing.
        findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(it: RefreshLayout) {
                        loadFeeds(true, currentTabIsReply)
                    }

                })

        // Load-more continues only the visible tab. With no network it just closes the footer
        // spinner, so the footer does not stay stuck loading.
        findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)
                .setOnLoadMoreListener(object : OnLoadMoreListener {

                    override fun onLoadMore(it: RefreshLayout) {
                        if (NetWorkUtil.checkNetwork()) {
                            loadFeeds(false, currentTabIsReply)
                            isLoadingMore = true
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)?.finishLoadMore()
                        }
                    }
                })

        // The inbox tab selects its icon and label, bolds its text, shows inbox_view, hides
        // outbox_view and points currentTabIsReply at the inbox. The outbox handler below mirrors
        // it.
        findViewById<LinearLayout>(R.id.ll_inbox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.iv_inbox).isSelected = true
                findViewById<TextView>(R.id.tv_inbox).isSelected = true
                findViewById<ImageView>(R.id.iv_outbox).isSelected = false
                findViewById<TextView>(R.id.tv_outbox).isSelected = false
                findViewById<TextView>(R.id.tv_inbox).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_outbox).typeface = Typeface.DEFAULT

                findViewById<FrameLayout>(R.id.inbox_view).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.outbox_view).visibility = View.GONE
                currentTabIsReply = false
            }
        })

        findViewById<LinearLayout>(R.id.ll_outbox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ImageView>(R.id.iv_inbox).isSelected = false
                findViewById<TextView>(R.id.tv_inbox).isSelected = false
                findViewById<ImageView>(R.id.iv_outbox).isSelected = true
                findViewById<TextView>(R.id.tv_outbox).isSelected = true
                findViewById<TextView>(R.id.tv_outbox).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_inbox).typeface = Typeface.DEFAULT

                findViewById<FrameLayout>(R.id.inbox_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.outbox_view).visibility = View.VISIBLE
                currentTabIsReply = true
            }
        })

        // Selects the inbox as the starting tab. This sets currentTabIsReply to false, so the
        // inbox's refresh result is the one that sets the footer.
        findViewById<LinearLayout>(R.id.ll_inbox).performClick()

        // The first tap hides the dot and saves that it was seen, so it stays hidden on later
        // visits; every tap opens the permission screen.
        findViewById<ConstraintLayout>(R.id.nav_set_permission).setClick {
            if (findViewById<View>(R.id.set_permission_dot).visibility == View.VISIBLE) {
                findViewById<View>(R.id.set_permission_dot).visibility = View.GONE
                UserConfig.hadShowMailboxPermissionDot = true
            }
            MailboxPermissionActivity.start(this)
        }
    }

    /**
     * Asks for the first page of both tabs, inbox then outbox. Each answer reaches onMailboxList
     * tagged with its own isReply.
     */
    private fun initData() {
        loadFeeds(true, false)
        loadFeeds(true, true)
    }

    /**
     * Handles the result from the mail detail screen opened with FROM_MAILBOX_LIST, marking the
     * returned row as read and redrawing only that row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == FROM_MAILBOX_LIST) {
            // A missing extra or missing data becomes -1, which the range check below rejects.
            val position = data?.getIntExtra("position", -1) ?: -1
            val size = directorInboxAdapter?.currentItems?.size ?: 0
            // Protects against a list that changed while the detail screen was open. For example,
            // with 5 inbox items, position 4 is marked read, while 5 or -1 is skipped.
            if (position in 0 until size) {
                directorInboxAdapter?.currentItems?.get(position)?.isRead = true
                directorInboxAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Builds a page request for one tab from the items that tab already holds. A refresh sends no
     * cursor, and load-more sends the cursor of the last item.
     */
    private fun loadFeeds(isRefresh: Boolean, isReply: Boolean) {
        // With no network, the request is skipped and the refresh spinner is closed.
        if (NetWorkUtil.checkNetwork().not()) {
            findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)?.finishRefresh()
            onLoadFinish(ListResult.NO_INTERNET)
            return
        }

        val list = if (isReply) {
            directorOutboxAdapter?.currentItems
        } else {
            directorInboxAdapter?.currentItems
        }

        // If the adapter for that tab has not been created, no request is sent.
        list?.apply {
            if (isRefresh) {
                // checkNotNull throws IllegalStateException when there is no kindergarten id, here
                // and in the load-more branch.
                presenter.requestMailboxes(null, list.size, isRefresh, checkNotNull(UserManager.kindId), isReply)
            } else {
                // Example: an outbox holding 20 items sends the cursor of item 19 and a size of
                // 20. An empty list sends a null cursor, just like a refresh.
                presenter.requestMailboxes(if (list.size == 0) null else list[list.size - 1].cursor,
                        list.size, isRefresh, checkNotNull(UserManager.kindId), isReply)
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // event that switches to the outbox tab and reloads it
            Events.REPLY_MAIL_SUCCESS -> {
                // Switching tabs first makes currentTabIsReply true, so the outbox's result sets
                // the footer.
                findViewById<LinearLayout>(R.id.ll_outbox).performClick()
                loadFeeds(true, true)
            }
        }
    }

    /**
     * When loading stops, the centre spinner is hidden and both the refresh header and the
     * load-more footer are closed, whichever one started the request.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing) {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)?.finishLoadMore()
            findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)?.finishRefresh()
        } else {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.VISIBLE
        }
    }

    /**
     * Only closes the footer; the loading flag is not read.
     */
    override fun onLoadMore(loading: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)?.finishLoadMore()
    }

    override fun setData(data: ArrayList<MailBean>, hasMore: Boolean) {
    }

    override fun addItemsOnFoot(data: ArrayList<MailBean>, hasMore: Boolean) {
    }

    /**
     * Takes a first page for one tab. The tab's list scrolls back to the top, and non-empty data
     * replaces its items through a DiffUtil callback. An empty result leaves the current items in
     * place.
     */
    override fun onMailboxList(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean) {
        // Both tabs share one footer, so only the visible tab's hasMore may set it. Otherwise the
        // outbox result from initData could turn off load-more for the inbox.
        if (isReply == currentTabIsReply) {
            (findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)
                    ?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
        }
        if (isReply) {
            findViewById<RecyclerView>(R.id.rv_outbox).apply {
                // Waits 100 ms before checking the first visible row, then scrolls smoothly to row
                // 0 only if the list is not already there.
                postDelayed({
                    if ((findViewById<RecyclerView>(R.id.rv_outbox)?.layoutManager as? LinearLayoutManager)
                                    ?.findFirstVisibleItemPosition() != 0) {
                        findViewById<RecyclerView>(R.id.rv_outbox).smoothScrollToPosition(0)
                    }
                }, 100)
            }
            // The diff compares the adapter's current items with the new page, falling back to an
            // empty list when there are none.
            if (data.size > 0) {
                directorOutboxAdapter?.setItems(data, DirectorOutboxAdapter.DiffCallback(
                        directorOutboxAdapter?.currentItems ?: arrayListOf(), data))
            }
        } else {
            findViewById<RecyclerView>(R.id.rv_inbox).apply {
                postDelayed({
                    if ((findViewById<RecyclerView>(R.id.rv_inbox)?.layoutManager as? LinearLayoutManager)
                                    ?.findFirstVisibleItemPosition() != 0) {
                        findViewById<RecyclerView>(R.id.rv_inbox).smoothScrollToPosition(0)
                    }
                }, 100)
            }
            if (data.size > 0) {
                directorInboxAdapter?.setItems(data, DirectorInboxAdapter.DiffCallback(
                        directorInboxAdapter?.currentItems ?: arrayListOf(), data))
            }
        }
    }

    /**
     * Appends a further page to the end of the chosen tab and updates the shared footer from
     * hasMore. Unlike onMailboxList, it does not check which tab is visible.
     */
    override fun addDataOnFoot(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean) {
        if (isReply) {
            directorOutboxAdapter?.addItemsOnFeet(data)
        } else {
            directorInboxAdapter?.addItemsOnFeet(data)
        }
        (findViewById<SmartRefreshLayout>(R.id.refresh_mailbox)
                ?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
        isLoadingMore = false
    }

    /**
     * Inflated on the first NO_DATA result, at the same moment as the outbox one, and reused after
     * that.
     */
    private var mDefaultInboxNoDataView: View? = null

    private var mDefaultOutboxNoDataView: View? = null

    /**
     * Switches one tab among the list, its empty view and the shared no-network view.
     */
    override fun onLoadFinish(result: ListResult, isReply: Boolean) {
        // Results can arrive after the activity has started closing, and then no view is touched.
        if (isFinishing || isDestroyed) {
            return
        }
        when (result) {
            ListResult.NORMAL -> {
                mDefaultNoInternetView?.visibility = View.GONE
                setDefaultNoDataViewShow(false, isReply)
                // setRecyclerViewShow acts on the tab named by isReply.
                setRecyclerViewShow(true, isReply)
            }
            ListResult.NO_INTERNET -> {
                // A ViewStub can be inflated only once, so the inflated view is kept and the stub
                // is not used again.
                if (mDefaultNoInternetView == null) {
                    mDefaultNoInternetView = findViewById<ViewStub>(R.id.stub_no_internet)?.inflate()
                }
                // Reload in the no-network view requests both tabs again, not just the one that
                // failed.
                mDefaultNoInternetView?.findViewById<TextView>(R.id.reload)?.setClick { initData() }
                mDefaultNoInternetView?.visibility = View.VISIBLE
                setDefaultNoDataViewShow(false, isReply)
                setRecyclerViewShow(false, isReply)
            }
            ListResult.NO_DATA -> {
                mDefaultNoInternetView?.visibility = View.GONE
                // The first NO_DATA inflates both empty views, even though only the tab named by
                // isReply is shown below.
                if (mDefaultInboxNoDataView == null) {
                    mDefaultInboxNoDataView = findViewById<ViewStub>(R.id.stub_no_data_inbox)?.inflate()
                }
                if (mDefaultOutboxNoDataView == null) {
                    mDefaultOutboxNoDataView = findViewById<ViewStub>(R.id.stub_no_data_outbox)?.inflate()
                }
                setDefaultNoDataViewShow(true, isReply)
                setRecyclerViewShow(false, isReply)
            }
            else -> {
            }
        }
    }

    /**
     * Saves the new open or closed state returned by the server and redraws the switch and
     * content. A null payload changes nothing.
     */
    override fun onSwitchMailbox(data: SwitchKindergartenMailboxStatusMutation.Data){
        data.switchKindergartenMailboxStatus()?.let {
            UserManager.isMailboxOpen = it.isMailboxOpen
            initSwitch()
        }
    }

    /**
     * The single-argument overload does nothing here; every tab-aware result uses the two-argument
     * form.
     */
    override fun onLoadFinish(result: ListResult) {
    }

    /**
     * Shows or hides only the RecyclerView of the tab named by isReply, leaving the other tab as
     * it is.
     */
    private fun setRecyclerViewShow(isShow: Boolean, isReply: Boolean) {
        val targetView = if (isReply) {
            findViewById<RecyclerView>(R.id.rv_outbox)
        } else {
            findViewById<RecyclerView>(R.id.rv_inbox)
        }
        targetView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * An empty view that has not been inflated yet is null, and the safe call skips it.
     */
    private fun setDefaultNoDataViewShow(isShow: Boolean, isReply: Boolean) {
        val targetView = if (isReply) {
            mDefaultOutboxNoDataView
        } else {
            mDefaultInboxNoDataView
        }
        if (isShow) {
            targetView?.visibility = View.VISIBLE
        } else {
            targetView?.visibility = View.GONE
        }
    }

    /**
     * Detaching after super.onDestroy keeps presenter callbacks from reaching a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * start tolerates a null context by launching nothing, while newIntent builds the Intent for
     * callers that start it themselves.
     */
    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, DirectorMailboxActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * Request code passed to MailDetailActivity.start and matched in onActivityResult.
         */
        const val FROM_MAILBOX_LIST = 14501

        fun newIntent(context: Context) = Intent(context, DirectorMailboxActivity::class.java)
    }
}
