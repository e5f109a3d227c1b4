/*
 * On any click, publishes an UPLOAD_SERVICE_PAUSE event through EventManager as a Message with no
 * target handler.
 */
package com.bridelin.teacher.home

import android.os.Message
import android.view.View
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events

/**
 * upload service pause click listener
 */
private object UploadPauseClickListener: View.OnClickListener {

    override fun onClick(v: View?) {
        EventManager.publishEvent(Message.obtain(null, Events.UPLOAD_SERVICE_PAUSE))
    }
}
