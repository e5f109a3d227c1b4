/*
 * Runnable run on the UI thread that updates the badge on one tab of the home tab layout and
 * records the count in the listener's msgMap. A positive count shows a number, zero shows a plain
 * dot sized from red_point_size, and a negative count hides the badge.
 */
package com.obviro.teacher.home

import androidx.core.util.forEach
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.obviro.teacher.R

internal class SetPointsRunnable(
        private val listener: HomeListenerImpl,
        private val position: Int, private val count: Int
) : Runnable {
    override fun run() {
        // Only positions 0, 1, 3 and 4 pass this check; any other value, 2 included, throws before
        // any view or the map is touched.
        when (position) {
            0 -> {
            }
            1 -> {
            }
            3 -> {
            }
            4 -> {
            } else -> throw IllegalArgumentException("Wrong position of tab !")
        }

        if (count > 0) {
            // 设置消息数目
            listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)?.showMsg(position, count)
            // 设置消息的margin 注意先初始化的顺序
            listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)
                    ?.setMsgMargin(position, -10f, 5f)

        } else if (count == 0) {
            // 设置
            listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)?.showDot(position)
            // 设置消息的margin 注意先初始化的顺序
            listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)?.setMsgMargin(position, -10f, 3f)
            UnreadMsgUtils.setSize(listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)?.getMsgView(position), listener.activity.resources.getDimension(R.dimen.red_point_size).toInt())
        } else {
            listener.activity.findViewById<CommonTabLayout>(R.id.home_tab)?.hideMsg(position)
        }

        // Stored for every accepted position, negative counts included, overwriting any earlier
        // count for that tab.
        listener.msgMap.put(position, count)

        val m = listener.msgMap
        // Walks the map without using the entries
        m.forEach { _, _ ->
        }
    }
}
