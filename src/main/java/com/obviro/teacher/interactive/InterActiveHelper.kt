/*
 * Scrolls a container so the bottom edge of a comment view lines up with the top edge of an input
 * view, both measured in screen coordinates. NestedScrollView and RecyclerView each get an
 * overload. The delayed overloads wait 300 ms for NestedScrollView and 500 ms for RecyclerView
 * before measuring.
 */
package com.obviro.teacher.interactive

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

object InterActiveHelper {
    /**
     * 保证评论框在输入框Layout上方
     */
    fun scrollCommentAboveInputLayout(commentView: View, inputView: View, contentView: NestedScrollView) {
        // Positions are measured when the post runs, not at call time.
        commentView.postDelayed({
            scrollCommentAboveInputLayoutImmediately(commentView, inputView, contentView)
        }, 300)
    }

    fun scrollCommentAboveInputLayoutImmediately(
        commentView: View,
        inputView: View,
        contentView: NestedScrollView
    ) {
        val rootLocationInt: IntArray = intArrayOf(0, 0)
        val inputLocationInt: IntArray = intArrayOf(0, 0)
        commentView.getLocationOnScreen(rootLocationInt)
        inputView.getLocationOnScreen(inputLocationInt)
        val eventTitleHeight = commentView.height
        // Example: comment top at y=800, height 120, input top at y=700 gives 800+120-700=220, so
        // the content scrolls 220 px down. A negative result scrolls up.
        val distance =  rootLocationInt[1] + eventTitleHeight - inputLocationInt[1]
        contentView.smoothScrollBy(0, distance)
    }

    /**
     * 保证评论框在输入框Layout上方
     */
    fun scrollCommentAboveInputLayout(commentView: View, inputView: View, contentView: RecyclerView) {
        // Posted on inputView rather than commentView, with a 500 ms delay.
        inputView.postDelayed({
            scrollCommentAboveInputLayoutImmediately(commentView, inputView, contentView)
        }, 500)
    }

    fun scrollCommentAboveInputLayoutImmediately(
        commentView: View,
        inputView: View,
        contentView: RecyclerView
    ) {
        val rootLocationInt: IntArray = intArrayOf(0, 0)
        val inputLocationInt: IntArray = intArrayOf(0, 0)
        commentView.getLocationOnScreen(rootLocationInt)
        inputView.getLocationOnScreen(inputLocationInt)
        val eventTitleHeight = commentView.height
        val distance =  rootLocationInt[1] + eventTitleHeight - inputLocationInt[1]
        // canScrollVertically uses only the sign as a direction. If the list cannot move that way,
        // no scroll happens, though a partial scroll might have been possible.
        if (contentView.canScrollVertically(distance)) {
            contentView.smoothScrollBy(0, distance)
        }
    }
}
