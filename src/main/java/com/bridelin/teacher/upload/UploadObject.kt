/*
 * Holds the data for one upload task. sendFinishEvent tells listeners to refresh once a publish
 * finishes.
 */
package com.bridelin.teacher.upload

import android.os.Message

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.ToastUtils

class UploadObject(val id: String,
                   val localUrl: String,
                   val name: String,
                   val feedId: String,
                   val title: String,
                   val publishType: UploadType)

/**
 * FEED publishes FEEDS_REFRESH; any other type publishes NOTIFICATION_REFRESH and uses the notice
 * text. Passing false sends only the event, with no toast.
 */
fun sendFinishEvent(type: UploadType, sendMessage: Boolean = true) {
    EventManager.publishEvent(Message.obtain(null, if (type == UploadType.FEED) Events.FEEDS_REFRESH else Events.NOTIFICATION_REFRESH))
    if (sendMessage) ToastUtils.toast(App.instance.getString(if (type == UploadType.FEED) R.string.feed_publish_success else R.string.notice_publish_success))
}
