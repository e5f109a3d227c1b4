package com.obviro.teacher.home.book

import android.graphics.RectF
import android.os.Message
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.flyco.tablayout.CommonTabLayout
import com.obviro.library.LibApplication
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.utils.isFibNumber
import com.obviro.teacher.components.widgets.dialogs.OpenNoticeDialog
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.upload.PublishType

// This part handles incoming messages, the publish card views and the newbie guide flow.
// It uses these members declared in other parts:
//   fun setMViewState(value: Int)
//   private fun clickScheduleItem(item: CollectionModel)
//   private fun refreshScheduleMode()
//   fun initShowExpriedCloseIcon()
//   private fun loadMailboxStatus()
//   private fun loadInspirationTopics()
//   private fun loadClazzPointStatistics()
//   private fun loadKindInfo()
//   private fun loadHomePageApplications()
//   private fun initLibraryGradeList(showLoading: Boolean)
//   private fun refreshSensitiveCount(count: Int)
//   private fun initHomeTrack()
//   private fun trackHomePage()
//   private fun refreshBoxesAndMessages()
//   private fun showCompleteGuideDialog()
//   private fun showIndexDialog(data: IndexPointsData)
//   private fun showPublishFeedCardView(position: Int)
//   private fun checkHasUnreadIMMsg()
class BookFragment : BaseFragment(), BookContract.IView {

    /**
     * True while the newbie guide is on screen.
     */
    var isShowGuide: Boolean = false
    var mEntranceAdapter: EntranceAdapter? = null
    var mHomeTrack: HomeTrackEvent? = null
    private var mIsHidden: Boolean = false
    private var mViewState: Int = 0
    private var mLastClazzId: String? = null
    /**
     * Suppresses tracking for the first class switch event only.
     */
    private var mIsFirstSwitchClazz: Boolean = true

    override fun loadLuckyBagVisible(visible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.lucky_bag_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
        // Adds bit value 4 to the view state and keeps the bits already set.
        setMViewState(mViewState or 4)
    }

    override fun onNewEvent(msg: Message) {
        if (activity != null) {
            // Handlers touch views, so each event runs on the UI thread. When the fragment has no
            // activity, the event is dropped.
            activity!!.runOnUiThread {
                when (msg.what) {
                    3000114 -> loadHomePageApplications()
                    3000103 -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_publish_card)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_task_card_tips)
                        // indexOfFirst gives -1 when no entrance has this id, and the chain gives
                        // null when there is no adapter or list. Both cases skip the card.
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_3" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    3000104 -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_card_notice)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_notice_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_5" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    3000102 -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_publish_card)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_feed_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_1" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    3000105 -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_card_share)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_share_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_5" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }

                    3000094 -> {
                        // Entrance "new" animations are cleared only when the class id really
                        // changes. The id is stored afterwards, so a repeated event for the same
                        // class keeps them. The initial null id means the first event clears them
                        // unless the class id is also null.
                        if (mLastClazzId != UserManager.clazzId) {
                            mEntranceAdapter?.currentItems?.forEach { index ->
                                index.showNewGif = false
                            }
                            mEntranceAdapter?.notifyDataSetChanged()
                            mLastClazzId = UserManager.clazzId
                        }
                        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.smoothScrollToPosition(0)
                        refreshBoxesAndMessages()
                        // The first class switch event is not reported. Each later one ends the
                        // current page visit with exit type "classChange".
                        if (mIsFirstSwitchClazz) {
                            mIsFirstSwitchClazz = false
                        } else {
                            mHomeTrack?.exitType = "classChange"
                            trackHomePage()
                        }
                    }
                    3000013 -> {
                        refreshBoxesAndMessages()
                    }
                    3000019 -> {
                        refreshBoxesAndMessages()
                    }
                    3000032 -> {
                        refreshBoxesAndMessages()
                        loadClazzPointStatistics()
                        initLibraryGradeList(false)
                    }
                    3000088 -> {
                        // With no bundle or no "index_points" entry, no dialog is shown.
                        val indexData = msg.data?.getParcelable<IndexPointsData>("index_points")
                        if (indexData != null) {
                            showIndexDialog(indexData)
                        }
                    }
                    3000055 -> {
                        checkHasUnreadIMMsg()
                    }
                    3000079 -> {
                        loadInspirationTopics()
                    }
                    3000127 -> {
                        initShowExpriedCloseIcon()
                    }
                    3000070 -> {
                        loadKindInfo()
                    }
                    3000076 -> {
                        refreshSensitiveCount(UserConfig.sensitiveFeedCount)
                    }
                    3000117 -> {
                        if (!mIsHidden) initHomeTrack()
                    }
                    3000116 -> {
                        // Blank exit reasons are ignored, and nothing is reported while hidden.
                        // The tracker is dropped after reporting, so later exits have no tracker
                        // to set exitType on until 3000117 builds a new one.
                        if (msg.obj.toString().isNotBlank() && !mIsHidden) {
                            mHomeTrack?.exitType = msg.obj.toString()
                            trackHomePage()
                            mHomeTrack = null
                        }
                    }
                    3000072 -> {
                        refreshBoxesAndMessages()
                    }
                    3000111 -> {
                        loadMailboxStatus()
                    }

                    3000101 -> {
                        refreshScheduleMode()
                    }

                    3000100 -> {
                        // The type check guards the cast, and other payloads are ignored.
                        if (msg.obj is CollectionModel) {
                            clickScheduleItem(msg.obj as CollectionModel)
                        }
                    }

                    3000005 -> {
                        if (msg.obj == PublishType.HOMEWORK) {
                            // 弹出授权显示窗口
                            if (context != null) {
                                var time = UserConfig.publishTasksTimes
                                // A count of 0 is raised to 1 before the isFibNumber check. The
                                // stored count is left unchanged.
                                if (time == 0) time++
                                val openNotice = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
                                // The dialog opens only while notifications are disabled and the
                                // count passes isFibNumber.
                                if (!openNotice && time.isFibNumber()) {
                                    OpenNoticeDialog(context!!).builder.show()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 新手引导
     */
    fun showGuide() {
        // 开始新手引导
        isShowGuide = true
        var homeTabRect = RectF()
        // Throws if the host activity is not a HomeActivity.
        val homeTab = (activity as HomeActivity).findViewById<CommonTabLayout>(R.id.home_tab)
        // The highlight is a square of side 2 × dip2px(26F), centred horizontally on screen. If
        // the tab bar is found, the square is centred on the bar's top edge. Otherwise it spans
        // from dip2px(76F) to dip2px(24F) above the screen bottom. With screen width 1080 and
        // dip2px(26F) = 78, left is 462 and right is 618.
        if (null != homeTab) {
            homeTabRect.top = (homeTab.top - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.bottom = (homeTab.top + DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.left = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.right = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 + DensityUtil.dip2px(26F)).toFloat()
        } else {
            homeTabRect.top = (DensityUtil.getScreenHeight(LibApplication.instance) - DensityUtil.dip2px(76F)).toFloat()
            homeTabRect.bottom = (DensityUtil.getScreenHeight(LibApplication.instance) - DensityUtil.dip2px(24F)).toFloat()
            homeTabRect.left = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.right = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 + DensityUtil.dip2px(26F)).toFloat()
        }
        // Jumps the entrance list to its start without animation, so the first page's highlight
        // and tip offset are taken from that position.
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.scrollToPosition(0)
        // alwaysShow(true) shows the guide on every call instead of once per label.
        NewbieGuide.with(this)
                .setLabel("guide_book_fragment_3.0.0")
                .alwaysShow(true)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {

                    }

                    // isShowGuide stays true from the start of showGuide until the guide is
                    // removed here.
                    override fun onRemoved(controller: Controller?) {
                        showCompleteGuideDialog()
                        isShowGuide = false
                    }
                })
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_1, R.id.content_layout)
                                .addHighLight(requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f), DensityUtil.dip2px(0f), null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    // Keeps the faded-in page fully opaque after the animation
                                    // ends.
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    val layoutView = view.findViewById<ConstraintLayout>(R.id.content_layout)
                                    // The cast requires content_layout's parent in the guide
                                    // layout to be a LinearLayout, and any other parent throws.
                                    val layoutParams =
                                            layoutView.layoutParams as LinearLayout.LayoutParams

                                    //换算高亮坐标系Y轴位置对应图层Y坐标
                                    val location = IntArray(2)
                                    requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                                            .getLocationInWindow(location)
                                    // The guide layer's Y axis matches the window's, so the tip
                                    // sits dip2px(130f) below the list's top edge in window
                                    // coordinates.
                                    layoutParams.topMargin = location[1] + DensityUtil.dip2px(130f)
                                    layoutView.layoutParams = layoutParams
                                }
                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_2, R.id.content_layout)
                                .addHighLight(requireView().findViewById<ConstraintLayout>(R.id.schedule_layout), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f), DensityUtil.dip2px(0f), null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    val layoutView = view.findViewById<ConstraintLayout>(R.id.content_layout)
                                    val layoutParams =
                                            layoutView.layoutParams as LinearLayout.LayoutParams

                                    //换算高亮坐标系Y轴位置对应图层Y坐标
                                    val location = IntArray(2)
                                    requireView().findViewById<ConstraintLayout>(R.id.schedule_layout)
                                            .getLocationInWindow(location)
                                    // On this page the tip goes dip2px(190f) above the top of the
                                    // schedule card, so it sits above the highlighted card.
                                    layoutParams.topMargin = location[1] - DensityUtil.dip2px(190f)
                                    layoutView.layoutParams = layoutParams
                                }
                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_3, R.id.content_layout)
                                .addHighLight(homeTabRect, HighLight.Shape.CIRCLE, null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    if (UserConfig.inClazzRange) {
                                        view.findViewById<TextView>(R.id.tv_msg).text = getString(R.string.teacher_home_guide_text_4)
                                    } else {
                                        view.findViewById<TextView>(R.id.tv_msg).text = getString(R.string.admin_home_guide_text_3)
                                    }
                                }
                )
                .show()
    }

    companion object

}
