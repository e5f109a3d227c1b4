package com.obviro.teacher.components.network

import java.util.regex.Pattern

object UrlUtil {
    private val URL_PATTERN = Pattern.compile(
            "^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#+~:@!$,;*()']*)?$",
            Pattern.CASE_INSENSITIVE)

    /**
     * Whether the text is a web address (with or without http:// or https://).
     */
    fun checkRegIsUrl(text: CharSequence): Boolean {
        return URL_PATTERN.matcher(text.trim()).matches()
    }
}
