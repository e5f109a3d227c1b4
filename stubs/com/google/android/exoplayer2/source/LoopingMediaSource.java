// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): a source that repeats another one without end.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {
    public final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }
}
