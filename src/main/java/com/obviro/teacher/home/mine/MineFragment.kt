/*
 * Runs the teacher's profile tab: it inflates one layout, wires its rows to settings, profile,
 * messages, help, points mall, orders, face list and sharing screens, and fills in the avatar,
 * nickname, reminder banner and clover card. Network work goes through MinePresenter, which
 * answers through the IView overrides (setDocuments, onPointEntranceOnProfile,
 * onTeacherCoinPopupStatus, onTeacherCoinTotal, setUserInfo), and each of them writes straight
 * into views. The presenter is attached in onActivityCreated and on every onResume and detached in
 * onDestroy, and the share helper follows the same create/destroy pairing. Event-bus messages in
 * onNewEvent re-run parts of the setup when user info, class or kindergarten change.
 */
package com.obviro.teacher.home.mine

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.Config
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.RemindBannerData
import com.obviro.teacher.components.data.RemindBannerType
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.RectangleIndicator
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.ai.ChildFaceListActivity
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.youzan.YouzanActivity
import com.obviro.teacher.message.MessageActivity
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner

class MineFragment : BaseFragment(), MineContract.IView {

    /**
     * Built on first access, which is attachView in onActivityCreated, so every later call reuses
     * the same presenter.
     */
    private val presenter: MinePresenter by lazy { MinePresenter(MineModel) }

    /**
     * Null until initBannerView runs with a context; replaced by a new adapter on every banner
     * rebuild, and read by the help click for its renew-dot flag.
     */
    private var mRemindBannerAdapter: RemindBannerAdapter? = null

    private val mSocialShare = WXSocialShare()
    
    /**
     * Both flags are written and read only inside onTeacherCoinPopupStatus, once per response.
     */
    private var hasExpiringCoins: Boolean = false
    private var hasAvailableCoins: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached before the first request so the documents response has a view to call back
        // into.
        presenter.attachView(this)
        context?.let { mSocialShare.onCreate(it) }

        // The answer arrives asynchronously in setDocuments, which decides whether the feedback
        // row is shown.
        presenter.getDocuments(DocumentEnum.TEACHER_FEEDBACK)

        // Runs after the view exists, because every step inside uses requireView().
        initView()
    }

    private fun initView() {
        initBannerView()

        requireView().findViewById<TextView>(R.id.mine_more_help)?.apply {
            // The help hint stays visible until the help center has been opened once, which sets
            // hasWatchHelpCenter below.
            visibility = if (UserConfig.hasWatchHelpCenter) View.GONE else View.VISIBLE
        }

        // Wires the orders row; the same method runs again on SWITCH_KIND because its URL depends
        // on the role.
        needShowOrderReport()

        requireView().findViewById<ConstraintLayout>(R.id.mine_setting_layout)?.setClick {
            SettingActivity.start(context)
        }

        requireView().findViewById<ConstraintLayout>(R.id.mine_layout)?.setClick {
            ProfileActivity.start(context)
        }

        // First fill comes from cached user data; setUserInfo and REFRESH_USER_INFO overwrite it
        // later.
        val avatarOptions =
            ImageOptions(UserManager.userAvatar, placeholder = App.place_teacher_circle, circleCrop = true)
        requireView().findViewById<ImageView>(R.id.mine_avatar)?.loadUrl(avatarOptions)

        requireView().findViewById<TextView>(R.id.mine_name)?.apply {
            text = UserManager.nickName
        }

        requireView().findViewById<LinearLayout>(R.id.mine_message_layout)?.setClick {
            MessageActivity.start(context)
        }
        requireView().findViewById<ConstraintLayout>(R.id.mine_help_layout)?.setClick {
            context?.let {
                // The help URL is whatever Prefs holds under the TEACHER_HELP_CENTER enum name.
                WebActivity.start(
                    it,
                    Prefs.getString(DocumentEnum.TEACHER_HELP_CENTER.toString())
                )
                UserConfig.hasWatchHelpCenter = true

                requireView().findViewById<TextView>(R.id.mine_more_help)?.apply {
                    visibility = View.GONE
                }

                // Posts event 3000110 with a Boolean that is true only when an adapter exists and
                // its renew dot is hidden; a null adapter gives false, since null == false is
                // false.
                EventManager.publishEvent(
                    Message.obtain(
                        null,
                        3000110,
                        mRemindBannerAdapter?.isRenewDotShow == false
                    )
                )

                val eventParams: HashMap<String, String> = HashMap()
                eventParams["help"] = "personal"
                MobclickAgent.onEvent(activity, "t_app_help_click", eventParams)
            }
        }

        // Only fires a request; the clover entry is made visible later by the coin callbacks, and
        // its click is wired here regardless.
        initCloverShopEntrance()
        requireView().findViewById<ConstraintLayout>(R.id.clover_card_view)?.setClick {
            context?.let { CloverActivity.start(it, fromMine = true) }
        }

        initRecommendView()
        requireView().findViewById<ConstraintLayout>(R.id.mine_recommend_layout)?.setClick {
            showShareRecommendDialog()
        }

        requireView().findViewById<ConstraintLayout>(R.id.shop_small_card_view)?.setClick {
            // With no stored points-mall URL, or no context, the click does nothing; the orders
            // row below follows the same rule.
            Prefs.getString(DocumentEnum.POINTS_MALL.toString())?.let {
                context?.let { it1 -> YouzanActivity.start(it1, it) }
            }

        }

        requireView().findViewById<LinearLayout>(R.id.mine_order_layout)?.setClick {
            Prefs.getString(DocumentEnum.POINTS_ORDER.toString())?.let {
                context?.let { it1 -> YouzanActivity.start(it1, it) }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ai_face_layout)?.setClick {
            context?.let { it1 -> ChildFaceListActivity.start(it1) }
        }
    }

    override fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {
        // Only the first document counts: an empty list, a null url or a blank url hides the
        // feedback row.
        val teacherFeedback = documents.firstOrNull()?.url()
        if (teacherFeedback.isNullOrBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.feedback_layout).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.feedback_layout).visibility = View.VISIBLE
            // The listener is replaced on each call and captures this call's URL.
            requireView().findViewById<ConstraintLayout>(R.id.feedback_layout)?.setClick {
                context?.let { WebActivity.start(it, teacherFeedback) }
            }
        }
    }

    private fun showShareRecommendDialog() {
        // Full-width bottom sheet inflated from dialog_share_to, dismissable by tapping outside or
        // pressing back.
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_share_to)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1.0f)
            .setOnRootViewReadyListener(object :
                CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    // The copy-link row is hidden, leaving the two share targets and cancel.
                    view.findViewById<LinearLayout>(R.id.ll_copy_link).visibility = View.GONE

                    view.findViewById<ImageView>(R.id.iv_share_wechat_chat)
                        .setOnClickListener {
                            // Dismissing with state loss allowed avoids an exception if the host
                            // state is already saved when the button is tapped.
                            dialog.dismissAllowingStateLoss()
                            // 分享到微信好友
                            shareRecommendH5Page(ShareTarget.CHAT)
                        }

                    view.findViewById<ImageView>(R.id.iv_share_wechat_timeline)
                        .setOnClickListener {
                            dialog.dismissAllowingStateLoss()
                            // 分享到微信朋友圈
                            shareRecommendH5Page(ShareTarget.TIMELINE)
                        }

                    view.findViewById<TextView>(R.id.tv_cancel)
                        .setOnClickListener {
                            dialog.dismissAllowingStateLoss()
                        }
                }
            })
            .show(
                childFragmentManager
            )
    }

    private fun shareRecommendH5Page(shareType: ShareTarget) {
        // The launcher icon is decoded and passed as bytes to serve as the share thumbnail.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        // The link is the mobile base URL plus a hash route carrying the user id; for user id 42
        // it ends in "#/?share_id=42".
        val url = Config.MOBILE_BASE_URL + "#/?share_id=" + UserManager.userId

        mSocialShare.shareWebPage(
            getString(R.string.admin_recommend_title),
            getString(R.string.admin_recommend_description),
            url, BitmapUtils.readByteArrayFromBitmap(bitmap), shareType
        )
    }

    private fun initRecommendView() {
        // Any role other than NORMAL shows the recommend row, including a null kind, because null
        // != NORMAL.
        if (UserManager.currentKind?.loginRole() != RoleEnum.NORMAL) {
            requireView().findViewById<ConstraintLayout>(R.id.mine_recommend_layout)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.mine_recommend_layout)?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun initAiFaceEntrance() {
        // Both conditions must hold; a null kind makes the second check false and hides the entry.
        if (UserConfig.inClazzRange && UserManager.currentKind?.hasSearchFaceDb() == true) {
            requireView().findViewById<LinearLayout>(R.id.ai_face_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ai_face_layout).visibility = View.GONE
        }
    }

    private fun initCloverShopEntrance() {
        // Without a kindergarten id no request is made and the clover entry keeps its current
        // state.
        UserManager.kindId?.let { presenter.getPointEntranceOnProfile(it) }
    }

    override fun onPointEntranceOnProfile(data: PointEntranceOnProfileQuery.Data?) {
        data?.kindergarten()?.let {
            // Only an explicit true loads coin data; false or null leaves the entry as it is.
            if (it.showPointEntranceOnProfile() == true) {
                loadCloverData()
            }
        }
    }

    private fun loadCloverData() {
        // With no class id the status request is still sent, with an empty string.
        presenter.loadTeacherCoinPopupStatus(UserManager.clazzId ?: "")
        presenter.loadTeacherCoinTotal()
    }

    private fun initBannerView() {
        // Order matters: the payment banner, if any, comes before the graduation banner, so the
        // list never holds more than two items.
        val bannerDataList = ArrayList<RemindBannerData>()
        val productVersion = UserManager.currentKind?.currentProductVersion()
        // The payment banner needs a version that wants a reminder, plus either probation or a
        // non-NORMAL role; a NORMAL teacher past probation gets none.
        if (productVersion != null && productVersion.needReminder()) {
            if (productVersion.isProbation()) {
                bannerDataList.add(RemindBannerData(RemindBannerType.PAYMENT_RECORD))
            } else if (UserManager.currentKind?.loginRole() != RoleEnum.NORMAL) {
                // 非教师的展示缴费banner
                bannerDataList.add(RemindBannerData(RemindBannerType.PAYMENT_RECORD))
            }
        }

        val currentClazz = UserManager.currentClazz
        if (currentClazz?.showGraduationReminder() == true) {
            bannerDataList.add(RemindBannerData(RemindBannerType.GRADUATION))
        }

        context?.let {
            mRemindBannerAdapter = RemindBannerAdapter(it, bannerDataList)
            requireView().findViewById<Banner<RemindBannerData, RemindBannerAdapter>>(R.id.remind_banner).setAdapter(mRemindBannerAdapter)
            requireView().findViewById<Banner<*, *>>(R.id.remind_banner)
                .setIndicator(RectangleIndicator(it))

            // The height follows content: two items give 102dp, one payment item 88dp, one
            // graduation item 72dp, and none collapses the banner to 0.
            when (bannerDataList.size) {
                2 -> {
                    requireView().findViewById<Banner<*, *>>(R.id.remind_banner).layoutParams.height =
                        DensityUtil.dip2px(102f)
                }
                1 -> {
                    if (bannerDataList.first().type == RemindBannerType.PAYMENT_RECORD) {
                        requireView().findViewById<Banner<*, *>>(R.id.remind_banner).layoutParams.height =
                            DensityUtil.dip2px(88f)
                    } else {
                        requireView().findViewById<Banner<*, *>>(R.id.remind_banner).layoutParams.height =
                            DensityUtil.dip2px(72f)
                    }
                }
                0 -> {
                    requireView().findViewById<Banner<*, *>>(R.id.remind_banner).layoutParams.height = 0
                }
            }
        }

    }

    private fun needShowOrderReport() {
        // Assigned in both branches of the when, so it is set before the listener can read it.
        lateinit var url: String
        val currentRole = UserManager.currentKind?.loginRole()
        when (currentRole) {
            // Admins get the bare report URL; every other role gets "/" plus the class id as it is
            // at wiring time.
            RoleEnum.SUPER_ADMIN, RoleEnum.ADMIN -> {
                url = Config.orderReportUrl
            }
            else -> {
                url = Config.orderReportUrl
                url += "/" + UserManager.clazzId
            }
        }
        requireView().findViewById<LinearLayout>(R.id.mine_orders_layout)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Checked at click time: admins always open; others need a non-empty class id, and
                // their URL is rebuilt from the current class id rather than the captured one;
                // otherwise a toast is shown.
                if (currentRole == RoleEnum.SUPER_ADMIN || currentRole == RoleEnum.ADMIN || UserManager.clazzId?.isNotEmpty() == true) {
                    context?.let {
                        WebActivity.start(
                            it,
                            if (currentRole == RoleEnum.SUPER_ADMIN || currentRole == RoleEnum.ADMIN) url
                            else Config.orderReportUrl + "/" + UserManager.clazzId
                        )
                    }
                } else {
                    ToastUtils.toast(getString(R.string.not_clazz_toast))
                }
            }
        })
    }

    override fun onTeacherCoinPopupStatus(data: TeacherCoinPopupStatusQuery.Data?) {
        // Any non-null status shows the entry. Expiring coins take priority: with 3 coins expiring
        // and coins available, the expiring text and red dot are shown.
        data?.teacherCoinPopupStatus()?.let {
            requireView().findViewById<LinearLayout>(R.id.ll_entry)?.visibility = View.VISIBLE
            hasExpiringCoins = it.expiringCoinsIn7Days() > 0
            hasAvailableCoins = it.hasAvailableCoins()
            if (hasExpiringCoins) {
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).text = getString(R.string.clover_expiring_soon)
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).setTextColor(ContextCompat.getColor(App.instance, R.color.color_ff3232))
                requireView().findViewById<View>(R.id.iv_clover_red_dot).visibility = View.VISIBLE
            } else if (hasAvailableCoins) {
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).text = getString(R.string.has_unreceive_clover)
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).setTextColor(ContextCompat.getColor(App.instance, R.color.color_ff3232))
                requireView().findViewById<View>(R.id.iv_clover_red_dot).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).text = getString(R.string.clover_can_exchange_gift)
                requireView().findViewById<TextView>(R.id.tv_receive_clover_count).setTextColor(ContextCompat.getColor(App.instance, R.color.color_777777))
                requireView().findViewById<View>(R.id.iv_clover_red_dot).visibility = View.GONE
            }
        }
    }

    override fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?) {
        data?.teacherCoinTotal()?.let {
            requireView().findViewById<LinearLayout>(R.id.ll_entry)?.visibility = View.VISIBLE
            // A zero total shows the plain label; a total of 15 shows "15幸运草".
            if (it.coinTotal() == 0) {
                requireView().findViewById<TextView>(R.id.tv_clover_count)
                    ?.apply { text = getString(R.string.my_clover) }
            } else {
                requireView().findViewById<TextView>(R.id.tv_clover_count)
                    ?.apply { text = "${it.coinTotal()}幸运草" }
            }
        }
    }

    /**
     * Replaces the cached avatar and nickname set in initView with the values from this response.
     */
    override fun setUserInfo(user: TeacherFragment) {
        // 用户昵称+头像
        val avatarOptions =
            ImageOptions(user.avatarUrl(), placeholder = App.place_teacher_circle, circleCrop = true)
        requireView().findViewById<ImageView>(R.id.mine_avatar)?.loadUrl(avatarOptions)

        requireView().findViewById<TextView>(R.id.mine_name)?.apply {
            text = user.nickname()
        }
    }

    /**
     * These presenter callbacks are no-ops here, but the IView contract requires them.
     */
    override fun onLogOut(result: Boolean) {
    }

    override fun onLogoutIM(result: Boolean) {
    }

    override fun onUnregisterAccount(result: CancelAccountMutation.Data?) {
    }

    override fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?) {
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on every resume, while detaching happens only in onDestroy.
        presenter.attachView(this)

        // Clover and face entries are re-evaluated on each resume; initBannerView is not, and runs
        // only on class events.
        initCloverShopEntrance()
        initAiFaceEntrance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching this fragment after destruction.
        presenter.detachView()
        context?.let { mSocialShare.onDestroy(it) }
    }

    /**
     * Dispatches by message id; an unlisted id is ignored.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.REFRESH_USER_INFO -> {
                requireView().findViewById<TextView>(R.id.mine_name)?.apply {
                    text = UserManager.nickName
                }

                val avatarOptions =
                    ImageOptions(
                        UserManager.userAvatar,
                        placeholder = App.place_teacher_circle,
                        circleCrop = true
                    )
                requireView().findViewById<ImageView>(R.id.mine_avatar)?.loadUrl(avatarOptions)
            }
            // A class change rebuilds the banner, since the graduation reminder depends on the
            // class, and refreshes the class-dependent entries.
            Events.REFRESH_CLASS -> {
                initBannerView()
                initCloverShopEntrance()
                initAiFaceEntrance()
            }
            Events.SWITCH_KIND -> {
                // Posted to the UI thread because these steps touch views; if the activity is
                // gone, nothing runs.
                activity?.runOnUiThread {
                    needShowOrderReport()
                    initRecommendView()
                }
            }
            // Event 3000109 only rebuilds the reminder banner, which creates a new adapter.
            3000109 -> {
                initBannerView()
            }
        }
    }

    override fun onUpdateFinish(result: Boolean) {}

    override fun onRefresh(refreshing: Boolean) {}
}
