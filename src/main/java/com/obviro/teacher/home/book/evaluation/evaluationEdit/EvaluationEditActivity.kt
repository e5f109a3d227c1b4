/*
 * Screen for editing one student's star ratings in an evaluation. It is opened through start,
 * which puts the student id and evaluation id into the intent extras. onCreate builds the views
 * and then asks the presenter from BaseEvaluationActivity for the evaluation. The overridden
 * setStudentEvaluation turns each evaluation value into an Event and gives the list to
 * EvaluationEditAdapter. The save button sends the adapter's current items to the presenter, and
 * on a successful save the screen broadcasts a refresh and closes.
 */
package com.obviro.teacher.home.book.evaluation.evaluationEdit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.SquareImageView
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.diffCallbacks.EventDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity

//编辑评价界面
class EvaluationEditActivity : BaseEvaluationActivity() {
    companion object {
        fun start(context: Context, studentId: String, evaluationId: String) {
            val intent = Intent(context, EvaluationEditActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("evaluationId", evaluationId)
            context.startActivity(intent)
        }
    }

    private lateinit var editAdapter : EvaluationEditAdapter
    private var events : ArrayList<Event> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_edit)
        initView()
        // initView has to run first because editAdapter is lateinit and is only assigned there.
        // Missing extras become empty strings instead of nulls.
        presenter.requestStudentEvaluation(intent.getStringExtra("evaluationId") ?: "",intent.getStringExtra("studentId") ?: "")


    }

    private fun initView() {
        val edit_imageView = findViewById<ImageView>(R.id.evaluation_edit_avatar)
        edit_imageView?.requestFocus()
        findViewById<TextView>(R.id.next_evaluate_edit)?.setClick {
            if(!NetWorkUtil.checkNetwork())
                return@setClick
            // The student id is read from the intent again instead of being stored. The items sent
            // are the adapter's currentItems, whose stars the edit rows update.
            presenter.saveStudentEvaluation(intent.getStringExtra("studentId") ?: "", editAdapter.currentItems)
        }
        findViewById<SquareImageView>(R.id.finish_evaluation_edit)?.setClick {
            this@EvaluationEditActivity.finish()
        }
        findViewById<RecyclerView>(R.id.evaluation_edit_list)?.layoutManager = LinearLayoutManager(this)
        // editAdapter is assigned only when the list view is found. Otherwise later uses of it
        // would throw because it was never initialized.
        findViewById<RecyclerView>(R.id.evaluation_edit_list)?.let{
            editAdapter = EvaluationEditAdapter(this)
            it.adapter = editAdapter
        }
    }

    override fun setStudentEvaluation(studentEvaluation: StudentEvaluationQuery.PersonalEvaluation) {
        //头像
        val imageOptions = ImageOptions(
                url = studentEvaluation.student()?.avatarUrl(),
                placeholder = App.place_kid_circle,
                circleCrop = true
        )
        findViewById<ImageView>(R.id.evaluation_edit_avatar)?.loadUrl(imageOptions)
        findViewById<TextView>(R.id.evaluation_edit_name).text = studentEvaluation.student()?.name()
        //标题
        findViewById<TextView>(R.id.evaluation_edit_title)?.let{
            it.text = studentEvaluation.evaluation()?.title()
        }
        // A fresh list is built on each call, so the diff below compares the adapter's existing
        // items against a separate new list.
        events = arrayListOf()
        studentEvaluation.evaluationValues()?.let{
            for(evaluationValue in it){
                // Missing attribute fields become empty strings. A value with no star defaults to
                // 1, the lowest rating the edit rows allow.
                events.add(
                        Event(
                                evaluationValue.evaluationAttribute()?.id() ?: "",
                                evaluationValue.evaluationAttribute()?.firstDomain() ?: "",
                                evaluationValue.evaluationAttribute()?.secondDomain() ?: "",
                                evaluationValue.evaluationAttribute()?.title() ?: "",
                                star = evaluationValue.star() ?: 1
                        )
                )
            }
        }
        // The adapter's current list is the old side of EventDiffCallback and events is the new
        // side.
        editAdapter.setItems(events,EventDiffCallback(editAdapter.currentItems,events))
    }

    /**
     * On failure nothing happens and the screen stays open. On success the refresh message is
     * published before finish.
     */
    override fun onSaveStudentEvaluationFinished(result: Boolean) {
        if(result){
            // 3000023: evaluation refresh event code
            val message = Message.obtain(null, Events.EVALUATION_REFRESH)
            EventManager.publishEvent(message)
            this@EvaluationEditActivity.finish()
        }
    }

}
