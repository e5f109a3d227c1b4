/*
 * Three share destinations: chat, timeline and favorite.
 */
package com.obviro.teacher.components.utils

enum class ShareTarget {
    CHAT,
    TIMELINE,
    FAVORITE
}
