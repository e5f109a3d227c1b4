// Stand-in for the Meiqia customer-service SDK (not served; the vendor cloud is not rebuilt): set-up with the app key; succeeds for any
// non-empty key, naming this install's client by an id of its own.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

public final class MQConfig {
    private MQConfig() {
    }

    public static void init(Context context, String appKey, OnInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                callback.onFailure(-1, "empty app key");
                return;
            }
            callback.onSuccess(UUID.nameUUIDFromBytes((context.getPackageName() + appKey).getBytes()).toString());
        });
    }
}
