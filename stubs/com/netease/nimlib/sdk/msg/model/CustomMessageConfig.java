// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): per-message push settings.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enablePushNick = true;
}
