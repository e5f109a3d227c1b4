/*
 * Gson model for one streamed chat event, holding the fields CozeParser needs to route it (event,
 * type, content type, content, ids) plus error and usage data. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor that Gson can use, and JSON keys absent from
 * a payload keep these defaults instead of becoming null.
 */
package com.obviro.teacher.components.coze

import com.google.gson.annotations.SerializedName

data class CozeMessage(
    @SerializedName("event") val event: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("role") val role: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("content_type") val contentType: String = "",
    @SerializedName("chat_id") val chatId: String = "",
    @SerializedName("conversation_id") val conversationId: String = "",
    @SerializedName("bot_id") val botId: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("usage") val usage: Usage? = null,
    @SerializedName("last_error") val lastError: LastError? = null,
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("is_error") val isError: Boolean = false,
    @SerializedName("error_msg") val errorMsg: String = ""
) {
    /**
     * Token counts from the nested usage object; any count missing from the payload stays 0.
     */
    data class Usage(
        @SerializedName("token_count") val tokenCount: Int = 0,
        @SerializedName("output_tokens") val outputTokens: Int = 0,
        @SerializedName("input_tokens") val inputTokens: Int = 0
    )

    /**
     * Error detail nested under last_error, separate from the top-level code and msg that the
     * parser reports when a chat fails.
     */
    data class LastError(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("msg") val msg: String = ""
    )
}
