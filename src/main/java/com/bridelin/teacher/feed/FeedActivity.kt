/*
 * Extension functions that fill FeedActivity's views from a FeedQuery.Feed. bindFeed covers the
 * regular feed layout: the subject label, the collections link, the like icon and the liked-people
 * row. bindNotice covers a notice: it hides the feed-only views and shows the recipients and read
 * counts. It also shows a four-column image grid built from the activity's images. getSendInfo
 * builds the recipient text that bindNotice shows.
 */
package com.bridelin.teacher.feed

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.api.type.feedTypeEnum
import com.bridelin.teacher.compontents.utils.setReadInfo

fun FeedActivity.bindFeed(mFeed: FeedQuery.Feed) {
    // The subject label is shown only when the feed has a subject, and its text is formatted from
    // the subject name.
    if (mFeed.subject() != null) {
        findViewById<TextView>(R.id.feed_subject).apply {
            visibility = View.VISIBLE
            this@bindFeed.findViewById<TextView>(R.id.feed_subject).text = getString(R.string.subject_name, mFeed.subject()?.name())
        }
    } else {
        findViewById<TextView>(R.id.feed_subject).visibility = View.GONE
    }
    findViewById<LinearLayout>(R.id.feed_collections_layout).setOnClickListener {
        // The gather fragment is sent to CollectionsActivity as JSON; a null gather serializes to
        // the JSON text null.
        CollectionsActivity.actionStart(this@bindFeed, Gson().toJson(mFeed.gather()?.fragments()?.gatherFragment()))
    }
    findViewById<ImageView>(R.id.like_action).apply {
        // liked() is a nullable Boolean, so only an explicit true shows the liked icon; false and
        // null both show the plain icon.
        this.setImageResource(if (mFeed.liked() == true) R.mipmap.ic_liked else R.mipmap.ic_like)
    }

    // A null like_count counts as 0, which hides the liked-people row.
    findViewById<LinearLayout>(R.id.liked_people_layout).visibility = if ((mFeed.like_count() ?: 0L) > 0) View.VISIBLE else View.GONE
}

/**
 * list and hasRead are not read here; they are only passed on to CollectionsActivity when the read
 * layout is tapped.
 */
fun FeedActivity.bindNotice(mFeed: FeedQuery.Feed, list: ArrayList<Any>, hasRead: ArrayList<Any>) {
    findViewById<RecyclerView>(R.id.image_list).visibility = View.GONE
    findViewById<RecyclerView>(R.id.image_list_notice).visibility = if (images.size > 0) View.VISIBLE else View.GONE
    findViewById<TextView>(R.id.feed_subject).visibility = View.GONE
    findViewById<LinearLayout>(R.id.feed_collections_layout).visibility = View.GONE
    findViewById<LinearLayout>(R.id.notice_read_layout).visibility = View.VISIBLE
    findViewById<TextView>(R.id.notice_send_to).visibility = View.VISIBLE
    findViewById<TextView>(R.id.notice_send_to).text = mFeed.getSendInfo()
    // A null unread list or child_count is passed as 0.
    findViewById<TextView>(R.id.notice_read_detail).setReadInfo(mFeed.unread()?.size
            ?: 0, mFeed.child_count()?.toInt() ?: 0)
    findViewById<LinearLayout>(R.id.notice_read_layout).setOnClickListener {
        CollectionsActivity.actionStartRead(this@bindNotice, list, hasRead)
    }
    // Each call builds a new grid layout and a new adapter and stores that adapter in
    // imageAdapter.
    findViewById<RecyclerView>(R.id.image_list_notice).apply {
        layoutManager = GridLayoutManager(this@bindNotice, 4)
        imageAdapter = GridImageAdapter(this@bindNotice, feedTypeEnum.notice, false, 4, null)
        adapter = imageAdapter
        (imageAdapter as GridImageAdapter).setItems(images)

    }
    images = images
}

/**
 * Starts with the fixed prefix, adds the whole-class label for "all" or the child names joined by
 * "、" for "group", so children A and B give "给：A、B". Any other sent_type, or a group with no
 * children, gives just the prefix.
 */
private fun FeedQuery.Feed.getSendInfo(): CharSequence {
    val builder = StringBuilder()
    builder.append("给：")
    if (sent_type() == "all") {
        builder.append("全班")
    }
    if (sent_type() == "group") {
        sent_children()?.forEach {
            builder.append(it.name() + "、")
        }
        // drop the trailing separator
        if (builder.endsWith("、")) builder.delete(builder.length - 1, builder.length)
    }

    return builder.toString()
}
