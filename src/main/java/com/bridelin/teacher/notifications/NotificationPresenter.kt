/*
 * Drives the notifications screen: requests go through TaskUtils.execute to NotificationModel, and
 * each callback maps the returned edge list onto a NotificationResult and view updates. A
 * "has_notice_cache" preference, written after each first-page load, decides whether the next
 * first-page request may be served from the HTTP cache. Load-more requests page forward from a
 * given last id.
 */
package com.bridelin.teacher.notifications

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.App
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils

class NotificationPresenter : NotificationContract.Presenter {
    /**
     * Must be assigned before any request completes, since every callback writes to it.
     */
    override lateinit var view: NotificationContract.View
    private val model = NotificationModel()
    override fun start() {

    }

    override fun requestNotifications(originSize:Int ,  clazz_id:String , limit:Int,  after_id:String? , before_id:String?) {
        // Read from cache only for the first page and only when a cached notice list exists
        val policy = if (Prefs.getBoolean("has_notice_cache")) {
            // For example, with the flag set, originSize 0 gives CACHE_FIRST while originSize 12
            // gives NETWORK_FIRST.
            if (originSize == 0) HttpCachePolicy.CACHE_FIRST else HttpCachePolicy.NETWORK_FIRST
        } else {
            HttpCachePolicy.NETWORK_FIRST
        }

        TaskUtils.execute(object : Runnable{
            override fun run() {
                model.getNotifications(clazz_id , null,limit,null,null,object : DataListener<ArrayList<Any>>{
                    override fun onComplete(result: ArrayList<Any>?) {
                        if(result == null){
                            view.onLoadFinish(NotificationContract.NotificationResult.NO_INTERNET)
                        }else if(result.size == 0){
                            if (originSize > 0 ) view.onLoadFinish(NotificationContract.NotificationResult.NORMAL)
                            else{
                                // An empty first page clears the flag, then picks NO_KID when
                                // App.childCount is 0 and NO_NOTIFICATION otherwise.
                                Prefs.put("has_notice_cache", false)
                                if ( App.childCount == 0 )view.onLoadFinish(NotificationContract.NotificationResult.NO_KID)
                                else view.onLoadFinish(NotificationContract.NotificationResult.NO_NOTIFICATION)
                            }
                        }else if (result.size > 0) {
                            view.onLoadFinish(NotificationContract.NotificationResult.NORMAL)
                            view.setNotification(result)
                            Prefs.put("has_notice_cache", true)
                        }
                        // Runs after every outcome, including null, so the refresh indicator
                        // always stops.
                        view.onRefresh(false)
                    }
                } , policy as HttpCachePolicy.Policy)
            }
        })
    }

    override fun loadMoreNotifications(clazz_id:String ,limit:Int ,  page:Int  , last_id:String) {
        TaskUtils.execute(object : Runnable{
            override fun run() {
                // last_id is the after cursor, so only items after the last shown one are
                // requested.
                model.getNotifications( clazz_id , last_id,limit,null,null,object : DataListener<ArrayList<Any>>{
                    override fun onComplete(result: ArrayList<Any>?) {
                        if(result != null && result.size>0 ){
                            view.addNotificationsOnFeet(result)
                        }
                        // Called even when nothing arrived, so the load-more indicator is cleared
                        // on failure too.
                        view.onLoadMore(false)
                    }
                } , HttpCachePolicy.CACHE_FIRST as HttpCachePolicy.Policy)
            }
        })
    }

    companion object {
        val instance = NotificationPresenter()
    }
}
