/*
 * Shows a scrolling message list whose data comes from a presenter through the view callbacks.
 * onCreate attaches the view and asks for the newest messages. The presenter answers through
 * setNewMessageList, setData or addItemsOnFoot to fill the adapter, onRefresh and onLoadMore to
 * drive the spinner and footer, and onLoadFinish to switch between the list, empty-state and
 * offline views. The hasLoadMessageList flag decides whether older pages are fetched by node id or
 * by cursor, and onDestroy detaches the view.
 */
package com.obviro.teacher.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.ToastUtils
import com.obviro.library.api.fragment.MessageFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.widgets.LoadMoreFooter
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity(), MessageContract.View {
    // Built lazily, so the presenter is first created when onCreate attaches this view.
    private val messagePresenter by lazy {
        MessagePresenter(MessageModel)
    }
    private var defaultNoData: View? = null
    private var defaultNoInternet: View? = null
    private lateinit var messageAdapter: MessageAdapter
    // Stays false until setData runs, then cursor-based paging is used for every later request.
    private var hasLoadMessageList: Boolean = false

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        messagePresenter.attachView(this)
        initView()
        loadMessage(0)
    }

    private fun initView() {
        finish_message?.setOnClickListener { finish() }
        messageAdapter = MessageAdapter(this)
        // Both gestures start disabled, and load-more is enabled only once setData delivers a list
        // page.
        refresh_message?.setEnableLoadMore(false)
        refresh_message?.setEnableRefresh(false)

        refresh_message?.setOnLoadMoreListener {
            // The current item count is the offset, so any non-empty list asks for older messages
            // after its last item.
            loadMessage(messageAdapter.currentItems.size)
        }

        message_flow?.adapter = messageAdapter
        message_flow?.layoutManager = LinearLayoutManager(this)
        read_early_message?.setOnClickListener {
            loadMessage(messageAdapter.currentItems.size)
        }

        // Converts 28dp to pixels once and uses it for both the width and the height of the left
        // icon.
        val with = DensityUtil.dip2px(28f)
        message_icon.setCustomDrawable(R.mipmap.ic_message, Position.LEFT, with, with)
    }

    /**
     * 加载消息列表
     */
    private fun loadMessage(offset: Int) {
        // A negative offset is ignored with no request.
        if (offset < 0) {
            return
        }
        // Offset 0 always fetches the newest messages, whatever paging mode is active.
        if (offset == 0) {
            messagePresenter.requestNewMessage()
        } else if (hasLoadMessageList) {
            // Offset equals the item count, so a non-zero offset means the list holds at least one
            // item here; with 10 items, the 10th item's cursor fetches the next 10.
            val cursor = messageAdapter.currentItems.last().cursor()
            messagePresenter.loadMoreMessages(cursor, 10)
        } else {
            // Before any list page has arrived, paging starts from the last item's node id, which
            // may be null.
            val baseNode = messageAdapter.currentItems.last().node()
            messagePresenter.requestMessages(baseNode?.id(), 10)
        }
    }

    override fun onLoadMore(loading: Boolean) {
        refresh_message?.finishLoadMore()
    }

    override fun setNewMessageList(messages: ArrayList<MessageFragment>) {
        val list = messageAdapter.currentItems
        // The diff callback compares the old items with the new ones so the adapter updates only
        // the changed rows.
        messageAdapter.setItems(messages, MessageDiffCallback(list, messages))
        // In new-message mode, the swipe-to-load footer is off and the read-earlier button is used
        // instead.
        refresh_message?.setEnableLoadMore(false)
        read_early_message?.visibility = View.VISIBLE
    }

    override fun setData(data: ArrayList<MessageFragment>, hasMore: Boolean) {
        hasLoadMessageList = true
        refresh_message?.setEnableLoadMore(true)
        val footer = refresh_message?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
        read_early_message?.visibility = View.GONE
        // An empty page only shows a toast and leaves the list unchanged, though load-more stays
        // enabled.
        if (data.size == 0) {
            ToastUtils.toast(getString(R.string.no_more))
            return
        }
        // Appends when items already exist; otherwise an empty list is replaced through the diff.
        if (messageAdapter.currentItems.isNotEmpty()) {
            messageAdapter.addItemsOnFeet(data)
        } else {
            val list = messageAdapter.currentItems
            messageAdapter.setItems(data, MessageDiffCallback(list, data))
        }
    }

    override fun addItemsOnFoot(data: ArrayList<MessageFragment>, hasMore: Boolean) {
        messageAdapter.addItemsOnFeet(data)
        val footer = refresh_message?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
    }

    override fun onRefresh(refreshing: Boolean) {
        // The spinner is visible only while a refresh is in progress.
        spin_kit_message?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                refresh_message?.visibility = View.VISIBLE
                message_layout?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                defaultNoData?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                refresh_message?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                message_layout?.visibility = View.GONE
                // The stub is inflated at most once, and later calls reuse the stored view.
                if (null == defaultNoData) {
                    defaultNoData = stub_no_data_message?.inflate()
                }
                defaultNoData?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                defaultNoData?.visibility = View.GONE
                // Offline with no items shows the full-page reload view; with items, the list
                // stays and only a toast is shown.
                if (messageAdapter.currentItems.size == 0) {
                    if (null == defaultNoInternet) {
                        defaultNoInternet = stub_message?.inflate()
                    }
                    defaultNoInternet?.visibility = View.VISIBLE
                    defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                        // Reload restarts from offset 0, and only when the network check passes.
                        if (NetWorkUtil.checkNetwork()) {
                            loadMessage(0)
                        }
                    }
                    refresh_message?.visibility = View.GONE
                } else {
                    ToastUtils.toast(getString(R.string.error_no_internet))
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super so the presenter stops delivering callbacks to this view.
        messagePresenter.detachView()
    }
}
