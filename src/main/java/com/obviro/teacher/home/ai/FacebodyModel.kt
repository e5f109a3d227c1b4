package com.obviro.teacher.home.ai

import android.net.Uri
import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateStudentAiImageRpMutation
import com.obviro.library.api.DeleteStudentAiSearchFaceRpMutation
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.StudentAiTeacherActivitiesQuery
import com.obviro.library.api.UpdateStudentAiImageRpMutation
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.FacebodyRestApi
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.facebody.DetectFaceBody
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.upload.FileType
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadImageFile
import com.obviro.teacher.upload.UploadUtils
import io.reactivex.Observable

/**
 * Singleton with no fields of its own. Each method hands its arguments to FacebodyRestApi, API or
 * UploadUtils, so one shared instance serves all callers.
 */
object FacebodyModel : FacebodyContract.Model {
    /**
     * Wraps the image string as image_url in a DetectFaceBody for the REST call. Then, like every
     * other method here that returns an Observable, it applies SchedulerUtils.ioToMain() before
     * returning.
     */
    override fun detectFace(image: String): Observable<JsonObject> {
        return FacebodyRestApi.detectFace(DetectFaceBody(image_url = image)).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Gives its result only through listener, never as a return value: an UploadAiImageData on
     * success and null when the upload fails.
     */
    override fun uploadAvatar(userId: String, avatarPath: String, listener: DataListener<UploadAiImageData?>) {
        // checkNotNull throws IllegalStateException when UserManager lacks a kindId or userId, so
        // no upload starts unless both are set.
        var objectId = UploadUtils.getObjectId(checkNotNull(UserManager.kindId), checkNotNull(UserManager.userId), true, FileType.IMAGE)

        // avatarPath is parsed as a Uri and resolved with getRealPath before the upload. The file
        // is tagged PublishType.FEED, with 0 as its last argument.
        var file = UploadImageFile(objectId, Uri.parse(avatarPath).getRealPath(), PublishType.FEED, 0)

        // The config uses the same objectId as the file, which ties the callback below to this
        // upload.
        var config = UploadUtils.UploadConfig(file.objectId, object : UploadUtils.CallBackInterface {
            // Pairs the id returned by the uploader with the objectId that was generated before
            // the upload started.
            override fun uploadSucceed(generatedId: String) {
                listener.onComplete(UploadAiImageData(generatedId, file.objectId))
            }

            // The failure type and message are not passed on, so the listener only receives null.
            override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                listener.onComplete(null)
            }
        })
        // A new UploadUtils instance is created for each call.
        UploadUtils().uploadFileSD(file, config)
    }

    override fun getStudents(clazzId: String, termId: String,isLibList:Boolean): Observable<AiStudentsQuery.Data> {
        return API.getAiStudents(clazzId, termId,isLibList).compose(SchedulerUtils.ioToMain())
    }

    override fun createStudentAiImageRp(studentId:String,imageId:String): Observable<CreateStudentAiImageRpMutation.Data>  {
        return API.CreateStudentAiImageRp(studentId=studentId,imageId=imageId).compose(SchedulerUtils.ioToMain())
    }

    override fun updateStudentAiImageRp(id:String,imageId: String,rerun:Boolean): Observable<UpdateStudentAiImageRpMutation.Data> {
        return API.UpdateStudentAiImageRp(id=id,imageId = imageId,rerun = rerun).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the other methods, this returns the whole Apollo Response rather than only its data,
     * so callers can also read its errors. uncollected and afterId may be null and are passed on
     * unchanged.
     */
    override fun getStudentAiTeacherActivities(studentId: String, termId: String,uncollected:Boolean?,afterId:String?): Observable<Response<StudentAiTeacherActivitiesQuery.Data>>  {
        return API.getStudentAiTeacherActivities(studentId, termId,uncollected,afterId).compose(SchedulerUtils.ioToMain())
    }

    override fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data> {
        return API.modifyImagesCollections(input).compose(SchedulerUtils.ioToMain())
    }

    override fun openStudentAiSearch(studentId: String): Observable<OpenStudentAiSearchMutation.Data>  {
        return API.openStudentAiSearch(studentId).compose(SchedulerUtils.ioToMain())
    }

    override fun closeStudentAiSearch(studentId: String): Observable<CloseStudentAiSearchMutation.Data>  {
        return API.closeStudentAiSearch(studentId).compose(SchedulerUtils.ioToMain())
    }

    override fun getStudent(studentId: String): Observable<AiStudentQuery.Data>  {
        return API.getStudent(studentId).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The three ids are passed by position, in this order, to API.deleteStudentAiSearchFaceRp.
     */
    override fun deleteStudentAiSearchFaceRp(
        studentId: String,
        imageId: String,
        feedId: String
    ): Observable<DeleteStudentAiSearchFaceRpMutation.Data>  {
        return API.deleteStudentAiSearchFaceRp(studentId,imageId,feedId).compose(SchedulerUtils.ioToMain())
    }
}
