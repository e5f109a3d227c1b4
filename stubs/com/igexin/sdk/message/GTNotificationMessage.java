// Stand-in for the GeTui push SDK (not served; the push cloud is not rebuilt): a notification shown by the push SDK (never sent here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
