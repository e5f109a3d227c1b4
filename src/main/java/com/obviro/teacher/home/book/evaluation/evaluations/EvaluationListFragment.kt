package com.obviro.teacher.home.book.evaluation.evaluations

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.Prefs
import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.api.fragment.EvaluationAttributeFragment
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment
import com.obviro.library.api.fragment.EvaluationFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.diffCallbacks.EvaluationDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.UnderLineTextView
import com.obviro.teacher.home.book.evaluation.EvaluationContract
import com.obviro.teacher.home.book.evaluation.EvaluationModel
import com.obviro.teacher.home.book.evaluation.EvaluationPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent

/**
 * Acts as the presenter's view, and only the list, load-state and refresh callbacks change the
 * screen.
 */
class EvaluationListFragment : BaseFragment(), EvaluationContract.IView {
    /**
     * Created on first access, which is the attachView call in onActivityCreated.
     */
    private val presenter by lazy { EvaluationPresenter(EvaluationModel) }

    /**
     * Assigned in initView only when an activity is attached; reading either adapter before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toEvaluationsAdapter: ToEvaluationsAdapter
    private lateinit var finishedEvaluationsAdapter: FinishedEvaluationsAdapter
    /**
     * Root views returned by ViewStub.inflate(); null means that stub has not been inflated yet,
     * and the cached view is what gets shown or hidden later.
     */
    private var stubInflateEvaluated: View? = null
    private var stubInflateToEvaluate: View? = null
    private var defaultNoInternet: View? = null

    companion object {
        /**
         * Item count passed to the pending adapter; with 3, four or more pending evaluations show
         * the expand button, while three or fewer hide it.
         */
        const val TODO_EVALUATION_COUNT = 3

        /**
         * The "clazzId" key must match the one read by the clazzId getter.
         */
        fun prepareArgument(clazzId: String): Bundle {
            return Bundle().apply {
                putString("clazzId", clazzId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_evaluation_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attach comes first so that results from refreshData reach this view, and initView runs
        // before them so the adapters exist.
        presenter.attachView(this)
        initView()
        refreshData()
    }

    private fun refreshData() {
        // The first load passes false; pull-to-refresh and the refresh event pass true.
        presenter.requestEvaluationList(clazzId, false)
    }

    private val clazzId: String
        get() = arguments?.getString("clazzId") ?: ""

    private fun initView() {
        // The refresh listener and both lists are set up only while an activity is attached.
        activity?.let { context ->
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)?.setOnRefreshListener {
                presenter.requestEvaluationList(clazzId, true)
            }

            view?.findViewById<RecyclerView>(R.id.to_evaluation_list)?.layoutManager =
                LinearLayoutManager(context)
            toEvaluationsAdapter = ToEvaluationsAdapter(context, false, TODO_EVALUATION_COUNT)
            view?.findViewById<RecyclerView>(R.id.to_evaluation_list)?.adapter =
                toEvaluationsAdapter

            view?.findViewById<RecyclerView>(R.id.finished_evaluation_list)?.layoutManager =
                LinearLayoutManager(context)
            finishedEvaluationsAdapter = FinishedEvaluationsAdapter(context)
            view?.findViewById<RecyclerView>(R.id.finished_evaluation_list)?.adapter =
                finishedEvaluationsAdapter
        }

        view?.findViewById<UnderLineTextView>(R.id.how_to_create_evaluation)?.setClick {
            toHelpCenter()
        }
    }

    private fun toHelpCenter() {
        val map = HashMap<String, String>().apply { put("help", "evalution") }
        MobclickAgent.onEvent(activity, "t_app_help_click", map)
        context?.let {
            // Opens the page whose address is stored in Prefs under the EVALUATION_TIP name.
            WebActivity.start(it, Prefs.getString(DocumentEnum.EVALUATION_TIP.toString()))
        }
    }

    override fun setEvaluationList(
        evaluatedList: ArrayList<EvaluationFragment>,
        unEvaluatedList: ArrayList<EvaluationFragment>
    ) {
        val todoEvaluation = unEvaluatedList.size
        val evaluatedCount = evaluatedList.size

        // Each callback is built from the adapter's currentItems before setItems replaces them, so
        // the diff compares old items against new ones.
        val toEvaluationCallback =
            EvaluationDiffCallback(toEvaluationsAdapter.currentItems, unEvaluatedList)
        toEvaluationsAdapter.setItems(unEvaluatedList, toEvaluationCallback)

        val evaluatedCallback =
            EvaluationDiffCallback(finishedEvaluationsAdapter.currentItems, evaluatedList)
        finishedEvaluationsAdapter.setItems(evaluatedList, evaluatedCallback)

        // Runs after both adapters hold the new items; setToEvaluationLayout reads the adapter's
        // expand state.
        setToEvaluationLayout(todoEvaluation)
        setEvaluatedLayout(evaluatedCount)
    }

    private fun setEvaluatedLayout(evaluatedCount: Int) {
        // For example, an empty finished list inflates the placeholder on the first call, just
        // shows it again on later calls, and hides the RecyclerView.
        if (evaluatedCount == 0) {
            /**
             * 显示暂无评价
             */
            if (stubInflateEvaluated == null) {
                stubInflateEvaluated = view?.findViewById<ViewStub>(R.id.stub_evaluated)?.inflate()
            } else {
                stubInflateEvaluated?.visibility = View.VISIBLE
            }

            view?.findViewById<RecyclerView>(R.id.finished_evaluation_list)?.visibility =
                View.GONE
        } else {
            // Once inflated, a ViewStub leaves the hierarchy, so this lookup finds nothing; the
            // cached root is hidden on the following line instead.
            view?.findViewById<ViewStub>(R.id.stub_evaluated)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.finished_evaluation_list)?.visibility =
                View.VISIBLE

            stubInflateEvaluated?.visibility = View.GONE
        }
    }

    private fun setToEvaluationLayout(todoEvaluation: Int) {
        if (todoEvaluation == 0) {
            /**
             * 显示暂无评价
             */
            if (stubInflateToEvaluate == null) {
                stubInflateToEvaluate =
                    view?.findViewById<ViewStub>(R.id.stub_to_evaluations)?.inflate()
                // The help link is wired once at inflation, since later calls reuse the cached
                // view.
                stubInflateToEvaluate?.findViewById<TextView>(R.id.look_up_tip)?.setClick {
                    toHelpCenter()
                }
            } else {
                stubInflateToEvaluate?.visibility = View.VISIBLE
            }
            view?.findViewById<RecyclerView>(R.id.to_evaluation_list)?.visibility = View.GONE
        } else {
            view?.findViewById<RecyclerView>(R.id.to_evaluation_list)?.visibility = View.VISIBLE
            view?.findViewById<ViewStub>(R.id.stub_to_evaluations)?.visibility = View.GONE

            stubInflateToEvaluate?.visibility = View.GONE
        }

        // Without the button, the method returns and the text is not updated.
        val expandBtn = view?.findViewById<TextView>(R.id.expand_to_evaluation) ?: return
        // With 2 pending items (≤ 3), the adapter is switched to expanded if it is not already and
        // the button is hidden. With 5, the button stays visible.
        expandBtn.visibility =
            if (todoEvaluation <= TODO_EVALUATION_COUNT) {
                if (!toEvaluationsAdapter.isExpand) toEvaluationsAdapter.switchExpand()
                View.GONE
            } else View.VISIBLE

        resetExpandText(todoEvaluation)
        // The listener is replaced on every call, so it uses the latest count in its label.
        expandBtn.setClick {
            toEvaluationsAdapter.switchExpand()
            resetExpandText(todoEvaluation)
        }
    }

    private fun resetExpandText(todoEvaluation: Int) {
        // Requires a view, which holds when called from setToEvaluationLayout after the button was
        // found. Collapsed, the label formats expand_all with the pending count; expanded, it
        // shows unExpand_all.
        view!!.findViewById<TextView>(R.id.expand_to_evaluation).text =
            if (toEvaluationsAdapter.isExpand) getString(R.string.unExpand_all)
            else getString(R.string.expand_all, todoEvaluation)

        // The arrow icon follows the same state: up when expanded, down when collapsed.
        context?.let { context ->
            val drawable = ContextCompat.getDrawable(
                context,
                if (toEvaluationsAdapter.isExpand) R.drawable.ic_icon_next_up else R.drawable.ic_icon_next_down
            )
            view?.findViewById<TextView>(R.id.expand_to_evaluation)
                ?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * NORMAL shows the list and hides the error placeholder. NO_INTERNET and NO_DATA share one
     * placeholder; other results change nothing.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)?.visibility = View.VISIBLE
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)?.setEnableRefresh(true)

                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_INTERNET,
            ListResult.NO_DATA -> {
                if (defaultNoInternet == null) {
                    defaultNoInternet =
                        view?.findViewById<ViewStub>(R.id.stub_evaluations_no_internet)?.inflate()
                }
                defaultNoInternet?.visibility = View.VISIBLE
                // The listener is reset each time the placeholder is shown. Tapping reloads only
                // when the network check passes.
                defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) refreshData()
                }

                // Hiding the refresh layout and disabling pull-to-refresh leaves the reload button
                // as the only way to retry.
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)?.visibility = View.GONE
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)?.setEnableRefresh(false)
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        // The spinner shows while loading. When loading ends it is hidden and any pull-to-refresh
        // animation is finished.
        if (refreshing) {
            view?.findViewById<SpinKitView>(R.id.spin_kit_evaluations)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_evaluation_list)
                ?.finishRefresh()

            view?.findViewById<SpinKitView>(R.id.spin_kit_evaluations)?.visibility = View.GONE
        }
    }

    override fun setEvaluationPreviewInfo(evaluation: EvaluationPreviewQuery.Evaluation) {
    }

    override fun setEvaluationAttributeInfo(evaluationInfo: EvaluationAttributeInfoFragment) {
    }

    override fun onSaveEvaluationInfoFinished(result: Boolean, hasNext: Boolean) {
    }

    override fun onUpdateEvaluationAttributeFinished(result: EvaluationAttributeFragment) {
    }

    override fun onDeleteEvaluationAttributeFinished(result: Boolean) {
    }

    override fun onDeleteEvalautionValuesFinished(result: Boolean) {
    }

    override fun onDeleteEvaluationFinished(result: Boolean) {
    }

    override fun setStudentEvaluation(studentEvaluation: StudentEvaluationQuery.PersonalEvaluation) {
    }

    override fun onCompleteEvaluationFinished(result: Boolean) {
    }

    override fun onSaveStudentEvaluationFinished(result: Boolean) {
    }

    override fun onSendEvaluationFinished(result: Boolean) {
    }

    override fun setEvaluationDetail(evaluation: EvaluationDetailQuery.Evaluation) {
    }

    override fun onResume() {
        super.onResume()
        // Attached again on resume, so callbacks keep reaching this fragment after it returns to
        // the foreground.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached on destroy so that no later result reaches the destroyed views.
        presenter.detachView()
    }

    override fun onNewEvent(msg: Message) {
        when(msg.what) {
            Events.EVALUATION_REFRESH -> {
                // An EVALUATION_REFRESH event reloads the lists with the same flag that
                // pull-to-refresh uses.
                presenter.requestEvaluationList(clazzId, true)
            }
        }
    }
}
