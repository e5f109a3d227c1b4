/*
 * Receives parsed chat stream events; every callback defaults to doing nothing, so implementers
 * override only those needed.
 */
package com.obviro.teacher.components.coze

interface CozeListener {
    fun onChatCreated(chatId: String, conversationId: String) {}
    fun onContent(content: String) {}
    fun onAnswerCompleted(content: String) {}
    fun onChatInProgress() {}
    fun onChatCompleted() {}
    fun onError(code: Int, msg: String) {}
}
