/*
 * Turns the API's raw callbacks into the shapes the presenter expects. getFeeds unwraps a
 * FeedListQuery.Data response into a flat list of its non-null edges. likeUnlike reports true once
 * the mutation returns a feed id.
 */
package com.bridelin.teacher.feeds

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.FeedListQuery
import com.bridelin.teacher.api.LikeMutation
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.DataListener

class FeedsModel : FeedsContract.Model {
    override fun getFeeds(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, listener: DataListener<in ArrayList<Any>>, cachePolicy: HttpCachePolicy.Policy) {
        API.getFeedList(clazz_id, after_id, firstCount, before_id, lastCount, object : DataListener<Any> {
            override fun onComplete(result: Any?) {
                // Any result that is not FeedListQuery.Data, null included, is passed on as null.
                // A Data with no edges yields an empty list instead, which the presenter handles
                // differently.
                if (result is FeedListQuery.Data) {
                    var feeds = ArrayList<Any>()
                    result.feedList()?.edges()?.forEach {
                        it?.let {
                            feeds.add(it)
                        }
                    }
                    listener.onComplete(feeds)
                } else {
                    listener.onComplete(null)
                }
            }
        }, cachePolicy = cachePolicy)
    }

    override fun likeUnlike(teacher_id: String, feedId: String, listener: DataListener<Any>) {
        API.likeUnLike(feedId, teacher_id, object : DataListener<LikeMutation.Data> {
            override fun onComplete(result: LikeMutation.Data?) {
                // The listener is called only on success; a null result or a missing feed_id
                // produces no callback at all.
                result?.let {
                    if (result.likeUnlike()?.feed_id() != null) {
                        listener.onComplete(true)
                    }
                }
            }
        })
    }
}
