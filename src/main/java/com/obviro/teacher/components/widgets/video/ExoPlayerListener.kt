/*
 * Gives each Player.EventListener callback declared here an empty default body, so an implementer
 * overrides only the events it needs. No default reacts to playback, errors, timeline or track
 * changes, so any event that is not overridden is ignored.
 */
package com.obviro.teacher.components.widgets.video

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

interface ExoPlayerListener : Player.EventListener {
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSeekProcessed() {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onPlayerError(error: ExoPlaybackException?) {}

    /**
     * playbackState holds one of Player's STATE_ constants. With this empty default, state
     * changes, including the end of playback, go unnoticed unless an implementer overrides this
     * method.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}

    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {}


    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}


}
