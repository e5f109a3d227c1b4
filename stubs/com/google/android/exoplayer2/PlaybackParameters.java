// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): playback speed and pitch (only passed to listeners).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
