// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt): how incoming messages are notified.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean titleOnlyShowAppName;
    public boolean notificationFolded;
}
