/*
 * Connects a feed screen's view to FeedModel: each action method wraps a model call in
 * TaskUtils.execute and passes a DataListener whose onComplete forwards the result. requestFeed
 * unpacks a FeedQuery.Data result into separate view setters for the feed, likes, photos,
 * collection fragment and sorted comments. One presenter is shared through the companion instance,
 * and its lateinit view must be set before any action runs. likeUnlike reports to a
 * caller-supplied listener and deleteComment shows a toast, while the other actions report to the
 * view.
 */
package com.bridelin.teacher.feed

import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.TaskUtils
import com.bridelin.teacher.compontents.utils.ToastUtils

class FeedPresenter : FeedContract.Presenter{
    override fun deleteFeed(feedId: String, teacher_id: String, clazz_id: String) {
        TaskUtils.execute {
            // The result is typed Any? and passed on unchecked, so onDeletedFinish must interpret
            // it.
            model.deleteFeed(feedId, teacher_id, clazz_id, object : DataListener<Any> {
                override fun onComplete(result: Any?) {
                    view.onDeletedFinish(result)
                }
            })
        }
    }

    override fun addPhoto(images: ArrayList<Image>, feedId: String, title: String,
                          withOutWiFi: Boolean) {
        TaskUtils.execute {
            model.addPhoto(images, feedId, title, withOutWiFi,object : DataListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    view.onAddPhotoFinish(result)
                }
            })
        }}

    /**
     * Must be assigned before any listener fires, since reading it earlier throws
     * UninitializedPropertyAccessException. Because the presenter is shared, the most recently
     * assigned view receives all later callbacks.
     */
    override lateinit var view: FeedContract.View

    val model = FeedModel()


    override fun requestFeed(feed_id: String, user_id: String, clazz_id: String?) {
        TaskUtils.execute {
            model.getFeed(feed_id, user_id, clazz_id, object : DataListener<Any> {

                override fun onComplete(result: Any?) {
                    // Anything other than FeedQuery.Data, including null, is treated as a load
                    // failure.
                    if (result is FeedQuery.Data) {
                        // Each nullable part of the feed is checked on its own, so a missing likes
                        // or photos list skips only its own setter.
                        result.feed()?.let {feed ->
                            view.setFeed(feed)
                            feed.likes()?.let {
                                view.setLikes(it)
                            }
                            feed.photos()?.let {
                                view.setImages(it)
                            }

                            feed.gather()?.fragments()?.gatherFragment()?.let {
                                view.setCollections(it)
                            }

                            // Comments are copied into a new ArrayList so sortBy has a mutable
                            // list to reorder. A null comments list still yields an empty list for
                            // setComments.
                            val comments: ArrayList<FeedQuery.Comment> = arrayListOf()
                            feed.comments()?.let {
                                for (comment in it) {
                                    comments.add(comment)
                                }
                            }

                            if (comments.size > 1) {
                                // The list is reordered in ascending created_at order.
                                comments.sortBy { it -> it.created_at() }
                            }
                            view.setComments(comments)
                        }

                        // A Data result with no feed is reported as a missing feed, which is
                        // separate from a failed load.
                        if (result.feed() == null) {
                            view.onFeedNotExist()
                        }

                    } else {
                        view.onLoadingFail()
                    }
                }
            } )
        }

    }

    override fun comment(feedId: String, senderId: String, receiverId: String?,
                         content: String) {
        TaskUtils.execute {
            model.comment(feedId, senderId, receiverId, content, object : DataListener<FeedQuery.Comment> {
                override fun onComplete(result: FeedQuery.Comment) {
                    view.onCommentFinished(result)
                }
            })
        }

    }

    /**
     * The result goes to the caller's listener, not the view, and is dropped if that listener is
     * null.
     */
    override fun likeUnlike(teacher_id: String, feedId: String, dataListener: DataListener<in Boolean>?) {
        TaskUtils.execute {
            model.likeUnlike(teacher_id, feedId, object : DataListener<Boolean>{
                override fun onComplete(result: Boolean) {
                    dataListener?.onComplete(result)
                }
            })
        }
    }

    override fun deleteComment(teacher_id: String, commentId: String) {
        TaskUtils.execute {
            model.deleteComment(teacher_id, commentId, object : DataListener<Boolean>{
                override fun onComplete(result: Boolean) {
                    // A toast appears only on true. A false result gives no feedback.
                    if (result) {
                        ToastUtils.toast("已删除")
                    }
                }
            })
        }
    }

    override fun start() {
    }

    companion object {
        /**
         * Every user of instance shares this single presenter, along with its model and its view.
         */
        val instance: FeedContract.Presenter = FeedPresenter()
    }
}
