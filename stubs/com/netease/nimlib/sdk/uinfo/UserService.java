// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt):
// the profile service. Profiles live in the IM cloud, so here every account is a user with no profile (its account
// as name, no avatar, no extension).
package com.netease.nimlib.sdk.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return TextUtils.isEmpty(account) ? null : new NimUserInfo(account, account, null, null);
    }
}
