// Stand-in for the OpenInstall SDK (not served; the vendor cloud is not rebuilt): the wake-up callbacks hand the app the data
// carried by the launching intent's link: its query parameters as a JSON object ("channel" apart).
package com.fm.openinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import org.json.JSONObject;

public final class OpenInstall {
    private static boolean clipBoardEnabled = true;
    private static Context context;

    private OpenInstall() {
    }

    public static void init(Context context) {
        OpenInstall.context = context.getApplicationContext();
    }

    /** Whether the clipboard may be read for install data (it never is here). */
    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void getWakeUpAlwaysCallback(Intent intent, AppWakeUpListener listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (context == null) {
            listener.onWakeUpFinish(null, new Error(-1, "not initialized"));
        } else if (uri == null || uri.isOpaque()) {
            listener.onWakeUpFinish(null, new Error(-2, "no wake-up data"));
        } else {
            JSONObject data = new JSONObject();
            try {
                for (String name : uri.getQueryParameterNames()) {
                    if (!"channel".equals(name)) {
                        data.put(name, uri.getQueryParameter(name));
                    }
                }
            } catch (org.json.JSONException e) {
                listener.onWakeUpFinish(null, new Error(-3, e.getMessage()));
                return;
            }
            listener.onWakeUpFinish(new AppData(uri.getQueryParameter("channel"), data.toString()), null);
        }
    }

    public static void getWakeUpYYBAlwaysCallback(Activity activity, Intent intent, AppWakeUpListener listener) {
        getWakeUpAlwaysCallback(intent, listener);
    }
}
