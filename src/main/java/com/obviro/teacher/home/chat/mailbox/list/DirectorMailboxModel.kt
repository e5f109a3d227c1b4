/*
 * Passes both requests straight to API and applies the SchedulerUtils.ioToMain transformer to
 * each. It adds no mapping, caching or error handling of its own, so data and errors reach the
 * presenter exactly as API emits them.
 */
package com.obviro.teacher.home.chat.mailbox.list

import com.obviro.library.api.MailboxListQuery
import com.obviro.library.api.SwitchKindergartenMailboxStatusMutation
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

/**
 * This is a single object with no state, so every presenter given it shares the same instance.
 */
object DirectorMailboxModel : DirectorMailboxContract.Model {
    override fun requestMailboxes(
        first: Int?,
        after: String?,
        kindergartenId: String,
        isReply: Boolean
    ): Observable<MailboxListQuery.Data> =
        API.getMailboxes(first, after, kindergartenId, isReply)
            .compose(SchedulerUtils.ioToMain())

    override fun switchMailbox(kindergartenId: String): Observable<SwitchKindergartenMailboxStatusMutation.Data> =
        API.switchMailbox(kindergartenId)
            .compose(SchedulerUtils.ioToMain())
}
