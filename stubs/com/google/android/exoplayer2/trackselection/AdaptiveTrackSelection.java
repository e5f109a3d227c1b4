// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the adaptive track selection factory.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    public static final class Factory {
    }
}
