/*
 * Turns the API's children query result into a list of Child records and hands it to the caller's
 * listener. getChildren passes the class id and cache policy on to API.getChildren, then maps each
 * returned child fragment, putting empty strings in place of null avatar, name, number, guardian
 * role and guardian phone. A null query result is passed on as a null list, so callers can tell a
 * missing result apart from an empty one.
 */
package com.bridelin.teacher.contacts

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child

object ContactsModel : ContactsContract.Model {


    override fun getChildren(class_id: String, listener: DataListener<ArrayList<Child>>, cachePolicy: HttpCachePolicy.Policy) {
        API.getChildren(class_id, object : DataListener<ChildrenQuery.Data> {
            override fun onComplete(result: ChildrenQuery.Data?) {
                if (result != null) {
                    var list = ArrayList<Child>()

                    // If children() is null the loop is skipped and an empty list, not null,
                    // reaches the listener.
                    result.children()?.forEach {

                        list.add(Child(it.fragments().childFragment().id(),
                                it.fragments().childFragment().avatar() ?: "",
                                it.fragments().childFragment().name() ?: "",
                                it.fragments().childFragment().number() ?: "",
                                it.fragments().childFragment().guardian_role() ?: "",
                                it.fragments().childFragment().guardian_phone() ?: ""))
                    }

                    listener.onComplete(list)

                } else {

                    listener.onComplete(null)
                }
            }
        }, cachePolicy)
    }
}
