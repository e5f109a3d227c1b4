/*
 * Rotates through items in a ViewSwitcher, showing one or two document titles per page and sliding
 * the next page up every four seconds. A Handler's delayed message calls showNextView again,
 * forming a loop that stopPlay breaks by clearing pending messages. Tapping a title opens its URL
 * in WebActivity.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.setClick
import java.lang.ref.WeakReference

class AlbumSwitcherView(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {
    /**
     * Position of the next item to show; it wraps to 0 once past the end and is not reset by
     * setData.
     */
    private var mIndex = 0
    private val data = mutableListOf<AlbumSwitcherItem>()
    private val mHandler = SwitchHandler(this)
    private val delayTime = 4000L

    init {
        setInAnimation(context, R.anim.push_up_in)
        setOutAnimation(context, R.anim.push_up_out)
    }

    /**
     * Must run before data is set, because setText looks up tv_title1, tv_title2, ll_item1 and
     * ll_item2 in the views this factory inflates.
     */
    fun setSwitcherLayout(layout: Int) {
        setFactory {
            LayoutInflater.from(context).inflate(layout, null)
        }
    }

    fun setData(newData: List<AlbumSwitcherItem>) {
        data.clear()
        data.addAll(newData)
        startPlay()
    }

    private fun setText(item: AlbumSwitcherItem) {
        // An item with no documents leaves the next view's old contents in place but still
        // switches to it.
        if (item.data.size == 1) {
            getNextView().findViewById<TextView>(R.id.tv_title1).text = item.data[0].title()
            getNextView().findViewById<LinearLayout>(R.id.ll_item2).visibility = View.GONE
            getNextView().findViewById<LinearLayout>(R.id.ll_item1)?.setClick {  WebActivity.start(context, item.data[0].url()) }
        } else if (item.data.size > 1) {
            getNextView().findViewById<TextView>(R.id.tv_title1).text = item.data[0].title()
            getNextView().findViewById<TextView>(R.id.tv_title2).text = item.data[1].title()
            getNextView().findViewById<LinearLayout>(R.id.ll_item2).visibility = View.VISIBLE
            getNextView().findViewById<LinearLayout>(R.id.ll_item1)?.setClick { WebActivity.start(context, item.data[0].url()) }
            getNextView().findViewById<LinearLayout>(R.id.ll_item2)?.setClick { WebActivity.start(context, item.data[1].url()) }
        }
        showNext()
    }

    fun startPlay() {
        showNextView()
    }

    fun stopPlay() {
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun showNextView() {
        if (data.size <= 0)
            return
        if (mIndex >= data.size)
            mIndex = 0
        // Clearing pending messages first keeps at most one switch scheduled, so repeated
        // startPlay calls do not speed up rotation. With 3 items the order is 0, 1, 2, then 0
        // again.
        mHandler.removeCallbacksAndMessages(null)
        setText(data[mIndex])
        mIndex += 1
        mHandler.sendEmptyMessageDelayed(0, delayTime)
    }

    companion object {
        private class SwitchHandler(view: AlbumSwitcherView) : Handler() {
            val view: WeakReference<AlbumSwitcherView> = WeakReference(view)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val view = view.get()
                view?.showNextView()
            }
        }
    }
}
