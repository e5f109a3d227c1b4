package com.obviro.teacher.home.book

import android.animation.ValueAnimator
import android.widget.ProgressBar

/**
 * Moves a progress bar along with an int animator.
 */
internal class ProgressUpdateListener(private val view: ProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = animation.animatedValue as Int
    }
}
