// Stand-in for the classroom Wi-Fi camera's LAN API (part of the backend stand-in, see BackendServer; the device is not
// rebuilt): GET ?custom=1&cmd=N with par / str. The store's "camera" section is the seed's camera (its serial, firmware
// and own network, which the phone's device stand-in finds in range); it keeps there what it is told (activation,
// Wi-Fi name and password, user info, token, date and time) and answers the device's XML <Function> replies from it;
// the cloud side keeps the camera's binding to a class or folder.
package com.obviro.backend;

import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Camera {
    private Camera() {
    }

    static MockResponse handle(BackendServer backend, RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String cmd = url.queryParameter("cmd");
        String arg = url.queryParameter("str") != null ? url.queryParameter("str") : url.queryParameter("par");
        JsonObject cam = backend.store.section("camera");
        String status = "0", value = null;
        StringBuilder extra = new StringBuilder();
        synchronized (backend.store) {
            switch (cmd == null ? "" : cmd) {
                case "9633": cam.addProperty("activated", arg); break;
                case "9634": cam.addProperty("ssid", arg); break;
                case "9635": cam.addProperty("wifiPassword", arg); break;
                case "9636": cam.addProperty("userInfo", arg); break;
                case "9637":
                    cam.addProperty("token", arg);
                    value = cam.has("ssid") && cam.has("wifiPassword") ? "1" : "0";
                    break;
                case "3024": cam.addProperty("connected", false); break;
                case "3099": cam.addProperty("showingQrcode", true); break;
                case "3005": cam.addProperty("date", arg); break;
                case "3006": cam.addProperty("time", arg); break;
                case "9080": cam.addProperty("firmwareFolder", true); break;
                case "3012":
                    // its serial number, activation and, third, its software version (the connected camera's screen shows it)
                    for (String k : new String[]{"sn", "activated", "firmware"})
                        extra.append("<String>").append(cam.has(k) ? cam.get(k).getAsString() : "0").append("</String>");
                    break;
                case "9638":
                    extra.append("<sn>").append(cam.get("sn").getAsString()).append("</sn><cur_datetime>")
                            .append(cam.has("date") ? cam.get("date").getAsString() + " " + (cam.has("time") ? cam.get("time").getAsString() : "") : BackendServer.now())
                            .append("</cur_datetime>");
                    // the user info as the app tells it: "kindergarten:class:teacher:folder" (an empty part is not set)
                    String[] info = (cam.has("userInfo") ? cam.get("userInfo").getAsString() : "").split(":", -1);
                    String[] fields = {"kindergarten_id", "clazz_id", "teacher_id", "camera_folder_id"};
                    for (int i = 0; i < fields.length && info.length == fields.length; i++) {
                        if (!info[i].isEmpty() && !info[i].equals("null"))
                            extra.append('<').append(fields[i]).append('>').append(info[i]).append("</").append(fields[i]).append('>');
                    }
                    break;
                default:
                    cam.addProperty("cmd" + cmd, arg);
            }
        }
        String body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Function><Cmd>" + cmd + "</Cmd><Status>" + status + "</Status>"
                + (value != null ? "<Value>" + value + "</Value>" : "") + extra + "</Function>";
        return new MockResponse().setHeader("Content-Type", "text/xml").setBody(body);
    }

    /** The cloud side of the camera: binding a camera (its sn) to a class or folder, the binding, the camera's Wi-Fi state. */
    static MockResponse cloud(BackendServer backend, String path, RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        JsonObject bindings = backend.store.section("cameraBindings");
        synchronized (backend.store) {
            if (path.equals("/camera/active")) {
                String raw = r.getBody().readUtf8();
                JsonObject binding = raw.startsWith("{") ? com.google.gson.JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
                for (java.util.Map.Entry<String, String> e : BackendServer.parseForm(raw).entrySet()) binding.addProperty(e.getKey(), e.getValue());
                if (!binding.has("sn")) return BackendServer.json(400, BackendServer.envelope(40000, "no sn", new JsonObject()));
                binding.addProperty("id", Integer.parseInt(backend.store.newId()));
                binding.addProperty("kindergarten_id", r.getHeader("X-Kind-Id"));
                binding.addProperty("end_at", "2027-12-31");
                bindings.add(binding.get("sn").getAsString(), binding);
                return BackendServer.json(200, BackendServer.envelope(0, "OK", binding));
            }
            String sn = url.queryParameter("sn");
            JsonObject data = new JsonObject();
            if (path.equals("/camera_bindings/valid")) {
                data.add("valid", sn == null ? null : bindings.get(sn));
            } else {
                JsonObject cam = backend.store.section("camera");
                data.addProperty("online", sn != null && cam.has("sn") && cam.get("sn").getAsString().equals(sn)
                        && cam.has("ssid") && cam.has("wifiPassword") && cam.has("token"));
            }
            return BackendServer.json(200, BackendServer.envelope(0, "", data));
        }
    }
}
