/*
 * Shows a preview of one evaluation: for each student, the evaluation items not yet reached, with
 * their star counts. On create it asks the presenter inherited from BaseEvaluationActivity for the
 * preview, and the presenter answers through setEvaluationPreviewInfo, which fills the list. The
 * next button asks the presenter to complete the evaluation; on success
 * onCompleteEvaluationFinished announces a refresh, opens the finished screen and closes this one.
 * The evaluationId extra is the key for every request, and bus events either reload the preview or
 * open editing for one student.
 */
package com.obviro.teacher.home.book.evaluation.evaluatePreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.SquareImageView
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.browser.ChildDiffCallback
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity
import com.obviro.teacher.home.book.evaluation.FinishedEvaluateActivity
import com.obviro.teacher.home.book.evaluation.evaluationEdit.EvaluationEditActivity

class EvaluatePreviewActivity : BaseEvaluationActivity() {

    companion object {
        /**
         * The evaluationId extra set here is reread by refreshData, the completion handler and the
         * event handlers.
         */
        fun start(context: Context, evaluationId: String) {
            val intent = Intent(context, EvaluatePreviewActivity::class.java)
            intent.putExtra("evaluationId", evaluationId)
            context.startActivity(intent)
        }
    }

    /**
     * Must be created in initView before any preview result arrives, because
     * setEvaluationPreviewInfo uses it.
     */
    private lateinit var previewEventAdapter: PreviewEventAdapter

    /**
     * Filled from the preview, then passed to the finished screen; stays empty if completion comes
     * before any preview.
     */
    private var mTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate_preview)
        // initView runs first so the adapter exists before refreshData can trigger a callback.
        initView()
        refreshData()
    }

    private fun refreshData() {
        // Without the extra no request is made and the list stays empty.
        intent.getStringExtra("evaluationId")?.let { presenter.requestEvaluationPreviewInfo(it) }
    }

    private fun initView() {
        findViewById<SquareImageView>(R.id.finish_evaluate_preview)?.setClick {
            finish()
        }

        findViewById<RecyclerView>(R.id.preview_event_list)?.layoutManager = LinearLayoutManager(this@EvaluatePreviewActivity)
        previewEventAdapter = PreviewEventAdapter(this)
        findViewById<RecyclerView>(R.id.preview_event_list)?.adapter = previewEventAdapter

        findViewById<TextView>(R.id.next_evaluate_preview)?.setClick {
            // With no network the tap does nothing here.
            if (NetWorkUtil.checkNetwork()) {
                intent.getStringExtra("evaluationId")?.let { presenter.completeEvaluation(it) }
            }
        }
    }

    /**
     * Builds one Child per statistic with its unreached items as Events; null fields become "" and
     * a null star becomes 0, so two statistics with 3 and 0 unreached items give two rows holding
     * 3 and 0 events.
     */
    override fun setEvaluationPreviewInfo(evaluation: EvaluationPreviewQuery.Evaluation) {
        val children = arrayListOf<Child>()
        mTitle = evaluation.title() ?: ""
        evaluation.evaluationStatistics()?.forEach { statistic ->
            val events = arrayListOf<Event>()
            // Inside this loop, evaluation means each unreached item, not the method parameter it
            // shadows.
            statistic.unreachedEvaluations()?.forEach { evaluation ->
                events.add(
                    Event(
                        evaluation.evaluationAttribute()?.id() ?: "",
                        evaluation.evaluationAttribute()?.firstDomain() ?: "",
                        evaluation.evaluationAttribute()?.secondDomain() ?: "",
                        evaluation.evaluationAttribute()?.title() ?: "",
                        star = evaluation.star() ?: 0
                    )
                )
            }
            children.add(
                Child(
                    statistic.student()?.id() ?: "",
                    statistic.student()?.avatarUrl() ?: "",
                    statistic.student()?.name() ?: "",
                    events = events
                )
            )
        }
        // Diffing the old items against the new list lets the adapter update only changed rows
        // before scrolling back to the top.
        val oldItems = previewEventAdapter.currentItems
        previewEventAdapter.setItems(children, ChildDiffCallback(oldItems, children))
        findViewById<RecyclerView>(R.id.preview_event_list)?.smoothScrollToPosition(0)
    }

    /**
     * 完成测评
     */
    override fun onCompleteEvaluationFinished(result: Boolean) {
        if (result) {
            // 3000023: evaluation refresh event
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
            FinishedEvaluateActivity.start(this, intent.getStringExtra("evaluationId") ?: "", mTitle)
            // Finishing here keeps Back from returning to a preview that is already completed.
            finish()
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.EVALUATION_REFRESH -> {
                // A refresh event re-requests the preview, which replaces the list through
                // setEvaluationPreviewInfo.
                this.refreshData()
            }
            Events.EVALUATION_STUDENT_MODIFY -> {
                // msg.obj must be a String; any other payload throws ClassCastException at the
                // cast.
                EvaluationEditActivity.start(
                    this,
                    msg.obj as String,
                    intent.getStringExtra("evaluationId") ?: ""
                )
            }
        }
    }
}
