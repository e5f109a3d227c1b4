/*
 * Shows a panel of publish options (record, subject, time and type rows) inflated from a layout,
 * where each row can be hidden through XML boolean attributes, the disable methods or the nested
 * Builder. setPresenter attaches the click listeners: the subject and type rows open chooser
 * activities, and the time row opens a date picker whose pick is stored in selectedDate and passed
 * to the presenter. onResume reads the subject, date and publish type back from the presenter to
 * refresh the labels, so it shows nothing until setPresenter has been called.
 */
package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v4.content.ContextCompat

import com.bigkoo.pickerview.TimePickerView
import com.bridelin.teacher.R
import com.bridelin.teacher.api.SubjectQuery
import com.bridelin.teacher.browser.CollectCenter
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.toDate
import com.bridelin.teacher.compontents.utils.toSelectTime
import com.bridelin.teacher.publish.ChooseSubjectActivity
import com.bridelin.teacher.publish.ChooseTypeActivity
import com.bridelin.teacher.publish.PublishContract

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class PublishOptionsView : LinearLayout {

    private var presenter: PublishContract.Presenter? = null
    /**
     * Starts as the moment the view was created and changes only when the picker reports a pick;
     * getSelectDate returns this value, not the presenter's date.
     */
    private var selectedDate: Date = Date()
    private lateinit var publishTime: TextView
    private lateinit var divider1: ImageView
    private lateinit var divider2: ImageView
    private lateinit var divider3: ImageView
    private lateinit var recordLayout: LinearLayout
    private lateinit var subjectLayout: LinearLayout
    private lateinit var timeLayout: LinearLayout
    private lateinit var typeLayout: LinearLayout
    private lateinit var recordType: TextView
    private lateinit var subjectName: TextView
    private lateinit var selectType: TextView

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_publish_options, this, true)
        recordLayout = view.findViewById(R.id.record_layout)
        subjectLayout = view.findViewById(R.id.subject_layout)
        timeLayout = view.findViewById(R.id.time_layout)
        typeLayout = view.findViewById(R.id.type_layout)
        recordType = view.findViewById(R.id.record_type)
        subjectName = view.findViewById(R.id.subject_name)
        publishTime = view.findViewById(R.id.publish_time)
        selectType = view.findViewById(R.id.select_type)
        divider1 = view.findViewById(R.id.divider_1)
        divider2 = view.findViewById(R.id.divider_2)
        divider3 = view.findViewById(R.id.divider_3)

        // Attribute indices within R.styleable.PublishOptionsView: record, subject, time, type
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PublishOptionsView)
        // Each flag defaults to false, so a view built with no attributes (attrs null, as from the
        // one-argument constructor) keeps all four rows visible.
        val dRecord = typedArray.getBoolean(0, false)
        val dSubject = typedArray.getBoolean(1, false)
        val dTime = typedArray.getBoolean(2, false)
        val dType = typedArray.getBoolean(3, false)
        typedArray.recycle()

        if (dRecord) {
            disableRecord()
        }

        if (dSubject) {
            disableSubject()
        }

        if (dTime) {
            disableTime()
        }

        if (dType) {
            disableType()
        }
    }

    private fun initRecordAction() {
    }

    fun onResume() {
        // The subject list arrives through a callback, and the label update is launched in the UI
        // coroutine context so the TextView is touched on the main thread. Only
        // SubjectQuery.SubjectList entries whose id equals the presenter's selected subject are
        // used. If several match, the last name wins; if none match, the label keeps its earlier
        // text.
        presenter?.getSubjects(object : DataListener<List<Any>> {
            override fun onComplete(result: List<Any>) {
                launch(UI) {
                    result.filterIsInstance<SubjectQuery.SubjectList>().filter { it.id() == presenter?.getSelectSubject() }.forEach {
                        subjectName.text = it.name()
                    }
                }
            }
        })


        // Falls back to the current time when there is no presenter or the presenter returns no
        // date.
        publishTime.text = toSelectTime(presenter?.getDate() ?: Date())

        // Type 0 shows the "all" label and type 1 shows a count of children. Any other value, or a
        // missing presenter, leaves the label unchanged.
        when (presenter?.getPublishType()) {
            0 -> selectType.text = context.getString(R.string.publish_type_all)
            1 -> {
                // The count is of distinct entries, because collected kids and selected children
                // are merged into a set. For example, three collected and two selected with one
                // shared gives 4.
                val set: MutableSet<Any?> = mutableSetOf()
                set.addAll(CollectCenter.hasCollectedKid)
                presenter?.getSelectChildren()?.let {
                    set.addAll(it)
                }
                selectType.text = context.getString(R.string.publish_type_appoint, set.size)
            }
        }
    }

    private fun initSubjectAction() {
        subjectLayout.setOnClickListener {
            // The subject can be changed only while the presenter has no plan id; otherwise a
            // toast is shown instead.
            if (presenter?.getPlanId() == null) {
                ChooseSubjectActivity.actionStart(context)
            } else {
                ToastUtils.toast(context.getString(R.string.cant_modify_subject))
            }
        }
    }

    private fun initTypeAction() {
        typeLayout.setOnClickListener {
            presenter?.let {
                ChooseTypeActivity.actionStart(context, it.getImages() as ArrayList<Image>)
            }
        }
    }

    private fun initTimeAction() {
        timeLayout.setOnClickListener {
            openTimeDialog()
        }
    }

    private fun openTimeDialog() {
        // The picker's range runs from the start time stored in preferences up to now, and the
        // picker opens on today.
        val startDate = Calendar.getInstance()
        startDate.time = toDate(Prefs.getString("start_time"))

        val tp: TimePickerView = TimePickerView.Builder(context, TimePickerView.OnTimeSelectListener { date, _ ->
            var select = date
            // A pick later than the current moment is clamped to now before it is stored, shown
            // and sent to the presenter.
            if (select.after(Date())) {
                select = Date()
            }
            selectedDate = select
            publishTime.text = toSelectTime(selectedDate)
            presenter?.setDate(selectedDate)
        }).setRangDate(startDate, Calendar.getInstance())
                .isCenterLabel(false)
                .setDate(Calendar.getInstance())
                .setCancelColor(ContextCompat.getColor(context, R.color.feed_light))
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        tp.show()
        // show() returns before the user picks, so this line sets the label from the presenter's
        // current date. The listener above overwrites it once a date is confirmed.
        publishTime.text = toSelectTime(presenter?.getDate() ?: Date())
    }

    /**
     * The listeners are attached here rather than in initView because their actions read the
     * presenter. Calling this again replaces the same listeners.
     */
    fun setPresenter(presenter: PublishContract.Presenter) {
        this.presenter = presenter
        initRecordAction()
        initSubjectAction()
        initTimeAction()
        initTypeAction()
    }

    fun getSelectDate(): Date {
        return selectedDate
    }

    /**
     * Each disable method hides its row with GONE, so the layout gives up the row's space,
     * together with its paired divider. The type row has no divider of its own.
     */
    fun disableRecord() {
        recordLayout.visibility = View.GONE
        divider1.visibility = View.GONE
    }

    fun disableSubject() {
        subjectLayout.visibility = View.GONE
        divider2.visibility = View.GONE
    }

    fun disableTime() {
        timeLayout.visibility = View.GONE
        divider3.visibility = View.GONE
    }

    fun disableType() {
        typeLayout.visibility = View.GONE
    }

    /**
     * Being inner, the Builder is created from an existing PublishOptionsView, yet it wraps a
     * separate view made with the one-argument constructor. No XML flags apply to that view, so
     * its rows are hidden only through the chained calls, and build returns the same instance each
     * time.
     */
    inner class Builder(context: Context) {
        private val publishView: PublishOptionsView = PublishOptionsView(context)

        fun disableRecord(): Builder {
            publishView.disableRecord()
            return this
        }

        fun disableSubject(): Builder {
            publishView.disableSubject()
            return this
        }

        fun disableTime(): Builder {
            publishView.disableTime()
            return this
        }

        fun disableType(): Builder {
            publishView.disableType()
            return this
        }

        fun build(): PublishOptionsView {
            return publishView
        }
    }
}
