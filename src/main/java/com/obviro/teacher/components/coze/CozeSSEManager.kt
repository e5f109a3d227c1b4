/*
 * Builds a streaming chat request from a prompt and the current user's ids, posts it through
 * SSEClient, and sends each received data payload to CozeParser, which calls the caller's
 * CozeListener. A generation counter is raised by every chat and every cancel. Each request
 * remembers the value it started with, so a failure from a request that is no longer the latest is
 * not reported.
 */
package com.obviro.teacher.components.coze

import android.util.Log
import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.business.UserManager
import okhttp3.Response
import java.util.concurrent.atomic.AtomicInteger

class CozeSSEManager {
    private val sseClient = SSEClient()
    private val parser = CozeParser()
    /**
     * Holds the number of the latest request; chat and cancel both raise it.
     */
    private val generation = AtomicInteger(0)

    fun chat(botId: String, styleName: String, prompt: String, listener: CozeListener) {
        val body = SSERequestBody(
            botId = botId,
            additionalMessages = listOf(SSERequestBody.Message(prompt)),
            parameters = mapOf("style" to styleName),
            customVariables = mapOf(
                "user_type" to "teacher",
                "student_id" to "",
                "student_age_months" to "",
                "kindergarten_id" to UserManager.kindId.toString(),
                "class_id" to UserManager.clazzId.toString(),
                "grade_level" to UserManager.gradeLevel.toString()
            )
        )
        val gson = Gson()
        val json = gson.toJson(body)
        // Captured before connecting. For example, chat makes it 1 and cancel makes it 2, so a
        // later failure from request 1 compares 1 with 2 and stays silent.
        val current = generation.incrementAndGet()
        sseClient.connect(
            url = Config.MIND_BASE_URL + "/sock/sse/coze_chat",
            headers = mapOf(
                "Authorization" to "Bearer " + UserManager.userToken,
                "Content-Type" to "application/json"
            ),
            body = json,
            listener = object : SSEClient.Listener {
                override fun onOpen() {
                    Log.d("Coze", "onOpen")
                    // The stream opening is reported as chat in progress, before any parsed event.
                    listener.onChatInProgress()
                }
                override fun onMessage(id: String?, type: String?, data: String) {
                    Log.d("Coze", "onMessage data =$data")
                    // The SSE id and type are ignored; only the data payload is parsed.
                    parser.parse(data, listener)
                }
                override fun onClosed() {
                    Log.d("Coze", "onClosed")
                }
                override fun onFailure(t: Throwable?, response: Response?) {
                    Log.d("Coze", "onFailure")
                    if (current != generation.get()) return
                    // A null throwable or message falls back to a fixed Chinese network-error
                    // text, reported with code -1.
                    listener.onError(-1, t?.message ?: "网络错误")
                }
            }
        )
    }

    fun cancel() {
        // Raising the counter first makes any failure reported for the closed request count as
        // stale.
        generation.incrementAndGet()
        sseClient.close()
    }
}
