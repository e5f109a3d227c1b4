/*
 * Shows one evaluation, picked by the "evaluationId" extra, and lets the teacher start evaluating
 * it, send it to parents, reset its recorded values or delete it. onCreate builds both lists and
 * calls refreshData, which asks the inherited presenter for the evaluation. setEvaluationDetail
 * then fills the header, the event list, the finished-children list and the published state. It
 * also rebuilds the events field, which later clicks hand to EvaluationsCenter before opening
 * another screen. Each action goes through a ConfirmDialog to a presenter call, and the success
 * callbacks publish EVALUATION_REFRESH, which onNewEvent answers by loading again.
 */
package com.obviro.teacher.home.book.evaluation.evaluationDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.ToastUtils
import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.diffCallbacks.EvaluationStatisticDiffCallback
import com.obviro.teacher.components.diffCallbacks.EventDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toDateStringByYear
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity
import com.obviro.teacher.home.book.evaluation.EvaluationReportActivity
import com.obviro.teacher.home.book.evaluation.evaluatePreview.EvaluationsCenter
import com.obviro.teacher.home.book.evaluation.evaluating.EvaluatingActivity
import com.obviro.teacher.home.book.evaluation.evaluationEvents.EvaluationEventActivity
import kotlinx.android.synthetic.main.activity_evaluation_detail.*

class EvaluationDetailActivity : BaseEvaluationActivity() {

    companion object {
        fun newIntent(context: Context, evaluationId: String): Intent {
            return Intent(context, EvaluationDetailActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP: if this activity is already in the task, the activities
                // above it are closed rather than stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // Every later read uses this same "evaluationId" key, falling back to an empty
                // string when it is absent.
                putExtra("evaluationId", evaluationId)
            }
        }

        fun start(context: Context, evaluationId: String) {
            context.startActivity(newIntent(context, evaluationId))
        }
    }

    // Stays null until the first NO_INTERNET result inflates the stub, and is then cached because
    // a ViewStub can be inflated only once.
    private var defaultFailLayout: View? = null
    // Both adapters must exist before setEvaluationDetail runs; onCreate builds them before
    // calling refreshData.
    private lateinit var eventAdapter: EvaluationEventAdapter
    private lateinit var finishEvaluatedChildAdapter: FinishedEvaluateChildAdapter
    // Empty until the first detail load, so an early tap on the begin button only shows the
    // zero-count toast; each load replaces the whole list.
    private var events = ArrayList<Event>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_detail)
        initTitleView()
        // When checkNetwork returns false the tap does nothing more here.
        begin_evaluation_detail?.setClick {
            if (!NetWorkUtil.checkNetwork()) {
                return@setClick
            }
            if (events.size > 0) {
                // The list goes through the shared EvaluationsCenter field, not the Intent, and is
                // assigned before the start call.
                EvaluationsCenter.evaluationEvents = events
                EvaluatingActivity.start(this, intent.getStringExtra("evaluationId") ?: "")
            } else {
                ToastUtils.toast(getString(R.string.evaluation_attribute_count_0))
            }
        }
        finished_evaluation_children?.layoutManager = LinearLayoutManager(this)
        finished_evaluation_children?.apply {
            finishEvaluatedChildAdapter = FinishedEvaluateChildAdapter(this@EvaluationDetailActivity)
            adapter = finishEvaluatedChildAdapter
        }
        // Runs last so the adapters and click handlers are in place before any result arrives.
        refreshData()
    }

    private fun refreshData() {
        val evaluationId = intent.getStringExtra("evaluationId") ?: ""
        presenter.requestEvaluation(evaluationId)
    }

    private fun initTitleView() {
        finish_evaluation_detail?.setClick { onBackPressed() }
        evaluation_event_list_detail?.layoutManager = LinearLayoutManager(this)
        evaluation_event_list_detail?.apply {
            eventAdapter = EvaluationEventAdapter(this@EvaluationDetailActivity, false)
            adapter = eventAdapter
        }
        // The toolbar becomes the action bar, which is what routes onCreateOptionsMenu and
        // onOptionsItemSelected to it; its own title is blanked.
        setSupportActionBar(toolbar_evaluation_detail)
        supportActionBar?.title = ""
    }

    override fun setEvaluationDetail(evaluation: EvaluationDetailQuery.Evaluation) {
        // A null finished flag counts as not finished, so the finished block stays hidden and the
        // begin button shows.
        val evaluationFinished = evaluation.isFinished() ?: false
        //判断是否已评估结束
        finished_evaluated_layout?.visibility = if (evaluationFinished) View.VISIBLE else View.GONE
        //判断是否已评估结束
        begin_evaluation_detail?.visibility = if (evaluationFinished) View.GONE else View.VISIBLE
        title_evaluation_detail?.text = evaluation.title()
        term_evaluation_detail?.text = getString(R.string.term_info, evaluation.grade()?.name(), evaluation.term()?.name())
        type_evaluation_detail?.text = getString(R.string.evaluation_type_info, evaluation.type())
        // The subject line is hidden when the name is null, empty or only whitespace.
        if (evaluation.subject()?.name().isNullOrBlank()) {
            subject_evaluation_detail.visibility = View.GONE
        } else {
            subject_evaluation_detail.visibility = View.VISIBLE
            subject_evaluation_detail.text = getString(R.string.evaluation_subject_info, evaluation.subject()?.name())
        }
        // The text is set first and then hidden when notifyTime is null or empty, since
        // TextUtils.isEmpty accepts null.
        suggest_finish_date?.text = getString(R.string.suggest_time, evaluation.notifyTime()?.toDate()?.toDateStringByYear())
        if (TextUtils.isEmpty(evaluation.notifyTime())) {
            suggest_finish_date?.visibility = View.GONE
        } else {
            suggest_finish_date?.visibility = View.VISIBLE
        }
        // This local list shadows the field until it is assigned below; a null attribute list
        // leaves it empty.
        val events = ArrayList<Event>()
        (evaluation.evaluationAttributes())?.let { attributes ->
            events.addAll(attributes.map {
                // Each null attribute field becomes an empty string, star is fixed at 3 and
                // children start empty.
                Event(
                    id = it.id() ?: "",
                    title = it.firstDomain() ?: "",
                    subTitle = it.secondDomain() ?: "",
                    content = it.title() ?: "",
                    children = ArrayList(),
                    star = 3,
                    isFinished = it.isFinished() ?: false
                )
            })
        }
        // The diff compares against what the adapter shows now, before the field is replaced.
        eventAdapter.setItems(events, EventDiffCallback(eventAdapter.currentItems, events))
        // Must come before needShowResetMenu and setBeginEvaluateText, because both read the
        // field, not the local.
        this@EvaluationDetailActivity.events = events
        needShowResetMenu()
        setBeginEvaluateText()
        all_evaluation_event?.text = getString(R.string.all_evaluation_events, this.events.size)
        // The listener is set again on each load, so it captures the latest evaluation title.
        all_evaluation_event?.setClick {
            EvaluationsCenter.evaluationEvents = this@EvaluationDetailActivity.events
            EvaluationEventActivity.start(this@EvaluationDetailActivity, evaluation.title() ?: "")
        }
        // 已评幼儿
        val finishedChildren = ArrayList<EvaluationDetailQuery.EvaluationStatistic>()
        evaluation.evaluationStatistics()?.let { statistics ->
            finishedChildren.addAll(statistics)
        }
        finishEvaluatedChildAdapter.setItems(finishedChildren, EvaluationStatisticDiffCallback(finishEvaluatedChildAdapter.currentItems, finishedChildren))
        // Counts every statistics entry; a null statistics list gives 0.
        finished_evaluation_count_detail?.text = getString(R.string.evaluation_finished_count, finishedChildren.size)
        // A null finishedAt leaves the date text empty.
        finished_evaluation_date?.text = evaluation.finishedAt()?.toDate()?.toDateStringByYear()
        // Only an explicit true counts as published; null is treated like false.
        if (evaluation.isPublished() == true) {
            info_send_evaluation?.visibility = View.VISIBLE
            info_only_teacher_visible?.visibility = View.GONE
            send_evaluation_parent?.visibility = View.GONE
        } else {
            info_send_evaluation?.visibility = View.GONE
            info_only_teacher_visible?.visibility = View.VISIBLE
            // A tap needs the network check to pass, then confirmation, before sendEvaluation is
            // called.
            send_evaluation_parent?.setClick {
                if (NetWorkUtil.checkNetwork()) {
                    showConfirmDialog()
                }
            }
        }
    }

    // Sets the begin button label from how many events are finished. Example: 3 of 10 finished
    // gives begin_evaluate_count with 3 and 10; 0 finished falls back to the plain begin_evaluate
    // text.
    private fun setBeginEvaluateText() {
        val finishedCount = events.filter {
            it.isFinished
        }.size
        if (1 > finishedCount || events.size < finishedCount) {
            begin_evaluation_detail?.text = getString(R.string.begin_evaluate)
        } else {
            begin_evaluation_detail?.text = getString(R.string.begin_evaluate_count, finishedCount, events.size)
        }
    }

    // Shows the reset item only when at least one event is finished. If the menu is not yet
    // inflated, the ?. chain skips the call.
    private fun needShowResetMenu() {
        val show = events.any {
            it.isFinished
        }
        toolbar_evaluation_detail?.menu?.findItem(R.id.evaluation_reset)?.isVisible = show
    }

    // The dialog is dismissed before sendEvaluation is called. The dialog is shown only if
    // checkContextCanShowDialog accepts this activity.
    private fun showConfirmDialog() {
        ConfirmDialog(this)
            .builder
            .setTitle(getString(R.string.send_to_parent))
            .setMessage(getString(R.string.send_evaluation_msg))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                val evaluationId = intent.getStringExtra("evaluationId") ?: ""
                presenter.sendEvaluation(evaluationId)
            }
            .setNegativeButton(R.string.cancel, null)
            .create().apply {
                if (checkContextCanShowDialog(this@EvaluationDetailActivity)) {
                    this.show()
                }
            }
    }

    // On success it switches to the same published state that setEvaluationDetail shows, then
    // broadcasts a refresh. onNewEvent answers that refresh with refreshData. On false nothing
    // changes.
    override fun onSendEvaluationFinished(result: Boolean) {
        if (result) {
            info_send_evaluation?.visibility = View.VISIBLE
            info_only_teacher_visible?.visibility = View.GONE
            send_evaluation_parent?.visibility = View.GONE

            // 评估刷新事件
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
        }
    }

    // After a successful delete the refresh is broadcast first, so other listeners can reload, and
    // then this screen closes.
    override fun onDeleteEvaluationFinished(result: Boolean) {
        if (result) {
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
            finish()
        }
    }

    // On success it confirms with a toast; the refresh it broadcasts is what updates the reset
    // item and button text, through onNewEvent.
    override fun onDeleteEvalautionValuesFinished(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.remove_evaluation_success))
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
        }
    }

    // NORMAL also reveals the "menu" item, which onCreateOptionsMenu hides at first. Results not
    // listed are ignored.
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                toolbar_evaluation_detail?.menu?.findItem(R.id.menu)?.isVisible = true
                content_layout_evaluation_detail?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                default_not_exist_evaluation?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                content_layout_evaluation_detail?.visibility = View.GONE
                // The network-failure layout, if it was inflated, is hidden so only the not-exist
                // view appears.
                defaultFailLayout?.visibility = View.GONE
                default_not_exist_evaluation?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                if (defaultFailLayout == null) {
                    // A null stub leaves defaultFailLayout null, and the ?. calls below then skip
                    // the fail layout.
                    defaultFailLayout = stub_evaluation_fail?.inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                // The reload listener is set again each time this branch runs, and it also needs
                // the network check to pass.
                defaultFailLayout?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        defaultFailLayout?.visibility = View.GONE
                        // onRefresh(true) shows the spinner and hides the content before the new
                        // request starts.
                        onRefresh(true)
                        refreshData()
                    }
                }
                content_layout_evaluation_detail?.visibility = View.GONE
                default_not_exist_evaluation?.visibility = View.GONE
            }
            else -> {}
        }
    }

    // Switches between the spinner and the content; the not-exist and fail views are left to
    // onLoadFinish.
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            content_layout_evaluation_detail?.visibility = View.GONE
            spin_kit_evaluation_detail?.visibility = View.VISIBLE
        } else {
            content_layout_evaluation_detail?.visibility = View.VISIBLE
            spin_kit_evaluation_detail?.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.evaluation_menu, menu)
        val color = ContextCompat.getColor(this, R.color.color_ff3232)
        redMenuItem(menu?.findItem(R.id.evaluation_delete), color)
        // Hidden until onLoadFinish reports NORMAL.
        menu?.findItem(R.id.menu)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    // Colours the whole title, from 0 to its length; a null item gives an empty span and the title
    // is not set.
    private fun redMenuItem(menu: MenuItem?, color: Int) {
        val title = menu?.title ?: ""
        val spanString = SpannableString(title)
        spanString.setSpan(ForegroundColorSpan(color), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        menu?.title = spanString
    }

    // Every item, handled or not, still goes on to the superclass result.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.evaluation_delete -> {
                deleteEvaluation()
            }
            R.id.evaluation_reset -> {
                resetEvaluation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // On confirm it asks the presenter to delete the evaluation's recorded values, then dismisses
    // the dialog; the confirm button is labelled remove.
    private fun resetEvaluation() {
        ConfirmDialog(this)
            .builder
            .setTitle(getString(R.string.reset_evaluation_title))
            .setMessage(getString(R.string.reset_evaluation_msg))
            .setPositiveButton(getString(R.string.remove)) { dialog, _ ->
                presenter.deleteEvaluationValues(intent.getStringExtra("evaluationId") ?: "")
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create().apply {
                if (checkContextCanShowDialog(this@EvaluationDetailActivity)) {
                    this.show()
                }
            }
    }

    // Same confirm flow as reset, but calls deleteEvaluation, whose success path closes this
    // screen.
    private fun deleteEvaluation() {
        ConfirmDialog(this)
            .builder
            .setTitle(getString(R.string.delete_evaluation_title))
            .setMessage(getString(R.string.delete_evaluation_msg))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                presenter.deleteEvaluation(intent.getStringExtra("evaluationId") ?: "")
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .create().apply {
                if (checkContextCanShowDialog(this@EvaluationDetailActivity)) {
                    this.show()
                }
            }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // 评估刷新事件
            Events.EVALUATION_REFRESH -> {
                refreshData()
            }
            Events.EVALUATION_STUDENT_BROWSER -> {
                // msg.obj must be a String; anything else throws ClassCastException at this cast.
                EvaluationReportActivity.start(this, intent.getStringExtra("evaluationId") ?: "", msg.obj as String)
            }
        }
    }
}
