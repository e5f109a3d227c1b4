// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): the login service.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;

public class AuthService {
    /** Ends the IM login of this device. */
    public void logout() {
        NIMClient.setLoginInfo(null);
    }
}
