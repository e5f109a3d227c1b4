// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): how a chat screen is set up.
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
    /** Where the chat was opened from (for tracking). */
    public String enterPath;
    /** False keeps the input closed: the chat can be read but not written to. */
    public boolean allowSendMessage = true;
}
