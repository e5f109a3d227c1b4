// Stand-in for NewbieGuide's Controller (not served): lays a dimmed layer with the page's layout over
// the screen, leaving its highlights clear; a tap on one of the page's given views (anywhere, when
// the page is everywhere-cancelable) goes to the next page, and after the last the layer is removed.
package com.app.hubert.guide.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight

class Controller internal constructor(private val builder: Builder) {
    private var layer: GuideLayer? = null
    private var index = -1

    internal fun show() {
        val prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // An empty label is accepted here and stored as the preference key; NewbieGuide's show
        // throws when no label is set.
        if (builder.pages.isEmpty() || (!builder.alwaysShow && prefs.getBoolean(builder.label, false))) return
        val anchor = builder.anchor
        val parent = anchor as? ViewGroup ?: anchor?.parent as? ViewGroup
            ?: builder.activity.findViewById(android.R.id.content) ?: return
        val shown = GuideLayer(builder.activity)
        parent.addView(shown, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = shown
        prefs.edit().putBoolean(builder.label, true).apply()
        builder.listener?.onShowed(this)
        showPage(0)
    }

    private fun showPage(position: Int) {
        val shown = layer ?: return
        val page = builder.pages[position]
        index = position
        shown.removeAllViews()
        shown.page = page
        shown.setOnClickListener(if (page.everywhereCancelable) View.OnClickListener { showNext() } else null)
        shown.isClickable = true
        if (page.layoutResId != 0) {
            val content = LayoutInflater.from(shown.context).inflate(page.layoutResId, shown, false)
            shown.addView(content)
            page.clickToDismissIds.forEach { id -> content.findViewById<View>(id)?.setOnClickListener { showNext() } }
            page.onLayoutInflatedListener?.onLayoutInflated(content, this)
        }
        page.enterAnimation?.let { shown.startAnimation(it) }
        shown.invalidate()
    }

    private fun showNext() {
        if (index + 1 < builder.pages.size) showPage(index + 1) else remove()
    }

    private fun remove() {
        val shown = layer ?: return
        (shown.parent as? ViewGroup)?.removeView(shown)
        layer = null
        builder.listener?.onRemoved(this)
    }

    private class GuideLayer(context: Context) : FrameLayout(context) {
        var page: GuidePage? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xB3000000.toInt() }
        private val path = Path()
        private val location = IntArray(2)

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            getLocationInWindow(location)
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            page?.highLights?.forEach { highLight ->
                val rect = highLight.windowRect()
                rect.offset(-location[0].toFloat(), -location[1].toFloat())
                when (highLight.shape) {
                    HighLight.Shape.CIRCLE ->
                        path.addCircle(rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
                    HighLight.Shape.ROUND_RECTANGLE ->
                        path.addRoundRect(rect, highLight.round.toFloat(), highLight.round.toFloat(), Path.Direction.CW)
                }
            }
            canvas.drawPath(path, paint)
        }
    }

    private companion object {
        const val PREFS = "NewbieGuide"
    }
}
