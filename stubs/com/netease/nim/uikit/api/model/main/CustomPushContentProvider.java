// Stand-in for the NetEase IM UI kit (a forked source module, not served; the IM cloud is not rebuilt): the app's source of push text for a message.
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
