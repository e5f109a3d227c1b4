/*
 * Declares the three roles of the feed screen's MVP split: a Model whose operations return RxJava
 * Observables, a view that receives results through callbacks, and a presenter whose methods
 * return nothing. Model and IPresenter cover the same five operations: fetching, deleting,
 * updating the date, generating a short URL and uploading photos.
 */
package com.obviro.teacher.home.book.feeds.feed

import com.google.gson.JsonObject
import com.obviro.library.api.FeedQuery
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface FeedContract {
    interface Model {
        /**
         * Both the Observable and its item are nullable, so a caller has to handle a missing
         * stream as well as missing data.
         */
        fun getFeed(feedId: String): Observable<FeedQuery.Data?>?
        fun deleteFeed(feedId: String, withCollections: Boolean): Observable<Boolean>?
        fun updateTeacherActivityDate(
            id: String,
            feedTitle: String?,
            feedContent: String?,
            feedDate: String
        ): Observable<Boolean>

        fun genShortUrl(
            token: String,
            title: String,
            url: String
        ): Observable<JsonObject>

        fun addPhoto(
            images: ArrayList<Image>,
            feedId: String, title: String,
            withOutWiFi: Boolean
        ): Observable<Boolean>

    }

    interface IView : IBaseView {
        /**
         * Takes Any, so the compiler checks nothing about what is passed as the feed.
         */
        fun setFeed(feed: Any)
        fun onDeletedFinish(result: Boolean)
        fun onUpdateFinish(result: Boolean)
        fun setCollections(collectedSize: Int, unCollectedSize: Int)
        fun onLoadFinish(result: ListResult)
        /**
         * This is the only callback with a default empty body, so a view that never shares a link
         * need not implement it.
         */
        fun onShortUrl(url: String) {}
        fun setImages(images: ArrayList<Image>)
        fun onAddPhotoFinish(result: Boolean)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun requestFeed(feed_id: String)
        fun deleteFeed(feedId: String, withCollections: Boolean)
        fun updateTeacherActivityDate(
            id: String,
            feedTitle: String?,
            feedContent: String?,
            feedDate: String
        )

        fun genShortUrl(token: String, title: String, url: String)
        fun addPhoto(
            images: ArrayList<Image>,
            feedId: String,
            title: String,
            withOutWiFi: Boolean
        )

    }
}
