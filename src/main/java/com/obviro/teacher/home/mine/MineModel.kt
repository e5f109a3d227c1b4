/*
 * Wraps the teacher profile page's network calls: updating the profile, uploading an avatar,
 * logging out of the account, chat and push, cancelling the account or revoking that cancellation,
 * and several queries. Every method except uploadAvatar passes its arguments to API, RestApi or
 * ChatRestApi and returns that Observable composed with SchedulerUtils.ioToMain(). uploadAvatar
 * reports its result through a DataListener callback instead. uploadAvatar and logout read ids or
 * the token from UserManager, and checkNotNull throws IllegalStateException when one is null.
 */
package com.obviro.teacher.home.mine

import android.net.Uri

import com.google.gson.JsonObject
import com.obviro.library.api.AdminShareInfoQuery
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.ChatRestApi
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.chat.IMLogBean
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.upload.FileType
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadImageFile
import com.obviro.teacher.upload.UploadUtils

import io.reactivex.Observable

/**
 * Has no fields of its own, so the only state these calls read is what UserManager holds at call
 * time.
 */
object MineModel : MineContract.Model {

    override fun updateInfo(
        userId: String,
        userName: String?,
        nicName: String?,
        avatar: String?
    ): Observable<TeacherFragment?> {
        // Null name, nickname or avatar values are passed through to API.updateTeacher unchanged.
        return API.updateTeacher(
            user_id = userId,
            avatar_url = avatar,
            name = userName,
            nickName = nicName
        )
            .map {
                // Each step uses a safe call, so if the teacher or its fragment is missing
                // anywhere in the chain the result is null instead of throwing.
                it.updateTeacher()?.teacher()?.fragments()?.teacherFragment()
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun uploadAvatar(userId: String, avatarPath: String, listener: DataListener<String?>) {
        // The object id is built from UserManager's kindId and userId; if either is null,
        // checkNotNull throws before any upload starts.
        val uploadFileSD = UploadImageFile(
            UploadUtils.getObjectId(
                checkNotNull(UserManager.kindId),
                checkNotNull(UserManager.userId),
                true,
                FileType.IMAGE
            ), Uri.parse(avatarPath).getRealPath(), PublishType.FEED, 0
        )

        // The same objectId is put in the upload config and reported on success, so the caller
        // gets back the id that was used for the stored file.
        UploadUtils().uploadFileSD(
            uploadFileSD, UploadUtils.UploadConfig(
                uploadFileSD.objectId,
                object : UploadUtils.CallBackInterface {
                    // The error type and message are dropped, and the listener learns of the
                    // failure only through a null value.
                    override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                        listener.onComplete(null)
                    }

                    // generatedId is ignored, and the objectId computed before the upload is
                    // reported instead.
                    override fun uploadSucceed(generatedId: String) {
                        listener.onComplete(uploadFileSD.objectId)
                    }
                })
        )
    }

    /**
     * Throws IllegalStateException when the user id or token in UserManager is null.
     */
    override fun logout(): Observable<JsonObject> {
        return RestApi.logout(
            userId = checkNotNull(UserManager.userId),
            token = checkNotNull(UserManager.userToken)
        )
            .compose(SchedulerUtils.ioToMain())
    }

    override fun logoutIM(deviceId: String, accId: String): Observable<RestResponse<JsonObject>> {
        // deviceId is sent as device_id and accId as accid.
        return ChatRestApi.logout(
            IMLogBean(
                device_id = deviceId,
                accid = accId
            )
        )
            .compose(SchedulerUtils.ioToMain())
    }

    override fun unregisterPush(
        userId: String,
        token: String,
        cid: String?
    ): Observable<JsonObject> {
        // A null cid is sent as an empty string, so the REST call always receives a non-null
        // value.
        return RestApi.unregisterPush(
            userId,
            token,
            cid ?: ""
        )
            .compose(SchedulerUtils.ioToMain())

    }

    /**
     * No account id is passed here; the mutation gets its arguments inside API.unregisterAccount.
     */
    override fun unregisterAccount(): Observable<CancelAccountMutation.Data?> {
        return API.unregisterAccount()
            .compose(SchedulerUtils.ioToMain())
    }

    override fun revokeAccountCancellation(): Observable<RevokeAccountCancellationMutation.Data?> {
        return API.revokeAccountCancellation()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * This method and the query methods after it only forward their argument and apply the same
     * ioToMain composition.
     */
    override fun loadTeacherCoinPopupStatus(clazzId: String): Observable<TeacherCoinPopupStatusQuery.Data> {
        return API.getTeacherCoinPopupStatus(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }
    override fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data> {
        return API.getTeacherCoinTotal()
            .compose(SchedulerUtils.ioToMain())
    }
    override fun getAdminShareInfo(userId: String): Observable<AdminShareInfoQuery.Data> {
        return API.getAdminShareInfo(userId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getPointEntranceOnProfile(kindId: String): Observable<PointEntranceOnProfileQuery.Data> {
        return API.getPointEntranceOnProfile(kindId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> {
        return API.getDocuments(type)
            .compose(SchedulerUtils.ioToMain())
    }
}
