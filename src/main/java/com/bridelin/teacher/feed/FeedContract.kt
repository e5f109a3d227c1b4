/*
 * MVP contract for the feed screen. Model declares the data operations, each reporting back
 * through a DataListener. Presenter mirrors those operations without the listener, except
 * likeUnlike, and holds a mutable view reference. View declares the callbacks that receive the
 * feed, its parts, and the outcome of deleting, adding photos or commenting.
 */
package com.bridelin.teacher.feed

import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

interface FeedContract {
    interface Model {
        /**
         * clazz_id may be null when fetching a feed but is required when deleting one.
         */
        fun getFeed(feedId: String, user_id: String, clazz_id: String?,listener: DataListener<Any>)
        fun deleteFeed(feedId: String, teacher_id: String, clazz_id: String,listener: DataListener<Any>)
        /**
         * DataListener<in Boolean> also accepts a listener typed for any supertype of Boolean,
         * such as DataListener<Any>.
         */
        fun likeUnlike(teacher_id: String, feedId: String,dataListener: DataListener<in Boolean>)
        fun addPhoto(images: ArrayList<Image>, feedId: String, title: String,withOutWiFi: Boolean,listener: DataListener<in Boolean>)
        /**
         * A null receiverId means the comment has no receiver; the listener gets the created
         * Comment.
         */
        fun comment(feedId: String, senderId: String, receiverId: String?, content: String, listener: DataListener<in FeedQuery.Comment>)
        fun deleteComment(teacher_id: String, commentId: String,listener: DataListener<in Boolean>)
    }

    interface View : BaseView<Presenter> {
        var isActive: Boolean
        fun setFeed(feed: Any)
        fun setCollections(collections: Any)
        fun setLikes(likes: List<Any>)
        fun setComments(comments: List<Any>)
        fun onFeedNotExist()
        fun onDeletedFinish(result: Any?)
        fun onAddPhotoFinish(result: Boolean)
        /**
         * Receives the comment that was created; CommentFinishedTask takes the same type.
         */
        fun onCommentFinished(comment: FeedQuery.Comment)
        fun setImages(images: List<Any?>)
        fun onLoadingFail()
    }

    interface Presenter : BasePresenter {
        fun addPhoto(images: ArrayList<Image>, feedId: String, title: String,withOutWiFi: Boolean)
        fun requestFeed(feed_id: String, user_id: String,clazz_id:String?)
        fun deleteFeed(feedId: String, teacher_id: String,clazz_id: String)
        /**
         * The listener is nullable here, so a caller may skip being told the result.
         */
        fun likeUnlike(teacher_id: String, feedId: String,dataListener: DataListener<in Boolean>?)
        fun deleteComment(teacher_id: String, commentId: String)
        var view: FeedContract.View
        fun comment(feedId: String, senderId: String, receiverId: String?, content: String)
    }
}
