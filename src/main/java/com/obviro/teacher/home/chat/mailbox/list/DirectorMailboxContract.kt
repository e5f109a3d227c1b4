/*
 * Sets the three roles of the director mailbox list. Model fetches a page of mailboxes and toggles
 * the mailbox status. Presenter turns each page into MailBean lists and drives View, which gets a
 * load state through onLoadFinish and then either replaces its list with onMailboxList or appends
 * with addDataOnFoot. Every list callback carries isReply, so the View can route the result to the
 * replied or the unreplied list.
 */
package com.obviro.teacher.home.chat.mailbox.list

import com.obviro.library.api.MailboxListQuery
import com.obviro.library.api.SwitchKindergartenMailboxStatusMutation
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface DirectorMailboxContract {
    interface Model {
        fun requestMailboxes(first: Int?, after: String?, kindergartenId: String, isReply: Boolean): Observable<MailboxListQuery.Data>
        fun switchMailbox(kindergartenId: String): Observable<SwitchKindergartenMailboxStatusMutation.Data>
    }

    interface View : IBaseView, IListPage<MailBean> {
        fun onLoadFinish(result: ListResult, isReply: Boolean)
        fun onSwitchMailbox(data: SwitchKindergartenMailboxStatusMutation.Data)
        fun onMailboxList(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean)
        fun addDataOnFoot(data: ArrayList<MailBean>, hasMore: Boolean, isReply: Boolean)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * An originSize of 0 marks a first load, which can report NO_DATA or NO_INTERNET.
         * Otherwise isRefresh decides between replacing and appending the list.
         */
        fun requestMailboxes(after: String?, originSize: Int, isRefresh: Boolean, kindergartenId: String, isReply: Boolean)
        fun switchMailbox(kindergartenId: String)
    }
}
