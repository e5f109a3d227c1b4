// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): the kit's entry point.
// Login succeeds for any account and token the app's chat server handed out; chats open P2PMessageActivity.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public final class NimUIKit {

    /** The IM error code of a rejected login. */
    private static final int CODE_LOGIN_REJECTED = 302;

    private static Context context;
    private static String account;
    private static CustomPushContentProvider customPushContentProvider;

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Login never reaches a server here: it fails with code 302 only when the info, account or
     * token is missing, and otherwise succeeds on the main thread, unlike the real kit, where the
     * IM server checks the token.
     */
    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount()) || TextUtils.isEmpty(loginInfo.getToken())) {
                callback.onFailed(CODE_LOGIN_REJECTED);
                return;
            }
            setAccount(loginInfo.getAccount());
            NIMClient.setLoginInfo(loginInfo);
            callback.onSuccess(loginInfo);
        });
    }

    public static void logout() {
        account = null;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    /**
     * Session type and anchor are ignored, so every chat opens P2PMessageActivity, even a team
     * session, which the real kit opens in its team screen.
     */
    public static void startChatting(Context context, String account, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
        P2PMessageActivity.start(context, account, customization);
    }

    /** The provider the app gave NIMClient.init, else the profiles of the user service. */
    public static UserInfoProvider getUserInfoProvider() {
        UserInfoProvider provider = NIMClient.getOptions().userInfoProvider;
        if (provider != null) {
            return provider;
        }
        return new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NIMClient.getService(UserService.class).getUserInfo(account);
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return account;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
    }
}
