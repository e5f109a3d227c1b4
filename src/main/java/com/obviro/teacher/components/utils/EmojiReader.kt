/*
 * Cuts boundaries with the platform character BreakIterator and records, for each cluster, its
 * start offset, its length in chars and an emoji flag; empty text yields an empty list. A cluster
 * is flagged when any one of its code points lies in the checked emoji ranges, is a zero-width
 * joiner or variation selector, or has category OTHER_SYMBOL.
 */
package com.obviro.teacher.components.utils

import java.text.BreakIterator

/**
 * Splits a text into its user-perceived characters, telling the emoji ones, for SizeFilter's
 * weighting.
 */
object EmojiReader {

    class Node(val startIndex: Int, val length: Int, val isEmoji: Boolean)

    fun analyzeText(text: CharSequence): List<Node> {
        val nodes = ArrayList<Node>()
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text.toString())
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            nodes.add(Node(start, end - start, isEmoji(text, start, end)))
            start = end
            end = iterator.next()
        }
        return nodes
    }

    private fun isEmoji(text: CharSequence, start: Int, end: Int): Boolean {
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(text, i)
            if (codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint == 0x200D ||
                codePoint == 0xFE0F || Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()) {
                return true
            }
            // Steps by whole code points, so a surrogate pair is tested as one value.
            i += Character.charCount(codePoint)
        }
        return false
    }
}
