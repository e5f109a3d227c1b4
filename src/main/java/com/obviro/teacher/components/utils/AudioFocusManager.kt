/*
 * startListening requests media audio focus with a change listener that is built once, and focus
 * changes then call the two callbacks, which the owner sets before starting. stopListening
 * abandons the same request object, so the platform can match it to the earlier request.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Holds the audio focus while recording: losing it (a call, another app's sound) pauses the
 * recording, getting it back resumes it.
 */
@RequiresApi(Build.VERSION_CODES.O)
class AudioFocusManager(context: Context) {

    var onPauseRecording: (() -> Unit)? = null
    var onResumeRecording: (() -> Unit)? = null

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusRequest: AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build())
            .setOnAudioFocusChangeListener { change ->
                when (change) {
                    // Transient and permanent loss both pause; ducking changes such as
                    // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK match neither branch and are ignored.
                    AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> onPauseRecording?.invoke()
                    AudioManager.AUDIOFOCUS_GAIN -> onResumeRecording?.invoke()
                }
            }
            .build()

    fun startListening() {
        // The result of the request is not checked, so a denied request calls neither callback.
        audioManager.requestAudioFocus(focusRequest)
    }

    fun stopListening() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
