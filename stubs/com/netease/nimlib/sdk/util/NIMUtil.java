// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): process helpers.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class NIMUtil {
    private NIMUtil() {
    }

    /** True in the app's main process (named after the package), or when the name can't be told. */
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name == null || name.isEmpty() || name.equals(context.getPackageName());
    }
}
