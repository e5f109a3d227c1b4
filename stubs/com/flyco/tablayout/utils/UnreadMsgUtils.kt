// Stand-in for FlycoTabLayout's UnreadMsgUtils (not served): sizes a badge, and shows a count in it
// (a dot for a count of 0).
package com.flyco.tablayout.utils

import android.view.View
import com.flyco.tablayout.widget.MsgView

object UnreadMsgUtils {

    /** Makes the badge a [size] x [size] pixel square (a dot, as its background is round). */
    @JvmStatic
    fun setSize(msgView: MsgView?, size: Int) {
        val view = msgView ?: return
        val params = view.layoutParams ?: return
        params.width = size
        params.height = size
        view.layoutParams = params
    }

    @JvmStatic
    fun show(msgView: MsgView?, num: Int) {
        val view = msgView ?: return
        val density = view.resources.displayMetrics.density
        view.visibility = View.VISIBLE
        val params = view.layoutParams ?: return
        if (num <= 0) {
            view.text = ""
            params.width = (density * 5).toInt()
            params.height = (density * 5).toInt()
        } else {
            view.text = if (num > 99) "99+" else num.toString()
            params.height = (density * 18).toInt()
            params.width = if (num < 10) params.height else android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            val pad = (density * 5).toInt()
            view.setPadding(pad, 0, pad, 0)
        }
        view.layoutParams = params
    }
}
