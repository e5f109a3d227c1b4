// Stand-in for bigkoo pickerview 3.x's TimePickerView (not served): a dialog with one wheel per
// field that setType turns on (year, month, day, hour, minute, second), starting at setDate and
// kept within setRangDate; the submit button hands the picked time to the listener.
package com.bigkoo.pickerview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar
import java.util.Date

/**
 * Shows the picker as a platform Dialog at the bottom of the screen, with one platform
 * NumberPicker for each field that setType turns on, where the library draws its own wheel views.
 * Each wheel change goes through onWheel and clampAndRefresh, which keep the picked time within
 * the range.
 */
class TimePickerView private constructor(private val builder: Builder) {

    fun interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View?)
    }

    class Builder(internal val context: Context, internal val listener: OnTimeSelectListener) {
        internal var type = booleanArrayOf(true, true, true, true, true, true)
        internal var date: Calendar? = null
        internal var start: Calendar? = null
        internal var end: Calendar? = null
        internal var centerLabel = true
        internal var cancelText: String? = null
        internal var submitText: String? = null
        internal var titleText = ""
        internal var cancelColor = Color.DKGRAY
        internal var submitColor = Color.DKGRAY
        internal var titleSize = 18
        internal var titleBgColor = Color.WHITE

        fun setType(type: BooleanArray) = apply { this.type = type }
        fun setDate(date: Calendar) = apply { this.date = date }
        fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply { start = startDate; end = endDate }
        fun isCenterLabel(isCenterLabel: Boolean) = apply { centerLabel = isCenterLabel }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setCancelColor(color: Int) = apply { cancelColor = color }
        fun setSubmitText(text: String) = apply { submitText = text }
        fun setSubmitColor(color: Int) = apply { submitColor = color }
        fun setTitleText(text: String) = apply { titleText = text }
        fun setTitleSize(size: Int) = apply { titleSize = size }
        fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
        fun build() = TimePickerView(this)
    }

    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    private val picked: Calendar = (builder.date?.clone() as? Calendar) ?: Calendar.getInstance()
    private val wheels = arrayOfNulls<NumberPicker>(fields.size)

    fun show() {
        val context = builder.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(builder.titleBgColor)
        }
        val cancel = button(builder.cancelText ?: context.getString(android.R.string.cancel), builder.cancelColor)
        val title = TextView(context).apply {
            text = builder.titleText
            textSize = builder.titleSize.toFloat()
            gravity = Gravity.CENTER
        }
        val submit = button(builder.submitText ?: context.getString(android.R.string.ok), builder.submitColor)
        bar.addView(cancel)
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(submit)
        root.addView(bar)
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        fields.forEachIndexed { i, _ ->
            if (i < builder.type.size && builder.type[i]) {
                val wheel = NumberPicker(context)
                wheel.setOnValueChangedListener { _, _, value -> onWheel(i, value) }
                wheels[i] = wheel
                row.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        root.addView(row)
        clampAndRefresh()

        val shown = Dialog(context)
        shown.setContentView(root)
        shown.window?.setGravity(Gravity.BOTTOM)
        shown.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancel.setOnClickListener { shown.dismiss() }
        submit.setOnClickListener {
            shown.dismiss()
            builder.listener.onTimeSelect(picked.time, it)
        }
        shown.show()
    }

    private fun button(label: String, color: Int) = TextView(builder.context).apply {
        text = label
        setTextColor(color)
        val pad = (resources.displayMetrics.density * 16).toInt()
        setPadding(pad, pad, pad, pad)
    }

    private fun onWheel(index: Int, value: Int) {
        val field = fields[index]
        // A month or year change keeps the day within the new month.
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            val day = picked.get(Calendar.DAY_OF_MONTH)
            picked.set(Calendar.DAY_OF_MONTH, 1)
            picked.set(field, value)
            picked.set(Calendar.DAY_OF_MONTH, minOf(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            picked.set(field, value)
        }
        clampAndRefresh()
    }

    /** Keeps the picked time within the range, and each wheel's bounds within the range for its higher fields. */
    private fun clampAndRefresh() {
        val start = builder.start
        val end = builder.end
        if (start != null && picked.before(start)) picked.timeInMillis = start.timeInMillis
        if (end != null && picked.after(end)) picked.timeInMillis = end.timeInMillis
        var atStart = start != null
        var atEnd = end != null
        fields.forEachIndexed { i, field ->
            val min = if (atStart) start!!.get(field) else picked.getActualMinimum(field)
            val max = if (atEnd) end!!.get(field) else picked.getActualMaximum(field)
            wheels[i]?.let { wheel ->
                wheel.displayedValues = null
                // With no range end set, the year wheel spans the picked year plus or minus 100
                // and shifts with each pick. The library's default years stay fixed from 1900 to
                // 2100.
                wheel.minValue = if (field == Calendar.YEAR && !atStart) picked.get(field) - 100 else min
                wheel.maxValue = if (field == Calendar.YEAR && !atEnd) picked.get(field) + 100 else max
                wheel.value = picked.get(field)
                // Months count from 0 in Calendar and from 1 on the wheel, shown as its displayed values (its input
                // drops a formatted number above the wheel's maximum: December's 12 of 0-11).
                if (field == Calendar.MONTH) wheel.displayedValues = Array(max - min + 1) { (min + it + 1).toString() }
            }
            atStart = atStart && picked.get(field) == start!!.get(field)
            atEnd = atEnd && picked.get(field) == end!!.get(field)
        }
    }
}
