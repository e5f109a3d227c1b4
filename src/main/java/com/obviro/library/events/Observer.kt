/*
 * Callback that receives each event an Observable dispatches, as an Android Message.
 */
package com.obviro.library.events

import android.os.Message

interface Observer {
    /**
     * 通知事件
     */
    fun onNewEvent(msg: Message)
}
