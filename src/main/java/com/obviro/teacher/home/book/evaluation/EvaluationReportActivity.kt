/*
 * Shows one student's evaluation report. onCreate builds the views and then calls refreshData,
 * which sends the evaluationId and studentId extras to the presenter. setStudentEvaluation fills
 * the header, the attribute list and the footer from a StudentEvaluationQuery.PersonalEvaluation.
 * An EVALUATION_REFRESH event repeats that request, and the modify menu item opens the edit screen
 * with the same two extras.
 */
package com.obviro.teacher.home.book.evaluation

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.events.Events
import com.obviro.library.users.UsersKit
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.SimpleAnimatorListener
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.diffCallbacks.EventDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.abs
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toDateString
import com.obviro.teacher.home.book.evaluation.evaluationEdit.EvaluationEditActivity
import kotlinx.android.synthetic.main.activity_evaluation_report.*

class EvaluationReportActivity: BaseEvaluationActivity() {

    companion object{
        /**
         * The extra keys "evaluationId" and "studentId" must match the keys read in refreshData
         * and onOptionsItemSelected. Otherwise both methods return early and nothing loads.
         */
        fun start(context: Activity, evaluationId: String, studentId: String){
            val intent = Intent(context, EvaluationReportActivity::class.java)
            intent.putExtra("evaluationId", evaluationId)
            intent.putExtra("studentId", studentId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_report)
        // initView must run before refreshData, because eventAdapter and both footer TextViews are
        // lateinit. If setStudentEvaluation touched them before they were assigned, it would throw
        // UninitializedPropertyAccessException.
        initView()
        refreshData()
    }

    private var events = ArrayList<Event>()
    private lateinit var eventAdapter: ReportEventAdapter
    private lateinit var reportPublishDate: TextView
    private lateinit var reportPublishName: TextView

    private val child = Child()
    private fun refreshData() {
        val evaluationId = intent.getStringExtra("evaluationId")
        // A missing studentId stops the request entirely. A missing evaluationId also skips the
        // presenter call, so the screen keeps its empty layout.
        val studentId = intent.getStringExtra("studentId") ?: return
        evaluationId?.let { presenter.requestStudentEvaluation(it,studentId) }
    }

    private fun initView(){
        finish_evaluation_report?.requestFocus()
        setBackgroundFit()
        setSupportActionBar(toolbar_evaluation_report)
        supportActionBar?.title = ""

        events_report?.layoutManager = LinearLayoutManager(this)
        // The footer is inflated against the RecyclerView without being attached, then handed to
        // ReportEventAdapter. The publish date and author views are kept here so
        // setStudentEvaluation can fill them later.
        val footerView = layoutInflater.inflate(R.layout.footer_evaluation_report, events_report, false)
        reportPublishDate = footerView.findViewById(R.id.date_evaluation_report)
        reportPublishName = footerView.findViewById(com.bridelin.teacher.R.id.name_evaluation_report)
        eventAdapter = ReportEventAdapter(this,footerView)
        events_report?.adapter = eventAdapter

        barLayout_report?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i.abs() >= barLayout_report.totalScrollRange) {
                report_title_layout?.animate()?.alpha(0f)?.setDuration(500)?.setListener(object :
                    SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        report_title_layout?.visibility = View.GONE
                        title_evaluation_small?.visibility = View.VISIBLE
                    }
                })
            } else {
                report_title_layout?.animate()?.alpha(1f)?.setDuration(500)?.setListener(object :
                    SimpleAnimatorListener() {

                    override fun onAnimationEnd(animation: Animator) {
                        report_title_layout?.visibility = View.VISIBLE
                        title_evaluation_small?.visibility = View.GONE
                    }
                })
            }
        })



        finish_evaluation_report?.setClick {
            finish()
        }

    }

    private fun setBackgroundFit(){
        // From API 21 the layout is drawn under a transparent status bar. Older versions keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = this.window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            this.window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_evaluation_report,menu)
        // The item with id menu stays hidden until setStudentEvaluation shows it, so it only
        // appears once data has loaded.
        menu?.findItem(R.id.menu)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId==R.id.modify_evaluation) {
            if (NetWorkUtil.checkNetwork()) {
                val studentId = intent.getStringExtra("studentId") ?: return  false
                val evaluationId = intent.getStringExtra("evaluationId") ?: return false
                // The argument order here is studentId then evaluationId, which is the reverse of
                // this class's own start. The edit screen only opens when NetWorkUtil.checkNetwork
                // passes.
                EvaluationEditActivity.start(this, studentId, evaluationId)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setStudentEvaluation(studentEvaluation: StudentEvaluationQuery.PersonalEvaluation) {
        // This reveals the menu item hidden in onCreateOptionsMenu now that there is evaluation
        // data to act on.
        toolbar_evaluation_report?.menu?.findItem(R.id.menu)?.isVisible = true
        val information = studentEvaluation.student()
        avatar_evaluation_report?.loadUrl(ImageOptions(information?.avatarUrl(), placeholder = App.place_kid_circle))
        avatar_evaluation_report?.setClick {
            //非身份判断 跳转用户页面
            UsersKit.openUserProfile(
                information?.id() ?: "",
                false,
                "personalProfile",
                "evaluationReport"
            )
        }
        name_evaluation_report?.text = information?.name()
        // The grade name and term name are joined with no separator between them.
        term_evaluation_report?.text = "${studentEvaluation.evaluation()?.grade()?.name()}${studentEvaluation.evaluation()?.term()?.name() }"
        title_evaluation_report?.text = studentEvaluation.evaluation()?.title()
        title_evaluation_small?.text = studentEvaluation.evaluation()?.title()
        val items = ArrayList<Event>()
        studentEvaluation.evaluationValues()?.let {
            it.forEach {
                // Each evaluation value becomes an Event. Missing attribute fields become empty
                // strings and a missing star becomes 0, while the list argument starts empty and
                // the flag starts false.
                items.add(Event(it.evaluationAttribute()?.id() ?: "",
                    it.evaluationAttribute()?.firstDomain() ?: "",
                    it.evaluationAttribute()?.secondDomain() ?: "",
                    it.evaluationAttribute()?.title() ?: "",
                    arrayListOf(),
                    it.star() ?: 0,
                    false))
            }
        }
        // The old list is read before setItems so that EventDiffCallback compares the previous
        // items with the new ones. Example: three old rows and four new rows produce only the
        // changes between them, not a full reload.
        val oldEvents = eventAdapter.currentItems
        eventAdapter.setItems(items,EventDiffCallback(oldEvents,items))
        events = items
        events_report?.smoothScrollToPosition(0)
        // If finishedAt is null, the safe-call chain gives null, which sets empty text.
        reportPublishDate.text = studentEvaluation.evaluation()?.finishedAt()?.toDate()?.toDateString()
        reportPublishName.text = getString(R.string.evaluated_by,studentEvaluation.evaluation()?.clazz()?.name())
        //学生信息
        child.id = information?.id() ?: ""
        child.avatar = information?.avatarUrl() ?: ""
        child.name = information?.name() ?: ""

    }

    override fun onNewEvent(msg: Message) {
        // Only EVALUATION_REFRESH is handled, and it reloads the report through refreshData. All
        // other message codes are ignored.
        when(msg.what){
            Events.EVALUATION_REFRESH -> refreshData()
        }
    }

}
