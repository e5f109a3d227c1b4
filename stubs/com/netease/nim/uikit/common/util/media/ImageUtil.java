// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): draws a view into a bitmap.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ImageUtil {
    private ImageUtil() {
    }

    /** The view as it shows now, or null when it has not been laid out. */
    public static Bitmap createBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
