// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): a user's profile.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
