/*
 * Runs the detail fetch and the reply request through the model and reports back to the attached
 * view. Each call first shows loading with onRefresh(true), then subscribes. Success hands
 * non-null data to the view and hides loading. An error is sent to Sentry, printed, and also hides
 * loading.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

class MailDetailPresenter(private val model: MailDetailContract.Model) :
        BasePresenter<MailDetailContract.View>(),
        MailDetailContract.Presenter{

    override fun getMailDetail(id:String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscribe = model.getMailDetail(id).subscribe({ data ->
            mView?.run {
                data?.let { loadMailDetail(it) }
                mView?.onRefresh(false)
            }
        }, {
            Sentry.capture(it)
            it.printStackTrace()
            mView?.onRefresh(false)
        })
        addSubscription(subscribe)
    }

    override fun replyKindergartenMail(title: String, content: String, parentId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscribe = model.replyKindergartenMail(title,content,parentId).subscribe({ data ->
            mView?.run {
                data?.let {  onReplyKindergartenMail(it) }
                mView?.onRefresh(false)
            }
        }, {
            Sentry.capture(it)
            it.printStackTrace()
            mView?.onRefresh(false)
        })
        addSubscription(subscribe)
    }
}
