/*
 * Decodes one SSE data payload into a CozeMessage and passes it to a CozeListener, choosing the
 * callback by the event name. Blank payloads, the [DONE] marker, undecodable JSON and unknown
 * events produce no callback.
 */
package com.obviro.teacher.components.coze

import com.google.gson.Gson

class CozeParser {
    private val gson = Gson()

    fun parse(data: String, listener: CozeListener) {
        // The literal [DONE] is not JSON, so it is dropped before decoding.
        if (data.isBlank() || data == "[DONE]") return
        // Malformed JSON is dropped silently, and the listener gets no error callback.
        val msg = try { gson.fromJson(data, CozeMessage::class.java) } catch (e: Exception) { return }
        // An is_error payload wins over any event name and is reported with code 0 and its
        // error_msg.
        if (msg.isError) {
            listener.onError(0, msg.errorMsg)
            return
        }
        when (msg.event) {
            "conversation.message.delta" -> {
                if (msg.content.isNotEmpty()) listener.onContent(msg.content)
                // Every delta that carries a chat_id fires onChatCreated again, so a listener may
                // see it many times for one chat.
                if (msg.chatId.isNotEmpty()) listener.onChatCreated(msg.chatId, msg.conversationId)
            }
            "conversation.message.completed" -> {
                // Only a finished text answer is reported; any other type or content type is
                // ignored.
                if (msg.type == "answer" && msg.contentType == "text" && msg.content.isNotEmpty()) {
                    listener.onAnswerCompleted(msg.content)
                }
            }
            "conversation.chat.failed" -> listener.onError(msg.code, msg.msg)
            "conversation.chat.created" -> listener.onChatCreated(msg.chatId, msg.conversationId)
            "conversation.chat.in_progress" -> listener.onChatInProgress()
            "conversation.chat.completed" -> listener.onChatCompleted()
            "done" -> {}
        }
    }
}
