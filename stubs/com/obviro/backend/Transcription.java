// Stand-in for the iFlytek real-time transcription websocket (part of the backend stand-in, see BackendServer; the
// speech model is not rebuilt): it accepts the URL /xf/rtasr signed, answers "started", and for the PCM audio it
// receives sends "result" messages in the vendor's shape that say how much speech (seconds) it heard and how loud.
// Each session's state (open, closed by the app, dropped) is kept in the store's "transcription" section.
package com.obviro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;

final class Transcription extends WebSocketListener {
    private final BackendServer backend;
    private final String signa;
    private long bytes;
    private long lastReported;

    private Transcription(BackendServer backend, String signa) {
        this.backend = backend;
        this.signa = signa;
    }

    static MockResponse upgrade(BackendServer backend, HttpUrl url) {
        String signa = url.queryParameter("signa");
        if (signa == null || !backend.store.section("tokens").has(signa)) return BackendServer.json(401, BackendServer.envelope(10105, "bad signature", new JsonObject()));
        return new MockResponse().withWebSocketUpgrade(new Transcription(backend, signa));
    }

    /** Ends the sessions still open, as the service does when it goes down (the server then closes their sockets). */
    static void endAll(Set<WebSocket> open) {
        for (WebSocket ws : open) ((RealWebSocket) ws).failWebSocket(new IOException("service stopped"), null);
    }

    @Override
    public void onOpen(WebSocket ws, Response response) {
        backend.transcriptions.add(ws);
        state("open");
        ws.send(message("started", "", 0));
    }

    @Override
    public void onClosed(WebSocket ws, int code, String reason) {
        backend.transcriptions.remove(ws);
    }

    /** The session ends without a close from either side (the app's socket broke, or the service stopped). */
    @Override
    public void onFailure(WebSocket ws, Throwable t, Response response) {
        backend.transcriptions.remove(ws);
        synchronized (backend.store) {
            if (backend.store.section("transcription").get(signa).getAsString().equals("open")) state("dropped");
        }
    }

    /** Each session's state in the store's "transcription" section, by its signature: open, closed or dropped. */
    private void state(String state) {
        synchronized (backend.store) {
            backend.store.section("transcription").addProperty(signa, state);
        }
    }

    @Override
    public void onMessage(WebSocket ws, ByteString audio) {
        bytes += audio.size();
        long peak = 0;
        for (int i = 0; i + 1 < audio.size(); i += 2) peak = Math.max(peak, Math.abs((short) ((audio.getByte(i) & 0xff) | (audio.getByte(i + 1) << 8))));
        // 16 kHz, 16-bit mono: 32000 bytes a second; one result a second of audio.
        if (bytes - lastReported >= 32000) {
            lastReported = bytes;
            ws.send(message("result", result("[" + bytes / 32000 + "s of audio, peak " + peak + "]", "0"), 0));
        }
    }

    /** The app closes the session: the close is answered, as the service does. */
    @Override
    public void onClosing(WebSocket ws, int code, String reason) {
        state("closed");
        ws.close(1000, null);
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        // {"end": true} closes the session with the final result.
        if (text.contains("end")) {
            ws.send(message("result", result("[" + bytes / 32000 + "s of audio in all]", "0"), 0));
            ws.close(1000, "end");
        }
    }

    private static String result(String words, String type) {
        JsonObject cw = new JsonObject();
        cw.addProperty("w", words);
        JsonArray cws = new JsonArray();
        cws.add(cw);
        JsonObject w = new JsonObject();
        w.add("cw", cws);
        JsonArray ws = new JsonArray();
        ws.add(w);
        JsonObject rt = new JsonObject();
        rt.add("ws", ws);
        JsonArray rts = new JsonArray();
        rts.add(rt);
        JsonObject st = new JsonObject();
        st.add("rt", rts);
        st.addProperty("type", type);
        JsonObject cn = new JsonObject();
        cn.add("st", st);
        JsonObject data = new JsonObject();
        data.add("cn", cn);
        return data.toString();
    }

    private static String message(String action, String data, int code) {
        JsonObject m = new JsonObject();
        m.addProperty("action", action);
        m.addProperty("code", String.valueOf(code));
        m.addProperty("data", data);
        return m.toString();
    }
}
