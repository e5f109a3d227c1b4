/*
 * Connects a face and student AI-image screen to its model. Each method asks the model for an Rx
 * stream, subscribes to it, turns the result or error into exactly one view callback, and hands
 * the Disposable to addSubscription. Most calls show the refresh indicator before the request and
 * clear it on both success and error. Errors are sent to Sentry and printed. uploadAvatar wraps a
 * callback-based upload in an Observable, and a non-empty object id from it then starts
 * detectFace.
 */
package com.obviro.teacher.home.ai

import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.sentry.Sentry

class FacebodyPresenter(private val mModel: FacebodyContract.Model) : BasePresenter<FacebodyContract.View>(),
    FacebodyContract.Presenter {

    /**
     * The response is turned back into text and parsed into a map, and only its "code" and
     * "message" entries reach the view.
     */
    override fun detectFace(avatarPath: String) {
        checkViewAttached()
        val subscription = mModel.detectFace(avatarPath).subscribe({
            val response = it.toString()
            val map = JsonToMapList.getMap(response)
            // Safe casts give null when the map is null, the key is absent or the value is not
            // exactly an Int or a String, so a number parsed as another type reaches the view as a
            // null code.
            val code = map?.get("code") as? Int
            val message = map?.get("message") as? String
            mView?.onDetectFace(code,message)
        }, {
            // Errors give the view null for both values, the same shape as a response with neither
            // key.
            mView?.onDetectFace(null,null)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscription)
    }

    override fun getStudents(
        clazzId: String,
        termId: String,
        isLibList: Boolean,
        showRefresh: Boolean
    ) {
        checkViewAttached()
        // The indicator is shown only when showRefresh is true but is cleared on every outcome; on
        // error onStudents is not called, so the view gets no list.
        mView?.onRefresh(showRefresh)
        val subscription: Disposable =
            mModel.getStudents(clazzId, termId, isLibList).subscribe({
                mView?.onStudents(it)
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

    override fun createStudentAiImageRp(studentId: String, imageId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable =
            mModel.createStudentAiImageRp(studentId, imageId).subscribe({
                mView?.onRefresh(false)
                // The flag is true only when the payload is non-null and its success() is true; a
                // null payload gives false, the same value the error branch sends.
                mView?.onCreateImage(it.createStudentAiImageRp()?.success() == true)
            }, {
                mView?.onRefresh(false)
                mView?.onCreateImage(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

    override fun updateStudentAiImageRp(id: String, imageId: String, rerun: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable =
            mModel.updateStudentAiImageRp(id, imageId, rerun).subscribe({
                mView?.onRefresh(false)
                mView?.onUpdateImage(it.updateStudentAiImageRp()?.success() == true)
            }, {
                mView?.onRefresh(false)
                mView?.onUpdateImage(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

    override fun getStudentAiTeacherActivities(
        studentId: String,
        termId: String,
        uncollected: Boolean?,
        afterId: String?,
        refresh: Boolean
    ) {
        checkViewAttached()
        val subscription: Disposable =
            mModel.getStudentAiTeacherActivities(studentId, termId, uncollected, afterId)
                .subscribe({
                    // refresh is passed along unchanged with the data; this method never touches
                    // the refresh indicator, and on error the view gets no callback.
                    mView?.onStudentAiTeacherActivities(it.data(), refresh)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(subscription)
    }

    override fun modifyImagesCollections(
        input: ModifyImagesCollectionsInput,
        position: Int
    ) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable =
            mModel.modifyImagesCollections(input).subscribe({
                mView?.onRefresh(false)
                // position is echoed back on both paths so the view can tie the result to the item
                // that started the change.
                mView?.onModifyImagesCollections(
                    it.modifyImagesCollections()?.success() == true,
                    position
                )
            }, {
                mView?.onRefresh(false)
                mView?.onModifyImagesCollections(false, position)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

    override fun openStudentAiSearch(studentId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable = mModel.openStudentAiSearch(studentId).subscribe({
            mView?.onRefresh(false)
            mView?.onOpenStudentAiSearch(it.openStudentAiSearch()?.success() == true)
        }, {
            mView?.onRefresh(false)
            mView?.onOpenStudentAiSearch(false)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscription)
    }

    override fun closeStudentAiSearch(studentId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable = mModel.closeStudentAiSearch(studentId).subscribe({
            mView?.onRefresh(false)
            mView?.onCloseStudentAiSearch(it.closeStudentAiSearch()?.success() == true)
        }, {
            mView?.onRefresh(false)
            mView?.onCloseStudentAiSearch(false)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscription)
    }

    override fun getStudent(studentId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable = mModel.getStudent(studentId).subscribe({
            mView?.onRefresh(false)
            mView?.onStudent(it)
        }, {
            mView?.onRefresh(false)
            // A failed lookup gives the view a null student rather than no callback.
            mView?.onStudent(null)
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscription)
    }

    override fun deleteStudentAiSearchFaceRp(
        studentId: String,
        imageId: String,
        feedId: String
    ) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription: Disposable =
            mModel.deleteStudentAiSearchFaceRp(studentId, imageId, feedId).subscribe({
                mView?.onRefresh(false)
                mView?.onDeleteStudentAiSearchFaceRp(it.deleteStudentAiSearchFaceRp()?.success() == true)
            }, {
                // On failure the result callback fires before the indicator is cleared, the
                // reverse of the success order.
                mView?.onDeleteStudentAiSearchFaceRp(false)
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

    override fun uploadAvatar(userId: String, avatarPath: String) {
        checkViewAttached()
        // The listener-based upload is adapted into an Observable so its result can be composed
        // onto schedulers and its Disposable tracked like the other calls.
        val subscription: Disposable = Observable.create<String> { d ->
            this.mModel.uploadAvatar(userId, avatarPath, object :
                DataListener<UploadAiImageData?> {
                override fun onComplete(result: UploadAiImageData?) {
                    // An empty object id signals a failed upload
                    d.onNext(result?.objectId ?: "")
                    // onAvatarId is called from inside the upload callback with result?.id, so it
                    // runs even when the upload gave null, passing null.
                    mView?.onAvatarId(result?.id)
                }
            })
        }.compose(SchedulerUtils.ioToMain<String>())
            .subscribe({ objectId ->
                if(objectId.isNotEmpty()){
                    // A successful upload starts a second request: the object id is appended to a
                    // fixed base address (for id "abc", base + "abc") and passed to detectFace,
                    // which reports through onDetectFace.
                    detectFace("https://oss-bucket.example/" + objectId)
                }else{
                    // An empty object id, the marker for a null result or null objectId, is
                    // reported as code 400 with a fixed failure message, the same values the error
                    // branch sends.
                    mView?.onDetectFace(400,"上传头像失败")
                }
            }, {
                mView?.onDetectFace(400,"上传头像失败")
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }

}
