/*
 * Draws a live recording waveform: a row of grey dots along the vertical centre, with rounded bars
 * drawn over them from recent amplitude samples. addAmplitude scales each sample, puts it at the
 * front of the list, trims the list to what fits the current width and asks for a redraw. onDraw
 * then lays the newest bar leftmost, so older bars shift right as new ones arrive.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

class RecordWaveView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_F5A8A0)
        style = Paint.Style.FILL
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_D8D8D8)
        style = Paint.Style.FILL
    }

    /**
     * Scaled samples, newest at index 0, each capped at 1 by addAmplitude.
     */
    private var amplitudes: MutableList<Float> = mutableListOf()
    private var maxAmplitude: Float = 1f
    private val dotSpacing = DensityUtil.dip2px(6f)
    private val dotRadius = DensityUtil.dip2px(2f).toFloat()
    private val barWidth = DensityUtil.dip2px(4f).toFloat()
    private val barSpacing = DensityUtil.dip2px(6f)

    private var speed = 5

    private var amplitudeResult = 1f

    // 添加一个新的音量值
    fun addAmplitude(amplitude: Float) {
        // 计算可以容纳多少条形图
        val maxBars = (width / (barWidth + barSpacing)).toInt()

        // 如果已达到可容纳的数量，先移除列表中的最后一个
        if (amplitudes.size >= maxBars && amplitudes.isNotEmpty()) {
            amplitudes.removeAt(amplitudes.size - 1)
        }

        // Doubles the sample and lifts it by 0.2, so 0.3 becomes 0.8 and anything from 0.4 up is
        // capped at 1.
        amplitudeResult = amplitude * 2 + 0.2f

        if (amplitudeResult > 1) {
            amplitudeResult = 1F
        }

        // 将新的 amplitude 添加到列表的最前端（最左边）
        amplitudes.add(0, amplitudeResult)

        invalidate() // 重新绘制视图
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 中心线
        val centerY = height / 2f

        // 画圆点

        var x = dotSpacing.toFloat()
        while (x < width) {
            canvas.drawCircle(x + dotRadius, centerY, dotRadius, dotPaint)
            // Each step moves by one dot diameter plus the gap.
            x += dotRadius * 2 + dotSpacing
        }

        // 波形条
        var xPos = barSpacing.toFloat()
        for (amplitude in amplitudes) {

            // maxAmplitude stays 1, so a sample of 1 spans the full view height and 0.5 spans
            // half, centred on centerY.
            val barHeight = (amplitude / maxAmplitude) * height

            val top = centerY - barHeight / 2
            val bottom = centerY + barHeight / 2
            val radius = barWidth / 2
            canvas.drawRoundRect(xPos, top, xPos + barWidth, bottom, radius, radius, wavePaint)
            xPos += barWidth + barSpacing

            // Stops once a bar's next start passes the right edge; the trimming in addAmplitude
            // normally keeps the list within this anyway.
            if (xPos > width) break
        }
    }
}
