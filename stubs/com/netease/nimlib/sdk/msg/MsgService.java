// Stand-in for the NetEase IM (NIM) SDK (the served 3.2.0 lacks what the app calls; the IM cloud is not rebuilt):
// keeps the messages sent in this run in memory and computes the recent contacts from them.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final List<IMMessage> messages = new ArrayList<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();

    private static String key(String account, SessionTypeEnum type) {
        return type + "/" + account;
    }

    public synchronized void sendMessage(IMMessage message) {
        messages.add(message);
        String key = key(message.getSessionId(), message.getSessionType());
        RecentContact recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key, recent);
        }
        recent.setLastMessage(message);
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<IMMessage> queryMessages(String account, SessionTypeEnum type) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionType() == type && m.getSessionId().equals(account)) {
                result.add(m);
            }
        }
        return result;
    }

    /** The conversations, latest message first. */
    public synchronized List<RecentContact> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>(recents.values());
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    public synchronized RecentContact queryRecentContact(String account, SessionTypeEnum type) {
        return recents.get(key(account, type));
    }

    public synchronized void updateRecentAndNotify(RecentContact recent) {
        recents.put(key(recent.getContactId(), recent.getSessionType()), recent);
    }

    public synchronized void clearChattingHistory(String account, SessionTypeEnum type) {
        messages.removeAll(queryMessages(account, type));
        RecentContact recent = recents.get(key(account, type));
        if (recent != null) {
            recent.setLastMessage(null);
        }
    }
}
