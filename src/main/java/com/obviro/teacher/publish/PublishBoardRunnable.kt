/*
 * When run, publishes a BONUS_POINYS event through EventManager, with the given IndexPointsData
 * under the "index_points" key of the message's data bundle.
 */
package com.obviro.teacher.publish

import android.os.Message

import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.components.data.IndexPointsData

internal class PublishBoardRunnable(private val indexData: IndexPointsData) :
    Runnable {
    override fun run() {
        EventManager.publishEvent(Message.obtain(null, Events.BONUS_POINYS).apply {
            data.putParcelable("index_points", indexData)
        })
    }
}
