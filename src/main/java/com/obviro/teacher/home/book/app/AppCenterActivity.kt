/*
 * Shows and edits a home page's app entries in three 5-column grids: a first grid of ten slots, a
 * grid of other apps and a grid of hidden apps. The presenter loads the applications, and
 * onHomePageApplications splits them into three lists, pads the first list to ten slots and
 * reorders it for display. In edit mode, click callbacks move entries between the lists and an
 * ItemTouchHelper reorders the first grid by dragging. Snapshots taken when editing starts let
 * cancel or a failed save put the lists back. Saving sends the ids in list order to the presenter,
 * and the result comes back through onSortHomepageApplications.
 */
package com.obviro.teacher.home.book.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.obviro.library.ToastUtils
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.drag.OnItemTouchListener
import kotlinx.android.synthetic.main.activity_app_center.*
import java.util.Collections

/**
 * 应用中心界面
 */
class AppCenterActivity : BaseActivity(), AppCenterContract.IView, OnItemTouchListener {

    /**
     * Created on first use. It is attached in onCreate and detached in onDestroy, so its results
     * reach this view only while the activity is alive.
     */
    private val mPresenter: AppCenterPresenter by lazy { AppCenterPresenter(AppCenterModel) }
    /**
     * Attached to the first grid only while editing and detached otherwise, so drag reordering
     * exists only in edit mode.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Edit mode flag. refreshEditableViewStatus copies it into every entry, and onMove and the
     * remove and change callbacks check it.
     */
    private var isEditable = false

    private var mFirstAdapter: AppCenterAdapter? = null
    private var mOtherAdapter: AppCenterAdapter? = null
    private var mRemovedAdapter: AppCenterAdapter? = null

    /**
     * Live lists shown by the three adapters. The first list is kept at ten entries by padding it
     * with placeholder entries, and it is held in display order rather than logical order (see
     * transformData).
     */
    private var mFirstDataList = ArrayList<EntranceData>()
    private var mOtherDataList = ArrayList<EntranceData>()
    private var mRemovedDataList = ArrayList<EntranceData>()
    /**
     * Snapshots of the three live lists, taken when edit mode starts and copied back on cancel or
     * on a failed save. They hold the same entry objects, so flags changed on an entry are not
     * undone by copying back.
     */
    private val mOriginFirstDataList = ArrayList<EntranceData>()
    private val mOriginOtherDataList = ArrayList<EntranceData>()
    private val mOriginRemovedDataList = ArrayList<EntranceData>()

    /**
     * Every visible entry, sorted by defaultSort after loading. It is the reference order used
     * when an entry goes from the first grid back into the other list.
     */
    private var originDataList = ArrayList<EntranceData>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AppCenterActivity::class.java))
        }
    }

    /**
     * Views and adapters are bound before the request is made, so the response fills lists that
     * the adapters already display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_center)
        mPresenter.attachView(this)

        initFirstView()
        initOtherView()
        initRemovedView()
        initListener()

        mPresenter.getHomePageApplications(
            UserManager.clazzId ?: "",
            UserManager.gradeLevel ?: -1,
            UserManager.isClazzAdmin,
            true
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        finish_page?.setClick {
            finish()
        }

        // isEditable must be true before refreshEditableDataList runs, because only then does it
        // take snapshots instead of restoring them. If the first-visit bubble is showing, it is
        // replaced by the first guide step.
        ll_manager?.setClick {
            //显示编辑页面
            isEditable = true
            refreshEditableViewStatus()
            refreshEditableDataList()

            if (bubble_view.visibility == View.VISIBLE) {
                bubble_view.visibility = View.GONE
                guide_layout_1.visibility = View.VISIBLE
            }
        }

        // Places the second guide arrow at the content width (screen width minus 32dp of side
        // margins) divided by ten, which is half a column of the 5-column grid, plus 22dp, and
        // then moves the guide to step two.
        bubble_1?.setClick {
            val layoutParams = iv_guide_2.layoutParams as ConstraintLayout.LayoutParams

            /*减去界面内容marginLR 32，每个item和item之间要空出两格*/
            layoutParams.leftMargin = (
                    DensityUtil.getScreenWidth(this@AppCenterActivity) - DensityUtil.dip2px(
                        32f
                    )
                    ) / 10 +
                    DensityUtil.dip2px(
                        22f
                    )

            iv_guide_2.layoutParams = layoutParams
            guide_layout_1.visibility = View.GONE
            guide_layout_2.visibility = View.VISIBLE
        }

        // Same horizontal offset as step two, applied to the third guide arrow before step three
        // is shown.
        bubble_2?.setClick {
            val layoutParams =
                iv_guide_3.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = (
                    DensityUtil.getScreenWidth(this@AppCenterActivity) - DensityUtil.dip2px(
                        32f
                    )
                    ) / 10 +
                    DensityUtil.dip2px(
                        22f
                    )
            iv_guide_3.layoutParams = layoutParams
            guide_layout_2.visibility = View.GONE
            guide_layout_3.visibility = View.VISIBLE
        }

        // The last step hides the guide and records that it was shown, so initGuide never shows
        // the bubble again.
        bubble_3?.setClick {
            guide_layout_3.visibility = View.GONE
            UserConfig.hadShowAppCenterGuide = true
        }

        /**guide layers consume all touches so the views below are not clicked*/
        guide_layout_1?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        guide_layout_2?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        guide_layout_3?.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }

        // Saving needs 9 or 10 real apps in the first list, with placeholders not counted.
        // transformData(false) first returns the first list to logical order. The ids are then
        // sent as first-list ids followed by other-list ids, with hidden ids separate. The edit
        // buttons stay visible until the result callback refreshes them.
        tv_finish?.setClick {
            if (mFirstDataList.filter { !it.isPlaceholder }.size < 9) {
                ToastUtils.toast(getString(R.string.first_app_lower_limit_toast))
            } else if (mFirstDataList.filter { !it.isPlaceholder }.size > 10) {
                ToastUtils.toast(getString(R.string.first_app_upper_limit_toast))
            } else {
                isEditable = false
                transformData(false)
                val sortedAppIds = ArrayList<String>()
                mFirstDataList.filter { !it.isPlaceholder }.forEach { sortedAppIds.add(it.id) }
                mOtherDataList.forEach { sortedAppIds.add(it.id) }
                val hiddenAppKeys = ArrayList<String>()
                mRemovedDataList.forEach { hiddenAppKeys.add(it.id) }
                val builder = SortHomepageApplicationsInput.builder()
                val input = builder.clazzId(UserManager.clazzId ?: "")
                    .sortedAppIds(sortedAppIds).hiddenAppKeys(hiddenAppKeys).build()
                mPresenter.sortHomepageApplications(input)
            }
        }

        // The flag is cleared first so that refreshEditableDataList restores the snapshots instead
        // of taking new ones. The views are then redrawn from the restored lists.
        tv_cancel?.setClick {
            isEditable = false
            refreshEditableDataList()
            refreshEditableViewStatus()
            refreshRemovedView()
        }
    }

    /**
     * Every entry carries its own editable and first-app flags for the adapters to read, so all
     * three lists are rewritten and redrawn. In edit mode the finish and cancel buttons replace
     * the manage and close buttons.
     */
    private fun refreshEditableViewStatus() {
        mFirstDataList.forEach {
            it.isEditable = isEditable
            it.isFirstApp = true
        }
        mFirstAdapter?.notifyDataSetChanged()
        mOtherDataList.forEach {
            it.isEditable = isEditable
            it.isFirstApp = false
        }
        mOtherAdapter?.notifyDataSetChanged()
        mRemovedDataList.forEach {
            it.isEditable = isEditable
            it.isFirstApp = false
        }
        mRemovedAdapter?.notifyDataSetChanged()

        if (isEditable) {
            mItemTouchHelper?.attachToRecyclerView(rv_first_app)

            ll_manager?.visibility = View.GONE
            finish_page?.visibility = View.GONE
            tv_finish?.visibility = View.VISIBLE
            tv_cancel?.visibility = View.VISIBLE
        } else {
            mItemTouchHelper?.attachToRecyclerView(null)

            ll_manager?.visibility = View.VISIBLE
            finish_page?.visibility = View.VISIBLE
            tv_finish?.visibility = View.GONE
            tv_cancel?.visibility = View.GONE
        }
    }

    /**
     * When isEditable is true it copies the live lists into the snapshots, and otherwise it copies
     * the snapshots back. Callers must set isEditable before calling, since the flag alone picks
     * the direction.
     */
    private fun refreshEditableDataList() {
        if (isEditable) {
            mOriginFirstDataList.clear()
            mOriginFirstDataList.addAll(mFirstDataList)
            mOriginOtherDataList.clear()
            mOriginOtherDataList.addAll(mOtherDataList)
            mOriginRemovedDataList.clear()
            mOriginRemovedDataList.addAll(mRemovedDataList)
        } else {
            mFirstDataList.clear()
            mFirstDataList.addAll(mOriginFirstDataList)
            mOtherDataList.clear()
            mOtherDataList.addAll(mOriginOtherDataList)
            mRemovedDataList.clear()
            mRemovedDataList.addAll(mOriginRemovedDataList)
        }
    }

    /**
     * Shows the empty-state text instead of the hidden-app grid when no entry is hidden.
     */
    private fun refreshRemovedView() {
        if (mRemovedDataList.isEmpty()) {
            tv_removed_default.visibility = View.VISIBLE
            rv_remove_app.visibility = View.GONE
        } else {
            tv_removed_default.visibility = View.GONE
            rv_remove_app.visibility = View.VISIBLE
        }
    }

    /**
     * The touch helper is created here with this activity as its listener but is attached only
     * when editing starts.
     */
    private fun initFirstView() {
        mItemTouchHelper = ItemTouchHelper(AppCenterTouchCallback(this))
        mFirstAdapter =
            AppCenterAdapter(this)
        rv_first_app?.adapter = mFirstAdapter

        val gridLayoutManager = GridLayoutManager(this, 5)
        rv_first_app?.layoutManager = gridLayoutManager
        mFirstAdapter?.setItems(
            mFirstDataList,
            AppCenterAdapter.AppCenterDiffCallback(mFirstAdapter!!.currentItems, mFirstDataList)
        )

        mFirstAdapter?.setItemClickListener(object :
            AppCenterAdapter.ItemClickListener {
            // Moves an entry from the first grid to the other list. The entry is removed and a
            // placeholder is appended, so the first list stays at ten slots. Position 0 gets a
            // full refresh; other positions get a removal plus a range update for the shifted
            // cells.
            override fun onChange(position: Int, item: EntranceData) {
                if (item.isEditable) {
                    mFirstDataList.removeAt(position)
                    mFirstDataList.add(
                        EntranceData(
                            "",
                            "",
                            R.drawable.ic_app_placeholder,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            false,
                            true
                        )
                    )
                    mFirstAdapter?.run {
                        if (position != 0) {
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, mFirstDataList.size - position)
                        } else {
                            notifyDataSetChanged()
                        }
                    }

                    // The insert point keeps the other list in originDataList order: the entry
                    // goes before the first other entry with a larger reference index, or at the
                    // end if there is none. Example: with reference order [A, B, C, D] and other
                    // list [B, D], moving C (index 2) finds D (index 3) at position 1, giving [B,
                    // C, D].
                    item.isFirstApp = false
                    val originIndex = originDataList.indexOf(item)
                    val otherLastIndex = mOtherDataList.size
                    val targetGtItem =
                        mOtherDataList.firstOrNull { originDataList.indexOf(it) > originIndex }
                    val index =
                        if (targetGtItem != null) mOtherDataList.indexOf(targetGtItem) else otherLastIndex
                    mOtherDataList.add(index, item)
                    mOtherAdapter?.notifyDataSetChanged()
                }
            }

            // Removes the entry and pads the list the same way as onChange, but the entry is
            // appended to the hidden list and the empty-state text is updated.
            override fun onRemove(position: Int, item: EntranceData) {
                if (item.isEditable) {
                    mFirstDataList.removeAt(position)
                    mFirstDataList.add(
                        EntranceData(
                            "",
                            "",
                            R.drawable.ic_app_placeholder,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            false,
                            true
                        )
                    )
                    mFirstAdapter?.run {
                        if (position != 0) {
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, mFirstDataList.size - position)
                        } else {
                            notifyDataSetChanged()
                        }
                    }

                    item.isFirstApp = false
                    mRemovedDataList.add(item)
                    mRemovedAdapter?.notifyDataSetChanged()

                    refreshRemovedView()
                }
            }
        })
    }

    private fun initOtherView() {
        mOtherAdapter = AppCenterAdapter(this)
        rv_other_app?.adapter = mOtherAdapter

        val gridLayoutManager = GridLayoutManager(this, 5)
        rv_other_app?.layoutManager = gridLayoutManager
        mOtherAdapter?.setItems(
            mOtherDataList,
            AppCenterAdapter.AppCenterDiffCallback(mOtherAdapter!!.currentItems, mOtherDataList)
        )

        mOtherAdapter?.setItemClickListener(object :
            AppCenterAdapter.ItemClickListener {
            // Moves an entry from the other list to the end of the hidden list. This list is not
            // padded, so nothing is put in its place.
            override fun onRemove(position: Int, item: EntranceData) {
                if (item.isEditable) {
                    mOtherDataList.removeAt(position)
                    mOtherAdapter?.run {
                        if (position != 0) {
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, mOtherDataList.size - position)
                        } else {
                            notifyDataSetChanged()
                        }
                    }

                    mRemovedDataList.add(item)
                    mRemovedAdapter?.notifyDataSetChanged()

                    refreshRemovedView()
                }
            }

            // The move is accepted only while the first list holds fewer than ten real apps, and
            // the entry takes the first placeholder slot. Otherwise a toast reports the upper
            // limit.
            override fun onChange(position: Int, item: EntranceData) {
                if (mFirstDataList.filter { !it.isPlaceholder }.size < 10) {
                    mOtherAdapter?.removeAt(position)
                    mFirstAdapter?.notifyDataSetChanged()

                    val placeholderIndex = mFirstDataList.indexOfFirst { it.isPlaceholder }
                    if (placeholderIndex > -1) {
                        item.isFirstApp = true
                        mFirstDataList[placeholderIndex] = item
                        mFirstAdapter?.notifyDataSetChanged()
                    }
                } else {
                    ToastUtils.toast(getString(R.string.first_app_upper_limit_toast))
                }
            }
        })
    }

    /**
     * The whole section is skipped when UserConfig.inClazzRange is true. In that case
     * mRemovedAdapter stays null, so every later notify call on it does nothing.
     */
    private fun initRemovedView() {
        if (UserConfig.inClazzRange) return
        ll_remove_layout.visibility = View.VISIBLE
        mRemovedAdapter = AppCenterAdapter(
            this,
            true
        )
        rv_remove_app?.adapter = mRemovedAdapter

        val gridLayoutManager = GridLayoutManager(this, 5)
        rv_remove_app?.layoutManager = gridLayoutManager
        mRemovedAdapter?.setItems(
            mRemovedDataList,
            AppCenterAdapter.AppCenterDiffCallback(mRemovedAdapter!!.currentItems, mRemovedDataList)
        )

        mRemovedAdapter?.setItemClickListener(object :
            AppCenterAdapter.ItemClickListener {
            override fun onRemove(position: Int, item: EntranceData) = Unit

            // Restores a hidden entry. It fills the first placeholder slot while the first list
            // has fewer than ten real apps, and otherwise goes to the end of the other list. The
            // empty-state text is then updated.
            override fun onChange(position: Int, item: EntranceData) {
                val firstCount = mFirstDataList.filter { !it.isPlaceholder }.size
                if (firstCount < 10) {
                    mRemovedAdapter?.removeAt(position)

                    val placeholderIndex = mFirstDataList.indexOfFirst { it.isPlaceholder }
                    if (placeholderIndex > -1) {
                        item.isFirstApp = true
                        mFirstDataList[placeholderIndex] = item
                        mFirstAdapter?.notifyDataSetChanged()
                    }
                } else {
                    mRemovedAdapter?.removeAt(position)
                    item.isFirstApp = false
                    mOtherDataList.add(item)
                    mOtherAdapter?.notifyDataSetChanged()
                }

                refreshRemovedView()
            }
        })
    }

    /**
     * Converts the first list between logical order and the order the 5-column grid shows; lists
     * shorter than ten are left alone. Tracing isGet = true on items 0..9 gives [0, 2, 4, 6, 8, 1,
     * 3, 5, 7, 9], so the top row holds the even logical positions and the bottom row the odd
     * ones. The isGet = false swaps turn that back into 0..9.
     */
    private fun transformData(isGet: Boolean) {
        if (mFirstDataList.size < 10) return
        if (isGet) {
            Collections.swap(mFirstDataList, 1, 2)
            Collections.swap(mFirstDataList, 2, 4)
            Collections.swap(mFirstDataList, 3, 6)
            Collections.swap(mFirstDataList, 4, 8)
            Collections.swap(mFirstDataList, 5, 8)
            Collections.swap(mFirstDataList, 7, 8)
        } else {
            Collections.swap(mFirstDataList, 1, 5)
            Collections.swap(mFirstDataList, 2, 5)
            Collections.swap(mFirstDataList, 3, 6)
            Collections.swap(mFirstDataList, 4, 5)
            Collections.swap(mFirstDataList, 5, 7)
            Collections.swap(mFirstDataList, 7, 8)
        }
    }

    /**
     * Only non-hidden applications are indexed, and the index also counts KID17 entries that the
     * check below skips. So fewer than ten entries may reach the first list, and the loop after
     * this block pads the list to ten. Index 0 to 9 go to the first list with the first-app flag
     * set; the rest go to the other list.
     */
    override fun onHomePageApplications(data: HomePageApplicationsQuery.Data?) {
        data?.homepageApplications()?.filter { !it.isHidden }?.forEachIndexed { index, application ->
            //过滤没有权限的17KID的app
            if (!(application.type() == HomepageApplicationTypeEnum.KID17
                            && !UserManager.kid17AppsList.contains(application.id()))
            ) {
                var appName = application.name()
                // Shows a different name for one third-party application when the user's kindId
                // matches.
                if (UserManager.kindId == "3350"
                    && application.type() == HomepageApplicationTypeEnum.THIRD_PARTY
                    && application.name() == "观察评价"
                ) {
                    appName = "小红花"
                }

                if (index < 10) {
                    EntranceData(
                        application.id(),
                        appName,
                        0,
                        application.icon(),
                        application.redirectUrl(),
                        application.appId(),
                        application.type(),
                        application.integrationType(),
                        null,
                        false,
                        true,
                        false,
                        false,
                        application.defaultSort(),
                        application.canHidden()
                    ).apply {
                        mFirstDataList.add(this)
                        originDataList.add(this)
                    }
                } else {
                    EntranceData(
                        application.id(),
                        appName,
                        0,
                        application.icon(),
                        application.redirectUrl(),
                        application.appId(),
                        application.type(),
                        application.integrationType(),
                        null,
                        false,
                        false,
                        false,
                        false,
                        application.defaultSort(),
                        application.canHidden()
                    ).apply {
                        mOtherDataList.add(this)
                        originDataList.add(this)
                    }
                }
            }
        }

        // Pads the first list to exactly ten so that transformData and the ten-slot grid always
        // see a full list.
        while (mFirstDataList.size < 10) {
            mFirstDataList.add(
                EntranceData(
                    "", "", R.drawable.ic_app_placeholder, null, null,
                    null, null, null, null, false, true, false, true
                )
            )
        }

        // Hidden applications go straight into both the live hidden list and its snapshot.
        data?.homepageApplications()?.filter { it.isHidden }?.forEach {
            EntranceData(
                it.id(),
                it.name(),
                0,
                it.icon(),
                it.redirectUrl(),
                it.appId(),
                it.type(),
                it.integrationType(),
                null,
                false,
                false,
                false,
                false,
                it.defaultSort(),
                it.canHidden()
            ).apply {
                mRemovedDataList.add(this)
                mOriginRemovedDataList.add(this)
            }
        }

        // Sorting after every entry has been added gives the first grid's onChange a reference
        // order by defaultSort. sortBy keeps equal keys in their loaded order.
        if (originDataList.size > 1) {
            originDataList.sortBy { data -> data.defaultSort }
        }
        // The display reorder runs only after padding, because transformData does nothing with
        // fewer than ten entries.
        transformData(true)
        mFirstAdapter?.notifyDataSetChanged()
        mOtherAdapter?.notifyDataSetChanged()
        mRemovedAdapter?.notifyDataSetChanged()

        refreshRemovedView()
        initGuide()
    }

    /**
     * On success the first list, still in logical order from the finish handler, is put back into
     * display order and the edit visuals are cleared; an event asks the home page to refresh its
     * apps. On failure the snapshots are restored, which also undoes the reorder made before
     * saving.
     */
    override fun onSortHomepageApplications(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.modify_success))
            //修改成功后发送消息刷新首页应用 (3000114)
            EventManager.publishEvent(Message.obtain(null, Events.REFRESH_HOME_PAGE_APPS))
            transformData(true)
            refreshEditableViewStatus()
        } else {
            ToastUtils.toast(getString(R.string.modify_fail))
            refreshEditableDataList()
            refreshEditableViewStatus()
            refreshRemovedView()
        }
    }

    override fun onRefresh(refreshing: Boolean) = Unit

    /**
     * The bubble appears only until the last guide step sets hadShowAppCenterGuide.
     */
    private fun initGuide() {
        if (!UserConfig.hadShowAppCenterGuide) {
            /** 首次进入显示气泡*/
            bubble_view.visibility = View.VISIBLE
        }
    }

    /**
     * Drag callback from the touch helper. It moves the item by adjacent swaps so that the items
     * in between shift by one instead of trading places. Example: moving from 1 to 3 swaps (1, 2)
     * and then (2, 3), turning [0, 1, 2, 3] into [0, 2, 3, 1].
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        //不可编辑时，禁止移动
        if (!isEditable) return false

        // Dragging is allowed only when both positions in the first adapter report view type
        // APP; any other pair is refused.
        val fromItemIsFirst = mFirstAdapter?.getItemViewType(fromPosition) == AppCenterAdapter.APP
        val toItemIsFirst = mFirstAdapter?.getItemViewType(toPosition) == AppCenterAdapter.APP
        return if (fromItemIsFirst && toItemIsFirst) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mFirstDataList, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mFirstDataList, i, i - 1)
                }
            }
            mFirstAdapter?.notifyItemMoved(fromPosition, toPosition)
            true
        } else false
    }

    /**
     * Redraws the whole first grid once a drag ends, so every cell is bound again after the
     * notifyItemMoved calls.
     */
    override fun onClearView() {
        mFirstAdapter?.notifyDataSetChanged()
    }

    /**
     * Detaching the presenter here stops later results from reaching this destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

}
