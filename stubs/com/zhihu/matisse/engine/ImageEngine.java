// Stand-in for Matisse's ImageEngine (the app's Matisse fork, not served): how the picker draws a
// thumbnail (the app hands in its Glide loader).
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the picture at uri into imageView, scaled to about resize x resize pixels. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
