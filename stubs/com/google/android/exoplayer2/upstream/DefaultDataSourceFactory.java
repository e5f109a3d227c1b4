// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): where a media source reads its data from.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
