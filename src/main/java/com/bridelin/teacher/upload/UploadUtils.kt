/*
 * Uploads a local image to object storage in three steps. uploadFileSD first fetches a temporary
 * STS token from RestApi. launchCompress then compresses the file on a background task, and
 * realUpload puts the compressed bytes through a shared OSS client. A token failure or a put
 * result is reported through CallBackInterface with the objectId. The uploading flag and
 * currentTask are shared by every call, so they only describe the most recent upload.
 */
package com.bridelin.teacher.upload

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bridelin.teacher.App
import com.bridelin.teacher.compontents.api.RestApi
import com.bridelin.teacher.compontents.data.StsToken
import com.bridelin.teacher.compontents.utils.BitmapUtils
import com.bridelin.teacher.compontents.utils.OnCompressFinishListener
import com.bridelin.teacher.compontents.utils.TaskUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadUtils {

    private var oss: OSS? = null

    /**
     * Holds only the most recently started put; starting another upload replaces it, so
     * cancelUpload and pauseUpload act on the latest one.
     */
    private var currentTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * Set at the start of uploadFileSD and cleared on each token failure and on put success or
     * failure; read through isUploading.
     */
    private var uploading = false


    /**
     * Returns at once; the result arrives later through callBackInterface with objectId as the
     * path, true only after the put succeeds. callback and params, when not null, are attached to
     * the put as callback parameters and variables.
     */
    fun uploadFileSD(strPath: String, objectId: String,
                             callBackInterface: CallBackInterface, progressCallback: OSSProgressCallback<PutObjectRequest>?,
                             callback: HashMap<String, String>?, params: HashMap<String, String>?,
                             user_id: String) {

        uploading = true

        RestApi.getStsToken(user_id, "tapp").enqueue(object : Callback<StsToken>{
            override fun onResponse(call: Call<StsToken>?, response: Response<StsToken>?) {

                val stsToken = response?.body()

                // A missing body and any statusCode other than "200" both count as failure, so the
                // upload ends without compressing.
                if (stsToken != null && stsToken.statusCode == "200") {

                    launchCompress(strPath, objectId, callback, params, progressCallback, callBackInterface, stsToken)

                } else {

                    uploading = false
                    callBackInterface.callBackFunction(false, objectId)
                }
            }

            override fun onFailure(call: Call<StsToken>?, t: Throwable?) {

                uploading = false
                callBackInterface.callBackFunction(false, objectId)
            }
        })

    }

    /**
     * TaskUtils runs the compression off the calling thread; the compressed bytes, not the file at
     * strPath, are what gets uploaded.
     */
    internal fun launchCompress(strPath: String, objectId: String, callback: HashMap<String, String>?,
                                params: HashMap<String, String>?, progressCallback: OSSProgressCallback<PutObjectRequest>?,
                                callBackInterface: CallBackInterface, stsToken: StsToken) {

        TaskUtils.execute(Runnable {

            BitmapUtils.compress(strPath, object : OnCompressFinishListener {
                override fun onCompressFinished(bytes: ByteArray, width: Int, height: Int) {

                    realUpload(objectId, bytes, callback, params, progressCallback, callBackInterface, stsToken, width, height)
                }
            })
        })
    }

    /**
     * objectId becomes the object key and data the body; both completion callbacks clear uploading
     * before reporting.
     */
    internal fun realUpload(objectId: String, data: ByteArray, callback: HashMap<String, String>?,
                                params: HashMap<String, String>?, progressCallback: OSSProgressCallback<PutObjectRequest>?,
                                callBackInterface: CallBackInterface, stsToken: StsToken, width: Int, height: Int) {

        // The client is built once from the first token's credentials. Later calls reuse it and
        // switch it to the newer token's keys.
        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.accessKeyId, stsToken.accessKeySecret, stsToken.securityToken)
        if (oss == null) {
            val endpoint = "https://oss-cn-shanghai.aliyuncs.com"
            val conf = ClientConfiguration()
            conf.setConnectionTimeout(30000) // 连接超时
            conf.setSocketTimeout(60000) // socket超时
            conf.setMaxConcurrentRequest(5) // 最大并发请求数
            conf.setMaxErrorRetry(2) // 失败后最大重试次数
            oss = OSSClient(App.instance.applicationContext, endpoint, credentialProvider, conf)
        } else {
            oss!!.updateCredentialProvider(credentialProvider)
        }

        val put = PutObjectRequest("bridelin", objectId, data)

        if (callback != null){
            put.setCallbackParam(callback)
        }

        if (params != null){
            put.setCallbackVars(params)
        }

        put.setProgressCallback(progressCallback)

        currentTask = oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {

                uploading = false
                callBackInterface.callBackFunction(true, objectId)
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {

                uploading = false
                callBackInterface.callBackFunction(false, objectId)
            }
        })
    }

    fun isUploading(): Boolean{
        return uploading
    }

    fun cancelUpload() {

        // Does nothing if no put has started yet; a token request or a compression still in
        // progress is not affected.
        currentTask?.cancel()
    }

    fun pauseUpload(){
        // Waits for the latest put to finish rather than suspending it; does nothing when none has
        // started.
        currentTask?.waitUntilFinished()
    }

    interface CallBackInterface {
        /**
         * path receives the objectId given to uploadFileSD, not the local file path.
         */
        fun callBackFunction(isSuccess: Boolean, path: String)
    }

}
