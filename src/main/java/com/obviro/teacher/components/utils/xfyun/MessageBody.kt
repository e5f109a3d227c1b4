/*
 * Holds a message text and a type string, defaulting to "0".
 */
package com.obviro.teacher.components.utils.xfyun

data class MessageBody(
    var message: String = "",
    var type: String = "0"
)
