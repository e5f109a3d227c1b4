/*
 * Holds string helpers; replaceBlank returns an empty string for null input.
 */
package com.obviro.teacher.components.utils

import java.util.regex.Pattern

/**
 * 字符串相关的工具类
 */
object StringUtil {

    /**
     * 去除字符串中的空格、回车、换行符、制表符
     */
    fun replaceBlank(str: String?): String {
        var dest = ""
        if (str != null) {
            // The \s* branch always matches, even when empty, and already covers tab, CR and LF,
            // so the later alternatives never match.
            val p = Pattern.compile("\\s*|\t|\r|\n")
            val m = p.matcher(str)
            dest = m.replaceAll("")
        }
        return dest
    }
}
