// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the bandwidth meter (measures nothing).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
