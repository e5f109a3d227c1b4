/*
 * Converts a raw PCM file to MP3 by running an FFmpeg command through RxFFmpeg. Any command
 * already running is stopped first. Progress, finish, cancel and error events are then passed to
 * the ConvertListener.
 */
package com.obviro.teacher.components.utils.xfyun

import android.util.Log
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

private const val TAG = "PCMToMP3Converter"
class PCMToMP3Converter {

    fun convert(pcmPath: String, mp3Path: String, callback: ConvertListener) {
        // The input has no header, so its format is declared: signed 16-bit little-endian, mono,
        // 16000 Hz. FFmpeg picks the encoder from the mp3Path extension, and -y overwrites an
        // existing file.
        try {

            // 转码指令 MP3
            val commands = arrayOf(
                "-y",
                "-f",
                "s16le",
                "-ac",
                "1",
                "-ar",
                "16000",
                "-acodec",
                "pcm_s16le",
                "-i",
                pcmPath,
                mp3Path
            )

            // 先结束再转换
            RxFFmpegInvoke.getInstance().exit()

            //执行FFmpeg指令
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        callback.onSuccess()
                    }

                    override fun onCancel() {
                        callback.onFailure()
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        callback.onProgress(progress)
                    }

                    override fun onError(message: String?) {
                        Log.d(TAG, "onError message = $message")
                        callback.onFailure()
                    }
                })

        } catch (e: Exception) {
            // Exceptions thrown while starting the command also end in onFailure.
            Log.e(TAG, "PCM 转 MP3 error ：${e}")
            callback.onFailure()
        }
    }
}
