/*
 * Drives the feed screen from one shared instance: each request runs through TaskUtils, goes to
 * FeedsModel and ends in calls on the view. A persisted has_feed_cache flag links one refresh to
 * the next. It is set after a non-empty load and cleared after an empty first load, and it decides
 * whether a load onto an empty screen may read from the HTTP cache.
 */
package com.bridelin.teacher.feeds

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.App
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils

class FeedsPresenter : FeedsContract.Presenter {

    /**
     * lateinit: if a callback reaches view before it is assigned, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit override var view: FeedsContract.View
    val model: FeedsModel = FeedsModel()

    companion object {
        val instance: FeedsContract.Presenter = FeedsPresenter()
    }

    override fun start() {

    }

    override fun requestFeeds(originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?) {
        var cachePolicy : HttpCachePolicy.ExpirePolicy
        // CACHE_FIRST is used only when the flag says cached feeds exist and the screen is empty
        // (originSize 0). For example, originSize 20, or a cleared flag, gives NETWORK_FIRST.
        if (Prefs.getBoolean("has_feed_cache")){
            cachePolicy = if (originSize == 0) HttpCachePolicy.CACHE_FIRST else HttpCachePolicy.NETWORK_FIRST
        }else{
            cachePolicy = HttpCachePolicy.NETWORK_FIRST
        }
        TaskUtils.execute(object : Runnable {
            override fun run() {
                model.getFeeds(clazz_id, null, limit, null, null, object : DataListener<ArrayList<Any>> {
                    override fun onComplete(result: ArrayList<Any>?) {
                        if (result == null) {
                            view.onLoadFinish(FeedsContract.FeedError.NO_INTERNET)
                        } else if (result.size == 0) {
                            if (originSize > 0){
                                view.onLoadFinish(FeedsContract.FeedError.NORMAL)
                            }else{
                                Prefs.put("has_feed_cache", false)
                                if (App.getChildCount() == 0){
                                    view.onLoadFinish(FeedsContract.FeedError.NO_KID)
                                }else{
                                    view.onLoadFinish(FeedsContract.FeedError.NO_FEED)
                                }
                            }
                        } else if (result.size > 0) {
                            // The status is reported before the list is replaced, and the flag is
                            // then set so the next empty-screen load may use the cache.
                            view.onLoadFinish(FeedsContract.FeedError.NORMAL)
                            view.setFeeds(result)
                            Prefs.put("has_feed_cache", true)
                        }
                        // Every branch reaches this line, so the refresh indicator is stopped
                        // whatever the outcome.
                        view.onRefresh(false)
                    }
                }, cachePolicy)
            }
        })
    }

    override fun loadMoreFeeds(clazz_id: String, limit: Int, page: Int, last_id: String) {
        TaskUtils.execute(object : Runnable {
            override fun run() {
                // Pages forward from last_id as the after cursor, limit items per request;
                // onLoadMore(false) is sent whether or not items came back.
                model.getFeeds(clazz_id, last_id, limit, null, null, object : DataListener<ArrayList<Any>> {
                    override fun onComplete(result: ArrayList<Any>?) {
                        result?.let {
                            if (result.size > 0) {
                                view.addFeedsOnFoot(it)
                            }
                        }
                        view.onLoadMore(false)
                    }
                }, HttpCachePolicy.CACHE_FIRST)
            }
        })

    }

    override fun likeUnlike(feedId: String, teacher_id: String) {
        TaskUtils.execute(object : Runnable {
            override fun run() {
                model.likeUnlike(teacher_id, feedId, object : DataListener<Any> {
                    override fun onComplete(result: Any) {

                    }
                })
            }
        })
    }
}
