/*
 * Drives an automatic ViewPager carousel by posting delayed messages to itself. An update message
 * advances one page and schedules the next update. A keep-silent message restarts the countdown,
 * and a stop message cancels pending ones. The pager is held weakly, so once it is collected,
 * messages are dropped and the loop ends.
 */
package com.obviro.teacher.home.book.banner

import android.os.Handler
import android.os.Message

import androidx.viewpager.widget.ViewPager

import java.lang.ref.WeakReference

/**
 * 图片自动切换Handler
 */
class AutoCarouselHandler @JvmOverloads constructor(private var pagerRef: WeakReference<ViewPager>,
                                      private var carouselMillis: Long = MSG_DELAY) : Handler() {

    companion object {
        const val MSG_DELAY = 5000L                    //轮播时间
        const val MSG_UPDATE_IMAGE = 1
        const val MSG_KEEP_SILENT = 2
        const val MSG_STOP_UPDATE = 3
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val viewpager = pagerRef?.get() ?: return
        // Clearing the queued update first keeps at most one pending, so repeated sends cannot
        // speed up the carousel.
        if (hasMessages(MSG_UPDATE_IMAGE)) {
            removeMessages(MSG_UPDATE_IMAGE)
        }
        when (msg.what) {
            MSG_UPDATE_IMAGE -> {
                // There is no wraparound here, and ViewPager clamps indexes past the last page.
                viewpager.currentItem = viewpager.currentItem + 1
                sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, carouselMillis)
            }
            // This restarts the countdown, so the next page change comes the delay in obj later,
            // else a full carouselMillis (5000 ms by default).
            MSG_KEEP_SILENT -> {
                if (hasMessages(MSG_UPDATE_IMAGE)) {
                    removeMessages(MSG_UPDATE_IMAGE)
                }
                if (hasMessages(MSG_KEEP_SILENT)) {
                    removeMessages(MSG_KEEP_SILENT)
                }
                // Only a boxed Long in obj counts, so 2000L gives a 2 s delay, while an Int obj
                // falls back to carouselMillis.
                sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, msg.obj as? Long ?: carouselMillis)
            }
            // Nothing is rescheduled, so the carousel stays still until another update or
            // keep-silent message arrives.
            MSG_STOP_UPDATE -> {
                if (hasMessages(MSG_UPDATE_IMAGE)) {
                    removeMessages(MSG_UPDATE_IMAGE)
                }
                if (hasMessages(MSG_KEEP_SILENT)) {
                    removeMessages(MSG_KEEP_SILENT)
                }
            }
        }

    }

}
