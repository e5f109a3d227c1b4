/*
 * Defines the MVP contract for marking a feed sensitive and for recovering it. The Model returns
 * an Observable of mutation data for a feed id. The Presenter takes that id plus a list position,
 * either flat or child/group. The View receives the result together with the same position.
 */
package com.obviro.teacher.home.book.sensitive

import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface SensitiveContract {

    interface Model {
        fun createSensitiveFeed(feedId: String): Observable<CreateSensitiveFeedMutation.Data>
        fun recoverSensitiveFeed(feedId: String): Observable<RecoverSensitiveFeedMutation.Data>
    }

    interface View : IBaseView {
        /**
         * The position is carried unchanged from the presenter call so the view can update the row
         * that started the request.
         */
        fun onCreateSensitiveFeed(data: CreateSensitiveFeedMutation.Data, position: Int)
        fun onRecoverSensitiveFeed(data: RecoverSensitiveFeedMutation.Data, position: Int)
        fun onCreateSensitiveFeed(data: CreateSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int)
        fun onRecoverSensitiveFeed(data: RecoverSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int)
    }

    interface Presenter : IBasePresenter<View> {
        fun createSensitiveFeed(feedId: String, position: Int)
        fun recoverSensitiveFeed(feedId: String, position: Int)
        fun createSensitiveFeed(feedId: String, childPosition: Int, groupPosition: Int)
        fun recoverSensitiveFeed(feedId: String, childPosition: Int, groupPosition: Int)
    }
}
