// Stand-in for the chat account server (part of the backend stand-in, see BackendServer): gives each user (role 1 a
// teacher, 2 a guardian) an IM account (accid and token), kept in the store's "imAccounts", that the IM client logs in
// with; login and logout mark it online or not. The user info given for an account becomes its profile in the IM
// cloud (the IM SDK stand-in's UserService), as the real server writes it through the IM server API.
package com.obviro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Chat {
    private Chat() {
    }

    static MockResponse handle(BackendServer backend, JsonObject teacher, String action, RecordedRequest r) {
        String raw = r.getBody().readUtf8();
        JsonObject body = new JsonObject();
        if (raw.startsWith("{")) body = JsonParser.parseString(raw).getAsJsonObject();
        else for (Map.Entry<String, String> e : BackendServer.parseForm(raw).entrySet()) body.addProperty(e.getKey(), e.getValue());
        JsonObject accounts = backend.store.section("imAccounts");
        synchronized (backend.store) {
            switch (action) {
                case "getaccid":
                case "create": {
                    // create: the caller's own account; getaccid: the account of the contact in "get_accid",
                    // made on first use with the user info the caller sends.
                    JsonObject who = action.equals("getaccid") && body.has("get_accid") ? body.getAsJsonObject("get_accid") : body;
                    String user = user(who, teacher);
                    JsonElement kept = accounts.get(user);
                    if (kept == null) {
                        JsonObject account = new JsonObject();
                        account.addProperty("accid", user.replace(":", "_"));
                        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                        if (who.has("user_info")) account.add("user_info", who.get("user_info"));
                        if (who.has("record_id")) account.add("record_id", who.get("record_id"));
                        accounts.add(user, account);
                        kept = account;
                    }
                    profile(kept.getAsJsonObject());
                    // The app reads the account under data.info.
                    JsonObject data = new JsonObject();
                    data.add("info", kept.getAsJsonObject().deepCopy());
                    return BackendServer.json(200, BackendServer.envelope(0, "", data));
                }
                case "login":
                case "logout": {
                    String accid = body.has("accid") ? body.get("accid").getAsString() : "";
                    for (Map.Entry<String, JsonElement> a : accounts.entrySet()) {
                        if (a.getValue().getAsJsonObject().get("accid").getAsString().equals(accid)) {
                            a.getValue().getAsJsonObject().addProperty("online", action.equals("login"));
                            return BackendServer.json(200, BackendServer.envelope(0, "", a.getValue().getAsJsonObject().deepCopy()));
                        }
                    }
                    return BackendServer.json(200, BackendServer.envelope(40400, "unknown accid " + accid, new JsonObject()));
                }
                default:
                    return BackendServer.json(404, BackendServer.envelope(40400, "not found", new JsonObject()));
            }
        }
    }

    /** The account's user info (name, icon, ex: a JSON object in a string) handed to the IM cloud as its profile. */
    private static void profile(JsonObject account) {
        if (!account.has("user_info") || !account.get("user_info").isJsonObject()) return;
        JsonObject info = account.getAsJsonObject("user_info");
        Map<String, Object> ext = new HashMap<>();
        String ex = info.has("ex") && info.get("ex").isJsonPrimitive() ? info.get("ex").getAsString() : "";
        if (ex.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(ex).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonPrimitive()) continue;
                ext.put(e.getKey(), v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsInt() : v.getAsString());
            }
        }
        UserService.putProfile(account.get("accid").getAsString(), info.has("name") && !info.get("name").isJsonNull() ? info.get("name").getAsString() : null,
                info.has("icon") && !info.get("icon").isJsonNull() ? info.get("icon").getAsString() : null, ext);
    }

    /** Whom a request names: role 1 a teacher, 2 a guardian, and the id; else the teacher who asks. */
    private static String user(JsonObject body, JsonObject teacher) {
        String role = body.has("role") && body.get("role").getAsString().equals("2") ? "guardian" : "teacher";
        String id = body.has("id") ? body.get("id").getAsString() : teacher.get("id").getAsString();
        return role + ":" + id;
    }
}
