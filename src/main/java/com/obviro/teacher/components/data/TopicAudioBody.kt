/*
 * Holds an audio item's ids, title, content and happened-at time as strings.
 */
package com.obviro.teacher.components.data

data class TopicAudioBody(
    val id: String,
    val audio_id: String,
    val audio_title: String,
    val audio_content: String,
    val audio_happened_at: String
)
