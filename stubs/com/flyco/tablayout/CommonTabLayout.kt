// Stand-in for FlycoTabLayout's CommonTabLayout (not served): tabs from CustomTabEntity items, each a
// title with its selected / unselected icon above it, and a badge that shows a count or a dot.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView

class CommonTabLayout : BaseTabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val entities = ArrayList<CustomTabEntity>()

    fun setTabData(tabEntities: ArrayList<CustomTabEntity>) {
        entities.clear()
        entities.addAll(tabEntities)
        setTitles(tabEntities.map { it.getTabTitle() })
        updateIcons()
    }

    fun getTitleView(tab: Int): TextView = titleViews[tab]

    fun getMsgView(position: Int): MsgView = msgViews[position]

    /** Shows [num] in the tab's badge; 0 or less shows a dot. */
    fun showMsg(position: Int, num: Int) {
        if (position < msgViews.size) UnreadMsgUtils.show(msgViews[position], num)
    }

    fun showDot(position: Int) = showMsg(position, 0)

    fun hideMsg(position: Int) {
        if (position < msgViews.size) msgViews[position].visibility = View.GONE
    }

    /** Moves the badge from the top centre of the tab by [leftPadding] and [bottomPadding] dp. */
    fun setMsgMargin(position: Int, leftPadding: Float, bottomPadding: Float) {
        if (position >= msgViews.size) return
        val density = resources.displayMetrics.density
        val msg = msgViews[position]
        val params = msg.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = (density * (leftPadding + 24)).toInt()
        params.topMargin = (density * bottomPadding).toInt()
        msg.layoutParams = params
    }

    override fun onTabClick(position: Int) {
        super.onTabClick(position)
        updateIcons()
    }

    private fun updateIcons() {
        entities.forEachIndexed { index, entity ->
            val icon = if (index == currentTab) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            titleViews[index].setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }
}
