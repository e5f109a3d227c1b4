/*
 * A compound view that shows a play or animated icon, a "mm : ss" duration label, a progress bar
 * and a preparing spinner for one audio clip, and drives playback through the shared IAudioManager
 * object. Call setAudio first, since a click passes the stored url and length to
 * IAudioManager.playAudio. Each click registers this view's listener on IAudioManager, then either
 * stops playback or starts this clip. IAudioManager reports back through the onAudio* methods.
 * Each of them posts its view changes and its isPlaying update to the main thread with a
 * GlobalScope coroutine.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.obviro.library.utils.LogUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.setClick

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AudioLayout : RelativeLayout {
    private lateinit var mAudioState: ImageView
    private lateinit var mAudioLength: TextView
    private lateinit var mAudioProgress: ProgressBar
    private lateinit var mAudioPrepare: ProgressBar

    /**
     * Optional outside observer that hears of start, stop and finish, but not of preparing,
     * progress or errors.
     */
    private var mStateChangeListener: AudioStateChangeListener? = null

    private var mAudioUrl: String? = null
    private var mLength = 0L

    /**
     * This view's own idea of whether its clip is playing, set only inside the main-thread
     * callbacks. The click handler uses it to choose between stopping and playing.
     */
    private var isPlaying = false

    private var mProgressEnable = true

    /**
     * Holds the icon's animation once onAudioStart has run, so later stop, finish or error
     * callbacks can halt it. Until then it is null and the safe calls do nothing.
     */
    private var animator: AnimationDrawable? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_audio_layout, this, true)

        mAudioState = rootView.findViewById(R.id.audio_state)
        mAudioLength = rootView.findViewById(R.id.audio_length)
        mAudioProgress = rootView.findViewById(R.id.audio_progress)
        mAudioPrepare = rootView.findViewById(R.id.audio_prepare)

        // The listener is registered again on every click, before the stop or play decision.
        rootView.setClick {
            IAudioManager.setAudioListener(object : IAudioManager.AudioListener {
                override fun onPrepare() {
                    onAudioPrepare()
                }

                override fun onError() {
                    LogUtils.d("播放音频出现问题")
                    GlobalScope.launch(Dispatchers.Main) {
                        isPlaying = false
                        animator?.stop()
                        mAudioPrepare.visibility = View.GONE
                        mAudioState.visibility = View.VISIBLE
                        mAudioState.setImageResource(R.mipmap.vioce_icon_play)
                    }
                }

                override fun onStart() {
                    onAudioStart()
                }

                override fun onStop() {
                    onAudioStop()
                }

                override fun onFinish() {
                    onAudioFinish()
                }

                override fun onPlaying(current: Long, all: Long) {
                    // IAudioManager gives (current, all), and onAudioPlaying takes (all, current),
                    // so the arguments are swapped on purpose to match the names.
                    onAudioPlaying(all, current)
                }
            })
            // If this view is playing, a click only stops it. Otherwise the shared manager state
            // decides what happens.
            if (isPlaying) {
                IAudioManager.stopPlay()
            } else {
                when (IAudioManager.state) {
                    // The manager is busy while this view is not playing, so the current playback
                    // is stopped before this clip is started.
                    IAudioManager.State.PLAYING -> {
                        IAudioManager.stopPlay()
                        IAudioManager.playAudio(mAudioUrl ?: "", mLength)
                    }
                    IAudioManager.State.PREPARING -> {
                        IAudioManager.playAudio(mAudioUrl ?: "", mLength)
                    }
                    IAudioManager.State.IDLE -> {
                        IAudioManager.playAudio(mAudioUrl ?: "", mLength)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    internal fun onAudioPlaying(all: Long, current: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            isPlaying = true
            // Long values are cut to Int for the bar, and max is reset on every tick from the
            // reported total.
            mAudioProgress.max = all.toInt()
            mAudioProgress.progress = current.toInt()
        }
    }

    internal fun onAudioFinish() {
        GlobalScope.launch(Dispatchers.Main) {
            isPlaying = false
            animator?.stop()
            mStateChangeListener?.onAudioFinish()
            mAudioState.setImageResource(R.mipmap.vioce_icon_play)
            // The bar is filled to max only when progress display is enabled. A stop resets it to
            // 0 in either case.
            if (mProgressEnable)
                mAudioProgress.progress = mAudioProgress.max
        }
    }

    internal fun onAudioStop() {
        GlobalScope.launch(Dispatchers.Main) {
            isPlaying = false
            mStateChangeListener?.onAudioStop()
            animator?.stop()
            mAudioState.setImageResource(R.mipmap.vioce_icon_play)
            mAudioProgress.progress = 0
        }
    }

    internal fun onAudioStart() {
        GlobalScope.launch(Dispatchers.Main) {
            isPlaying = true
            mStateChangeListener?.onAudioStart()
            mAudioPrepare.visibility = View.GONE
            mAudioState.visibility = View.VISIBLE
            // Swapping in the animation drawable and casting it back is what lets animator start
            // and stop the icon's frames.
            mAudioState.setImageResource(R.drawable.anim_audio)
            animator = mAudioState.drawable as AnimationDrawable
            animator?.start()
        }
    }


    internal fun onAudioPrepare() {
        GlobalScope.launch(Dispatchers.Main) {
            isPlaying = false
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the spinner
            // shows.
            mAudioState.visibility = View.INVISIBLE
            mAudioPrepare.visibility = View.VISIBLE
        }
    }


    fun setProgressEnable(isEnable: Boolean) {
        mProgressEnable = isEnable
        // Only visibility changes here. onAudioPlaying and onAudioStop still update the bar while
        // it is hidden.
        mAudioProgress.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    fun setAudio(url: String?, length: Long) {
        mAudioUrl = url
        mLength = length
        // Treats length as seconds and shows minutes and seconds. For example, 125 gives 125/60 =
        // 2 and 125%60 = 5, which displays "02 : 05".
        mAudioLength.text = String.format("%02d : %02d", length / 60, length % 60)
    }

    fun setOnAudioStateChangeListener(listener: AudioStateChangeListener) {
        this.mStateChangeListener = listener
    }

    interface AudioStateChangeListener {
        fun onAudioFinish()

        fun onAudioStart()

        fun onAudioStop()
    }
}
