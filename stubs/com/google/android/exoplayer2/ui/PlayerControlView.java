// Stand-in for ExoPlayer 2.9 (not served here; a media decoder and renderer are not rebuilt): the playback controls' visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
