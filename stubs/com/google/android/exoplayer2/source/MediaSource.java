// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): a source of media the player prepares.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
