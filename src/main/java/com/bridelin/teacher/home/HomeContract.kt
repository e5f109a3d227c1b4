/*
 * Defines the home screen's model-view-presenter contract. The View renders user info, backlog
 * lists, contacts and logout results. The Presenter takes the screen's requests and holds its
 * View. The Model carries out the matching data operations and reports each result through a
 * DataListener callback instead of a return value.
 */
package com.bridelin.teacher.home

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.ContactQuery
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView
import java.util.ArrayList

interface HomeContract{
    interface View:BaseView<Presenter>{
        fun loadUserInfo(user: Any)
        /**
         * Backlogs come as two separate untyped lists, one for feed and one for task.
         */
        fun setBackLog(feedBackLog: ArrayList<Any>, taskBackLog : ArrayList<Any>)
        fun setContacts(contacts: ContactQuery.Data?)
        var isActive:Boolean
        fun onLogOut(result: Boolean, msg:String)
    }
    interface Presenter: BasePresenter {
        var view :View
        /**
         * cachePolicy is an Apollo HTTP cache policy, the same type that Model.requestUserInfo
         * accepts.
         */
        fun loadUserInfo(user_id : String, cachePolicy: HttpCachePolicy.Policy)
        fun getBacklog(classID: String)
        fun uploadAvatar(path: String, userId: String, listener: DataListener<Boolean>)
        fun getContact()
        fun requestChildren(teacher_id: String)
        fun logout()
    }
    interface Model{
        fun requestUserInfo(user_id: String, listener: DataListener<Any>, cachePolicy: HttpCachePolicy.Policy)
        fun getBacklog(classId: String, listener: DataListener<ArrayList<Any>>)
        fun uploadAvatar(path: String, userId: String, listener: DataListener<Boolean>)
        fun getContacts(listener: DataListener<ContactQuery.Data>)
        fun requestChildren(teacher_id: String, listener: DataListener<Any>)
        /**
         * The listener's type is nullable, so a logout may complete with a null result.
         */
        fun logout(listener: DataListener<Any?>)
    }

}
