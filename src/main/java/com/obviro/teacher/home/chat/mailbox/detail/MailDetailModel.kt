/*
 * Stateless singleton that forwards both requests to API and applies SchedulerUtils.ioToMain() to
 * each Observable before returning it. It does not map or filter the data or the errors.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object MailDetailModel : MailDetailContract.Model {
    override fun getMailDetail(id: String):Observable<MailboxQuery.Data> {
        return API.getMailDetail(id).compose(SchedulerUtils.ioToMain())
    }

    override fun replyKindergartenMail(title: String, content: String, parentId: String): Observable<ReplyKindergartenMailMutation.Data> {
        return API.replyKindergartenMail(title,content,parentId).compose(SchedulerUtils.ioToMain())
    }
}
