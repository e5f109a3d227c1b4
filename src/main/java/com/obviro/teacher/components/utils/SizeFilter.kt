/*
 * Input filter that caps a weighted text length. Each EmojiReader node counts 1 if it is made only
 * of ASCII letters, digits, the listed punctuation or whitespace. Emoji, nodes holding a CJK
 * character, and all other nodes count 2.
 */
package com.obviro.teacher.components.utils

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * 控制输入长度过滤器
 */
class SizeFilter(private val letterMaxLength: Int) : InputFilter {
    private val chinesePattern = Pattern.compile("[\u4E00-\u9FA5]+")
    private val oneLengthPattern = Pattern.compile("^[a-z_A-Z0-9-\\.!@#\\$%\\\\\\^&\\*\\)\\(\\+=\\{\\}\\[\\]\\/\",'<>~\\·`\\?:;|\\s+]+\$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // When source is longer than dest, only its characters past dest's length are counted, so
        // dest ab with source abcd counts cd.
        val string = if (source.length > dest.length) source.subSequence(dest.length, source.length) else source
        // With a limit of 10 and dest abcd weighing 4, typing 中文中 (6) is accepted, while 中文中a (7)
        // rejects the whole input.
        return if (calculateLength(dest.toString()) + calculateLength(string.toString()) > letterMaxLength) {
            ""
        } else {
            null
        }
    }

    private fun calculateLength(dest: String): Int {
        var number = 0
        val nodes = EmojiReader.analyzeText(dest)
        for (it in nodes) {
            number += when {
                // emoji 2个数字
                it.isEmoji -> {
                    2
                }
                // 中文字符
                chinesePattern.matcher(dest.subSequence(it.startIndex, it.startIndex + it.length)).find() -> {
                    2
                }
                // 普通文字  数字和换行符
                oneLengthPattern.matcher(dest.subSequence(it.startIndex, it.startIndex + it.length)).find() -> {
                    1
                }
                // 其支字节
                else -> {
                    2
                }
            }
        }
        return number
    }
}
