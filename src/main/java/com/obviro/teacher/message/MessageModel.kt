/*
 * Supplies the message screen's data by wrapping the two API list calls and composing each one
 * with SchedulerUtils.ioToMain before the presenter subscribes.
 */
package com.obviro.teacher.message

import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object MessageModel : MessageContract.Model {
    override fun requestNewMessage(): Observable<NewMessageListQuery.Data> {
        return API.getNewMessageList().compose(SchedulerUtils.ioToMain())
    }
    /**
     * Overrides keep the interface defaults, so a call with no arguments passes null for all three
     * values.
     */
    override fun requestMessages(startId: String?, afterId: String?, firstCount: Int?): Observable<MessageListQuery.Data> {
        return API.getMessageList(limit = firstCount, afterId = afterId, startId = startId).compose(SchedulerUtils.ioToMain())
    }
}
