/*
 * Forwards view requests to a HomeModel, wrapping each model call in TaskUtils.execute and pushing
 * non-null results back to the view. The view property is lateinit, so it must be assigned before
 * any model callback reads it, or that read throws. start triggers the children, user info and
 * contacts loads one after another without waiting on any of them.
 */
package com.bridelin.teacher.home

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.api.ContactQuery
import com.bridelin.teacher.App
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils

class HomePresenter: HomeContract.Presenter {
    override lateinit var view: HomeContract.View
    val model = HomeModel()

    override fun loadUserInfo(user_id: String, cachePolicy: HttpCachePolicy.Policy) {
        TaskUtils.execute(Runnable {
            model.requestUserInfo(user_id , object : DataListener<Any> {
                override fun onComplete(result: Any?) {
                    // Null results are dropped, so the view keeps whatever it showed before.
                    if (result == null) return
                    view.loadUserInfo(result)
                }

            }, cachePolicy )
        })

    }

    override fun start() {
        requestChildren(Prefs.getString("user_id"))
        loadUserInfo(Prefs.getString("user_id"), HttpCachePolicy.NETWORK_FIRST)

        getContact()
    }

    override fun logout() {
        TaskUtils.execute(Runnable {

            TaskUtils.execute(Runnable {
                model.logout(object : DataListener<Any?> {
                    override fun onComplete(result: Any?) {
                        // The result is ignored, and the view is always told logout succeeded with
                        // an empty message, which matches the model always completing.
                        view.onLogOut(true, "")
                    }
                })
            })

        })
    }

    override fun getContact() {
        TaskUtils.execute(Runnable {
            model.getContacts(object : DataListener<ContactQuery.Data>{
                override fun onComplete(result: ContactQuery.Data?) {
                    if (result == null) return
                    view.setContacts(result)
                }
            })
        })
    }

    override fun getBacklog(classID: String) {
        TaskUtils.execute(Runnable {
            model.getBacklog(classID, object : DataListener<ArrayList<Any>> {
                override fun onComplete(result: ArrayList<Any>?) {
                    if (result == null) return
                    // The view's second list is always empty here. An empty class id still reaches
                    // the view as an empty backlog, while a failed query does not reach it.
                    view.setBackLog(result, arrayListOf())
                }
            })
        })

    }

    override fun uploadAvatar(path: String, userId: String, listener: DataListener<Boolean>) {
        TaskUtils.execute(Runnable {
            model.uploadAvatar(path, userId, listener)
        })
    }

    override fun requestChildren(teacher_id: String) {
        TaskUtils.execute(Runnable {
            model.requestChildren(teacher_id, object : DataListener<Any> {
                override fun onComplete(result: Any?) {
                    // Any result that is not ChildrenQuery.Data is ignored.
                    if (result == null || result !is ChildrenQuery.Data) return
                    // Both branches set the list size, or 0 when the list is null: three children
                    // give 3, and an empty or missing list gives 0.
                    if(result.children()!= null && result.children()!!.size <= 0) {
                        App.setChildCount(0)
                    } else {
                        App.setChildCount(result.children()?.size ?: 0)
                    }

                }
            })
        })

    }

}
