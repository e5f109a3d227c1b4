/*
 * Presenter for the album screens: each request method checks that the view is attached,
 * subscribes to a stream from the model, and sends the result to one matching view callback. On
 * error it prints the stack trace and reports the throwable to Sentry. Most error handlers also
 * call the same callback with null or an empty list, so the view gets an answer either way. Each
 * disposable, except the one in updatePicture, goes to addSubscription in BasePresenter. Updating
 * a student's photo chains an upload callback into updateStudentIdPhoto.
 */
package com.obviro.teacher.home.album

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.Observable
import io.sentry.Sentry
import okhttp3.RequestBody

/**
 * Every stream subscribed here comes from mModel as it is. Only updatePicture composes
 * SchedulerUtils.ioToMain itself, so other threading depends on what the model returns.
 */
class AlbumPresenter(private val mModel: AlbumContract.Model) : BasePresenter<AlbumContract.View>(),
        AlbumContract.Presenter {
    override fun getAlbumConfigInfo(kindId: Int, clazzId: Int, termId: Int) {
        // Each public method runs this check before it starts any model call.
        checkViewAttached()
        val disposable = mModel.getAlbumConfigInfo(kindId, clazzId, termId).subscribe({ data ->
            mView?.onAlbumConfigInfo(data)
        }) { t ->
            mView?.onAlbumConfigInfo(null)
            // The failure branch has already passed null to onAlbumConfigInfo, so that callback
            // must accept a null config.
            t.printStackTrace()
            Sentry.capture(t)
        }
        // Registering the disposable with the base presenter puts the running request in its
        // subscription list.
        addSubscription(disposable)
    }

    override fun getAlbumKindEntranceInfo(kindId: Int) {
        checkViewAttached()
        // Kind-level and clazz-level entrance requests both report to onAlbumEntranceInfo, so the
        // callback alone does not show which request answered.
        val disposable = mModel.getAlbumKindEntranceInfo(kindId).subscribe({ data ->
            mView?.onAlbumEntranceInfo(data)
        }) { t ->
            mView?.onAlbumEntranceInfo(null)
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun getAlbumClazzEntranceInfo(kindId: Int, clazzId: Int) {
        checkViewAttached()
        val disposable = mModel.getAlbumClazzEntranceInfo(kindId, clazzId).subscribe({ data ->
            mView?.onAlbumEntranceInfo(data)
        }) { t ->
            mView?.onAlbumEntranceInfo(null)
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun getAlbumKindReports(kindId: Int, termId: Int) {
        checkViewAttached()
        val disposable = mModel.getAlbumKindReports(kindId, termId).subscribe({ data ->
            mView?.onAlbumKindReport(data)
        }) { t ->
            mView?.onAlbumKindReport(null)
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    /**
     * This overload and the one taking termId both report to onAlbumClazzReport; only the model
     * call differs.
     */
    override fun getAlbumClazzReports(clazzId: Int) {
        checkViewAttached()
        val disposable = mModel.getAlbumClazzReports(clazzId).subscribe({ data ->
            mView?.onAlbumClazzReport(data)
        }) { t ->
            mView?.onAlbumClazzReport(null)
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun getAlbumClazzReports(clazzId: Int, termId: Int) {
        checkViewAttached()
        val disposable = mModel.getAlbumClazzReports(clazzId, termId).subscribe({ data ->
            mView?.onAlbumClazzReport(data)
        }) { t ->
            mView?.onAlbumClazzReport(null)
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun requestDocuments(type: DocumentEnum) {
        checkViewAttached()
        val disposable = mModel.getDocuments(type).subscribe({ data ->
            val docs = ArrayList<DocumentsQuery.Document>()
            // The documents are copied into a fresh list. If the response or its document list is
            // null, the list stays empty, so setDocuments never receives null.
            data?.document()?.forEach { docs.add(it) }
            mView?.setDocuments(type, docs)
        }) { t ->
            mView?.setDocuments(type, ArrayList())
            // On failure the view gets an empty list for the same type, which looks the same as a
            // successful empty result.
            Sentry.capture(t)
            t.printStackTrace()
        }
        addSubscription(disposable)
    }

    override fun getAlbumKindGraduationData(kindId: Int) {
        checkViewAttached()
        // Unlike most methods here, the error branch does not call the view, so
        // onAlbumGraduationData is only invoked on success.
        val disposable = mModel.getAlbumKindGraduationData(kindId).subscribe({ data ->
            mView?.onAlbumGraduationData(data)
        }) { t ->
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun getAlbumClazzGraduationData(kindId: Int, clazzId: Int) {
        checkViewAttached()
        val disposable = mModel.getAlbumClazzGraduationData(kindId, clazzId).subscribe({ data ->
            mView?.onAlbumGraduationData(data)
        }) { t ->
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun postAlbumClassmateRecord(kindId: Int, clazzId: Int, position: Int) {
        checkViewAttached()
        // position is not sent to the model; it is passed back unchanged to
        // onAlbumClassmateRecord.
        val disposable = mModel.postAlbumClassmateRecord(kindId, clazzId).subscribe({ data ->
            val strResult = data.toString()
            // The response is turned into a string and parsed as a map. For a map holding code 0
            // and message "ok", the view receives onAlbumClassmateRecord(0, "ok", position).
            val result = JsonToMapList.getMap(strResult)
            // The safe cast gives null when the map is null, the key is missing, or the value is
            // not an Int.
            val code = result?.get("code") as? Int
            val message = result?.get("message") as? String
            mView?.onAlbumClassmateRecord(code, message, position)
        }) { t ->
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun postAlbumUntriggerTeacher(kindId: Int, data: RequestBody) {
        checkViewAttached()
        // Inside the lambda, data is the response and shadows the RequestBody parameter that was
        // sent.
        val disposable = mModel.postAlbumUntriggerTeacher(kindId, data).subscribe({ data ->
            val strResult = data.toString()
            // The code and message are extracted the same way as in postAlbumClassmateRecord, and
            // the same null rules apply.
            val result = JsonToMapList.getMap(strResult)
            val code = result?.get("code") as? Int
            val message = result?.get("message") as? String
            mView?.onAlbumUntriggerTeacher(code, message)
        }) { t ->
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    override fun postAlbumUntriggerGuardian(kindId: Int, data: RequestBody) {
        checkViewAttached()
        val disposable = mModel.postAlbumUntriggerGuardian(kindId, data).subscribe({ data ->
            val strResult = data.toString()
            // Same parsing as the teacher variant; only the endpoint and the view callback differ.
            val result = JsonToMapList.getMap(strResult)
            val code = result?.get("code") as? Int
            val message = result?.get("message") as? String
            mView?.onAlbumUntriggerGuardian(code, message)
        }) { t ->
            t.printStackTrace()
            Sentry.capture(t)
        }
        addSubscription(disposable)
    }

    /**
     * From here the ids are Strings rather than the Int ids used above.
     */
    override fun getClazzAlbumStatistics(clazzId: String, termId: String) {
        checkViewAttached()
        val disposable =
                mModel.getClazzAlbumStatistics(clazzId, termId).subscribe({ data ->
                    mView?.onClazzAlbumStatistics(data)
                }) { t ->
                    mView?.onClazzAlbumStatistics(null)
                    t.printStackTrace()
                    Sentry.capture(t)
                }
        addSubscription(disposable)
    }

    override fun getKindAlbumStatistics(kindId: String, termId: String) {
        checkViewAttached()
        val disposable =
                mModel.getKindAlbumStatistics(kindId, termId).subscribe({ data ->
                    mView?.onKindAlbumStatistics(data)
                }) { t ->
                    mView?.onKindAlbumStatistics(null)
                    t.printStackTrace()
                    Sentry.capture(t)
                }
        addSubscription(disposable)
    }

    override fun getClazzGraduationInfo(clazzId: String, termId: String) {
        checkViewAttached()
        val disposable =
                mModel.getClazzGraduationInfo(clazzId, termId).subscribe({ data ->
                    mView?.onClazzGraduationInfo(data)
                }) { t ->
                    mView?.onClazzGraduationInfo(null)
                    t.printStackTrace()
                    Sentry.capture(t)
                }
        addSubscription(disposable)
    }

    /**
     * A null result on failure lets the view tell a failed load from a successful one.
     */
    override fun getClazzIdPhotos(clazzId: String) {
        checkViewAttached()
        val disposable =
                mModel.getClazzIdPhotos(clazzId).subscribe({ data ->
                    mView?.onClazzIdPhotos(data)
                }) { t ->
                    mView?.onClazzIdPhotos(null)
                    t.printStackTrace()
                    Sentry.capture(t)
                }
        addSubscription(disposable)
    }

    override fun updatePicture(studentId: String, userId: String, path: String) {
        checkViewAttached()
        // Upload the photo first, then attach the returned object id to the student
        Observable.create<String> { d ->
            mModel.uploadIdPhoto(userId, path, object : DataListener<UploadIdPhotoData?> {
                // The emitter only ever receives onNext. A null result, or a null objectId,
                // becomes an empty string rather than an error.
                override fun onComplete(result: UploadIdPhotoData?) {
                    // The empty string marks "no id"; the subscriber checks for it before updating
                    // the student.
                    d.onNext(result?.objectId ?: "")
                }
            })
        }.compose(SchedulerUtils.ioToMain()).subscribe({ photoId ->
            if (photoId.isNotEmpty())
                // This is the second step: the uploaded object id is attached to the student
                // through the method below.
                updateStudentIdPhoto(studentId, photoId)
        }, { t ->
            Sentry.capture(t)
            t.printStackTrace()
        })
    }

    override fun updateStudentIdPhoto(studentId: String, idPhoto: String) {
        checkViewAttached()
        // The view receives the idPhotoUrl from the mutation payload, or null when that payload is
        // null. Errors are only logged and reported, so the view gets no callback on failure.
        val disposable =
                mModel.updateStudentIdPhoto(studentId, idPhoto).subscribe({ data ->
                    mView?.onStudentIdPhoto(data.updateStudentIdPhoto()?.idPhotoUrl())
                }) { t ->
                    t.printStackTrace()
                    Sentry.capture(t)
                }
        addSubscription(disposable)
    }
}
