/*
 * Declares the three layers of the mail detail screen. The model returns Observables for fetching
 * a mail by id and for sending a reply, the presenter exposes the same two calls with no return
 * value, and the view receives each result.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface MailDetailContract {
    interface Model{
        fun getMailDetail(id:String):Observable<MailboxQuery.Data>
        fun replyKindergartenMail(title:String,content:String,parentId:String):Observable<ReplyKindergartenMailMutation.Data>
    }
    interface View: IBaseView{
        fun loadMailDetail(data: MailboxQuery.Data)
        fun onReplyKindergartenMail(data: ReplyKindergartenMailMutation.Data)
    }
    interface Presenter: IBasePresenter<View>{
        fun getMailDetail(id:String)
        fun replyKindergartenMail(title:String,content:String,parentId:String)
    }
}
