// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the selected tracks (only passed to listeners).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
