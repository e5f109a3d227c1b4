// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt):
// the profile service. Profiles live in the IM cloud: here a store kept in memory, which the app's chat server
// (the backend stand-in's Chat) fills with the name, avatar and extension it is given when it makes a user's IM
// account, as the real server does through the IM server API; an account without one is a user with no profile
// (its account as name, no avatar, no extension).
package com.netease.nimlib.sdk.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserService {
    private static final Map<String, NimUserInfo> profiles = new ConcurrentHashMap<>();

    /** The IM cloud keeps the profile of an account (called by the chat server's stand-in). */
    public static void putProfile(String account, String name, String avatar, Map<String, Object> extension) {
        profiles.put(account, new NimUserInfo(account, TextUtils.isEmpty(name) ? account : name, avatar, extension));
    }

    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) return null;
        NimUserInfo kept = profiles.get(account);
        return kept != null ? kept : new NimUserInfo(account, account, null, null);
    }
}
