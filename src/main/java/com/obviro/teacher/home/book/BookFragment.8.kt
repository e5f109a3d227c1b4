package com.obviro.teacher.home.book

import android.os.Message
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.fragment.ClazzFragment
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.data.NimUserInfo
import com.obviro.library.events.EventManager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.wxapi.WXMiniEntryActivity
import com.obviro.teacher.home.chat.IMManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.youth.banner.Banner
import java.io.IOException

class BookFragment :

    BaseFragment(),
    BookContract.IView {

    private var mClazzAdapter: ClazzAdapter? = null
    private var mViewState: Int = 0
    var mMicroBannerAdapter: MicroBannerAdapter? = null
        private set
    private var mIsFirstSetClazz = false

    @Throws(IOException::class)
    override fun onSwitchClazzFinished(clazz: ClazzFragment, kindergarten: TeacherFragment.Kindergarten?) {
        // Throws IllegalStateException when no user id is stored, so nothing below runs without a
        // user.
        val userId = checkNotNull(UserManager.getUserId())
        // Logs out of IM with the new clazz id, or "" if it has none. onIMLogOut then creates an
        // account for that clazz, and the account result logs back in.
        logoutIM(UserConfig.getNimAccId(), userId, clazz.id() ?: "")
        // The range is reset to the clazz before refreshBoardInfo runs, because refreshBoardInfo
        // reads getInClazzRange. After a switch, a non-normal role is therefore not shown the
        // kindergarten info.
        requireView().findViewById<CheckBox>(R.id.home_range)?.isChecked = false
        UserConfig.setInClazzRange(true)
        // Captured before setCurrentClazz updates UserManager, so the comparison below sees the
        // old clazz. An empty value means no clazz was set before.
        val preClazzId = UserManager.getClazzId() ?: ""
        setCurrentClazz(clazz)
        if (kindergarten != null) {
            changeClazz(kindergarten)
            // Must run before refreshBoardInfo, which reads getCurrentKind()?.clazzCount() for
            // normal roles.
            UserManager.setCurrentKind(kindergarten)
            refreshBoardInfo(kindergarten)
        }
        // Clearing the HTTP cache and publishing refresh events happen only on a real change.
        // Reselecting the same clazz skips them.
        if (clazz.id() != preClazzId) {
            API.clearHttpCache()
            mClazzAdapter?.notifyDataSetChanged()
            // The first clazz ever set also gets the init event, published ahead of the refresh
            // event.
            if (preClazzId.isEmpty()) {
                EventManager.publishEvent(
                    Message.obtain(
                        null,
                        3000064 // clazz init
                    )
                )
            }
            EventManager.publishEvent(
                Message.obtain(
                    null,
                    3000028 // refresh class
                )
            )
        }

        loadReport()
        switchEmptyClazzTeacherView(
            hasRelatedClazz = true,
            hasGraduatedClazz = false,
            isAdmin = kindergarten?.loginRole() != RoleEnum.NORMAL
        )
        clazz.id()?.let {
            presenter.getLuckyBagSummary(it)
        }

        presenter.queryBanners(
            3,
            UserManager.getKindId() ?: "",
            UserManager.getClazzId() ?: "-1"
        )

        presenter.queryMicroBanner(UserManager.getClazzId(),UserManager.getKindId())

        loadIMSwitchStatus(UserManager.getClazzId())
        // Sets bit 0x20 and keeps every other bit already in the state.
        setMViewState(mViewState or 0x20)
        initLibraryGradeList()
        EventManager.publishEvent(
            Message.obtain(
                null,
                3000094 // switch clazz
            )
        )
        // Drops the previous clazz's banner items and hides the banner.
        mMicroBannerAdapter?.apply {
           this.getMDataList()?.clear()
        }
        mMicroBannerAdapter?.notifyDataSetChanged()
       requireView().findViewById<Banner>(R.id.micro_banner)?.visibility = View.GONE
        // A graduated clazz shows its graduation year instead of the level view. The point
        // entrance is queried only for clazzes that have not graduated.
        if (clazz.isGraduated()) {
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.home_clazz_graduated_year)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.graduated_year, clazz.graduatedYear())
            }

        } else {
            requireView().findViewById<TextView>(R.id.home_clazz_graduated_year)?.visibility =
                View.GONE

            presenter.getPointEntrance(UserManager.getClazzId() ?: "")
        }

        // Hidden on every switch; only initProductVersion shows it again.
        requireView().findViewById<FrameLayout>(R.id.fl_product_version).visibility = View.GONE
        refreshClazzDataReport()

        UserManager.getClazzName()?.let {
            requireView().findViewById<TextView>(R.id.home_range_name)?.text = it
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_range_name)?.text =
                it
        }

        // Blank labels are set explicitly, so a previous clazz's upgrade name is not left on
        // screen.
        if (clazz.nameOfLastGrade().isNullOrBlank()) {
            requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.text = ""
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.text =
                ""
        } else {
            requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.text =
                getString(R.string.history_upgrade_clazz_name, clazz.nameOfLastGrade())
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.text =
                getString(R.string.history_upgrade_clazz_name, clazz.nameOfLastGrade())
        }
    }

    /**
     * mIsFirstSetClazz is a one-shot flag: the first-init event fires once, and the flag is
     * cleared before publishing.
     */
    private fun setCurrentClazz(clazz: ClazzFragment, isInit: Boolean = false) {
        UserManager.setCurrentClazz(clazz, isInit)
        if (mIsFirstSetClazz) {
            mIsFirstSetClazz = false
            EventManager.publishEvent(
                Message.obtain(
                    null,
                    3000123 // first init clazz info
                )
            )
        }
    }

    /**
     * Without a user name no account request is made. The ex field carries the JSON built here.
     */
    private fun createIMAccount(userId: String, clazzId: String) {
        val nimSourceObj = Gson().toJson(
            hashMapOf<String, Any?>(
                "role" to 1,
                "teacherId" to userId,
                "clazzId" to clazzId,
                "nickname" to UserManager.getNickName()
            )
        )
        val nimUserInfo = UserManager.getUserName()?.let {
            NimUserInfo(
                "",
                it,
                UserManager.getUserAvatar() ?: "",
                "",
                ex = nimSourceObj,
            )
        }
        nimUserInfo?.let {
            presenter.createNimAccount(
                userId,
                clazzId, it
            )
        }
    }

    /**
     * The token and account id are stored before login. Without an Android id, the login never
     * starts.
     */
    override fun loadCreateNimAccountResult(token: String, accId: String) {
        UserConfig.setNimToken(token)
        UserConfig.setNimAccId(accId)
        UserManager.getAndroidId()?.let {
            presenter.loginIM(it, accId, token)
        }
    }

    override fun onIMLogIn(token: String, accId: String) {
        val loginInfo = LoginInfo(accId, token)
        NimUIKit.login(loginInfo, OnIMLogInCallback(accId))
    }

    override fun setExternalAttendance(data: ExternalAttendanceQuery.Data) {
        data.externalAttendance()?.let {
            WXMiniEntryActivity.attendanceStart(context, it.url(), it.params())
        }
    }

    override fun loadIMSwitchStatus(status: Boolean) {
        UserManager.setCurrentClazzIMSwitchStatus(status)
    }

    private fun logoutIM(nimAccId: String?, userId: String, clazzId: String) {
        // Without an Android id, no logout request is sent.
        UserManager.getAndroidId()?.let {
            presenter.logoutIM(it, nimAccId ?: "", userId, clazzId)
        }
    }

    private fun loadIMSwitchStatus(clazzId: String?) {
        // Falls back to the admin clazz id, then to "".
        presenter.loadIMSwitchStatus(clazzId ?: (IMManager.adminClazzId() ?: ""))
    }

    override fun onIMLogOut(userId: String, clazzId: String) {
        // Logs out of both the UIKit and the SDK auth service before a new account is created.
        NimUIKit.logout()
        NIMClient.getService(AuthService::class.java).logout()
        createIMAccount(userId, clazzId)
    }


    private fun refreshBoardInfo(kindergarten: TeacherFragment.Kindergarten) {
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.icon_kind_default))
            .load(kindergarten.logo())
            .into(requireView().findViewById<ImageView>(R.id.home_avatar))
        // Kindergarten info is shown to non-normal roles outside the clazz range,
        // and to normal roles whose current kindergarten has no clazz
        if (
            (kindergarten.loginRole() != RoleEnum.NORMAL && !UserConfig.getInClazzRange())
            || (kindergarten.loginRole() == RoleEnum.NORMAL && UserManager.getCurrentKind()?.clazzCount() == 0)
        ) {
            showInKindInfo(kindergarten)
        }
    }

    private fun initLibraryGradeList(
        showLoading: Boolean = true
    ) {
        // Null or blank kindergarten ids skip the library grade request.
        UserManager.getKindId()?.takeIf {
            it.isBlank().not()
        }?.let {
            presenter.loadLibraryGradeList(
                it,
                showLoading
            )
        }
    }

    /**
     * Does nothing when the fragment has no context. Probation shows no icon, no start margin and
     * 6dp padding on both sides. Every other version shows an icon, a 6dp start margin, 12dp start
     * padding and 6dp end padding.
     */
    private fun initProductVersion(currentProductVersion: TeacherFragment.CurrentProductVersion) {
        context?.let { context ->
            requireView().findViewById<FrameLayout>(R.id.fl_product_version).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_product_version_name).text =
                currentProductVersion.name()

            requireView().findViewById<TextView>(R.id.tv_product_version_name).let {
                var layoutParams =
                    it.layoutParams as FrameLayout.LayoutParams
                when (currentProductVersion.number()) {
                     KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_PROBATION -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_bdedba_2_bcedb9
                            )
                        layoutParams.marginStart = 0
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(6f), 0, DensityUtil.dip2px(6f), 0)

                    }
                    KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_PAID -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ic_product_verison)
                            .setImageResource(R.drawable.ic_product_version_light)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_fdeac0_2_f4d191
                            )
                        layoutParams.marginStart = DensityUtil.dip2px(6f)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(6f), 0)
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ic_product_verison)
                            .setImageResource(R.drawable.ic_product_version_default)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_e5e3e3_2_e7e6e6
                            )
                        layoutParams.marginStart = DensityUtil.dip2px(6f)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(6f), 0)
                    }
                }
                // The changed params are assigned back so the new margin takes effect in layout.
                requireView().findViewById<TextView>(R.id.tv_product_version_name).layoutParams =
                    layoutParams
            }
        }
    }

}
