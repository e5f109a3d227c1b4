/*
 * Declares the three roles of the message screen: a Model that fetches new messages or a page of
 * messages, a View that adds a new-message list to the shared list-page contract, and a Presenter
 * that the view calls to fetch new messages, refresh the list or page through it.
 */
package com.obviro.teacher.message

import com.obviro.library.api.MessageListQuery
import com.obviro.library.api.NewMessageListQuery
import com.obviro.library.api.fragment.MessageFragment
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface MessageContract {
    interface Model {
        fun requestNewMessage(): Observable<NewMessageListQuery.Data>
        fun requestMessages(startId: String? = null, afterId: String? = null, firstCount: Int? = null): Observable<MessageListQuery.Data>
    }

    interface View : IBaseView, IListPage<MessageFragment>{
        fun setNewMessageList(list: ArrayList<MessageFragment>)
    }

    interface Presenter : IBasePresenter<View> {
        fun requestNewMessage()
        fun requestMessages(startId: String? = null, limit: Int? = null)
        fun loadMoreMessages(afterId: String?, limit: Int? = null)
    }
}
