/*
 * Defines the JSON body that Gson produces for a request carrying a bot id and a list of messages.
 * It also holds three string maps that default to empty, and each field maps to a snake_case key
 * through SerializedName.
 */
package com.obviro.teacher.components.coze

import com.google.gson.annotations.SerializedName

data class SSERequestBody(
    @SerializedName("bot_id")
    val botId: String,
    
    @SerializedName("additional_messages")
    val additionalMessages: List<Message>,
    
    @SerializedName("custom_variables")
    val customVariables: Map<String, String> = emptyMap(),
    
    @SerializedName("meta_data")
    val metaData: Map<String, String> = emptyMap(),

    @SerializedName("parameters")
    val parameters: Map<String, String> = emptyMap()
) {
    /**
     * Each message defaults its content_type to "text" when none is passed.
     */
    data class Message(
        @SerializedName("content")
        val content: String,
        
        @SerializedName("content_type")
        val contentType: String = "text"
    )
}
