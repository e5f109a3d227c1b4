/*
 * Implements the interaction Model as a stateless singleton over the API requests. Each method
 * sends one request and maps the response into a Wrapper. The Wrapper holds the result and an
 * error code, which is read from the "extensions" map of the first error only. It then applies the
 * SchedulerUtils.ioToMain transformer. Likes and comments map to Like or Comment objects, or to
 * null when the response holds none. Deletions map to a Boolean that is true only when the
 * server's res() is exactly true.
 */
package com.obviro.teacher.interactive.mvp

import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.Wrapper
import io.reactivex.Observable

object InteractiveModel : InteractiveContract.Model {

    override fun like(likeId: String): Observable<Wrapper<Like>> {
        return API.createLike(likeId)
            .map<Wrapper<Like>> {
                // The code stays null when there are no errors, or when the first error's
                // "extensions" attribute is missing or is not a Map.
                var code: String? = null
                if (it?.errors()?.isNotEmpty() == true) {
                    val customAttributes = it.errors()?.first()?.customAttributes()
                    customAttributes?.get("extensions").apply {
                        if (this is Map<*, *>) {
                            val extensions = this as Map<out Any?, Any?>
                            // If the map has no "code" key, toString on the null value yields the
                            // text "null", which View.toast treats like any code other than 20301.
                            code = extensions["code"].toString()
                        }
                    }
                }

                var data: Like? = null
                it.data()?.createLike()?.like()?.apply {
                    // Missing fields become empty strings, and the fourth argument is always an
                    // empty string.
                    data = Like(
                        id() ?: "",
                        creatorName() ?: "",
                        creatorId() ?: "",
                        ""
                    )
                }
                // With no like the wrapper's data is null and it carries only the error code: every view
                // reads a null data as a failure and toasts the code (20301: the feed is gone).
                Wrapper(data, code) as Wrapper<Like>
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun disLike(likeId: String): Observable<Wrapper<Boolean>> {
        return API.deleteLike(likeId)
            .map {
                var code: String? = null
                if (it?.errors()?.isNotEmpty() == true) {
                    val customAttributes = it.errors()?.first()?.customAttributes()
                    customAttributes?.get("extensions").apply {
                        if (this is Map<*, *>) {
                            val extensions = this as Map<out Any?, Any?>
                            code = extensions["code"].toString()
                        }
                    }
                }
                // A Wrapper is emitted even when res() is null; the result then reads false,
                // together with any error code.
                val data = it.data()?.deleteLike()?.res()
                // Comparing the nullable res() with true turns null into false, so a missing
                // result and a false result look the same to the view.
                Wrapper(data == true, code)
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun addComment(
        feedId: String,
        targetId: String?,
        content: String
    ): Observable<Wrapper<Comment>> {
        // The API takes content before targetId, which is the reverse of this method's parameter
        // order; targetId may be null.
        return API.createComment(feedId, content, targetId)
            .map<Wrapper<Comment>> {
                var code: String? = null
                if (it?.errors()?.isNotEmpty() == true) {
                    val customAttributes = it.errors()?.first()?.customAttributes()
                    customAttributes?.get("extensions").apply {
                        if (this is Map<*, *>) {
                            val extensions = this as Map<out Any?, Any?>
                            code = extensions["code"].toString()
                        }
                    }
                }
                var data: Comment? = null
                it.data()?.createComment()?.apply {
                    // If createComment is present but its comment is null, a Comment is still
                    // built, with every field set to an empty string.
                    comment().let { comment ->
                        data = Comment(
                            comment?.id() ?: "",
                            comment?.content() ?: "",
                            comment?.creatorId() ?: "",
                            comment?.createdAt() ?: "",
                            comment?.creatorAvatar() ?: "",
                            comment?.creatorName() ?: "",
                            comment?.targetName() ?: ""
                        )
                    }
                }
                // With no createComment result the data is null and only the error code is carried, as for a like.
                Wrapper(data, code) as Wrapper<Comment>
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun deleteComment(commentId: String): Observable<Wrapper<Boolean>> {
        return API.deleteComment(commentId)
            .map {
                var code: String? = null
                if (it?.errors()?.isNotEmpty() == true) {
                    val customAttributes = it.errors()?.first()?.customAttributes()
                    customAttributes?.get("extensions").apply {
                        if (this is Map<*, *>) {
                            val extensions = this as Map<out Any?, Any?>
                            code = extensions["code"].toString()
                        }
                    }
                }
                // This is read the same way as in disLike: a null res() becomes false, and the
                // error code travels with it.
                val data = it.data()?.deleteComment()?.res()
                Wrapper(data == true, code)
            }.compose(SchedulerUtils.ioToMain())
    }

}
