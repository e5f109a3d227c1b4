/*
 * Input filter that rejects any typed or pasted chunk holding a character from U+4E00 to U+9FA5.
 */
package com.obviro.teacher.components.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * @Description 不能输入中文过滤器
 */
class NoChineseInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            if (this.isChinese(source[i])) {
                // An empty string drops the whole chunk, so pasting ab中 inserts nothing, while
                // null keeps the input as it is.
                return ""
            }
        }
        return null
    }

    /**
     * 检查是否包含汉字
     * @param c Char
     * @return Boolean
     */
    private fun isChinese(c: Char): Boolean {
        var regex = "[\\u4E00-\\u9FA5]".toRegex()
        return regex.matches(c.toString())
    }
}
