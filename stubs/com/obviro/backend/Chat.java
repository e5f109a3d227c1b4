// Stand-in for the chat account server (part of the backend stand-in, see BackendServer): gives each user an IM
// account (accid and token), kept in the store, that the IM client logs in with.
package com.obviro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
                    String user = user(body, teacher);
                    JsonElement kept = accounts.get(user);
                    if (kept == null && action.equals("getaccid") && !user.equals("teacher:" + teacher.get("id").getAsString()))
                        return BackendServer.json(200, BackendServer.envelope(40400, "no IM account for " + user, new JsonObject()));
                    if (kept == null) {
                        JsonObject account = new JsonObject();
                        account.addProperty("accid", user.replace(":", "_"));
                        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                        accounts.add(user, account);
                        kept = account;
                    }
                    return BackendServer.json(200, BackendServer.envelope(0, "", kept.getAsJsonObject().deepCopy()));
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

    /** Whom a request asks about: the user type and id it names, else the teacher who asks. */
    private static String user(JsonObject body, JsonObject teacher) {
        String type = "teacher", id = teacher.get("id").getAsString();
        for (String k : new String[]{"user_type", "userType", "type", "role"}) if (body.has(k)) type = body.get(k).getAsString();
        for (String k : new String[]{"user_id", "userId", "id", "student_id", "teacher_id", "guardian_id"}) if (body.has(k)) id = body.get(k).getAsString();
        return type + ":" + id;
    }
}
