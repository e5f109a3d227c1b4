/*
 * Sets out the MVP contract for loading children. The Model fetches children for an id and reports
 * through a DataListener under a cache policy. The Presenter takes only the id and holds the View.
 * The View receives either the list or a failure reason.
 */
package com.bridelin.teacher.contacts

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

interface ContactsContract {
    interface Model {
        fun getChildren(class_id: String, listener: DataListener<in ArrayList<Child>>, cachePolicy: HttpCachePolicy.Policy)
    }

    /**
     * Each failure reason matches one error panel that ContactsActivity shows.
     */
    enum class ContactsResult {
        NO_INTERNET,
        NO_KID
    }

    interface View : BaseView<Presenter> {
        fun onLoadSuccess(children: ArrayList<Child>)

        fun onLoadFailed(reason: ContactsResult)
    }

    interface Presenter : BasePresenter {
        /**
         * The activity sets this before its first request, and the presenter's results go to
         * whichever view was set last.
         */
        var view: View

        /**
         * 获取班级的所有家长和孩子信息
         */
        fun getChildren(class_id: String)

    }
}
