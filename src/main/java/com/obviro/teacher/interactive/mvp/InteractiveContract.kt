/*
 * Declares the MVP contract for liking, unliking, adding comments and deleting comments on a feed.
 * The Model returns Observables that emit Wrapper results. The Presenter has a single-item form of
 * each action and an InList form that also takes list indices. The View receives the matching
 * callbacks, each of which also carries those indices, and has a shared toast for error codes.
 */
package com.obviro.teacher.interactive.mvp

import com.obviro.library.ToastUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface InteractiveContract {
    /**
     * Each call emits a Wrapper that pairs the result data with an error code, which may be null;
     * an implementation decides when to emit.
     */
    interface Model {
        fun like(likeId: String): Observable<Wrapper<Like>>
        fun disLike(likeId: String): Observable<Wrapper<Boolean>>
        fun addComment(feedId: String, targetId: String?, content: String): Observable<Wrapper<Comment>>
        fun deleteComment(commentId: String): Observable<Wrapper<Boolean>>
    }

    interface Presenter : IBasePresenter<View> {
        fun like(targetId: String)
        fun disLike(likeId: String)
        fun addComment(feedId: String, targetId: String?, content: String)
        fun deleteComment(position: Int, commentId: String)
        fun likeInList(targetId: String, position: Int)
        fun disLikeInList(likeId: String, position: Int)
        fun addCommentInList(position: Int, feedId: String, targetId: String?, content: String)
        fun deleteCommentInList(itemIndex: Int, position: Int, commentId: String)
    }

    /**
     * Each callback has an empty default body, so a view overrides only the ones it needs; the
     * results arrive as nullable Wrappers.
     */
    interface View : IBaseView {
        var likeId: String?
        fun onLiked(result: Wrapper<Like>?) {}
        fun onDisLiked(result: Wrapper<Boolean>?) {}
        fun onAddComment(result: Wrapper<Comment>?) {}
        fun onDeleteComment(position: Int, result: Wrapper<Boolean>?) {}
        fun onLikedInList(position: Int, result: Wrapper<Like>?) {}

        fun onDisLikedInList(position: Int, result: Wrapper<Boolean>?) {}

        fun onAddCommentInList(position: Int, result: Wrapper<Comment>?) {}

        /**
         * This is the only callback that takes two indices, itemIndex and position, matching
         * deleteCommentInList on the Presenter.
         */
        fun onDeleteCommentInList(itemIndex: Int, position: Int, result: Wrapper<Boolean>?) {}

        /**
         * Only the code "20301" shows the feed-not-exist message; any other value, including null
         * or the text "null", shows the no-internet message.
         */
        fun toast(code: String?) {
            when (code) {
                // 20301：Feed不存在
                "20301" -> ToastUtils.toast(App.instance.getString(R.string.feed_not_exist))
                else -> ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
            }
        }
    }
}
