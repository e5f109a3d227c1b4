/*
 * Shows the class's growth plans as a paged, pull-to-refresh list, and lets the teacher push a
 * plan, open the guide page and change the auto-push setting. The activity is the view of a
 * presenter. onCreate attaches it, builds the adapter before wiring listeners, loads the first
 * page and asks for the guide status. The presenter answers through the IView callbacks such as
 * setData, addItemsOnFoot, onLoadFinish and loadPushGrowthPlanResult. plansList mirrors what the
 * adapter shows and supplies the cursor for the next page, while isAutoSendPlan and
 * currentPushPlanId carry state between dialogs and presenter replies.
 */
package com.obviro.teacher.home.book.plan

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.GrowthPlanGuidePlanQuery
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
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_plans.*

class GrowthPlansActivity : BaseActivity(), GrowthPlansContract.IView {
    // Inflated from its ViewStub the first time NO_INTERNET is shown, then reused; null until
    // then.
    private var defaultNoInternet: View? = null
    // Address opened by both the guide entry and plan_detail; null until loadGrowthPlanGuideStatus
    // runs, and null when the reply has no guide.
    private var guideUrl: String? = null
    // False means the dot show_point is shown and tapping the guide reports the status to the
    // presenter.
    private var isActive: Boolean = false
    private var plansAdapter: GrowthPlansAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    // Mirrors the adapter's items; its size is the load-more offset and its last entry's cursor
    // pages the next request.
    private var plansList: ArrayList<GrowthPlanFeedsQuery.Edge> = ArrayList()
    // Created on first use, which is the attachView call in onCreate.
    private val presenter by lazy { GrowthPlansPresenter(GrowthPlansModel) }
    // Read when the activity object is constructed; checkNotNull throws IllegalStateException if
    // UserManager has no clazzId at that point.
    val clazzId = checkNotNull(UserManager.clazzId)
    // Assumed on until the presenter reports the real setting through
    // loadGrowthPlanAutoSendStatus.
    var isAutoSendPlan: Boolean = true
    // Kept so the submit dialog in loadPushGrowthPlanResult can push the same plan again.
    var currentPushPlanId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plans)

        presenter.attachView(this)
        // initFlow must run before initListener, because the push listener is set on plansAdapter
        // through a safe call and would be skipped while it is null.
        initFlow()
        initListener()
        initRefresh()
        // Offset 0 means a fresh first page rather than load-more.
        loadTasks(0)

        presenter.loadGrowthPlanGuideStatus()
    }

    private fun initListener() {
        finish_plans.setClick {
            finish()
        }
        growth_plan_guide.setOnClickListener {
            WebActivity.start(this, guideUrl)
            if (!isActive) {
                // Only while the guide is inactive; the status is reported and the dot hidden at
                // once, without waiting for a reply.
                presenter.updateGrowthPlanGuideStatus()
                show_point.visibility = View.GONE
            }
        }
        plan_detail?.setOnClickListener {
            WebActivity.start(this, guideUrl)
        }
        plansAdapter?.setPushGrowthPlanListener(object : GrowthPlansAdapter.GrowthPlanPushListener {
            override fun onPush(planId: String?) {
                currentPushPlanId = planId
                currentPushPlanId?.let {
                    // false marks a first push; the submit dialog repeats the call with true.
                    presenter.pushGrowthPlan(it, clazzId, false)
                }
            }
        })
        auto_send_status_layout?.setOnClickListener {
            switchAutoPushStatus()
        }
    }

    private fun switchAutoPushStatus() {
        CustomDialogFragment.Builder.getInstance().setResId(R.layout.dialog_plan_auto_send_setting)
                .setNoTitle(true)
                .setCancelable(false)
                .setCancelEnableOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(1f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val settingTip = view.findViewById<TextView?>(R.id.tv_setting)
                        val settingBtn = view.findViewById<ImageView?>(R.id.iv_setting)
                        val cancelTv = view.findViewById<TextView?>(com.bridelin.teacher.R.id.cancel)
                        val confirmTv = view.findViewById<TextView?>(com.bridelin.teacher.R.id.confirm)
                        // Draft value edited by the switch; isAutoSendPlan only changes when
                        // confirm is tapped.
                        var switchStatus = isAutoSendPlan
                        updateSwitchButtonStatus(isAutoSendPlan, settingBtn, settingTip)

                        settingBtn?.setOnClickListener {
                            switchStatus = !switchStatus
                            updateSwitchButtonStatus(switchStatus, settingBtn, settingTip)
                        }

                        confirmTv?.setOnClickListener {
                            dialog.dismissAllowingStateLoss()
                            // Commits the draft to the field and the banner before the presenter
                            // call, which carries only clazzId.
                            isAutoSendPlan = switchStatus
                            updateAutoSendStatus(switchStatus)

                            presenter.updateGrowthPlanAutoPushStatus(clazzId)
                        }

                        cancelTv?.setOnClickListener {
                            // Asks before discarding only when the draft differs from the saved
                            // value; e.g. saved true and toggled once gives false, so the confirm
                            // dialog appears.
                            if (switchStatus != isAutoSendPlan) {
                                ConfirmDialog(this@GrowthPlansActivity).builder
                                        .setTitle(getString(R.string.confirm_give_up_update))
                                        .setPositiveButton(getString(R.string.confirm), DialogInterface.OnClickListener { dialogInterface, which ->
                                            dialogInterface?.dismiss()
                                            // Closes the settings sheet as well, dropping the
                                            // draft.
                                            dialog.dismissAllowingStateLoss()
                                        })
                                        .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, which ->
                                            dialogInterface?.dismiss()
                                        })
                                        .show()
                            } else {
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                    }

                    // The parameter shadows the field, so this renders whichever value is passed,
                    // which is the draft while the sheet is open.
                    private fun updateSwitchButtonStatus(isAutoSendPlan: Boolean, settingBtn: ImageView?, settingTip: TextView?) {
                        if (isAutoSendPlan) {
                            settingBtn?.setImageResource(R.drawable.ic_opened)
                            settingTip?.text = getString(R.string.month_plan_auto_push_open)
                        } else {
                            settingBtn?.setImageResource(R.drawable.ic_closed)
                            settingTip?.text = getString(R.string.month_plan_auto_push_closed)
                        }
                    }

                }).show(supportFragmentManager)
    }

    // Chooses the dialog: released shows a success note, not released and not passed check offers
    // submission, and not released but passed check shows nothing.
    override fun loadPushGrowthPlanResult(isReleased: Boolean, isPassCheck: Boolean) {
        if (isReleased) {
            // 已发布
            CustomDialogFragment.Builder.getInstance().setResId(R.layout.dialog_plan_push_success)
                    .setNoTitle(true)
                    .setCancelable(true)
                    .setCancelEnableOnTouchOutside(true)
                    .setGravity(Gravity.CENTER)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(0.8f)
                    .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                            // After 2000 ms the note closes itself and the list reloads from the
                            // first page.
                            view.postDelayed({
                                dialog.dismissAllowingStateLoss()
                                loadTasks(0)
                            }, 2000)
                        }
                    }).show(supportFragmentManager)
        } else {
            if (!isPassCheck) {
                // 未通过审核，需提交审核
                CustomDialogFragment.Builder.getInstance().setResId(R.layout.dialog_plan_push_submit)
                        .setNoTitle(true)
                        .setCancelable(true)
                        .setCancelEnableOnTouchOutside(true)
                        .setGravity(Gravity.CENTER)
                        .setAnimationId(R.anim.dialog_enter_bottom)
                        .setWidthPercentage(0.8f)
                        .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                                // The tips string holds HTML markup; API 24 and above use the flag
                                // overload, older versions the single-argument one.
                                view.findViewById<TextView?>(R.id.tips)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(getString(R.string.push_plan_tips), Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(getString(R.string.push_plan_tips))
                                }

                                view.findViewById<TextView?>(com.bridelin.teacher.R.id.submit)?.run {
                                    setOnClickListener {
                                        // Nothing is sent if no plan id was stored by the
                                        // adapter's push callback.
                                        currentPushPlanId?.let {
                                            presenter.pushGrowthPlan(it, clazzId, true)
                                        }
                                        dialog.dismissAllowingStateLoss()
                                    }
                                }
                                view.findViewById<TextView?>(com.bridelin.teacher.R.id.cancel)?.run {
                                    setOnClickListener {
                                        dialog.dismissAllowingStateLoss()
                                    }
                                }
                            }
                        }).show(supportFragmentManager)
            }
        }
    }

    override fun loadGrowthPlanAutoSendStatus(isAuto: Boolean) {
        isAutoSendPlan = isAuto
        updateAutoSendStatus(isAuto)
    }

    // Updates the page banner, looking the views up by id each time; missing views are skipped by
    // the safe calls.
    private fun updateAutoSendStatus(isAuto: Boolean) {
        if (isAuto) {
            findViewById<ImageView?>(R.id.iv_auto_send_status)?.setImageResource(R.drawable.ic_opened_tips)
            findViewById<TextView?>(R.id.tv_auto_send_status)?.text = getString(R.string.plan_auto_push_open)
        } else {
            findViewById<ImageView?>(R.id.iv_auto_send_status)?.setImageResource(R.drawable.ic_closed_tips)
            findViewById<TextView?>(R.id.tv_auto_send_status)?.text = getString(R.string.plan_auto_push_closed)
        }
    }

    private fun initFlow() {
        plansAdapter = GrowthPlansAdapter(this)
        // The diff callback compares the adapter's current items with plansList, which is empty at
        // this point.
        plansAdapter?.setItems(plansList,
                GrowthPlansAdapter.TasksDiffCallback(plansAdapter!!.currentItems, plansList))
        layoutManager = LinearLayoutManager(this)
        plans_list_view?.layoutManager = layoutManager
        plans_list_view?.adapter = plansAdapter
    }

    private fun loadTasks(offset: Int) {
        // Without network the spinner is stopped and the offline view is shown; the offset checks
        // below still run.
        if (!NetWorkUtil.checkNetwork()) {
            onRefresh(false)
            onLoadFinish(ListResult.NO_INTERNET)
        }
        // Negative offsets send no request.
        if (offset < 0) {
            return
        }
        if (offset == 0) {
            // A fresh page passes plansList.size as its first argument and a page size of 10.
            presenter.requestPlans(plansList.size, clazzId, 10)
        } else {
            // Example: with 10 entries loaded, load-more gives offset 10 and the cursor of entry
            // 9. Any offset above 0 comes from plansList.size, so the list is not empty here.
            presenter.loadMorePlans(clazzId, 10, plansList[plansList.size - 1].cursor())
        }
    }

    private fun initRefresh() {
        refresh_layout_plans.setEnableRefresh(true)
        refresh_layout_plans.setEnableLoadMore(true)
        refresh_layout_plans.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadTasks(0)
            }
        })
        refresh_layout_plans.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                loadTasks(plansList.size)
            }
        })
    }

    override fun onRefresh(refreshing: Boolean) {
        // false finishes both the refresh and load-more animations and hides the spinner.
        if (!refreshing) {
            refresh_layout_plans?.finishRefresh()
            refresh_layout_plans?.finishLoadMore()
            spin_kit_plans?.visibility = View.GONE
        } else {
            spin_kit_plans?.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore(loading: Boolean) {
        refresh_layout_plans?.finishLoadMore()
    }

    override fun setData(data: ArrayList<GrowthPlanFeedsQuery.Edge>, hasMore: Boolean) {
        // Takes the presenter's list as the new backing list, so later appends go into it.
        plansList = data
        plansAdapter?.setItems(plansList, GrowthPlansAdapter.TasksDiffCallback(plansAdapter!!.currentItems, plansList))
        // Waits 100 ms for the diff to apply, then scrolls to the top if the first visible row is
        // not already 0.
        plans_list_view?.postDelayed({
            if (layoutManager?.findFirstVisibleItemPosition() != 0) {
                plans_list_view?.smoothScrollToPosition(0)
            }
        }, 100)
        (refresh_layout_plans?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(data: ArrayList<GrowthPlanFeedsQuery.Edge>, hasMore: Boolean) {
        // plansList and the adapter are appended separately and must stay in step, since the next
        // cursor comes from plansList.
        plansList.addAll(data)
        plansAdapter?.addItemsOnFeet(data)
        val refreshLayout = (refresh_layout_plans?.refreshFooter as LoadMoreFooter?)
        refreshLayout?.setHasMore(hasMore)
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NO_DATA -> {
                plans_layout?.visibility = View.VISIBLE
                default_no_plans?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                plans_layout?.visibility = View.GONE
                // A ViewStub can inflate only once, so the inflated view is kept and reused.
                if (defaultNoInternet == null) {
                    defaultNoInternet = findViewById<ViewStub>(R.id.stub_no_internet_plans)?.inflate()
                }
                defaultNoInternet?.visibility = View.VISIBLE
                // The reload click is attached again each time this branch runs.
                defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                    loadTasks(0)
                }
                default_no_plans?.visibility = View.GONE
            }
            ListResult.NORMAL -> {
                plans_layout?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                default_no_plans?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // Homework refresh and delete events reload the first page.
            Events.HOMEWORK_REFRESH, Events.HOMEWORK_DELETE -> {
                loadTasks(0)
            }
        }
    }

    override fun loadGrowthPlanGuideStatus(result: GrowthPlanGuidePlanQuery.Data) {
        guideUrl = result.growthPlanGuide()?.url()
        // A missing guide counts as inactive, so the dot shows and guideUrl stays null.
        isActive = result.growthPlanGuide()?.isActive() ?: false
        show_point.visibility = if (isActive) View.GONE else View.VISIBLE
    }

    override fun loadUpdateGrowthPlanAutoPushStatus() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }

    companion object {

        /**
         * Start activity
         */
        fun start(context: Context) {
            context.startActivity(newIntent(context))
        }

        /**
         * Create intent
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, GrowthPlansActivity::class.java)
        }
    }
}
