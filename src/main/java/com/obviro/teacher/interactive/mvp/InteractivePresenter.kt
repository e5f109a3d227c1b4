/*
 * Sends like, unlike, add-comment and delete-comment requests to the model and reports each result
 * back to the attached view. Every method calls checkViewAttached first, then subscribes to the
 * model's stream and hands the subscription to addSubscription from the base presenter. On success
 * the view callback gets the emitted value. On error it gets null instead, and the error is
 * captured by Sentry and printed. The InList variants return the caller's position arguments
 * unchanged, so the view can update the right row.
 */
package com.obviro.teacher.interactive.mvp

import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.functions.Consumer
import io.sentry.Sentry

/**
 * The model is injected through the constructor, and mView comes from BasePresenter. Every
 * callback reaches the view through ?., so a result that arrives when mView is null goes nowhere.
 */
class InteractivePresenter(private val mModel: InteractiveContract.Model)
    : BasePresenter<InteractiveContract.View>(), InteractiveContract.Presenter {

    override fun like(targetId: String) {
        checkViewAttached()
        val disposable = mModel.like(targetId)
                .subscribe(Consumer { mView?.onLiked(it) },
                Consumer {
                    // Errors reach the view as null, so every view callback must treat null as
                    // failure rather than as an empty result.
                    mView?.onLiked(null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        // The subscription is registered with the base presenter instead of being dropped, so it
        // stays tracked together with the presenter's other subscriptions.
        addSubscription(disposable)
    }

    override fun likeInList(targetId: String, position: Int) {
        checkViewAttached()
        val disposable = mModel.like(targetId)
                .subscribe(Consumer {
                    // position is captured by the lambda, so the result comes back tagged with the
                    // row that made the request.
                    if (it != null) mView?.onLikedInList(position, it) else mView?.onLikedInList(position, null)
                },
                        Consumer {
                            mView?.onLikedInList(position, null)
                            Sentry.capture(it)
                            it.printStackTrace()
                        })
        addSubscription(disposable)
    }

    /**
     * This takes the id of the like itself, not the liked target's id that like() uses.
     */
    override fun disLike(likeId: String) {
        checkViewAttached()
        val disposable = mModel.disLike(likeId).subscribe(Consumer { mView?.onDisLiked(it) },
                Consumer {
                    mView?.onDisLiked(null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun disLikeInList(likeId: String, position: Int) {
        checkViewAttached()
        val disposable = mModel.disLike(likeId).subscribe(Consumer { mView?.onDisLikedInList(position, it) },
                Consumer {
                    mView?.onDisLikedInList(position, null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    /**
     * targetId may be null and is passed to the model as it is.
     */
    override fun addComment(feedId: String, targetId: String?, content: String) {
        checkViewAttached()
        val disposable = mModel.addComment(feedId, targetId, content).subscribe(Consumer { mView?.onAddComment(it) },
                Consumer {
                    mView?.onAddComment(null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun addCommentInList(position: Int, feedId: String, targetId: String?, content: String) {
        checkViewAttached()
        val disposable = mModel.addComment(feedId, targetId, content).subscribe(Consumer {
            mView?.onAddCommentInList(position, it)

        },
                Consumer {
                    mView?.onAddCommentInList(position, null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })

        addSubscription(disposable)
    }

    override fun deleteComment(position: Int, commentId: String) {
        checkViewAttached()
        val disposable = mModel.deleteComment(commentId).subscribe(Consumer { mView?.onDeleteComment(position, it) },
                Consumer {
                    mView?.onDeleteComment(position, null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }

    /**
     * Both indices are only passed through, so the view receives exactly the pair it sent, for
     * example (2, 0).
     */
    override fun deleteCommentInList(itemIndex: Int, position: Int, commentId: String) {
        checkViewAttached()
        val disposable = mModel.deleteComment(commentId).subscribe(Consumer { mView?.onDeleteCommentInList(itemIndex, position, it) },
                Consumer {
                    mView?.onDeleteCommentInList(itemIndex, position, null)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(disposable)
    }
}
