/*
 * Extracts thumbnails and single frames from videos, and cuts a time range out of a video without
 * re-encoding it. The thumbnail methods ask Glide for evenly spaced frames from a TaskUtils
 * background task and pass each bitmap straight from Glide's target. trimAndCombineVideoAndAudio
 * copies compressed video and audio samples from two MediaExtractors into a MediaMuxer. Trim
 * results and single frames are posted back through UiThreadExecutor. Callers pass times in
 * milliseconds, and the code multiplies them by 1000 for the microsecond-based media APIs.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.utils.TaskUtils
import com.obviro.teacher.App
import java.io.File
import java.nio.ByteBuffer

object VideoTrimmerUtil {

    const val MAX_COUNT_RANGE = 10
    /**
     * 35 dp converted to pixels.
     */
    val RECYCLER_VIEW_PADDING = DensityUtil.dip2px(35f)
    private val SCREEN_WIDTH_FULL =
        DensityUtil.getScreenWidth( App.instance)
    /**
     * Width left for the frame strip once the padding is removed from both sides of the full
     * screen width.
     */
    val VIDEO_FRAMES_WIDTH =
        SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2
    /**
     * 300 s is 300,000 ms.
     */
    const val VIDEO_MAX_TIME = 300
    /**
     * 300 * 1000 = 300,000 ms, the longest allowed clip.
     */
    const val MAX_SHOOT_DURATION = VIDEO_MAX_TIME * 1000L
    /**
     * The shortest allowed clip, 1 s.
     */
    const val MIN_SHOOT_DURATION = 1000L

    /**
     * Loads totalThumbsCount frames spread between startPosition and endPosition (ms) and hands
     * each bitmap to callback separately as its Glide load completes.
     */
    fun shootVideoThumbInBackground(
        videoUri: Uri?,
        totalThumbsCount: Int,
        startPosition: Long,
        endPosition: Long,
        callback: SingleCallback<Bitmap, Any?>
    ) {
        TaskUtils.execute {
            try {
                // The range is split into totalThumbsCount - 1 gaps, so frames land at both ends.
                // For example, 0 to 9000 ms with 10 thumbs gives an interval of 1000. Long
                // division truncates, so 0 to 10000 with 4 thumbs gives 3333. A count of 1 divides
                // by zero and throws ArithmeticException into the catch.
                val interval = (endPosition - startPosition) / (totalThumbsCount - 1)

                for (i in 0 until totalThumbsCount) {
                    // Glide's frame() takes microseconds.
                    var frameTime = (startPosition + interval * i) * 1000
                    // A time at or past the end is replaced by 0. In the 0 to 9000 example, the
                    // last frame at 9000 ms equals the end, so it becomes the video's first frame.
                    if (frameTime >= endPosition * 1000) {
                        frameTime = 0
                    }
                    Glide.with(App.instance).asBitmap().load(videoUri).frame(frameTime)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                callback.onSingleCallback(resource, null)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            } catch (e: Throwable) {
                // Failures go to the default uncaught-exception handler instead of being
                // swallowed.
                Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e)
            }
        }
    }

/**
 * Same as the Uri overload but reads a local file, and returns with no callbacks when the file is
 * null or missing.
 */
fun shootVideoThumbInBackground(
    file: File?,
    totalThumbsCount: Int,
    startPosition: Long,
    endPosition: Long,
    callback: SingleCallback<Bitmap, Any?>
) {
    TaskUtils.execute {
        try {
            if (file == null || !file.exists()) {
                return@execute
            }
            val interval = (endPosition - startPosition) / (totalThumbsCount - 1)
            for (i in 0 until totalThumbsCount) {
                var frameTime = (startPosition + interval * i) * 1000
                if (frameTime >= endPosition * 1000) {
                    frameTime = 0
                }
                Glide.with(App.instance).asBitmap().load(file).frame(frameTime)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            callback.onSingleCallback(resource, null)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), e)
        }
    }

}

    /**
     * Returns the first track whose MIME type contains mineType, so "video" matches "video/avc".
     * Returns -1 when no track matches or there are no tracks.
     */
    internal fun getTrackIndex(mediaExtractor: MediaExtractor, mineType: String): Int {
        val trackCount = mediaExtractor.trackCount
        for (i in 0 until trackCount) {
            val trackFormat = mediaExtractor.getTrackFormat(i)
            val format = trackFormat.getString(MediaFormat.KEY_MIME)
            if (format!=null && format.contains(mineType)) {
                return i
            }
        }
        return -1
    }

    /**
     * Copies the samples between startTime and endTime (ms) from the video and audio tracks into
     * an MP4 without decoding, then posts the output path and length in ms to callback.
     */
    fun trimAndCombineVideoAndAudio(
        context: Context,
        inputVideoUri: Uri,
        outputFilePath: String,
        startTime: Long,
        endTime: Long,
        callback: VideoTrimListener
    ) {

        TaskUtils.execute {
            val videoExtractor = MediaExtractor()
            // A second extractor on the same source lets audio be read and advanced independently
            // of video.
            val audioExtractor = MediaExtractor()
            // Declared outside the try so the catch block can stop and release a muxer that was
            // already created.
            var muxerRef: MediaMuxer? = null
            try {
                val start = startTime * 1000
                val end = endTime * 1000
                videoExtractor.setDataSource(context, inputVideoUri, null)

                audioExtractor.setDataSource(context, inputVideoUri, null)

                val videoTrackIndex = getTrackIndex(videoExtractor, "video")
                val audioTrackIndex = getTrackIndex(audioExtractor, "audio")
                // Both tracks are required, so a source without audio ends in onError.
                if(videoTrackIndex<0 || audioTrackIndex<0){
                    videoExtractor.release()
                    audioExtractor.release()
                    UiThreadExecutor.runTask("",
                        {
                            callback.onError()
                        }, 0L)
                    return@execute
                }

                videoExtractor.selectTrack(videoTrackIndex)
                val videoFormat = videoExtractor.getTrackFormat(videoTrackIndex)

                // Duration in microseconds. For example, 2000 to 7000 ms gives 5,000,000. The Int
                // cast holds ranges up to about 2147 s.
                val duration = (end - start).toInt()
                videoFormat.setInteger(MediaFormat.KEY_DURATION, duration)

                // MediaMuxer needs every track added before start(), here video then audio.
                val muxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                muxerRef = muxer
                val videoTrack = muxer.addTrack(videoFormat)

                audioExtractor.selectTrack(audioTrackIndex)
                val audioFormat = audioExtractor.getTrackFormat(audioTrackIndex)
                audioFormat.setInteger(MediaFormat.KEY_DURATION, duration)
                val audioTrack = muxer.addTrack(audioFormat)

                // Seeks to the sync frame closest to start, so the output may begin slightly
                // before or after start.
                videoExtractor.seekTo(start, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                audioExtractor.seekTo(start, MediaExtractor.SEEK_TO_CLOSEST_SYNC)

                var rotate = 0
                // Copies the source rotation so the output plays with the same orientation.
                // setOrientationHint must be called before start().
                if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                    rotate = videoFormat.getInteger(MediaFormat.KEY_ROTATION)
                }
                if (rotate != 0) {
                    muxer.setOrientationHint(rotate)
                }

                // Each buffer is sized to its track's largest sample. getInteger throws if
                // KEY_MAX_INPUT_SIZE is absent, which ends in the catch.
                val videoFrameBuffer = ByteBuffer.allocate(videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                val audioFrameBuffer = ByteBuffer.allocate(audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))

                muxer.start()

                var videoDone = false
                var audioDone = false

                // Reads one video sample and one audio sample per pass, interleaving them, until
                // each track runs out or passes end. A finished track is still read each pass, but
                // it is never advanced again, so it stays past end and writes nothing.
                while (!videoDone || !audioDone) {
                    val videoSize = videoExtractor.readSampleData(videoFrameBuffer, 0)
                    if (videoSize < 0 || videoExtractor.sampleTime > end) {
                        videoDone = true
                    } else {
                        val videoBufferInfo = MediaCodec.BufferInfo()
                        videoBufferInfo.offset = 0
                        videoBufferInfo.size = videoSize
                        videoBufferInfo.flags = videoExtractor.sampleFlags
                        // Timestamps are written as they are in the source, not shifted by start.
                        videoBufferInfo.presentationTimeUs = videoExtractor.sampleTime
                        muxer.writeSampleData(videoTrack, videoFrameBuffer, videoBufferInfo)
                        videoExtractor.advance()
                    }

                    val audioSize = audioExtractor.readSampleData(audioFrameBuffer, 0)
                    if (audioSize < 0 || audioExtractor.sampleTime > end) {
                        audioDone = true
                    } else {
                        val audioBufferInfo = MediaCodec.BufferInfo()
                        audioBufferInfo.offset = 0
                        audioBufferInfo.size = audioSize
                        audioBufferInfo.flags = audioExtractor.sampleFlags
                        audioBufferInfo.presentationTimeUs = audioExtractor.sampleTime
                        muxer.writeSampleData(audioTrack, audioFrameBuffer, audioBufferInfo)
                        audioExtractor.advance()
                    }
                }

                // On an exception these calls are skipped; the catch block releases instead.
                videoExtractor.release()
                audioExtractor.release()
                // stop() finishes the MP4 and must come before release().
                muxer.stop()
                muxer.release()
                UiThreadExecutor.runTask("",
                    {
                        // Divides by 1000 to convert back to ms, so 5,000,000 becomes 5000.
                        callback.onFinishTrim(outputFilePath,( end-start)/1000)
                    }, 0L)
            } catch (e: Throwable) {
                videoExtractor.release()
                audioExtractor.release()
                // Each call is wrapped separately, so a failure in stop() does not skip release()
                // or the error callback.
                muxerRef?.let {
                    runCatching { it.stop() }
                    runCatching { it.release() }
                }
                UiThreadExecutor.runTask("",
                    {
                        callback.onError()
                    }, 0L)
            }
        }

    }
    // Function to get the first frame of a video using Context and Uri
    fun getFirstFrameBitmap(
        context: Context,
        videoUri: Uri,
        callback: SingleCallback<Bitmap, Any?>
    ) {
        // Posts the frame that getFrameAtTime() returns when no time is given. Nothing is posted
        // when no frame comes back or an exception is thrown.
        TaskUtils.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, videoUri)
                val bitmap = retriever.getFrameAtTime()
                bitmap?.let {
                    UiThreadExecutor.runTask("",
                        {
                            callback.onSingleCallback(it, null)
                        }, 0L)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Runs on both paths because every exception is caught above.
            retriever.release()
        }
    }
    /**
     * Same as the Context and Uri overload but reads a file path.
     */
    fun getFirstFrameBitmap(
        videoPath: String,
        callback: SingleCallback<Bitmap, Any?>
    ) {
        TaskUtils.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val bitmap = retriever.getFrameAtTime()
                bitmap?.let {
                    UiThreadExecutor.runTask("",
                        {
                            callback.onSingleCallback(it, null)
                        }, 0L)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            retriever.release()
        }
    }

}
