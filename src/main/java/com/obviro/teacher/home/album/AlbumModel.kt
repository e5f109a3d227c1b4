/*
 * Implements the album screen's data model as a stateless singleton over two back ends: REST calls
 * through RestApi and query or mutation calls through API. Each REST fetch passes the signed-in
 * user's id and token from UserManager, moves the request onto the shared schedulers, then strips
 * the RestResponse wrapper so callers receive only the payload. The query calls take string ids,
 * send no credentials from here, and return the generated Data types unchanged. Only the photo
 * upload reports through a listener instead of an Observable.
 */
package com.obviro.teacher.home.album

import android.net.Uri

import com.google.gson.JsonObject
import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.IdPhotoStudentsQuery
import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.library.api.UpdateStudentIdPhotoMutation
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.AlbumClazzReports
import com.obviro.teacher.components.data.AlbumData
import com.obviro.teacher.components.data.AlbumEntranceData
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumKindReports
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.upload.FileType
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadImageFile
import com.obviro.teacher.upload.UploadUtils

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

/**
 * Holds no state of its own, so every call reads UserManager afresh and sees whatever user is
 * signed in at that moment.
 */
object AlbumModel : AlbumContract.Model {

    override fun getAlbumConfigInfo(kindId: Int, clazzId: Int, termId: Int): Observable<AlbumData> {
        // The !! reads throw at call time, before any Observable exists, if no user is signed in,
        // so the error reaches the caller directly and not through onError. Here the user id goes
        // before the token.
        return RestApi.getAlbumConfigInfo(UserManager.userId!!, UserManager.userToken!!, kindId, clazzId, termId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumData>>())
                .map { it.data }
    }

    override fun getAlbumKindEntranceInfo(kindId: Int): Observable<AlbumEntranceData> {
        // Here the token comes before the user id, the reverse of getAlbumConfigInfo. Keep each
        // call's argument order as written.
        return RestApi.getAlbumKindEntranceInfo(UserManager.userToken!!, UserManager.userId!!, kindId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumEntranceData>>())
                .map { it.data }
    }

    override fun getAlbumClazzEntranceInfo(kindId: Int, clazzId: Int): Observable<AlbumEntranceData> {
        return RestApi.getAlbumClazzEntranceInfo(UserManager.userToken!!, UserManager.userId!!, kindId, clazzId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumEntranceData>>())
                .map { it.data }
    }

    /**
     * The map is chained after the scheduler switch, so it unwraps each emitted response. Because
     * RxJava 2 rejects null items, a response whose data is null ends the stream with an error.
     */
    override fun getAlbumKindReports(kindId: Int, termId: Int): Observable<AlbumKindReports> {
        return RestApi.getAlbumKindReports(UserManager.userId!!, UserManager.userToken!!, kindId, termId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumKindReports>>())
                .map { it.data }
    }

    /**
     * This overload sends no term. The overload below adds termId to the same RestApi request.
     */
    override fun getAlbumClazzReports(clazzId: Int): Observable<AlbumClazzReports> {
        return RestApi.getAlbumClazzReports(UserManager.userId!!, UserManager.userToken!!, clazzId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumClazzReports>>())
                .map { it.data }
    }

    override fun getAlbumClazzReports(clazzId: Int, termId: Int): Observable<AlbumClazzReports> {
        return RestApi.getAlbumClazzReports(UserManager.userId!!, UserManager.userToken!!, clazzId, termId)
                .compose(SchedulerUtils.ioToMain<RestResponse<AlbumClazzReports>>())
                .map { it.data }
    }

    override fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> {
        // The type argument of ioToMain is inferred here, and the generated Data object is passed
        // on as is, with no unwrapping.
        return API.getDocuments(type)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Emits the whole graduation list at once as one ArrayList item.
     */
    override fun getAlbumKindGraduationData(kindId: Int): Observable<ArrayList<AlbumGraduationData>> {
        return RestApi.getAlbumKindGraduationData(UserManager.userToken!!, UserManager.userId!!, kindId)
            .compose(SchedulerUtils.ioToMain<RestResponse<ArrayList<AlbumGraduationData>>>())
            .map { it.data }
    }

    override fun getAlbumClazzGraduationData(kindId: Int, clazzId: Int): Observable<ArrayList<AlbumGraduationData>> {
        return RestApi.getAlbumClazzGraduationData(UserManager.userToken!!, UserManager.userId!!, kindId, clazzId)
            .compose(SchedulerUtils.ioToMain<RestResponse<ArrayList<AlbumGraduationData>>>())
            .map { it.data }
    }

    /**
     * The post calls return the raw JsonObject without a RestResponse unwrap, so callers must read
     * the fields themselves.
     */
    override fun postAlbumClassmateRecord(kindId: Int, clazzId: Int): Observable<JsonObject> {
        return RestApi.postAlbumClassmateRecord(UserManager.userToken!!, UserManager.userId!!, kindId, clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The request body is built by the caller and passed through untouched.
     */
    override fun postAlbumUntriggerTeacher(kindId: Int, data: RequestBody): Observable<JsonObject> {
        return RestApi.postAlbumUntriggerTeacher(UserManager.userToken!!, UserManager.userId!!, kindId, data)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun postAlbumUntriggerGuardian(kindId: Int, data: RequestBody): Observable<JsonObject> {
        return RestApi.postAlbumUntriggerGuardian(UserManager.userToken!!, UserManager.userId!!, kindId, data)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Ids are strings here, unlike the Int ids the REST calls take.
     */
    override fun getClazzAlbumStatistics(clazzId: String, termId: String): Observable<ClazzAlbumStatisticsQuery.Data> {
        return API.getClazzAlbumStatistics(clazzId, termId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getKindAlbumStatistics(kindId: String, termId: String): Observable<KindergartenAlbumStatisticsQuery.Data> {
        return API.getKindAlbumStatistics(kindId, termId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getClazzGraduationInfo(clazzId: String, termId: String): Observable<ClazzGraduationInfoQuery.Data> {
        return API.getClazzGraduationInfo(clazzId, termId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getClazzIdPhotos(clazzId: String): Observable<IdPhotoStudentsQuery.Data> {
        return API.getClazzIdPhotos(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * idPhoto is expected to be the id produced by uploadIdPhoto, which the upload step reports
     * back through its listener.
     */
    override fun updateStudentIdPhoto(studentId: String, idPhoto: String): Observable<UpdateStudentIdPhotoMutation.Data> {
        return API.updateStudentIdPhoto(studentId, idPhoto)
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns at once. The result arrives later through the listener, and only after the upload
     * finishes.
     */
    override fun uploadIdPhoto(userId: String, path: String, listener: DataListener<UploadIdPhotoData?>) {
        // The object id is built from the signed-in kindergarten and user ids, so both must be set
        // in UserManager or this line throws.
        val objectId = UploadUtils.getObjectId(UserManager.kindId!!,UserManager.userId!!,true, FileType.IMAGE)
        // The path is parsed as a Uri and turned into a file path before upload, and the file is
        // tagged with the feed publish type.
        val file = UploadImageFile(
            objectId, Uri.parse(path).getRealPath(),
            PublishType.FEED, 0
        )
        val config = UploadUtils.UploadConfig(file.objectId, object : UploadUtils.CallBackInterface{
            override fun uploadSucceed(generatedId: String) {
                // The listener receives both the id the upload service generated and the object id
                // created above.
                listener.onComplete(UploadIdPhotoData(generatedId, file.objectId))
            }

            // A failed upload is reported to the listener as a null result
            override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                listener.onComplete(null)
            }
        })
        // A new UploadUtils instance is created for each upload, and the config's callback carries
        // the outcome back to the listener.
        UploadUtils().uploadFileSD(file, config)
    }
}
