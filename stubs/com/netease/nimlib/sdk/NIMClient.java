// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt):
// keeps the options and login handed in at start and gives out one instance of each service class.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Context context;
    private static SDKOptions options;
    private static LoginInfo loginInfo;

    private NIMClient() {
    }

    public static synchronized void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (NIMClient.context != context.getApplicationContext()) {
            services.clear(); // a new process starts with an empty store
        }
        NIMClient.context = context.getApplicationContext();
        NIMClient.loginInfo = loginInfo;
        NIMClient.options = options == null ? new SDKOptions() : options;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No service " + clazz, e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options == null ? new SDKOptions() : options;
    }

    /** The login passed to init or made later; null when logged out. */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }
}
