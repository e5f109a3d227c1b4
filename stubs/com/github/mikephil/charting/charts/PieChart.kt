// Stand-in for MPAndroidChart's PieChart (not served): a plain view that holds its PieData and draws
// the slices as a ring (the hole's radius a percentage of the pie's), gaps of sliceSpace degrees
// between them; no values, legend, caption, rotation or tap highlight are drawn.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var data: PieData? = null
    val description = Description()
    val legend = Legend()
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    var isRotationEnabled = true
    private var holeColor = Color.WHITE
    private var usePercentValues = false
    private var highlightPerTap = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
    }

    fun setHighlightPerTapEnabled(enabled: Boolean) {
        highlightPerTap = enabled
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f || set.colors.isEmpty()) return
        val radius = minOf(width, height) / 2f
        box.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        var angle = -90f
        set.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(box, angle + set.sliceSpace / 2, maxOf(sweep - set.sliceSpace, 0f), true, paint)
            angle += sweep
        }
        paint.color = holeColor
        canvas.drawCircle(width / 2f, height / 2f, radius * holeRadius / 100f, paint)
    }
}
