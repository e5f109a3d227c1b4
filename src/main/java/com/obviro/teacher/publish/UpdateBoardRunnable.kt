/*
 * When run, posts a BONUS_POINYS event through EventManager with indexData under "index_points",
 * the same as PublishBoardRunnable.
 */
package com.obviro.teacher.publish

import android.os.Message

import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.components.data.IndexPointsData

internal class UpdateBoardRunnable(private val indexData: IndexPointsData) :
    Runnable {
    override fun run() {
        EventManager.publishEvent(Message.obtain(null, Events.BONUS_POINYS).apply {
            data.putParcelable("index_points", indexData)
        })
    }
}
