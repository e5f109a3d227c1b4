/*
 * Compresses a video by building an ffmpeg argument list and running it through RxFFmpeg, then
 * reports progress, the output path on success, or the input path on failure to a
 * VideoCompressListener. Each compress call first tells the shared RxFFmpegInvoke instance to exit
 * its current job, and cancelCompress does the same.
 */
package com.obviro.teacher.components.utils

import com.obviro.library.utils.LogUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File

object VideoCompressUtil {
    fun compress(inputFile:String,outPath:String,callback:VideoCompressListener){
        // Stops any job still running on the shared instance before the new one is queued.
        RxFFmpegInvoke.getInstance().exit()
        var commands = RxFFmpegCommandList()
        // -threads 2 limits the encoder to two threads, and -y overwrites outPath if it already
        // exists.
        commands.append("-threads");
        commands.append("2");
        commands.append("-y");
        commands.append("-i");
        commands.append(inputFile);
        // -strict -2 lets ffmpeg use its experimental encoders.
        commands.append("-strict");
        commands.append("-2");
        // Video is re-encoded with x264 at the fastest preset and CRF 28. A higher CRF gives a
        // smaller, lower-quality file.
        commands.append("-vcodec");
        commands.append("libx264");
        commands.append("-preset");
        commands.append("ultrafast");
        commands.append("-crf");
        commands.append("28");
        // Audio is passed through without re-encoding.
        commands.append("-acodec");
        commands.append("copy");
        commands.append("-ac");
        commands.append("2");
        commands.append(outPath)
        var cmds = commands.build()
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmds).subscribe(object : RxFFmpegSubscriber(){
                override fun onFinish() {
                    callback.onSuccess(outPath)
                }

                // A cancelled run deletes the partial output and calls no listener method.
                override fun onCancel() {
                    LogUtils.d("压缩取消")
                    File(outPath).delete()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    LogUtils.d("onProgress compress${progress}")
                    // Progress of zero or less is logged but not forwarded.
                    if(progress>0){
                        callback.onProgress(progress)
                    }
                }

                // On error the listener receives the input path rather than the output path, and
                // the partial output is removed.
                override fun onError(message: String?) {
                    callback.onFailure(inputFile)
                    File(outPath).delete()
                }
            })

    }

    fun cancelCompress(){
        RxFFmpegInvoke.getInstance().exit()
    }
}
