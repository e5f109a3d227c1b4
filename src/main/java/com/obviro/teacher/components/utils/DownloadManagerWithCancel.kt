/*
 * Streams one HTTP download with OkHttp into the app's external Downloads directory and reports
 * progress and the result on the main thread. downloadFileWithProgress enqueues the request and
 * keeps the call in currentCall. cancelDownload cancels whichever call was stored last, so
 * starting a second download replaces the one that can be cancelled. The body is copied in 8 KB
 * chunks, progress posts are throttled through lastUpdateTime, and the file is delivered 300 ms
 * after the copy ends; any failure delivers null instead.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadManagerWithCancel {

    /**
     * One client per instance, shared by every download it starts.
     */
    private val client = OkHttpClient()
    private var currentCall: Call? = null
    /**
     * Kept as a field, so the 200 ms throttle carries over from one download to the next on the
     * same instance. It is written on OkHttp's worker thread.
     */
    var lastUpdateTime=0L
    var now =0L
    // 限制最小更新间隔（毫秒）
    private val minUpdateInterval = 200L  // 至少间隔200ms才更新一次


    /**
     * 下载文件并更新进度（带取消支持）
     * @param context 用于获取存储文件的目录
     * @param url 文件URL
     * @param fileName 文件名
     * @param onProgress 进度回调(0-100)
     * @param onResult 结果回调(File对象或null)
     */
    fun downloadFileWithProgress(
        context: Context,
        url: String,
        fileName: String,
        onProgress: (Int) -> Unit,
        onResult: (File?) -> Unit
    ) {
        // 保存文件的路径
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

        // 请求对象
        val request = Request.Builder()
            .url(url)
            .build()

        // 启动异步请求并保存引用
        currentCall = client.newCall(request).apply {
            // 用于切换回主线程（Android UI线程）
            val mainHandler = Handler(Looper.getMainLooper())

            // OkHttp calls back on its own worker thread, so every callback to the caller is
            // posted to mainHandler instead of being invoked directly.
            enqueue(object : Callback {
                // Also reached when the call is cancelled before a response arrives.
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post { onResult(null) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A non-2xx status is handled like a failure, and the response is closed
                    // because its body is never read.
                    if (!response.isSuccessful) {
                        response.close()
                        mainHandler.post { onResult(null) }
                        return
                    }

                    // 获取输入流
                    val body = response.body()
                    if (body == null) {
                        mainHandler.post { onResult(null) }
                        return
                    }

                    // 总文件大小
                    val totalBytes = body.contentLength()
                    // contentLength is -1 when the server sends no length. Progress then stays 0
                    // inside the loop, and a single 100 is posted after it.
                    var downloadedBytes = 0L
                    var lastProgress = 0
                    val buffer = ByteArray(8192)

                    try {
                        body.byteStream().use { inputStream ->
                            FileOutputStream(file).use { outputStream ->
                                while (true) {
                                    val bytesRead = inputStream.read(buffer)
                                    if (bytesRead == -1) break

                                    // 检查是否被取消
                                    if (call.isCanceled()) {
                                        // Cancellation is checked after each read. Throwing sends
                                        // control to the catch below, which deletes the partial
                                        // file and reports null.
                                        throw IOException("Download canceled")
                                    }

                                    outputStream.write(buffer, 0, bytesRead)
                                    downloadedBytes += bytesRead
                                    now = System.currentTimeMillis()

                                    // 计算并更新进度
                                    val progress = if (totalBytes > 0) (downloadedBytes * 100 / totalBytes).toInt() else 0
                                    //多加几个条件使得有时候进度条也不会太频繁的渲染，把手机的性能完全占满。
                                    val shouldUpdateProgress = (progress == 100) || (progress - lastProgress >= 1) &&  (now - lastUpdateTime >= minUpdateInterval)
                                    // && binds tighter than ||, so reaching 100 always posts. Any
                                    // other value posts only when it is at least one point above
                                    // the last post and 200 ms have passed: 250,000 of 1,000,000
                                    // bytes gives 25.
                                    if (shouldUpdateProgress) {
                                        lastProgress = progress
                                        lastUpdateTime = now
                                        // 切换到主线程更新UI
                                        mainHandler.post { onProgress(progress) }

                                    }
                                }

                                outputStream.flush()
                                if (totalBytes <= 0) mainHandler.post { onProgress(100) }
                            }
                        }
                        // 始终延迟执行 onResult
                        mainHandler.postDelayed({
                            // Handler runs posts in order, so this delayed result arrives after
                            // every progress update the loop queued.
                            onResult(file)
                        }, 300)

                    } catch (e: Exception) {
                        // 删除不完整的文件
                        if (file.exists()) file.delete()
                        // This catch also covers errors opening the file or reading the stream.
                        mainHandler.post { onResult(null) }
                    }
                }
            })
        }
    }

    // 取消当前下载
    fun cancelDownload() {
        // Does nothing if no download was started, and cancels only the most recently started
        // call.
        currentCall?.cancel()
    }





}
