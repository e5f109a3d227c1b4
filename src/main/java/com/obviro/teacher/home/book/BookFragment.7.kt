package com.obviro.teacher.home.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.track.BannerEvent
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseApplication
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.diffCallbacks.ClazzDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.HorizontalScrollBarDecoration
import com.obviro.teacher.components.widgets.SmoothScroller
import com.obviro.teacher.components.widgets.UploadProgressView
import com.obviro.teacher.home.Checkable
import com.obviro.teacher.home.book.admin.AdminClazzFragment
import com.obviro.teacher.pick_clazz.ChooseClazzActivity
import com.obviro.teacher.upload.UploadDetailActivity
import com.obviro.teacher.upload.UploadFailDetailActivity
import com.obviro.teacher.upload.UploadManager
import java.lang.reflect.Field

class BookFragment : BaseFragment(), BookContract.IView {

    companion object {
        private const val REQ_SINGLE_CHOOSE = 380
        private const val MAX_CLASS_LIST_SIZE = 10
    }

    private lateinit var mHorizontalScrollBarDecoration: HorizontalScrollBarDecoration
    private var mEntranceAdapter: EntranceAdapter? = null
    private var mClazzAdapter: ClazzAdapter? = null
    private var mGardenAdapter: GardenAdapter? = null
    private var mHomeTrack: HomeTrackEvent? = null
    private var mTargetIntent: Intent? = null


    private fun saveHomeIconData(list: ArrayList<EntranceData>) {
        // Icons are stored per garden and class; a missing id is stored under "".
        SpManager.saveHomeIconEntracneDataList(UserManager.kindId ?: "", UserManager.clazzId ?: "", list)
    }

    private fun refreshEntranceIndicator() {
        val currentItemCount = mEntranceAdapter?.currentItems?.size ?: 0
        // The scroll bar decoration is shown only above MAX_CLASS_LIST_SIZE entries, e.g. 11
        // entries add it and 10 remove it. The decoration count check keeps it from being added
        // twice or removed when absent.
        if (currentItemCount > MAX_CLASS_LIST_SIZE) {
            if (requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview).itemDecorationCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        .addItemDecoration(mHorizontalScrollBarDecoration)
            }
        } else if ((mEntranceAdapter?.currentItems?.size ?: 0) <= MAX_CLASS_LIST_SIZE) {
            if (requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview).itemDecorationCount > 0) {
                requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        .removeItemDecoration(mHorizontalScrollBarDecoration)
            }
        }
    }

    private fun removeEntranceIndicator() {
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .removeItemDecoration(mHorizontalScrollBarDecoration)
    }

    // 管理园所的页面需要选班级
    private fun openMayAdminPage(context: Context, fragmentName: String, fragmentTitle: String, teacherArguments: Bundle?, path: String) {
        mHomeTrack?.exitType = path
        // At garden range the page is reached through the "AdminClazz" picker, whose arguments
        // come only from fragmentName; teacherArguments are not passed on that path.
        if (UserConfig.inClazzRange) {
            CommonFragmentActivity.start(context, fragmentName, fragmentTitle, teacherArguments)
        } else {
            //园所范围时，需要单选班级
            AdminClazzFragment.prepareArgument(fragmentName).let {
                CommonFragmentActivity.start(context, "AdminClazz", fragmentTitle, it)
            }
        }
    }

    /**
     * 跟踪 banner 点击埋点
     */
    private fun trackClickBanner(banner: com.obviro.teacher.components.data.Banner) {
        val event: BannerEvent = BannerEvent(
                UserManager.userId,
                UserManager.currentKind?.loginRole()?.rawValue() ?: "",
                UserManager.clazzId ?: "",
                banner.id
        )

        TrackManager.trackDirectly("banners", event)
    }

    /**
     * Swaps the pager's private "mScroller" field by reflection for a SmoothScroller built with
     * 1000, so page changes use that scroller. Does nothing while the fragment has no context.
     */
    private fun setScroller(pager: ViewPager){
        val context = context?: return
        val viewpager = ViewPager::class.java
        val scroller: Field? = viewpager.getDeclaredField("mScroller")
        scroller?.let {
            it.isAccessible = true
        }
        val mScroller = SmoothScroller(context, 1000)
        scroller?.set(pager, mScroller)
    }

    private fun openTargetPage(fragmentName: String, fragmentTitle: String, argument: Bundle?) {
        // Inside class range the page opens at once; at garden range a class must be picked first.
        if (UserConfig.inClazzRange) {
            CommonFragmentActivity.start(context?:return, fragmentName, fragmentTitle, argument)
        } else {
            context?.run {
                // The target intent is held until a class is chosen; onActivityResult adds the
                // class to it under REQ_SINGLE_CHOOSE and only then starts it.
                mTargetIntent = CommonFragmentActivity.newIntent(this, fragmentName, fragmentTitle, argument)
                ChooseClazzActivity.startForResult(this@BookFragment, REQ_SINGLE_CHOOSE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQ_SINGLE_CHOOSE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val clazzId = data?.getStringExtra("clazzId")
                    val clazz = data?.getStringExtra("clazz")

                    // The chosen class is written both as top-level extras and into the nested
                    // "bundle" extra, so the target page finds it either way. Without an RESULT_OK
                    // result, nothing is started.
                    mTargetIntent?.putExtra("clazzId", clazzId)
                    mTargetIntent?.putExtra("clazz", clazz)

                    mTargetIntent?.getBundleExtra("bundle")?.putString("clazzId", clazzId)
                    mTargetIntent?.getBundleExtra("bundle")?.putString("clazz", clazz)

                    startActivity(mTargetIntent)
                }
            }
        }
    }

    private fun initSwitchLayout() {
        val context = context ?: return

        addCheckedListener()

        requireView().findViewById<RecyclerView>(R.id.home_switch_clazz)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.home_switch_garden)?.layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.home_switch_garden)?.run {
            mGardenAdapter = GardenAdapter(context) {
                it.data.let {
                    // Only Kindergarten items trigger a class list request; a null id is sent as
                    // "".
                    if (it is TeacherFragment.Kindergarten) {
                        getPresenter().requestClazzList(kid = it.id() ?: "")
                    }
                }
            }.also {
                adapter = it
            }
        }
    }

    private fun addCheckedListener() {
        requireView().findViewById<CheckBox>(R.id.home_range)?.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            mHomeListener?.hideOfflineTip()
            if (b) {
                UserManager.kindId?.let {
                    getPresenter().requestClazzList(kid = it, showGarden = true)
                }
                requireView().findViewById<ConstraintLayout>(R.id.home_switch_layout)?.visibility = View.VISIBLE
                // The old garden's classes are cleared right away so they are not shown while the
                // new list is requested.
                mClazzAdapter?.currentItems?.clear()
                mClazzAdapter?.notifyDataSetChanged()
                requireView().findViewById<LinearLayout>(R.id.ll_invite_teacher).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.home_switch_clazz).visibility = View.VISIBLE

                // 高亮当前选中的园所
                mGardenAdapter?.run {
                    currentItems.forEach {
                        // Only the Kindergarten entry whose id equals the current kindId is
                        // checked; every other entry is unchecked.
                        it.isChecked = if (it.data is TeacherFragment.Kindergarten) it.data.id() == UserManager.kindId else false
                    }
                    notifyDataSetChanged()
                }

            } else {
                requireView().findViewById<ConstraintLayout>(R.id.home_switch_layout)?.visibility = View.GONE
            }
        }
    }

    private fun showSelectedKind(garden: ClazzAdapter, gardenKind: TeacherFragment.Kindergarten, clazz: ArrayList<ClazzFragmentSwitch>) {
        garden.mKind = gardenKind
        val newList = filterAndMockClazz(gardenKind, clazz)

        // Graduation is read from the raw list, before the "all classes" entry is added.
        val hasGraduatedClazz = clazz.isNotEmpty() && clazz.any { it.isGraduated }
        garden.run {
            setItems(newList, ClazzDiffCallback(currentItems, newList))
        }
        // A garden with no classes leaves class range and clears the current class. Only NORMAL
        // roles then load the admin list, switch the current garden and show the empty-class view.
        if (clazz.size == 0) {
            UserConfig.inClazzRange = false
            setCurrentClazz(null)
            if (gardenKind.loginRole() == RoleEnum.NORMAL) {
                getPresenter().loadAdminList(gardenKind.id())
                UserManager.currentKind = gardenKind
                refreshBoardInfo(gardenKind)
                switchEmptyClazzTeacherView(
                        hasRelatedClazz = false,
                        hasGraduatedClazz = hasGraduatedClazz,
                        isAdmin = gardenKind.loginRole() != RoleEnum.NORMAL
                )
            }
        }
    }

    private fun sendSwitchToKindEvent() {
        val message: Message = Message.obtain(null, 3000062)
        EventManager.publishEvent(message)
    }

    private fun filterAndMockClazz(kind: TeacherFragment.Kindergarten, clazzs: ArrayList<ClazzFragmentSwitch>): ArrayList<Checkable<ClazzFragmentSwitch>> {
        val result = ArrayList<Checkable<ClazzFragmentSwitch>>()

        clazzs.forEach {
            result.add(Checkable(it, false))
        }

        // Non-NORMAL roles get an extra "all classes" entry with id "-1" at index 0, e.g. 3
        // classes give 4 items. Every entry starts unchecked.
        if (kind.loginRole() != RoleEnum.NORMAL) {
            ClazzFragmentSwitch("clazz","-1",getString(R.string.all_clazz_view), false, null)
                    .let {
                        result.add(0, Checkable(it, false))
                    }
        }
        return result
    }

    private fun initUploadListener() {
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.let {
            setClick(it) {
                UploadDetailActivity.start(context)
                // Opening the upload details also dismisses the guide if it is showing.
                if (requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility == View.VISIBLE) {
                    requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadPause?.let {
            setClick(it) {
                UploadManager.pauseUploadTasks()
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadContinue?.let {
            setClick(it) {
                UploadManager.continueUploadTasks()
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadCancel?.let {
            setClick(it) {
                // All tasks are cancelled only after the dialog is confirmed.
                DialogUtil.showCancelUploadDialog(context) {
                    UploadManager.cancelAllUploadTasks()
                }
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadRetry?.let {
            setClick(it) {
                // Retry resubmits every paused task, not just the failed ones.
                UploadManager.submitUploadTasks(BaseApplication.context, UploadManager.getAllPauseTasks())
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadDetail?.let {
            setClick(it) {
                UploadFailDetailActivity.actionStart(context)
            }
        }
    }
}
