/*
 * Loads a class's children for the contacts view on a task handed to TaskUtils, and turns the
 * model's answer into one of three view calls. A non-empty list goes to onLoadSuccess, an empty
 * list to onLoadFailed with NO_KID, and a null list to onLoadFailed with NO_INTERNET.
 */
package com.bridelin.teacher.contacts

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.utils.TaskUtils

class ContactsPresenter : ContactsContract.Presenter {
    /**
     * Must be assigned before getChildren's callback runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: ContactsContract.View
    override fun start() {
    }

    val model = ContactsModel

    override fun getChildren(class_id: String) {
        TaskUtils.execute(Runnable {
            model.getChildren(class_id, object : DataListener<ArrayList<Child>> {
                override fun onComplete(result: ArrayList<Child>?) {

                    if (result != null && result.size > 0) {
                        view.onLoadSuccess(result)
                    } else if (result != null) {
                        view.onLoadFailed(ContactsContract.ContactsResult.NO_KID)
                    } else {
                        view.onLoadFailed(ContactsContract.ContactsResult.NO_INTERNET)
                    }
                }
            }, HttpCachePolicy.NETWORK_FIRST)
        })
    }

    companion object {
        val instance = ContactsPresenter()
    }
}
