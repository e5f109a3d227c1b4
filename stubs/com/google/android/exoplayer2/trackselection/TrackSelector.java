// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): a track selector handed to the player.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
