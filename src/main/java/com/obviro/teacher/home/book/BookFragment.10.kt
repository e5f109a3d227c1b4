package com.obviro.teacher.home.book

import android.os.Message
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.ToastUtils
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.widgets.LockableNestedScrollView
import com.obviro.teacher.home.Checkable
import com.obviro.teacher.login.InputNumberActivity

class BookFragment : BaseFragment(), BookContract.IView {

    private var mClazzAdapter: ClazzAdapter? = null
    private var mGardenAdapter: GardenAdapter? = null
    private var mIsInitKindList = false
    private var mIsInitClazzList = false
    private var mKinds = ArrayList<TeacherFragment.Kindergarten>()
    private var mClzzes = ArrayList<ClazzFragmentSwitch>()
    companion object {

    }

    override fun setKindList(kinds: ArrayList<TeacherFragment.Kindergarten>, regions: ArrayList<TeacherFragment.AdminRegion>) {
        if (kinds.isNotEmpty()) {
            mKinds = kinds
            // The stored kindergarten id wins; the fallback below is used only when it matches
            // none of the loaded kindergartens.
            var selectedKind = kinds.firstOrNull { it.id() == UserManager.kindId }
            if (selectedKind == null) {
                // 默认选择第一个未停用且不是过期试用状态的园所

                selectedKind = kinds.firstOrNull {
                    it.isDisabled() == false && !(it.currentProductVersion().isProbation() && it.currentProductVersion().number() == KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED)
                }
            }
            // With no usable kindergarten the user is sent to number input and no class list is
            // requested.
            if (selectedKind == null) {
                InputNumberActivity.actionStart(App.instance, true)
                ToastUtils.toast(App.instance.getString(R.string.contact_administrator))
                return
            }
            val lastClassCount = UserManager.currentKind?.clazzCount()
            UserManager.currentKind = selectedKind
            // A null previous kindergarten does not count as zero here, so only a switch from or
            // to a kindergarten with no classes forces the next class list response to pick a
            // class again.
            if (lastClassCount == 0 || selectedKind.clazzCount() == 0) {
                mIsInitClazzList = true
            }
            showKindList(kinds, regions)

            if (mIsInitKindList) {

                initKindergartenProductVersion()
                loadMailboxStatus()
                // 园所初始化事件
                val kindInitEvent = Message.obtain(null, 3000063)
                EventManager.publishEvent(kindInitEvent)
            }

            getPresenter().requestClazzList(selectedKind.id(), false)
        }
    }

    private fun changeClazz(kind: TeacherFragment.Kindergarten) {
        if (UserManager.kindId != kind.id()) {
            // After the 500 ms delay the selected kindergarten may have changed again, so the
            // product version is loaded only if this one is still selected.
            requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout).postDelayed({
                if (UserManager.kindId == kind.id()) {
                    initKindergartenProductVersion()
                }
            }, 500)
        } else {
            initCustomTermUpgradeInfo()
        }
        loadMailboxStatus()
    }

    override fun setKindClazzList(kind: ClazzListQuery.Data) {
        // A response for a kindergarten that is not in the loaded list is dropped.
        val kindergarten = mKinds.firstOrNull { it.id() == kind.kindergarten()?.id() } ?: return
        mClzzes.clear()
        kind.kindergarten()?.clazzs()?.forEach {
            mClzzes.add(it.fragments()?.clazzFragmentSwitch())
        }

        if (mClazzAdapter == null) {
            initClazzList(kindergarten)
        }
        mClazzAdapter?.let { showSelectedKind(it, kindergarten, mClzzes) }

        // The flag is cleared here, so a class is re-selected only once per forced reload.
        if (mIsInitClazzList) {
            mIsInitClazzList = false
            val selectedClazz = mClzzes.firstOrNull { it.id() == UserManager.clazzId }
            if (selectedClazz != null) {
                UserConfig.inClazzRange = true


                // With a stored class and no pending kindergarten init, the class stays as it is
                // and only its notices, banners and IM switch are refreshed.
                if (UserManager.clazzId != null && !mIsInitKindList) {
                    // 获取福袋通知
                    UserManager.clazzId?.let { getPresenter().getLuckyBagSummary(it) }

                    // 获取广告栏数据
                    getPresenter().queryBanners(3, UserManager.kindId
                            ?: "", UserManager.clazzId ?: "-1")

                    getPresenter().queryMicroBanner(UserManager.clazzId, UserManager.kindId)
                    // 获取IM开关
                    loadIMSwitchStatus(UserManager.clazzId)
                } else {
                    getPresenter().switchClazz(selectedClazz, kindergarten)
                    if (mIsInitClazzList) {
                        // 班级初始化事件
                        val clazzInitEvent = Message.obtain(null, 3000064)
                        EventManager.publishEvent(clazzInitEvent)
                    }
                }
                refreshBoardInfo(kindergarten)
            } else {
                val clzHasWork = mClzzes.any { !it.isGraduated() }
                val clazzHasGraduated = mClzzes.any { it.isGraduated() }
                // A non-NORMAL role with no matching class gets a placeholder class and is marked
                // outside any class range.
                if (kindergarten.loginRole() != RoleEnum.NORMAL) {
                    // 系统管理员没有班级
                    switchClazz(0, kindergarten, fakeAdminClazz(), mIsInitKindList)

                    if (mIsInitClazzList) {
                        val clazzInitEvent = Message.obtain(null, 3000064)
                        EventManager.publishEvent(clazzInitEvent)
                    }
                    UserConfig.inClazzRange = false

                    refreshBoardInfo(kindergarten)

                    switchEmptyClazzTeacherView(clzHasWork, clazzHasGraduated, true)
                } else {
                    // 完成班级切换
                    var clazz = mClzzes.firstOrNull()
                    UserConfig.inClazzRange = clazz != null
                    if (clazz != null) {
                        getPresenter().switchClazz(clazz, kindergarten)
                        if (mIsInitClazzList) {
                            val clazzInitEvent = Message.obtain(null, 3000064)
                            EventManager.publishEvent(clazzInitEvent)
                        }
                    } else {
                        switchEmptyClazzTeacherView(false, clazzHasGraduated, false)
                    }
                }
            }

        }
    }

    private fun initGuide() {
        if (!UserConfig.hadShowBookHomeGuide) {
            // Shown only once, 500 ms after layout, while the guide flag is unset.
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.postDelayed(GuideRunnable(this), 500)
        }
    }

    private fun showKindList(kinds: ArrayList<TeacherFragment.Kindergarten>, regions: ArrayList<TeacherFragment.AdminRegion>) {
        // Does nothing until the kindergarten adapter exists.
        if (mGardenAdapter == null) {
            return
        }
        val list = arrayListOf<Checkable<Any>>()
        // Regions come before kindergartens, and only a kindergarten node can start checked.
        list.addAll(regions.map { Checkable<Any>(it, false) })
        val listNodes = kinds.map { Checkable<Any>(it, false) }
        list.addAll(listNodes)
        listNodes.firstOrNull { (it.data as? TeacherFragment.Kindergarten)?.id() == UserManager.kindId }?.setChecked(true)

        mGardenAdapter?.setItems(list, AnyDiffCallback(mGardenAdapter!!.currentItems, list))
    }

    private fun initClazzList(kind: TeacherFragment.Kindergarten) {
        val ctx = context
        // The adapter is built once, with the kindergarten passed on the first call; later lists
        // reuse it.
        if (ctx != null && mClazzAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.home_switch_clazz)?.apply {
                mClazzAdapter = ClazzAdapter(ctx, kind, ClazzListCallback(ctx, this@BookFragment, kind))
                adapter = mClazzAdapter
            }
        }
    }

    internal fun refreshOfflineTip(clazz: ClazzFragmentSwitch?, pos: Int, kind: TeacherFragment.Kindergarten?) {
        val unreadClassIds = UserConfig.unreadClassSet
        // Acts only when this class is marked unread. It clears the mark, then refreshes the class
        // row and the matching kindergarten row. A position of -1 means no matching row, so that
        // refresh is skipped.
        if (UserConfig.unreadClassSet.contains(clazz?.id())) {
            unreadClassIds.remove(clazz?.id())
            mClazzAdapter?.notifyItemChanged(pos, pos)

            val item = mGardenAdapter?.currentItems?.firstOrNull { it.data == kind }
            val position = mGardenAdapter?.currentItems?.indexOf(item) ?: -1
            if (position != -1)
                mGardenAdapter?.notifyItemChanged(position, position)
            checkHasUnreadIMMsg()
        }
    }
}
