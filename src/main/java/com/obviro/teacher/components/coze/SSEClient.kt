/*
 * Opens a server-sent event stream through OkHttp and relays every stream callback to a
 * caller-supplied listener on the Android main thread. connect builds a GET request, or a JSON
 * POST when a body is given, with event-stream headers plus the caller's headers. It then stores
 * the resulting EventSource in a field that close cancels and clears. Because connect calls close
 * first, an instance tracks only its latest stream.
 */
package com.obviro.teacher.components.coze

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Minimal SSE client built on okhttp-sse.
 *
 * Features:
 * - Connect to an SSE endpoint with optional headers and JSON POST body
 * - Stream-friendly: uses readTimeout = 0 (no read timeout) for ongoing streams
 * - Listener callbacks run on the main thread
 * - Idempotent close()
 */
class SSEClient(
    private val client: OkHttpClient = defaultClient()
) {

    /**
     * Only onMessage must be implemented; the other three callbacks default to doing nothing.
     */
    interface Listener {
        fun onOpen() {}
        fun onMessage(id: String?, type: String?, data: String)
        fun onFailure(t: Throwable?, response: Response?) {}
        fun onClosed() {}
    }

    @Volatile
    private var eventSource: EventSource? = null

    /**
     * All listener calls are posted here, so they run later on the main thread; one already queued
     * can still run after close.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun connect(
        url: String,
        headers: Map<String, String> = emptyMap(),
        body: String? = null,
        listener: Listener
    ) {
        // Clean up any previous connection
        close()

        val requestBuilder = Request.Builder()
            .url(url)
            .addHeader("Accept", "text/event-stream")
            .addHeader("Cache-Control", "no-cache")

        // Caller headers are added rather than set, so passing Accept yields a second Accept
        // header instead of replacing the default.
        headers.forEach { (k, v) -> requestBuilder.addHeader(k, v) }

        // With a null body the builder keeps its default GET method.
        if (body != null) {
            requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
        }

        val factory = EventSources.createFactory(client)
        eventSource = factory.newEventSource(requestBuilder.build(), object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                mainHandler.post { listener.onOpen() }
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                mainHandler.post { listener.onMessage(id, type, data) }
            }

            override fun onClosed(eventSource: EventSource) {
                mainHandler.post { listener.onClosed() }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                mainHandler.post { listener.onFailure(t, response) }
            }
        })
    }

    /**
     * Cancelling and then nulling the field means a repeated call finds null and does nothing.
     */
    fun close() {
        eventSource?.cancel()
        eventSource = null
    }

    companion object {
        /**
         * Built only when the constructor is given no client of its own.
         */
        private fun defaultClient(): OkHttpClient {
            return OkHttpClient.Builder()
                // For streaming responses, avoid read timeout (long-lived connection)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                // Reasonable connect/write timeouts
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()
        }
    }
}
