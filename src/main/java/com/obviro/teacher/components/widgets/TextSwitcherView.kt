/*
 * Cycles a list of SwitcherItem entries through a two-view switcher, flipping to the next one
 * every two seconds with a push-up animation. setSwitcherLayout must be called before setData,
 * because setText fills the hidden child view that the factory creates. Each step in showNextView
 * fills and shows one item, then posts a delayed message whose handler calls showNextView again.
 * The loop runs until stopPlay clears the queue.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import com.obviro.teacher.R
import java.lang.ref.WeakReference

class TextSwitcherView(context: Context, attributeSet: AttributeSet?) : ViewSwitcher(context, attributeSet) {
    private val data: MutableList<SwitcherItem> = arrayListOf()
    private var mIndex = 0
    private val mHandler = SwitchHandler(this)
    private val delayTime: Long = 2000

    companion object {
        /**
         * Holds the view weakly, so queued messages do not keep it alive; once it is collected,
         * messages are ignored.
         */
        private class SwitchHandler(view: TextSwitcherView): Handler () {
            val view = WeakReference(view)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                view.get()?.showNextView()
            }
        }
    }

    init {
        setInAnimation(context, R.anim.push_up_in)
        setOutAnimation(context, R.anim.push_up_out)
    }

    fun setSwitcherLayout(resId: Int) {
        setFactory(object : ViewFactory {
            override fun makeView(): View {
                return LayoutInflater.from(context).inflate(resId, null)
            }
        })
    }

    fun setData(newData: MutableList<SwitcherItem>) {
        this.data.clear()
        this.data.addAll(newData)
        startPlay()
    }

    private fun setText(item: SwitcherItem) {
        // Switcher layout children: 0 = image, 1 = title, 2 = content
        val image = (nextView as ViewGroup).getChildAt(0) as ImageView
        val title = (nextView as ViewGroup).getChildAt(1) as TextView
        val content = (nextView as ViewGroup).getChildAt(2) as TextView
           // An image item shows the image and the content text; any other item shows only the
           // title text.
           if (item.showImage) {
               image.visibility = View.VISIBLE
               title.visibility = View.GONE
               content.visibility = View.VISIBLE
               content.text = item.content
            } else {
               image.visibility = View.GONE
               title.visibility = View.VISIBLE
               content.visibility = View.GONE
               title.text = item.content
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
        // With no items nothing is shown and no message is posted, so cycling stops.
        if (data.size > 0) {
            // Wraps around: with 3 items, after index 2 mIndex is 3 and resets to 0.
            if (mIndex >= data.size)
                mIndex = 0
            // Clears any pending step first, so calling setData mid-cycle does not start a second
            // timer.
            mHandler.removeCallbacksAndMessages(null)
            setText(data[mIndex++])
            mHandler.sendEmptyMessageDelayed(0, delayTime)
        }
    }
}
