// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): short toasts.
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int textId) {
        showToast(context, context.getString(textId));
    }
}
