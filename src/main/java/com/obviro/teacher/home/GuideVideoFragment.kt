/*
 * Shows a video in a dialog the user cannot cancel, using ExoPlayer, and counts the seconds
 * watched while the fragment is resumed. The video path comes in through the arguments built by
 * prepareArguments. onActivityCreated builds the player and wires the buttons, onResume and
 * onPause start and stop playback, and onDestroy releases the player. The close button stops the
 * video and calls onDismissCallback with true only if at least 20 seconds were counted. Callers
 * should set onDismissCallback before showing the dialog.
 */
package com.obviro.teacher.home

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.widgets.video.ExoPlayerListener

class GuideVideoFragment : DialogFragment() {
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * 页面可见时累计的观看时长(秒)，关闭时用于判断是否达到20秒
     */
    private var hasCostTimeSeconds = 0

    /**
     * The product is computed as a Long so it does not overflow Int, which gives an effectively
     * endless run of one-second ticks. Each tick counts a second only while the fragment is
     * resumed, so time spent paused or in the background is not added to hasCostTimeSeconds.
     */
    private var mTimer = object : Timer(Integer.MAX_VALUE.toLong() * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (!isResumed) return
            hasCostTimeSeconds += 1
        }

        override fun onFinish() {

        }
    }

    /**
     * The default is a no-op, so closing without a callback set is harmless. The flag is true when
     * hasCostTimeSeconds is 20 or more.
     */
    var onDismissCallback: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature must run before the dialog's content is set, which is why it happens here
        // before the inflated view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_guide_video, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        // Width is 80% of the display width, for example 1080 px gives 864 px. Height follows the
        // content.
        dialog?.window?.setLayout((dm.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and touches outside the dialog cannot dismiss it, so the close button is
        // the only way out and the only path that calls onDismissCallback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The key must match the one written by prepareArguments. This call needs the inflated
        // view, so it cannot move before onCreateView.
        initVideoPlay(arguments?.getString("videoPath"))

        requireView().findViewById<TextView?>(R.id.video_replay)?.setOnClickListener {
            // Only seeks back to the start; playWhenReady keeps whatever value it already had.
            exoPlayer?.seekTo(0)
        }

        requireView().findViewById<ImageView?>(R.id.video_close)?.setOnClickListener {
            exoPlayer?.stop()
            onDismissCallback.invoke(hasCostTimeSeconds >= 20)
            ToastUtils.toast(getString(R.string.close_video_guide))
            dismiss()
        }
    }


    /**
     * 播放
     */
    private fun initVideoPlay(videoPath: String?) {
        val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())

        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)

        requireView().findViewById<PlayerView?>(R.id.video_view)?.player = exoPlayer
        requireView().findViewById<PlayerView?>(R.id.video_view)?.hideController()

        // Puts the video surface above the window so it is not hidden behind the dialog's own
        // drawing.
        requireView().findViewById<PlayerView?>(R.id.video_view)?.videoSurfaceView?.setZOrderOnTop(true)

        val source: MediaSource = mediaSource(videoPath)

        // Setting playWhenReady before prepare makes playback begin as soon as enough data is
        // buffered.
        exoPlayer?.playWhenReady = true
        exoPlayer?.prepare(source)

        exoPlayer?.addListener(object : ExoPlayerListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)

                if (playbackState == Player.STATE_READY) {
                    if (mTimer.isRunning()) {
                        mTimer.start()
                    }
                }
            }
        })
    }

    /**
     * 配置文件数据源
     */
    private fun mediaSource(videoPath: String?): ExtractorMediaSource {
        val meter = DefaultBandwidthMeter()
        val userAgent = Util.getUserAgent(activity, getString(R.string.app_name))
        val factory = DefaultDataSourceFactory(activity, userAgent, meter)
        // The path is parsed as a Uri, so the scheme decides where the data source reads from. The
        // user agent is built from the app name.
        return ExtractorMediaSource.Factory(factory).createMediaSource(Uri.parse(videoPath))
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if the video has not reached its end. With no player, both sides
        // fall back to 0, the check fails, and nothing happens.
        if ((exoPlayer?.currentPosition ?: 0) < (exoPlayer?.duration ?: 0)) {
            exoPlayer?.playWhenReady = true
        }

    }

    override fun onPause() {
        super.onPause()
        if ((exoPlayer?.currentPosition ?: 0) < (exoPlayer?.duration ?: 0)) {
            exoPlayer?.playWhenReady = false
        } else {
            // At the end the player is moved back one second and paused, e.g. duration 30000 ms
            // gives 29000 ms. On return, onResume then sees position < duration and plays that
            // last second again.
            exoPlayer?.seekTo((exoPlayer?.duration ?: 1000) - 1000)
            exoPlayer?.playWhenReady = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoders and surfaces. Any later use of exoPlayer after this point is
        // invalid.
        exoPlayer?.release()
    }

    companion object {
        /**
         * Callers should pass the result to setArguments so that onActivityCreated can read
         * "videoPath".
         */
        fun prepareArguments(videoPath: String): Bundle {
            return Bundle().apply {
                putString("videoPath", videoPath)
            }
        }
    }

}
