// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): names and roles of IM users from their profiles.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

public final class UserInfoHelper {
    private UserInfoHelper() {
    }

    public static String getUserName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }

    /** The label of the profile's role (1 teacher, 2 parent), "" when it has none. */
    public static String getUserRole(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        Map<String, Object> ext = info instanceof NimUserInfo ? ((NimUserInfo) info).getExtensionMap() : null;
        Object role = ext == null ? null : ext.get("role");
        if (role == null) {
            return "";
        }
        switch (role.toString()) {
            case "1":
                return NimUIKit.getContext().getString(R.string.role_teacher);
            case "2":
                return NimUIKit.getContext().getString(R.string.role_parent);
            default:
                return "";
        }
    }
}
