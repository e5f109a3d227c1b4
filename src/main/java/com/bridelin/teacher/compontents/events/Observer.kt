/*
 * Callback that receives each event Message an Observable delivers.
 */
package com.bridelin.teacher.compontents.events

import android.os.Message

interface Observer {
    fun onNewEvent(msg: Message)
}
