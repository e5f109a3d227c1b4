// Part of the FlycoTabLayout stand-in (not served): the row of tab cells that Common-, Segment- and
// SlidingTabLayout share. Each cell shows a title (bold and dark when selected) and a hidden badge;
// a tap selects the tab and tells the listener (onTabReselect when it was already selected).
package com.flyco.tablayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.widget.MsgView

abstract class BaseTabLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected val titleViews = ArrayList<TextView>()
    protected val msgViews = ArrayList<MsgView>()
    private var listener: OnTabSelectListener? = null

    open var currentTab: Int = 0
        set(value) {
            field = value
            titleViews.forEachIndexed { index, title ->
                title.isSelected = index == value
                title.setTypeface(null, if (index == value) Typeface.BOLD else Typeface.NORMAL)
            }
        }

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    /** Replaces the tabs by one cell a title, keeping the selected position where it still exists. */
    protected fun setTitles(titles: List<String>) {
        removeAllViews()
        titleViews.clear()
        msgViews.clear()
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.rgb(0x1D, 0x1D, 0x1E), Color.rgb(0x8E, 0x90, 0x99))
        )
        titles.forEachIndexed { position, text ->
            val cell = FrameLayout(context)
            val title = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextColor(colors)
            }
            cell.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            val msg = MsgView(context).apply { visibility = View.GONE }
            cell.addView(msg, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            cell.setOnClickListener { onTabClick(position) }
            addView(cell, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            titleViews.add(title)
            msgViews.add(msg)
        }
        currentTab = if (currentTab < titles.size) currentTab else 0
    }

    protected open fun onTabClick(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            currentTab = position
            listener?.onTabSelect(position)
        }
    }
}
