// Stand-in for the app's servers (part of the backend stand-in, see BackendServer): the in-memory store, loaded from
// a JSON seed file. Objects live in collections by type ("types": {"Teacher": [...], ...}); every object has an id
// unique in the store. A string "@<id>" in a field is a reference to another object; "links" name fields that are
// computed as the objects of one type that refer back to the holder ("Clazz.teacherActivities":
// {"type": "TeacherActivity", "by": "clazz", "desc": true}).
package com.obviro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    /** The whole seed, changed in place: types, query, links, mutations, rest, accounts … */
    final JsonObject root;
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    private long nextId = 100000;

    Store(JsonObject root) {
        this.root = root;
        if (!root.has("types")) root.add("types", new JsonObject());
        for (Map.Entry<String, JsonElement> type : types().entrySet()) {
            for (JsonElement e : type.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("__typename")) o.addProperty("__typename", type.getKey());
                String id = o.get("id").getAsString();
                byId.put(id, o);
                try {
                    nextId = Math.max(nextId, Long.parseLong(id) + 1);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /** The seed file's store; "{root}" in it stands for the server's own address. */
    static Store load(String path, String serverRoot) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(movedToToday(text.replace("{root}", serverRoot))).getAsJsonObject());
    }

    /** Days from the seed's today (Thursday 2026-12-17, China time) to today, by which its dates are moved on load. */
    static long days;

    /**
     * The seed's dates moved to today as many days as its today lies back, so what it dates yesterday or this week (the
     * points that the popup and the ranking count, this week's tasks) stays so; GraphQL's week moves with them.
     */
    private static String movedToToday(String text) {
        days = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 17), LocalDate.now(ZoneOffset.ofHours(8)));
        Matcher m = Pattern.compile("\"(\\d{4}-\\d{2}-\\d{2})([ T][^\"]*)?\"").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String rest = m.group(2) == null ? "" : m.group(2);
            m.appendReplacement(out, Matcher.quoteReplacement("\"" + LocalDate.parse(m.group(1)).plusDays(days) + rest + "\""));
        }
        return m.appendTail(out).toString();
    }

    JsonObject types() {
        return root.getAsJsonObject("types");
    }

    /** A section of the seed other than the types, made when missing. */
    synchronized JsonObject section(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    synchronized JsonArray collection(String type) {
        if (!types().has(type)) types().add(type, new JsonArray());
        return types().getAsJsonArray(type);
    }

    boolean hasType(String type) {
        return types().has(type);
    }

    synchronized JsonObject get(String id) {
        return id == null ? null : byId.get(id);
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    synchronized JsonObject add(String type, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", newId());
        o.addProperty("__typename", type);
        collection(type).add(o);
        byId.put(o.get("id").getAsString(), o);
        return o;
    }

    synchronized boolean remove(String id) {
        JsonObject o = byId.remove(id);
        if (o == null) return false;
        JsonArray list = collection(o.get("__typename").getAsString());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == o) {
                list.remove(i);
                break;
            }
        }
        return true;
    }

    /** The object a "@id" reference names, or the value itself. Dangling references give null. */
    JsonElement deref(JsonElement v) {
        if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString();
            if (s.startsWith("@")) return get(s.substring(1));
        }
        return v;
    }

    static JsonPrimitive ref(JsonObject o) {
        return new JsonPrimitive("@" + o.get("id").getAsString());
    }

    /** Whether field f of o (or f's plural, or their ids) refers to the object with the given id. */
    static boolean refersTo(JsonObject o, String f, String id) {
        for (String key : new String[]{f, f + "Id", f + "s", f + "Ids"}) {
            JsonElement v = o.get(key);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                for (JsonElement e : v.getAsJsonArray()) if (matches(e, id)) return true;
            } else if (matches(v, id)) return true;
        }
        return false;
    }

    /** Keeps that a teacher has listed the object, as the workbench's counts ask: its "listedBy" holds who did. */
    static void listed(JsonObject o, String teacherId) {
        if (!o.has("listedBy")) o.add("listedBy", new JsonArray());
        if (!o.getAsJsonArray("listedBy").contains(new JsonPrimitive(teacherId))) o.getAsJsonArray("listedBy").add(teacherId);
    }

    private static boolean matches(JsonElement v, String id) {
        if (v.isJsonObject()) return v.getAsJsonObject().has("id") && id.equals(v.getAsJsonObject().get("id").getAsString());
        if (!v.isJsonPrimitive()) return false;
        String s = v.getAsString();
        return s.equals(id) || s.equals("@" + id);
    }

    /**
     * The objects of a link's type (or types) that refer back to the holder, newest first when the link says "desc";
     * with "as", each is seen as that type (its id as originId), with the link's "set" fields for its own type.
     */
    synchronized JsonArray linked(JsonObject holder, JsonObject link) {
        String id = holder.get("id").getAsString();
        String by = link.get("by").getAsString();
        List<JsonElement> out = new ArrayList<>();
        JsonElement types = link.get("type");
        JsonArray typeList = types.isJsonArray() ? types.getAsJsonArray() : new JsonArray();
        if (!types.isJsonArray()) typeList.add(types);
        for (JsonElement type : typeList) {
            for (JsonElement e : collection(type.getAsString())) {
                if (!refersTo(e.getAsJsonObject(), by, id)) continue;
                if (!link.has("as")) {
                    out.add(e);
                    continue;
                }
                JsonObject seen = e.getAsJsonObject().deepCopy();
                seen.addProperty("__typename", link.get("as").getAsString());
                seen.add("originId", e.getAsJsonObject().get("id"));
                JsonElement set = link.has("set") ? link.getAsJsonObject("set").get(type.getAsString()) : null;
                if (set != null) for (Map.Entry<String, JsonElement> f : set.getAsJsonObject().entrySet()) seen.add(f.getKey(), f.getValue());
                out.add(seen);
            }
        }
        if (typeList.size() > 1) {
            out.sort((a, b) -> String.valueOf(a.getAsJsonObject().get("createdAt")).compareTo(String.valueOf(b.getAsJsonObject().get("createdAt"))));
        }
        JsonArray a = new JsonArray();
        boolean desc = link.has("desc") && link.get("desc").getAsBoolean();
        for (int i = 0; i < out.size(); i++) a.add(out.get(desc ? out.size() - 1 - i : i));
        return a;
    }

    /** The teacher account a token was issued to, or null. */
    synchronized JsonObject teacherOfToken(String token) {
        if (token == null) return null;
        JsonElement id = section("tokens").get(token);
        return id == null ? null : get(id.getAsString());
    }

    synchronized JsonObject teacherByPhone(String phone) {
        for (JsonElement e : collection("Teacher")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("phone") && t.get("phone").getAsString().equals(phone)) return t;
        }
        return null;
    }
}
