/*
 * Uploads teacher media to Alibaba OSS with short-lived STS credentials and reports the result to
 * a CallBackInterface as a media id produced by the server. The usual path is uploadFileSD or
 * uploadAudio, which fetch a token from RestApi. The code then picks a single put (compressed
 * bytes, content uri or file path) or a resumable multipart upload, and the OSS completion
 * callback parses the server's callback body into OssResult. uploadCloudOssMedia either downloads
 * a missing video cover before calling uploadFileSD, or only posts upload metadata to RestApi. One
 * instance shares isUploading, currentTask (for cancelUpload) and a CompositeDisposable, which its
 * owner clears with clearSubscription.
 */
package com.obviro.teacher.upload

import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.LogUtils
import com.obviro.library.utils.TaskUtils
import com.obviro.teacher.App
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.DownloadDataListener
import com.obviro.teacher.components.data.OssResult
import com.obviro.teacher.components.data.StsToken
import com.obviro.teacher.components.utils.HttpUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadUtils {
    /**
     * Holds the Rx subscriptions from postOssUploadInfo so that clearSubscription can drop them
     * together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Set at the start of each public upload entry point, and cleared by the completion and
     * failure callbacks and by cancelUpload; isUploading() reads it.
     */
    private var isUploading = false
    /**
     * The last file handed to an upload entry point.
     */
    private var uploadingFile: UploadFile? = null
    /**
     * The OSS task currently in flight, kept so cancelUpload can stop it; each OSS callback sets
     * it back to null.
     */
    private var currentTask: OSSAsyncTask<*>? = null

    /**
     * mkdirs also creates missing parent folders; the boolean result is ignored, so a folder that
     * cannot be created is not reported here.
     */
    private fun createUploadCacheDir() {
        val dir = File(Config.UPLOAD_CACHE_PATH)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    /**
     * Chooses among three routes. A video cover image is uploaded from disk, and downloaded first
     * if it is missing. Any other image, and any video, is not sent as bytes at all: only its
     * ossUploadInfo is posted and the returned id is the result. Other UploadFile kinds only set
     * the shared state.
     */
    fun uploadCloudOssMedia(file: UploadFile, config: UploadConfig) {

        this.createUploadCacheDir()
        this.isUploading = true
        this.uploadingFile = file
        if (file is UploadImageFile) {
            if (file.isVideoCover) {
                val coverFile = File(file.localPath)
                // A cover that already exists at localPath is uploaded as is, with no download.
                if (coverFile.exists()) {
                    this.uploadFileSD(file, config)
                } else {
                    val context = App.instance.applicationContext

                    // The cover is not on disk yet: download it first, then upload the local copy
                    HttpUtils.downloadOssCover(context, file.localPath, object : DownloadDataListener<Boolean> {
                        override fun onComplete(done: Boolean, data: Any?) {
                            // Only done == true together with a File payload counts as a download;
                            // any other combination is reported as NETWORK_ERROR.
                            if (done && data != null && data is File) {
                                // localPath is overwritten so that uploadFileSD and sampleUpload
                                // read the downloaded copy rather than the old value.
                                file.localPath = data.getAbsolutePath()
                                uploadFileSD(file, config)
                            } else {
                                isUploading = false
                                config.callBackInterface.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                            }
                        }
                    })
                }
            } else {
                // ossUploadInfo is serialized with Gson as the JSON request body.
                val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(file.ossUploadInfo))
                val userToken = UserManager.userToken
                // A null user token is sent as an empty string, so the request is still made and
                // the server decides.
                val disposable = RestApi.postOssUploadInfo(userToken ?: "", body)
                        .compose(SchedulerUtils.ioToMain())
                        .subscribe(
                                {
                                    ossObj ->
                                    val mediaId = ossObj["id"]?.toString() ?: ""
                                    // The id is read from the response map and stringified; a
                                    // missing, null or whitespace-only id becomes a failure, so a
                                    // response without "id" is reported as NETWORK_ERROR.
                                    if (mediaId.isBlank()) {
                                        config.callBackInterface?.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                                    } else {
                                        config.callBackInterface?.uploadSucceed(mediaId)
                                    }
                                },
                                {
                                    t ->
                                    Log.e("error", "image postOssUploadInfo t = " + t)
                                    isUploading = false
                                    config.callBackInterface?.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                                })

                // Registered so that clearSubscription can cancel the request if the owner goes
                // away before it completes.
                addSubscription(disposable)
            }
        } else if (file is UploadVideoFile) {
            // Same metadata-only flow as the non-cover image branch above, with the same handling
            // of blank ids.
            val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(file.ossUploadInfo))
            val userToken = UserManager.userToken
            val disposable = RestApi.postOssUploadInfo(userToken ?: "", body)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribe(
                            {
                                ossObj ->
                                val mediaId = ossObj["id"]?.toString() ?: ""
                                if (mediaId.isBlank()) {
                                    config.callBackInterface?.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                                } else {
                                    config.callBackInterface?.uploadSucceed(mediaId)
                                }
                            },
                            {
                                t ->
                                Log.e("error", "video postOssUploadInfo t = " + t)
                                isUploading = false
                                config.callBackInterface?.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                            })

            addSubscription(disposable)
        }
    }

    /**
     * Fetches an STS token with the user's Bearer token, config.userId and a fixed "tapp"
     * argument, then branches. An image from a uri is compressed and then put, an image from a
     * path is put directly, and every other file type goes through the resumable multipart upload.
     */
    fun uploadFileSD(file: UploadFile, config: UploadUtils.UploadConfig) {
        this.createUploadCacheDir()
        this.isUploading = true
        this.uploadingFile = file

        RestApi.getStsToken("Bearer " + UserManager.userToken, config.userId, "tapp").enqueue(object : Callback<StsToken> {
            override fun onResponse(call: Call<StsToken>, response: Response<StsToken>?) {
                val token: StsToken? = response?.body()

                // StatusCode is compared as the string "200"; a null body or any other code, such
                // as "403", goes to the NETWORK_ERROR branch.
                if (token != null && token.StatusCode == "200") {
                    if (file is UploadImageFile) {
                        if (file.isUriUpload()) {
                            compressFile(file, config, token)
                        } else {
                            sampleUpload(token, null, file, config)
                        }
                    } else {
                        multiPartUpload(token, file, config)
                    }
                } else {
                    isUploading = false
                    config.callBackInterface.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                }
            }

            override fun onFailure(call: Call<StsToken>, t: Throwable) {
                // Here the listener is called before the flag is reset, so isUploading() still
                // returns true inside uploadFailed; in onResponse the flag is reset first.
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    /**
     * The compressor may finish in one of two ways. Bytes are uploaded directly from memory. A
     * path result leads to an upload with null data on a TaskUtils worker, so sampleUpload picks
     * its source from file.localPath as it stands at that point.
     */
    private fun compressFile(file: UploadFile, config: UploadConfig, stsToken: StsToken) {
        file.compress(object : FileCompressCallback {
            override fun onCompressCompleted(data: ByteArray) {
                sampleUpload(stsToken, data, file, config)
            }

            override fun onCompressCompleted(path: String) {
                TaskUtils.execute(Runnable {
                    LogUtils.d("压缩完成")
                    sampleUpload(stsToken, null, file, config)
                })
            }
        })
    }

    /**
     * Builds a fresh OSS client for each call: a 30000 ms connect timeout, a 60000 ms socket
     * timeout and maxErrorRetry 0. A single transport error therefore goes straight to onFailure
     * with no SDK retry.
     */
    internal fun sampleUpload(stsToken: StsToken, data: ByteArray?, file: UploadFile, config: UploadUtils.UploadConfig) {
        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.AccessKeyId, stsToken.AccessKeySecret, stsToken.SecurityToken)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 1000 * 30
            socketTimeout = 1000 * 60
            maxConcurrentRequest = 5
            maxErrorRetry = 0
            ipWithHeader = Config.OSS_IP_HOST
        }
        val client = OSSClient(App.instance.applicationContext, Config.OSS_ENDPOINT, credentialProvider, conf)
        val uploadUri: Uri? = if (file.isUriUpload()) Uri.parse(file.localPath) else null
        // Prefer compressed bytes, then a content uri, then the plain local path
        val uploadRequest: PutObjectRequest = if (data != null && data.isNotEmpty()) {
            PutObjectRequest("kid17", file.objectId, data)
        } else if (uploadUri != null) {
            PutObjectRequest("kid17", file.objectId, uploadUri)
        } else {
            PutObjectRequest("kid17", file.objectId, file.localPath)
        }
        // The callback parameters make OSS notify the server after storing the object; the
        // server's reply comes back as serverCallbackReturnBody, which is where the media id is
        // read.
        uploadRequest.setCallbackParam(file.getOssCallback())
        uploadRequest.setCallbackVars(file.getOssParameters())
        // The cast is unchecked because of generic erasure, so the caller must set a
        // progressCallback created for PutObjectRequest.
        uploadRequest.setProgressCallback(config.progressCallback as OSSProgressCallback<PutObjectRequest>?)

        // The task is stored so that cancelUpload can reach it while the put is running.
        currentTask = client.asyncPutObject(uploadRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                currentTask = null
                val serverReturn = result.serverCallbackReturnBody
                // Gson returns null for a null or empty body, so the safe calls turn a missing
                // callback reply into an empty mediaId.
                val body = Gson().fromJson(serverReturn, OssResult::class.java)
                val mediaId = body?.id?.toString() ?: ""
                if (mediaId.isNotEmpty()) {

                    config.callBackInterface.uploadSucceed(mediaId)
                } else {
                    // With an empty id, the outcome depends on whether a progress callback was
                    // set: without one it is a success with id "", with one it is SERVER_ERROR.
                    if (config.progressCallback == null) {
                        config.callBackInterface.uploadSucceed("")
                    } else {
                        config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                    }
                }
                isUploading = false
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                currentTask = null
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    /**
     * Resumable upload for non-image files; the record folder holds checkpoint data that lets an
     * interrupted upload continue.
     */
    private fun multiPartUpload(stsToken: StsToken, file: UploadFile, config: UploadUtils.UploadConfig) {
        val recordDir = File(Config.OSS_RECORD_PATH)
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        // Reuse the object name of an unfinished upload so it can be resumed
        var objectName = UserConfig.uploadVideoId
        // A stored name from an earlier unfinished upload takes priority over file.objectId; only
        // a null or empty stored value falls back to the file's own key.
        if (objectName == null || objectName.length <= 0) {
            objectName = file.objectId
        }
        // Persisted before the upload starts so that a failure leaves the name in place for the
        // next attempt; only onSuccess clears it.
        UserConfig.uploadVideoId = objectName

        var request: ResumableUploadRequest
        if (file.isUriUpload()) {
            val uri = Uri.parse(file.localPath)
            request = ResumableUploadRequest("kid17", objectName, uri, Config.OSS_RECORD_PATH)
        } else {
            request = ResumableUploadRequest("kid17", objectName, file.localPath, Config.OSS_RECORD_PATH)
        }
        request.setProgressCallback(config.progressCallback as OSSProgressCallback<ResumableUploadRequest>?)
        request.setCallbackParam(file.getOssCallback())
        request.setCallbackVars(file.getOssParameters())
        // Parts already sent are kept when the task is cancelled, so a later run with the same
        // object name and record folder can resume instead of starting over.
        request.setDeleteUploadOnCancelling(false)

        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.AccessKeyId, stsToken.AccessKeySecret, stsToken.SecurityToken)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 1000 * 30
            socketTimeout = 1000 * 60
            maxConcurrentRequest = 5
            maxErrorRetry = 0
            ipWithHeader = Config.OSS_IP_HOST
        }
        val client = OSSClient(App.instance.applicationContext, Config.OSS_ENDPOINT, credentialProvider, conf)
        currentTask = client.asyncResumableUpload(request, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

            override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult) {
                currentTask = null
                val serverReturn = result.serverCallbackReturnBody
                val body = Gson().fromJson(serverReturn, OssResult::class.java)
                val mediaId = body?.id?.toString() ?: ""
                if (mediaId.isNotEmpty()) {
                    config.callBackInterface.uploadSucceed(mediaId)
                } else {
                    // Unlike sampleUpload, an empty id here is always a SERVER_ERROR, whether or
                    // not a progress callback was set.
                    config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                }
                isUploading = false
                // Clearing the name makes the next upload use its own objectId; onFailure keeps
                // it, so a retry resumes the same object.
                UserConfig.uploadVideoId = null
            }

            override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                currentTask = null
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    /**
     * Takes a token the caller already has instead of requesting one, and moves client setup and
     * the put onto a TaskUtils worker.
     */
    fun uploadTinyAudio(file: UploadFile, config: UploadUtils.UploadConfig, stsToken: StsToken) {
        this.createUploadCacheDir()
        this.isUploading = true
        this.uploadingFile = file
        TaskUtils.execute { this@UploadUtils.realUploadTinyAudio(stsToken, file, config) }
    }

    /**
     * Uses the same client settings as sampleUpload but always puts from localPath; it never uses
     * bytes or a uri.
     */
    private fun realUploadTinyAudio(stsToken: StsToken, file: UploadFile, config: UploadUtils.UploadConfig) {
        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.AccessKeyId, stsToken.AccessKeySecret, stsToken.SecurityToken)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 1000 * 30
            socketTimeout = 1000 * 60
            maxConcurrentRequest = 5
            maxErrorRetry = 0
            ipWithHeader = Config.OSS_IP_HOST
        }
        val client = OSSClient(App.instance.applicationContext, Config.OSS_ENDPOINT, credentialProvider, conf)
        //PutObjectRequest(bucketName , objectKey , uploadPath)
        val uploadRequest = PutObjectRequest("kid17", file.objectId, file.localPath)
        uploadRequest.setCallbackParam(file.getOssCallback())
        uploadRequest.setCallbackVars(file.getOssParameters())
        uploadRequest.setProgressCallback(config.progressCallback as OSSProgressCallback<PutObjectRequest>?)

        currentTask = client.asyncPutObject(uploadRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                currentTask = null
                val serverReturn = result.serverCallbackReturnBody
                val body = Gson().fromJson(serverReturn, OssResult::class.java)
                val mediaId = body?.id?.toString() ?: ""
                // An empty or unparsable server reply is reported as SERVER_ERROR.
                if (mediaId.isNotEmpty()) {
                    config.callBackInterface.uploadSucceed(mediaId)
                } else {
                    config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                }
                isUploading = false
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                currentTask = null
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    /**
     * Same token request and error mapping as uploadFileSD, restricted to UploadAudioFile, and
     * then a plain single put from the file path.
     */
    fun uploadAudio(file: UploadAudioFile, config: UploadUtils.UploadConfig) {
        this.createUploadCacheDir()
        this.isUploading = true
        this.uploadingFile = file

        RestApi.getStsToken("Bearer " + UserManager.userToken, config.userId, "tapp").enqueue(object : Callback<StsToken> {
            override fun onResponse(call: Call<StsToken>, response: Response<StsToken>?) {
                val token: StsToken? = response?.body()

                if (token != null && token.StatusCode == "200") {
                    realUploadAudio(token, file, config)
                } else {
                    isUploading = false
                    config.callBackInterface.uploadFailed(UploadUtils.FailedType.NETWORK_ERROR, "")
                }
            }

            override fun onFailure(call: Call<StsToken>, t: Throwable) {
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    /**
     * The same put as realUploadTinyAudio, started directly from the Retrofit response callback
     * rather than from a TaskUtils worker.
     */
    private fun realUploadAudio(stsToken: StsToken, file: UploadFile, config: UploadUtils.UploadConfig) {
        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.AccessKeyId, stsToken.AccessKeySecret, stsToken.SecurityToken)
        val conf = ClientConfiguration().apply {
            connectionTimeout = 1000 * 30
            socketTimeout = 1000 * 60
            maxConcurrentRequest = 5
            maxErrorRetry = 0
            ipWithHeader = Config.OSS_IP_HOST
        }
        val client = OSSClient(App.instance.applicationContext, Config.OSS_ENDPOINT, credentialProvider, conf)
        //PutObjectRequest(bucketName , objectKey , uploadPath)
        val uploadRequest = PutObjectRequest("kid17", file.objectId, file.localPath)
        uploadRequest.setCallbackParam(file.getOssCallback())
        uploadRequest.setCallbackVars(file.getOssParameters())
        uploadRequest.setProgressCallback(config.progressCallback as OSSProgressCallback<PutObjectRequest>?)

        currentTask = client.asyncPutObject(uploadRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                currentTask = null
                val serverReturn = result.serverCallbackReturnBody
                val body = Gson().fromJson(serverReturn, OssResult::class.java)
                val mediaId = body?.id?.toString() ?: ""
                if (mediaId.isNotEmpty()) {
                    config.callBackInterface.uploadSucceed(mediaId)
                } else {
                    config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                }
                isUploading = false
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                currentTask = null
                config.callBackInterface.uploadFailed(UploadUtils.FailedType.SERVER_ERROR, "")
                isUploading = false
            }
        })
    }

    private fun addSubscription(disposable: Disposable) {
        this.compositeDisposable.add(disposable)
    }

    /**
     * clear() disposes the pending subscriptions but keeps the container usable, so later uploads
     * can still register theirs.
     */
    fun clearSubscription() {
        if (!this.compositeDisposable.isDisposed) {
            this.compositeDisposable.clear()
        }
    }

    fun isUploading(): Boolean {
        return this.isUploading
    }

    /**
     * Only the OSS task is cancelled; a pending token request or postOssUploadInfo call is not,
     * and the flag is reset at once, without waiting for any callback.
     */
    fun cancelUpload() {
        if (currentTask != null) currentTask?.cancel()
        isUploading = false
    }


    /**
     * Receives the outcome of each upload; in this class uploadFailed is always called with an
     * empty message.
     */
    interface CallBackInterface {
        fun uploadSucceed(generatedId: String)

        fun uploadFailed(error: FailedType, msg: String)
    }

    /**
     * userId is passed to the STS token request; progressCallback is optional and must match the
     * request type of the chosen upload path.
     */
    class UploadConfig(userId_: String, callBackInterface_: CallBackInterface) {
        val userId = userId_

        val callBackInterface = callBackInterface_

        var progressCallback: OSSProgressCallback<*>? = null
    }

    /**
     * Only NETWORK_ERROR and SERVER_ERROR are raised within this class.
     */
    enum class FailedType {
        CLIENT_ERROR, SERVER_ERROR, NOT_EXIST, NETWORK_ERROR
    }

    companion object {
        /**
         * Builds an OSS object key with a random UUID, so each call yields a new key. Avatars
         * always get a .jpg key under avatars, whatever fileType is. For example, kindId "k1",
         * teacher_id "t9", not an avatar, with FileType.VIDEO gives
         * prod/videos/kindergartens/k1/teachers/t9/feeds/<uuid>.mp4.
         */
        fun getObjectId(kindId: String, teacher_id: String, isAvatar: Boolean, fileType: FileType): String {
            return if (isAvatar) {
                "prod/images/kindergartens/$kindId/teachers/$teacher_id/avatars/" + UUID.randomUUID() + ".jpg"
            } else {
                if (fileType == FileType.VIDEO) {
                    "prod/videos/kindergartens/$kindId/teachers/$teacher_id/feeds/" + UUID.randomUUID() + ".mp4"
                } else {
                    "prod/images/kindergartens/$kindId/teachers/$teacher_id/feeds/" + UUID.randomUUID() + ".jpg"
                }
            }
        }

        /**
         * Keys are grouped per topic under tr_topic and always end in .mp3, with a random UUID as
         * the file name.
         */
        fun getTopicAudioObjectId(kindId: String, topicId: String): String {
            return "prod/audios/kindergartens/$kindId/tr_topic/$topicId/" + UUID.randomUUID() + ".mp3"
        }

        /**
         * Like the topic key, but placed under explorer with no topic segment.
         */
        fun getExplorerAudioObjectId(kindId: String): String {
            return "prod/audios/kindergartens/$kindId/explorer/" + UUID.randomUUID() + ".mp3"
        }

    }
}
