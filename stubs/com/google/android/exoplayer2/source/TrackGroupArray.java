// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the tracks of a source (only passed to listeners).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
