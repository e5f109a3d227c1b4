package com.obviro.teacher.components.widgets.video

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.VideoTrimListener
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.video.CoverListAdapter
import java.io.File

/**
 * Plays the picked video and cuts it to the longest length a video may have (its first
 * VideoTrimmerUtil.MAX_SHOOT_DURATION milliseconds); below it, a timeline of frames across the part kept.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    private var videoUri: Uri? = null
    private var durationMs = 0L
    private val frames = CoverListAdapter(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val timeline = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = frames
            setPadding(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0, VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0)
            setBackgroundColor(0xFF333333.toInt())
        }
        addView(timeline, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(56f), Gravity.BOTTOM))
    }

    fun initVideoByURI(uri: Uri) {
        videoUri = uri
        videoView.setVideoURI(uri)
        VideoTrimmerUtil.shootVideoThumbInBackground(uri, VideoTrimmerUtil.MAX_COUNT_RANGE, 0, VideoTrimmerUtil.MAX_SHOOT_DURATION,
            object : SingleCallback<Bitmap, Any?> {
                override fun onSingleCallback(bitmap: Bitmap, any: Any?) = frames.addBitmaps(bitmap)
            })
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
