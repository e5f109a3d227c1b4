/*
 * Pairs a share type with an optional url.
 */
package com.obviro.teacher.components.utils

data class ShareTypeData(
        val type: String,
        val url: String?
)
