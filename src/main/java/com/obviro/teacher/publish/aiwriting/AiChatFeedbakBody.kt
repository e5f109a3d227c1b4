/*
 * Pairs a chat id with feedback text in one immutable value.
 */
package com.obviro.teacher.publish.aiwriting

data class AiChatFeedbakBody(
        val chat_id: String,
        val feedback: String
)
