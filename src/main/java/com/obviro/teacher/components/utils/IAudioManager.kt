/*
 * Plays one audio URL at a time through a single shared MediaPlayer and reports progress to one
 * registered AudioListener. playAudio acts as a toggle: from IDLE or PREPARING it calls
 * preparePlay, which resets the player, sets the source and starts async preparation; from PLAYING
 * it stops instead, even when a different URL is passed. Successful preparation calls startPlay,
 * which starts playback and a Timer sized from the given length. Completion, error and timer
 * finish each return the state to IDLE.
 */
package com.obviro.teacher.components.utils

import android.media.MediaPlayer

object IAudioManager {

    enum class State {
        IDLE, PLAYING, PREPARING
    }

    private var mState: State = State.IDLE

    private var mAudioUrl: String? = null

    val state get() = mState

    private val mMediaPlayer: MediaPlayer = MediaPlayer()

    private var mAudioListener: AudioListener? = null

    /**
     * Duration in seconds as given by the caller; startPlay multiplies it by 1000 to size the
     * timer.
     */
    private var mLength = 0L

    private var timer: Timer? = null

    fun playAudio(url: String, length: Long) {
        when (mState) {
            State.IDLE -> preparePlay(url, length)
            State.PREPARING -> preparePlay(url, length)
            State.PLAYING -> stopPlay()
        }
    }

    private fun preparePlay(url: String, length: Long) {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
        mAudioUrl = url
        mLength = length
        mMediaPlayer.reset()
        try {
            mMediaPlayer.setDataSource(mAudioUrl)
            mAudioListener?.onPrepare()
            mMediaPlayer.setOnPreparedListener {
                // Skips the start if a later preparePlay has already replaced mAudioUrl with
                // another URL.
                if (mAudioUrl == url) {
                    startPlay()
                }
            }
            mMediaPlayer.setOnErrorListener { _, _, _ ->
                mAudioListener?.onError()
                timer?.cancel()
                mMediaPlayer.reset()
                mState = State.IDLE
                // Returning true keeps MediaPlayer from also calling the completion listener, so an
                // error ends here with the player reset.
                true
            }
            mMediaPlayer.setOnCompletionListener {
                stopPlay()
            }
            mMediaPlayer.prepareAsync()
            // Set only after prepareAsync returns; if setDataSource throws, the state is set to
            // IDLE below and onPrepare is not sent.
            mState = State.PREPARING
        } catch (e: Exception) {
            e.printStackTrace()
            mAudioListener?.onError()
            mState = State.IDLE
        }
    }

    internal fun startPlay() {
        mMediaPlayer.start()
        mAudioListener?.onStart()
        mState = State.PLAYING
        timer = object : Timer((mLength * 1000), 10) {
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                // Reports elapsed whole seconds: with mLength 30 and 12500 ms left, (30000 -
                // 12500) / 1000 gives 17.
                mAudioListener?.onPlaying((mLength * 1000 - millisUntilFinished) / 1000, mLength)
            }

            override fun onFinish() {
                mAudioListener?.onFinish()
                mState = State.IDLE
            }
        }
        timer?.start()
    }

    fun stopPlay() {
        mMediaPlayer.stop()
        mAudioListener?.onStop()
        timer?.cancel()
        mState = State.IDLE
    }

    fun setAudioListener(listener: AudioListener) {
        // The outgoing listener gets onStop and the timer is cancelled before the new listener
        // takes over.
        mAudioListener?.onStop()
        timer?.cancel()
        mAudioListener = listener
    }

    interface AudioListener {
        fun onPrepare()
        fun onStart()
        fun onError()
        fun onFinish()
        fun onPlaying(current: Long, all: Long)
        fun onStop()
    }
}
