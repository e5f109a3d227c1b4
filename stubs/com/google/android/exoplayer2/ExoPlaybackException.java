// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the error a player reports.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
