// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the media timeline (only passed to listeners).
package com.google.android.exoplayer2;

public class Timeline {
}
