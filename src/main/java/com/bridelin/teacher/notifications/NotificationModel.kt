/*
 * Fetches a class's notice list through API.getNotifications and flattens the GraphQL response
 * into a list of its non-null edges, which goes to the caller's DataListener.
 */
package com.bridelin.teacher.notifications

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.NotificationsQuery
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.DataListener

class NotificationModel : NotificationContract.Model{

    override fun getNotifications(clazz_id:String ,  after_id:String? , firstCount:Int? ,  before_id:String? , lastCount:Int? , listener:DataListener<ArrayList<Any>> ,cachePolicy : HttpCachePolicy.Policy){
        API.getNotifications(clazz_id , after_id, firstCount, before_id,lastCount,object : DataListener<Any>{
            override fun onComplete(result: Any?) {
                // Any other result, including null, is passed on as null, which the presenter
                // reads as a connection failure; an empty list instead means the query succeeded
                // with no edges.
                if(result is NotificationsQuery.Data){
                    val list = ArrayList<Any>()
                    result.noticeList()?.edges()?.forEach {
                        if(it!=null) list.add(it)
                    }
                    listener.onComplete(list)
                }else{
                    listener.onComplete(null)
                }
            }
        } , cachePolicy)
    }

}
