package com.obviro.teacher.components.widgets.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.VideoTrimListener
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import java.io.File
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Plays the picked video over a timeline of its frames. The window between the timeline's paddings
 * (VideoTrimmerUtil.VIDEO_FRAMES_WIDTH) spans at most VideoTrimmerUtil.MAX_SHOOT_DURATION: a longer
 * video's timeline is scrolled to move the window, and the window's two edges are dragged to narrow
 * it, down to VideoTrimmerUtil.MIN_SHOOT_DURATION. The part under the window is what trimVideo keeps.
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val videoView: VideoView
    private val partView: TextView
    private val timeline: RecyclerView
    private val frames = FrameAdapter()
    private var videoUri: Uri? = null
    private var durationMs = 0L
    /** Pixels of the timeline a millisecond of the video takes. */
    private var pxPerMs = 0.0
    /** The window's edges, in pixels from its left end. */
    private var leftPx = 0f
    private var rightPx = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH.toFloat()

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_video_trimmer, this)
        videoView = findViewById(R.id.trim_video)
        partView = findViewById(R.id.trim_part)
        timeline = findViewById(R.id.trim_timeline)
        timeline.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        timeline.adapter = frames
        timeline.setPadding(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0, VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0)
        timeline.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = showPart()
        })
        findViewById<FrameLayout>(R.id.trim_timeline_frame).addView(RangeView(context),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun initVideoByURI(uri: Uri) {
        videoUri = uri
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { player -> player.isLooping = true }
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            durationMs = 0L
        } finally {
            retriever.release()
        }
        if (durationMs <= 0L) return
        // A video within the longest length fills the window with MAX_COUNT_RANGE frames; a longer
        // one gets as many more frames as its length asks, the window showing MAX_SHOOT_DURATION.
        val count = if (durationMs <= VideoTrimmerUtil.MAX_SHOOT_DURATION) VideoTrimmerUtil.MAX_COUNT_RANGE
        else ceil(durationMs * VideoTrimmerUtil.MAX_COUNT_RANGE.toDouble() / VideoTrimmerUtil.MAX_SHOOT_DURATION).toInt()
        pxPerMs = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH.toDouble() / minOf(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION)
        // The last frame is cut to where the video ends, so the timeline is as long as the video.
        val frameWidth = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH / VideoTrimmerUtil.MAX_COUNT_RANGE
        frames.setCount(count, frameWidth, if (count == VideoTrimmerUtil.MAX_COUNT_RANGE) frameWidth
            else (durationMs * pxPerMs).toInt() - frameWidth * (count - 1))
        leftPx = 0f
        rightPx = (minOf(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION) * pxPerMs).toFloat()
        showPart()
        VideoTrimmerUtil.shootVideoThumbInBackground(uri, count, 0, durationMs,
            object : SingleCallback<Bitmap, Any?> {
                override fun onSingleCallback(bitmap: Bitmap, any: Any?) {
                    post { frames.addBitmap(bitmap) }
                }
            })
    }

    /** The first millisecond of the video under the window, from how far the timeline is scrolled. */
    private fun scrolledMs() = if (pxPerMs > 0) (timeline.computeHorizontalScrollOffset() / pxPerMs).toLong() else 0L

    private fun startMs() = minOf(durationMs, scrolledMs() + (leftPx / pxPerMs).toLong())

    private fun endMs() = minOf(durationMs, scrolledMs() + (rightPx / pxPerMs).toLong())

    private fun showPart() {
        if (durationMs <= 0L) return
        val start = startMs()
        val end = endMs()
        partView.text = context.getString(R.string.video_trim_part, time(start), time(end), time(end - start))
    }

    private fun time(ms: Long): String {
        val seconds = ms / 1000
        return String.format("%d:%02d", seconds / 60, seconds % 60)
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
        val start = if (durationMs > 0) startMs() else 0L
        val end = if (durationMs > 0) endMs() else VideoTrimmerUtil.MAX_SHOOT_DURATION
        val output = File(context.cacheDir, "trim_${System.currentTimeMillis()}.mp4").absolutePath
        VideoTrimmerUtil.trimAndCombineVideoAndAudio(context, uri, output, start, end, listener)
    }

    /** The timeline's frames, each VIDEO_FRAMES_WIDTH / MAX_COUNT_RANGE wide; a frame not yet taken shows grey. */
    private inner class FrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val bitmaps = ArrayList<Bitmap?>()
        private var width = 0
        private var lastWidth = 0

        fun setCount(count: Int, width: Int, lastWidth: Int) {
            this.width = width
            this.lastWidth = lastWidth
            bitmaps.clear()
            repeat(count) { bitmaps.add(null) }
            notifyDataSetChanged()
        }

        /** Frames come in the order they were taken: each fills the first empty place. */
        fun addBitmap(bitmap: Bitmap) {
            val index = bitmaps.indexOf(null)
            if (index < 0) return
            bitmaps[index] = bitmap
            notifyItemChanged(index)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.DKGRAY)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.layoutParams.width = if (position == bitmaps.size - 1) lastWidth else width
            (holder.itemView as ImageView).setImageBitmap(bitmaps[position])
        }

        override fun getItemCount() = bitmaps.size
    }

    /** The window over the timeline: its part kept in a frame, the rest dimmed; an edge follows the finger that holds it. */
    private inner class RangeView(context: Context) : View(context) {
        private val dim = Paint().apply { color = 0x99000000.toInt() }
        private val edge = Paint().apply { color = 0xFF45C53E.toInt() }
        private val handle = DensityUtil.dip2px(8f).toFloat()
        private var dragging = 0

        private fun left() = VideoTrimmerUtil.RECYCLER_VIEW_PADDING + leftPx

        private fun right() = VideoTrimmerUtil.RECYCLER_VIEW_PADDING + rightPx

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, left(), height.toFloat(), dim)
            canvas.drawRect(right(), 0f, width.toFloat(), height.toFloat(), dim)
            canvas.drawRect(left(), 0f, left() + handle, height.toFloat(), edge)
            canvas.drawRect(right() - handle, 0f, right(), height.toFloat(), edge)
            canvas.drawRect(left(), 0f, right(), handle / 3, edge)
            canvas.drawRect(left(), height - handle / 3, right(), height.toFloat(), edge)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A touch near an edge takes it; elsewhere the timeline below scrolls.
                    dragging = when {
                        abs(event.x - left()) < handle * 3 -> -1
                        abs(event.x - right()) < handle * 3 -> 1
                        else -> 0
                    }
                    return dragging != 0
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x - VideoTrimmerUtil.RECYCLER_VIEW_PADDING
                    val min = (minOf(durationMs, VideoTrimmerUtil.MIN_SHOOT_DURATION.toLong()) * pxPerMs).toFloat()
                    val max = (minOf(durationMs, VideoTrimmerUtil.MAX_SHOOT_DURATION) * pxPerMs).toFloat()
                    if (dragging < 0) leftPx = x.coerceIn(0f, rightPx - min)
                    if (dragging > 0) rightPx = x.coerceIn(leftPx + min, max)
                    invalidate()
                    showPart()
                }
            }
            return true
        }
    }
}
