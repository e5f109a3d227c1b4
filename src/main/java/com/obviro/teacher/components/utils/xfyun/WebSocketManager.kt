/*
 * Wraps one OkHttp web socket. connect opens it and routes text messages and failures to the given
 * callbacks, sendAudioData pushes binary frames, and disconnect closes the socket and forgets it.
 */
package com.obviro.teacher.components.utils.xfyun

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.TimeUnit

/**
 * The socket of the real-time transcription: sends the recorded audio frames and hands every text
 * message the service sends back to onMessageReceived.
 */
class WebSocketManager {
    /**
     * A read timeout of zero turns the timeout off, so the socket stays open however long the
     * service is silent.
     */
    private val client = OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    private var webSocket: WebSocket? = null

    fun connect(url: String, onMessageReceived: (String) -> Unit, onConnectionFailed: (Throwable) -> Unit) {
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                onMessageReceived(text)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                onConnectionFailed(t)
            }
        })
    }

    fun sendAudioData(data: ByteArray) {
        // Before connect, or after disconnect, the frame is silently dropped.
        webSocket?.send(ByteString.of(*data))
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
