/*
 * Builds spannable copies of text with words coloured in one fixed highlight colour. One method
 * marks every match from a list of words through a combined regex. The other marks only the first
 * place where a single word appears.
 */
package com.obviro.teacher.components.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan

import java.util.regex.Pattern

object SensitiveWordsUtil {


    /**
     * 设置字符串高亮文本
     * @param content String
     * @param sensitiveWords ArrayList<String>
     * @return SpannableStringBuilder
     */
    fun getHighlightWord(content: String, sensitiveWords: ArrayList<String>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(content)

        // Example: ["ab", "cd"] builds "|\Qab\E|\Qcd\E" (each word quoted literally), then the leading bar is dropped, giving "\Qab\E|\Qcd\E".
        var regex = ""
        for (word in sensitiveWords) {
            regex += "|${Pattern.quote(word)}"
        }

        if (regex.length > 1) {
            regex = regex.substring(1, regex.length)
        }

        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(content)

        // Matches do not overlap, and at one position the earlier word in the list wins, so ["ab",
        // "abc"] on abc highlights only ab.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FA364E")), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }

    fun getLayoutHighlightText(content: String, sensitiveWord: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(content)


        // Only the first occurrence is coloured, and sensitiveWord must occur in content because
        // both span bounds come from indexOf.
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FA364E")),
                content.indexOf(sensitiveWord),
                content.indexOf(sensitiveWord) + sensitiveWord.length,
                SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssb
    }
}
