/*
 * Shows the notification list in a RecyclerView inside a pull-to-refresh layout, and acts as the
 * view half of the notification presenter contract. The fragment owns notificationList and hands
 * the same list to the adapter. Pull-to-refresh requests a page using the first item's cursor, and
 * load-more requests one using the last item's cursor. Presenter callbacks then insert items at
 * the head or tail, replace the whole list, or report an outcome that swaps the list for a
 * placeholder. Each UI change is posted through launch(UI) or runOnUiThread. The presenter is
 * attached in onCreateView, before onActivityCreated starts loading.
 */
package com.bridelin.teacher.notifications

import android.os.Bundle
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.NotificationsQuery
import com.bridelin.teacher.compontents.base.BaseFragment
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.LogUtils
import com.bridelin.teacher.compontents.utils.Prefs

import kotlinx.android.synthetic.main.fragment_notification.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class NotificationFragment : BaseFragment(), NotificationContract.View {

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private var isActive: Boolean = false

    override fun isActive(): Boolean {
        return isActive
    }

    override fun setActive(isActive: Boolean) {
        this.isActive = isActive
    }


    override lateinit var presenter: NotificationContract.Presenter

    private lateinit var notificationAdapter: NotificationAdapter

    /**
     * The adapter holds this same list through setItems, so in-place additions here are what the
     * notifyItemRangeInserted calls describe. Its size also decides between refresh and load-more
     * in loadNotifications.
     */
    private var notificationList: ArrayList<Any> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val mNoticeView = inflater.inflate(R.layout.fragment_notification, container, false)
        // The view is re-registered with the shared presenter every time the view is created, so
        // callbacks reach the current fragment.
        presenter = NotificationPresenter.getInstance()
        presenter.setView(this)
        return mNoticeView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()

        // initLayout has already shown the spinner when online. Without a stored class_id, no
        // request is made, and onRefresh(false) hides the spinner again and shows the list layout.
        if (Prefs.getString("class_id").isNotEmpty()) {
            loadNotifications(0)
        } else {
            onRefresh(false)
        }

    }

    private fun initView() {
        initFlow()
        initRefresh()
        initLayout()
    }

    private fun initLayout() {

        // When offline, the fragment goes straight to the NO_INTERNET placeholder, which also
        // disables pull-to-refresh.
        if (NetWork.isNetWorkAvailable()) {
            onRefresh(true)
        } else {
            onLoadFinish(NotificationContract.NotificationResult.NO_INTERNET)
        }

    }

    private fun initRefresh() {
        refresh_layout_notice.setEnableLoadmore(true)
        refresh_layout_notice.setEnableRefresh(true)
        refresh_layout_notice.setRefreshHeader(ClassicsHeader(context))
        // The footer is null when the fragment has no context, and that null is then passed to
        // setRefreshFooter.
        val footer = context?.let { BallPulseFooter(it) }
        footer?.setAnimatingColor(ContextCompat.getColor(App.getInstance(), R.color.colorAccent))
        refresh_layout_notice.setRefreshFooter(footer)
        refresh_layout_notice.setOnRefreshListener {
            loadNotifications(0)
        }
        refresh_layout_notice.setOnLoadmoreListener {
            // The current size is passed as the position. With items loaded this takes the
            // load-more branch, but an empty list gives 0 and falls back to a head request.
            loadNotifications(notificationList.size)
        }
        reload_notice.setOnClickListener {
            loadNotifications(0)
        }
    }

    private fun initFlow() {

        activity?.let {
            notificationAdapter = NotificationAdapter(it)
            notificationAdapter.setItems(notificationList)
            notification_list.layoutManager = LinearLayoutManager(context)
            notification_list.adapter = notificationAdapter
            // lastY is kept across touch events by the listener's closure. A falling rawY means
            // the finger moves up and the content scrolls down, so the FAB is hidden; a rising
            // rawY shows it. Both happen only while the list can still scroll down. Returning
            // false leaves the touch for the RecyclerView to handle.
            var lastY = 0F
            // Hide the FAB while scrolling down, show it again while scrolling up
            notification_list.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (event.rawY < lastY) {
                        if (notification_list.canScrollVertically(1)) {
                            mHomeListener?.shouldShowFAB(false)
                        }
                    }
                    if (event.rawY > lastY) {
                        if (notification_list.canScrollVertically(1)) {
                            mHomeListener?.shouldShowFAB(true)
                        }
                    }
                }
                lastY = event.rawY
                false
            }
        }
    }

    /**
     * Negative positions do nothing. Position 0 asks for 10 items at offset equal to the current
     * size, passing the first item's cursor when the list is non-empty. Items must be
     * NotificationsQuery.Edge for the cursor casts to succeed.
     */
    private fun loadNotifications(pos: Int) {

        if (pos >= 0) {

            if (pos == 0) {

                if (notificationList.size > 0) {

                    presenter.requestNotifications(
                        notificationList.size,
                        Prefs.getString("class_id"),
                        10,
                        null,
                        (notificationList[0] as NotificationsQuery.Edge).cursor()
                    )

                } else {

                    presenter.requestNotifications(
                        notificationList.size,
                        Prefs.getString("class_id"),
                        10,
                        null,
                        null
                    )
                }


            } else {

                // The page comes after the last item. For example, with 25 items loaded, the
                // cursor of index 24 is sent with a page size of 10.
                presenter.loadMoreNotifications(
                    Prefs.getString("class_id"),
                    10,
                    0,
                    (notificationList[notificationList.size - 1] as NotificationsQuery.Edge).cursor()
                )

            }
        }
    }

    override fun onNewEvent(msg: Message) {

        when (msg.what) {

            Events.NOTIFICATION_REFRESH -> {

                loadNotifications(0)

            }

            Events.NOTICE_DELETE -> {

                // msg.obj carries the adapter position as an Int. When the removal empties the
                // list, the has_notice_cache flag is cleared and the NO_NOTIFICATION placeholder
                // is shown. shouldShowFAB runs because a shorter list may no longer scroll.
                launch(UI) {
                    if (notificationList.size > 0) {
                        notificationAdapter.removeAt(msg.obj as Int)
                        shouldShowFAB()
                        if (notificationList.size == 0) {
                            Prefs.put("has_notice_cache", false)
                            onLoadFinish(NotificationContract.NotificationResult.NO_NOTIFICATION)
                        }
                    }
                }

            }

        }

    }

    /**
     * true hides the list and shows the spinner. false also stops the pull-to-refresh animation.
     */
    override fun onRefresh(refreshing: Boolean) {
        activity?.runOnUiThread {
            if (!refreshing) {
                refresh_layout_notice?.finishRefresh()
                normal_notice_layout.visibility = View.VISIBLE
                spin_kit_notice.visibility = View.GONE
            } else {
                normal_notice_layout.visibility = View.GONE
                spin_kit_notice.visibility = View.VISIBLE
            }
        }
    }

    override fun onLoadMore(loading: Boolean) {

        launch(UI) {
            // The load-more footer animation is stopped on the main thread.
            refresh_layout_notice?.finishLoadmore()
        }

    }

    override fun addNotificationsOnHead(notifications: ArrayList<Any>) {

        launch(UI) {

            // New items take positions 0 to n-1 and shift the old ones. For example, 10 items plus
            // 3 new ones leave the old items at 3 to 12.
            notificationList.addAll(0, notifications)

            notificationAdapter.notifyItemRangeInserted(0, notifications.size)

        }

    }

    override fun addNotificationsOnFeet(notifications: ArrayList<Any>) {

        launch(UI) {

            // The start is read before addAll. For example, 10 items plus 10 new ones are reported
            // as inserted at 10 to 19.
            val positionStart = notificationList.size

            notificationList.addAll(notificationList.size, notifications)

            LogUtils.d("size" + notificationList.size)

            notificationAdapter.notifyItemRangeInserted(
                positionStart,
                notifications.size
            )

        }

    }

    override fun setNotification(notifications: ArrayList<Any>) {

        launch(UI) {

            // Replacing the reference means the adapter must be given the new list. Otherwise
            // later head or tail insertions would go to a list it does not display.
            this@NotificationFragment.notificationList = notifications

            notificationAdapter.setItems(notificationList)

            // The list scrolls back to the top only when a first child exists and is visible.
            if (notification_list.getChildAt(0) != null && notification_list.getChildAt(0).isShown) {

                notification_list.smoothScrollToPosition(0)

            }
            shouldShowFAB()

        }

    }

    /**
     * After 300 ms, the FAB is shown if the list cannot scroll further down, for example when
     * every item fits on screen.
     */
    private fun shouldShowFAB() {
        notification_list.postDelayed({
            if (!notification_list.canScrollVertically(1)) {
                mHomeListener?.shouldShowFAB(true)
            }
        }, 300)

    }


    /**
     * Each result shows one of the four layouts and tells the home listener whether loading
     * succeeded. Only NORMAL keeps pull-to-refresh enabled. In the other states, reload_notice and
     * the NOTIFICATION_REFRESH event still trigger a load.
     */
    override fun onLoadFinish(result: NotificationContract.NotificationResult) {

        launch(UI) {

            when (result) {

                NotificationContract.NotificationResult.NORMAL -> {

                    mHomeListener?.loadFinish(this@NotificationFragment, true)

                    normal_notice_layout?.visibility = View.VISIBLE
                    default_no_internet?.visibility = View.GONE
                    default_no_notice?.visibility = View.GONE
                    default_no_kid?.visibility = View.GONE
                    refresh_layout_notice?.setEnableRefresh(true)
                }

                NotificationContract.NotificationResult.NO_INTERNET -> {

                    mHomeListener?.loadFinish(this@NotificationFragment, false)

                    default_no_internet?.visibility = View.VISIBLE
                    default_no_notice?.visibility = View.GONE
                    default_no_kid?.visibility = View.GONE
                    normal_notice_layout?.visibility = View.GONE
                    refresh_layout_notice?.setEnableRefresh(false)

                }

                NotificationContract.NotificationResult.NO_NOTIFICATION -> {

                    mHomeListener?.loadFinish(this@NotificationFragment, false)

                    default_no_notice?.visibility = View.VISIBLE
                    default_no_internet?.visibility = View.GONE
                    default_no_kid?.visibility = View.GONE
                    normal_notice_layout?.visibility = View.GONE
                    refresh_layout_notice?.setEnableRefresh(false)

                }

                NotificationContract.NotificationResult.NO_KID -> {
                    // The listener is told about the missing kid, with this tab's type, before the
                    // loadFinish report.
                    mHomeListener?.onNoKids(TabType.NOTICE)

                    mHomeListener?.loadFinish(this@NotificationFragment, false)

                    default_no_kid?.visibility = View.VISIBLE
                    default_no_notice?.visibility = View.GONE
                    default_no_internet?.visibility = View.GONE
                    normal_notice_layout?.visibility = View.GONE
                    refresh_layout_notice?.setEnableRefresh(false)
                }

            }

        }

    }

    /**
     * Reports the pull-to-refresh flag, which onLoadFinish turns on only for NORMAL. It is false
     * once the layout is gone.
     */
    override fun getScrollable(): Boolean {
        return refresh_layout_notice != null && refresh_layout_notice!!.isEnableRefresh

    }

}
