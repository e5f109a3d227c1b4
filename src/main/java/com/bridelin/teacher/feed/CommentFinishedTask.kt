/*
 * Runs after a comment is posted and applies it to an open FeedActivity. It clears the comment box
 * and its hint and resets receiverId. It then rebuilds the activity's feed with the new comment
 * appended and the count raised by one, refreshes the comment list and scrolls to the bottom.
 * Finally it marks the activity's result as OK.
 */
package com.bridelin.teacher.feed

import android.app.Activity
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedQuery

internal class CommentFinishedTask(private val activity: FeedActivity, private val comment: FeedQuery.Comment) : Runnable {

    override fun run() {
        activity.isWaitingComment = false
        activity.findViewById<EditText>(R.id.comment_text).setText("")
        activity.findViewById<EditText>(R.id.comment_text).hint = ""
        activity.receiverId = null
        val comments = ArrayList<FeedQuery.Comment>()
        // Requires mFeed.comments() to be non-null, since the !! throws otherwise; the copy keeps
        // the existing order with the new comment last.
        comments.addAll(activity.mFeed.comments()!!)
        comments.add(comment)
        // Copies each listed field from the current feed but swaps in the extended list and a
        // count one higher; a null comment_count stays null.
        val feed = FeedQuery.Feed.builder()
                .__typename(activity.mFeed.__typename())
                .child_count(activity.mFeed.child_count())
                .children(activity.mFeed.children())
                .comment_count(activity.mFeed.comment_count()?.plus(1))
                .content(activity.mFeed.content())
                .gather(activity.mFeed.gather())
                .comments(comments)
                .id(activity.mFeed.id())
                .like_count(activity.mFeed.like_count())
                .liked(activity.mFeed.liked())
                .photo_count(activity.mFeed.photo_count())
                .photos(activity.mFeed.photos())
                .published_at(activity.mFeed.published_at())
                .subject(activity.mFeed.subject())
                .teacher(activity.mFeed.teacher())
                .title(activity.mFeed.title())
                .build()
        activity.mFeed = feed
        activity.commentAdapter.setItems(comments)
        // With 3 existing comments the new size is 4, so row 3 is inserted and rows 0 to 2 are
        // then marked changed so earlier rows rebind too.
        activity.commentAdapter.notifyItemInserted(comments.size - 1)
        activity.commentAdapter.notifyItemRangeChanged(0, comments.size - 1)
        activity.findViewById<TextView>(R.id.comment_count).text = activity.mFeed.comment_count().toString()
        // Posting defers the scroll until the new row has been laid out, so FOCUS_DOWN reaches the
        // real bottom.
        activity.findViewById<NestedScrollView>(R.id.content).post {
            activity.findViewById<NestedScrollView>(R.id.content).fullScroll(View.FOCUS_DOWN)
        }
        // Tells the calling screen that the feed was changed.
        activity.setResult(Activity.RESULT_OK)
    }
}
