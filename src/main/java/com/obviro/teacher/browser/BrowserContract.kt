/*
 * Defines the MVP contract for the media browser: the view gets one success flag back for each
 * delete-image, rotate, delete-media or collect request, the presenter takes those requests, and
 * the model carries each one out and reports its result as an Observable of Boolean. Presenter and
 * model methods take the same parameters, so the presenter can hand arguments straight through.
 */
package com.obviro.teacher.browser

import com.obviro.library.api.type.MediaEnum
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable
import java.util.ArrayList

interface BrowserContract {

    interface IView : IBaseView {

        fun onDeleteImage(isSuccess: Boolean)
        fun onRotateImage(isSuccess: Boolean)
        fun onDeleteMedia(isSuccess: Boolean)
        fun onCollectedFinish(isSuccess: Boolean)
    }

    interface IPresenter : IBasePresenter<IView> {

        fun deleteMedia(mediaInfoId: String, feedId: String, mediaType: MediaEnum)
        fun deleteImage(imageInfoId: String)
        fun rotateImage(imageInfoId: String, rotate: Float)
        /**
         * studentIds is the ArrayList of ids passed through unchanged to the model's
         * addCollections.
         */
        fun addCollections(feedId: String, imageId: String?, videoId: String?, teacherId: String, studentIds: ArrayList<String>)
    }

    interface Model {

        fun deleteMedia(mediaInfoId: String, feedId: String, mediaType: MediaEnum): Observable<Boolean>
        fun deleteImage(imageInfoId: String): Observable<Boolean>
        fun rotateImage(imageInfoId: String, rotate: Float): Observable<Boolean>
        fun addCollections(feedId: String, imageId: String?, videoId: String?, teacherId: String, studentIds: ArrayList<String>): Observable<Boolean>
    }
}
