/*
 * Share request: type and target, with optional title, description, image, thumbnail and url.
 */
package com.obviro.teacher.components.utils

data class ShareData(
        val type: String,
        val target: String,
        val title: String?,
        val description: String?,
        val image: String?,
        val thumbnail: String?,
        val url: String?
)
