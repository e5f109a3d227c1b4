/*
 * Limits an input field by weighted length rather than by character count. Each CJK ideograph
 * costs 2, each ASCII letter costs 1, and every other character costs nothing. filter weighs the
 * current text, then picks the Chinese or the letter rule from the incoming text. It then returns
 * null to accept the input, a shortened prefix, or "" to reject it.
 */
package com.obviro.teacher.components.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 中文字符占两个字符，字母占1个字符
 */
class SizeFilterWithTextAndLetter(private val letterMaxLength: Int) : InputFilter {

    companion object {
        val chinesePattern = Pattern.compile("[\u4e00-\u9fa5]+")
        val letterPattern = Pattern.compile("[a-zA-Z]+")

        /**
         * Weighs one character at a time, so mixed text is summed per character; e.g. "ab中1" gives
         * 1 + 1 + 2 + 0 = 4.
         */
        fun calculateLength(source: CharSequence): Int {
            var chineseLength: Int = 0
            var letterLength: Int = 0
            for (index in source.indices) {
                val child = source.subSequence(index, index + 1)
                if (chinesePattern.matcher(child).find()) {
                    chineseLength += 2
                }
                if (letterPattern.matcher(child).find()) {
                    letterLength++
                }
            }
            return chineseLength + letterLength
        }
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // Incoming text longer than the whole field goes to filterSourceLongThanDest. The checks
        // below read all of source rather than start..end, and weigh all of dest, including any
        // range being replaced.
        if (source.length > dest.length) return filterSourceLongThanDest(
            source, start, end, dest, dstart, dend
        )
        var calculateLength: Int = calculateLength(dest)
        val chineseMatch = chinesePattern.matcher(source.toString()).find()
        val letterMatch = letterPattern.matcher(source.toString()).find()
        // Any ideograph in source selects the Chinese rule, so every incoming character is then
        // costed at 2. Source with neither kind, including the empty source of a deletion, returns
        // "", which still lets a deletion through.
        return if (chineseMatch) {
            if (calculateLength >= letterMaxLength) {
                ""
            } else if (calculateLength + source.length * 2 > letterMaxLength) {
                // Keeps about half of the remaining budget, rounded up. E.g. max 10, weight 6,
                // source "中文中": 6 + 6 > 10, so index = (10 - 6 + 1) / 2 = 2, keeping "中文". An
                // index of 1 keeps nothing.
                val index: Int = (letterMaxLength - calculateLength + 1) / 2
                source.subSequence(0, if (index < 0 || index == 1) 0 else index)
            } else null
        } else if (letterMatch) {
            if (calculateLength >= letterMaxLength) ""
            else if (calculateLength + source.length > letterMaxLength) {
                // Trims to exactly the remaining budget, counting every source character, letters
                // or not. E.g. max 10, weight 7, source "abcd" keeps "abc".
                source.subSequence(0, letterMaxLength - calculateLength)
            } else null
        } else ""
    }

    /**
     * Applies the same rules as filter, but only to the tail of source past dest's length.
     * Whatever this returns is what the field receives in place of source.
     */
    private fun filterSourceLongThanDest(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        var calculateLength: Int = calculateLength(dest)
        val length = dest.length
        //只检查 source 中超出 dest 长度的部分
        val resultCharSequence = source.subSequence(length, source.length)
        val chineseMatch = chinesePattern.matcher(resultCharSequence.toString()).find()
        val letterMatch = letterPattern.matcher(resultCharSequence.toString()).find()
        when {
            chineseMatch -> {
                return if (calculateLength >= letterMaxLength) {
                    ""
                } else if (calculateLength + resultCharSequence.length * 2 > letterMaxLength) {
                    val index: Int = (letterMaxLength - calculateLength + 1) / 2
                    resultCharSequence.subSequence(0, if (index < 0 || index == 1) 0 else index)
                } else {
                    null
                }
            }
            letterMatch -> {
                return if (calculateLength >= letterMaxLength) {
                    // When the budget is full, this branch rejects the input with "".
                    ""
                } else if (calculateLength + resultCharSequence.length > letterMaxLength) {
                    resultCharSequence.subSequence(0, letterMaxLength - calculateLength)
                } else {
                    null
                }
            }
            else -> return ""
        }
    }

    /**
     * Same weighing as the companion calculateLength, applied to the field's current content.
     */
    private fun calculateLength(dest: Spanned): Int {
        var chineseLength = 0
        var letterLength = 0
        for (index in dest.indices) {
            val child = dest.subSequence(index, index + 1)
            if (chinesePattern.matcher(child).find()) {
                chineseLength += 2
            }
            if (letterPattern.matcher(child).find()) {
                letterLength++
            }
        }
        return chineseLength + letterLength
    }



}
