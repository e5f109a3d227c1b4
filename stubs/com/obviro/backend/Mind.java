// Stand-in for the "mind" AI writing server and the face-detection server (part of the backend stand-in, see
// BackendServer); the vendors' models are not rebuilt. AI writing streams, as Coze-style server-sent events, an answer
// made from the request: the teacher's keywords, the name of the class and the child's age the request carries. Face
// detection finds one face in an image this server holds and none elsewhere.
package com.obviro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Mind {
    private Mind() {
    }

    static MockResponse chat(BackendServer backend, JsonObject body) {
        StringBuilder asked = new StringBuilder();
        if (body.has("additional_messages")) {
            for (JsonElement m : body.getAsJsonArray("additional_messages")) {
                JsonElement c = m.getAsJsonObject().get("content");
                if (c != null && !c.isJsonNull()) asked.append(c.getAsString().trim()).append(' ');
            }
        }
        JsonObject vars = body.has("custom_variables") && body.get("custom_variables").isJsonObject()
                ? body.getAsJsonObject("custom_variables") : new JsonObject();
        // The teacher's keywords (the app joins an idea's title and the typed words with a full-width comma): short ones
        // are what the class worked with, longer ones each make a sentence of their own.
        List<String> things = new ArrayList<>(), sentences = new ArrayList<>();
        for (String k : asked.toString().split("[,，、;；\\n]")) {
            String w = k.trim().replaceAll("[.。!！]+$", "");
            if (w.isEmpty()) continue;
            if (w.split("\\s+").length < 3) things.add(w);
            else sentences.add(Character.toUpperCase(w.charAt(0)) + w.substring(1) + ".");
        }
        JsonObject clazz = vars.has("class_id") ? backend.store.get(vars.get("class_id").getAsString()) : null;
        String name = clazz != null && clazz.has("name") ? clazz.get("name").getAsString() : "our class";
        StringBuilder answer = new StringBuilder("Today ").append(name);
        if (things.isEmpty()) answer.append(" had a class activity together.");
        else {
            answer.append(" worked with ");
            for (int i = 0; i < things.size(); i++)
                answer.append(i == 0 ? "" : i == things.size() - 1 ? " and " : ", ").append(things.get(i));
            answer.append('.');
        }
        for (String sentence : sentences) answer.append(' ').append(sentence);
        // The teacher app sends "" (no child): only a number of months is read.
        if (vars.has("student_age_months") && vars.get("student_age_months").getAsString().matches("\\d+")) {
            int months = vars.get("student_age_months").getAsInt();
            answer.append(" At ").append(months / 12).append(" years and ").append(months % 12).append(" months, they");
        } else answer.append(" They");
        answer.append(" watched closely, tried it themselves and shared what they found with each other.");
        String chatId = UUID.randomUUID().toString(), conversationId = UUID.randomUUID().toString();
        Buffer sse = new Buffer();
        event(sse, "conversation.chat.created", chatId, conversationId, null, null);
        event(sse, "conversation.chat.in_progress", chatId, conversationId, null, null);
        String text = answer.toString();
        for (int i = 0; i < text.length(); i += 12) {
            event(sse, "conversation.message.delta", chatId, conversationId, text.substring(i, Math.min(text.length(), i + 12)), "answer");
        }
        event(sse, "conversation.message.completed", chatId, conversationId, text, "answer");
        event(sse, "conversation.chat.completed", chatId, conversationId, null, null);
        sse.writeUtf8("event: done\ndata: [DONE]\n\n");
        synchronized (backend.store) {
            JsonObject kept = new JsonObject();
            kept.add("request", body);
            kept.addProperty("answer", text);
            backend.store.section("aiChats").add(chatId, kept);
        }
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(sse);
    }

    private static void event(Buffer out, String event, String chatId, String conversationId, String content, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("event", event);
        data.addProperty("id", UUID.randomUUID().toString());
        data.addProperty("chat_id", chatId);
        data.addProperty("conversation_id", conversationId);
        if (content != null) {
            data.addProperty("role", "assistant");
            data.addProperty("type", type);
            data.addProperty("content", content);
            data.addProperty("content_type", "text");
        }
        out.writeUtf8("event: " + event + "\ndata: " + data + "\n\n");
    }

    /** One face when the image is one this server stores and decodes, none otherwise. */
    static JsonObject detectFace(BackendServer backend, byte[] image) {
        JsonObject answer = new JsonObject();
        BufferedImage decoded = null;
        try {
            if (image != null) decoded = ImageIO.read(new ByteArrayInputStream(image));
        } catch (Exception ignored) {
        }
        if (decoded == null) {
            answer.addProperty("code", 1001);
            answer.addProperty("message", "no face found in the image");
            return answer;
        }
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        JsonObject face = new JsonObject();
        face.addProperty("face_count", 1);
        face.addProperty("width", decoded.getWidth());
        face.addProperty("height", decoded.getHeight());
        answer.add("data", face);
        return answer;
    }
}
