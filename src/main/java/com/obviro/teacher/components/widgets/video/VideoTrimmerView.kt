package com.obviro.teacher.components.widgets.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import com.obviro.teacher.components.utils.VideoTrimListener
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import java.io.File

/**
 * Plays the picked video and cuts it to the longest length a video may have (its first
 * VideoTrimmerUtil.MAX_SHOOT_DURATION milliseconds).
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private var videoUri: Uri? = null
    private var durationMs = 0L

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun initVideoByURI(uri: Uri) {
        videoUri = uri
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { player ->
            durationMs = player.duration.toLong()
            player.isLooping = true
        }
    }

    fun startPlayer() {
        videoView.start()
    }

    fun pausePlayer() {
        videoView.pause()
    }

    fun stopVideo() {
        videoView.stopPlayback()
    }

    fun trimVideo(listener: VideoTrimListener) {
        val uri = videoUri ?: return
        listener.onStartTrim()
        val end = if (durationMs > 0) minOf(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION) else VideoTrimmerUtil.MAX_SHOOT_DURATION
        val output = File(context.cacheDir, "trim_${System.currentTimeMillis()}.mp4").absolutePath
        VideoTrimmerUtil.trimAndCombineVideoAndAudio(context, uri, output, 0L, end, listener)
    }
}
