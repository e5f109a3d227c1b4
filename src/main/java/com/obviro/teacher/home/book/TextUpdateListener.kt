package com.obviro.teacher.home.book

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Counts a text view up along with an int animator.
 */
internal class TextUpdateListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.text = animation.animatedValue.toString()
    }
}
