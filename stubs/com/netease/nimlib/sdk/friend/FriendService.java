// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): the friend service; it keeps which accounts are muted.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.HashSet;
import java.util.Set;

public class FriendService {
    private final Set<String> muted = new HashSet<>();

    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            muted.remove(account);
        } else {
            muted.add(account);
        }
        return new InvocationFuture<>(null);
    }

    public boolean isNeedMessageNotify(String account) {
        return !muted.contains(account);
    }
}
