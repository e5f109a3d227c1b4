// Stand-in for the Youzan mall SDK (not served; the vendor cloud is not rebuilt): set-up, and a login that issues a mall token
// for the app's user (the session cookie the browser then carries).
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;

import java.util.UUID;

public final class YouzanSDK {
    private static String clientId;
    private static String appKey;

    private YouzanSDK() {
    }

    public static void init(Context context, String clientId, String appKey, YouZanSDKX5Adapter adapter) {
        YouzanSDK.clientId = clientId;
        YouzanSDK.appKey = appKey;
    }

    public static boolean isReady() {
        return !TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(appKey);
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isReady()) {
                callback.onFail("SDK not initialized");
            } else if (TextUtils.isEmpty(openUserId)) {
                callback.onFail("no user");
            } else {
                callback.onSuccess(new YouzanToken(UUID.randomUUID().toString(), "open_user_id", openUserId));
            }
        });
    }

    /** Ends the mall session: its cookies are dropped. */
    public static void userLogout(Context context) {
        try {
            CookieManager.getInstance().removeAllCookie();
        } catch (RuntimeException ignored) {
            // no browser engine here
        }
    }
}
