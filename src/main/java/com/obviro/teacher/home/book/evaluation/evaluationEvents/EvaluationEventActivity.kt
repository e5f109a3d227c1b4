/*
 * Shows the events held in EvaluationsCenter.evaluationEvents as a vertical list under a heading
 * taken from the "title" extra. onCreate builds the views before loading data, because initData
 * uses the lateinit adapter that initView creates.
 */
package com.obviro.teacher.home.book.evaluation.evaluationEvents

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.teacher.R
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.diffCallbacks.EventDiffCallback
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity
import com.obviro.teacher.home.book.evaluation.evaluatePreview.EvaluationsCenter
import kotlinx.android.synthetic.main.activity_evaluation_events.*

/**
 * Description:选择事件
 */
class EvaluationEventActivity : BaseEvaluationActivity() {
    private lateinit var eventsAdapter: EvaluationEventsAdapter
    // Local copy of the events given to the adapter, filled once in each onCreate.
    private val mEvents = ArrayList<Event>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_events)
        initView()
        initData()
    }

    private fun initView() {
        finish_evaluation_events?.let { it.setClick { finish() } }
        evaluation_events_list?.layoutManager = LinearLayoutManager(this)
        eventsAdapter = EvaluationEventsAdapter(this)
        evaluation_events_list.adapter = eventsAdapter
        title_evaluation_events?.text = intent.getStringExtra("title")
    }

    private fun initData() {
        mEvents.addAll(EvaluationsCenter.evaluationEvents)
        // The diff callback gets the adapter's current items as the old list and mEvents as the
        // new list.
        eventsAdapter.setItems(mEvents, EventDiffCallback(eventsAdapter.currentItems, mEvents))
    }

    companion object {
        /**
         * Opens the list with a plain startActivity, and title becomes the heading set in
         * initView.
         */
        fun start(context: Context, title: String) {
            val intent = Intent(context, EvaluationEventActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
