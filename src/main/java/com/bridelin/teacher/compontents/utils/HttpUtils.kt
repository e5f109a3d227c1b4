/*
 * Downloads a URL into a local file using a fresh OkHttpClient per call. The outcome is reported
 * through a DataListener<Boolean> from OkHttp's callback thread.
 */
package com.bridelin.teacher.compontents.utils

import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.network.NetWork
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object HttpUtils {

    public fun downloadFile(url: String, path: String, listener: DataListener<Boolean>) {
        // Without Wi-Fi nothing is requested, and the listener is never called.
        if (NetWork.isWifiAvailable()) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // enqueue is asynchronous, so downloadFile returns before the listener fires.
            client.newCall(request).enqueue(object: Callback {
                override fun onFailure(call: Call?, e: IOException?) {
                    listener.onComplete(false)
                }

                override fun onResponse(call: Call?, response: Response?) {
                    // Only a successful HTTP status reports true. The whole body is held in memory, then written
                    // over any existing file at path.
                    if (response == null || !response.isSuccessful) {
                        response?.close()
                        listener.onComplete(false)
                        return
                    }
                    try {
                        // A null body writes nothing but still reports true, leaving an empty file
                        // at path, because FileOutputStream has already created or truncated it.
                        val bytes = response.body()?.bytes()
                        val file = File(path)
                        val fos = FileOutputStream(file)
                        fos.use { bytes?.let { fos.write(it) } }
                    } catch (e: IOException) {
                        listener.onComplete(false)
                        return
                    }
                    listener.onComplete(true)
                }
            })
        }
    }
}
