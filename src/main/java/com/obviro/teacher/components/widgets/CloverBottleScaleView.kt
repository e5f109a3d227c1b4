/*
 * Animates a progress bar and a number label that rides up with it, on a 0–1000 scale that empties
 * when full. addProgress either starts changeProgress or, while an animation runs, banks the
 * amount in waitProgress. changeProgress moves any overflow past 1000 into waitProgress and starts
 * two linear animators. Only the label animator's end listener continues the chain: a run that
 * reached 1000 triggers a 200 ms drop to 0, and any other run replays the banked amount or clears
 * isWaiting.
 */
package com.obviro.teacher.components.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import kotlinx.android.synthetic.main.clover_bottle_scale_layout.view.*

class CloverBottleScaleView : ConstraintLayout {
    companion object {
        /**
         * Milliseconds of animation per progress unit, so a rise of 250 takes 500 ms.
         */
        const val PROGRESS_UNIT_TIME = 2L
    }

    private lateinit var mContext: Context

    // Set to the target as soon as an animation starts, not when it ends, so queued amounts are
    // added on top of that target.
    private var currentProgress = 0
    // True from the start of a label animation until a chain ends with nothing queued; while set,
    // addProgress only queues.
    private var isWaiting = false
    private var waitProgress = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.clover_bottle_scale_layout, this, true)

    }

    /**
     * 初始进度
     */
    fun initProgress(value: Int) {
        // Values of 1000 or more wrap, e.g. 1250 shows as 250. No animation runs and the waiting
        // state is untouched. The label's bottom margin tracks the value at 0.14 per unit through
        // DensityUtil.dip2px, e.g. 500 gives dip2px(70).
        currentProgress = value % 1000
        progress_bar.progress = currentProgress
        tv_progress.text = currentProgress.toString()
        (tv_progress.layoutParams as LayoutParams).bottomMargin = DensityUtil.dip2px(currentProgress * 0.14f)
    }

    /**
     * 增加进度
     */
    fun addProgress(value: Int) {
        if (isWaiting) {
            waitProgress += value
        } else {
            changeProgress(currentProgress + value, false)
        }
    }

    /**
     * 改变进度
     */
    private fun changeProgress(targetValue: Int, isWatingProgress: Boolean) {
        if (isWatingProgress) {
            // Called with true when replaying queued progress, so the bank is cleared before new
            // overflow may be added to it.
            waitProgress = 0
        }

        if (targetValue == 0) {
            // Emptying uses a fixed 200 ms instead of the per-unit time.
            setAnimation(progress_bar, currentProgress, targetValue, 200)
            setTvAnimation(tv_progress, currentProgress, targetValue, 200)
            currentProgress = targetValue
        } else if (targetValue <= 1000) {
            setAnimation(progress_bar, currentProgress, targetValue, (targetValue - currentProgress) * PROGRESS_UNIT_TIME)
            setTvAnimation(tv_progress, currentProgress, targetValue, (targetValue - currentProgress) * PROGRESS_UNIT_TIME)
            currentProgress = targetValue
        } else {
            // Overflow is banked and replayed after the drop to 0, e.g. 900 plus 250 fills to 1000
            // with 150 waiting, then animates 0 to 150 in 300 ms.
            waitProgress += (targetValue - 1000)
            changeProgress(1000, false)
        }
    }

    /**
     * 进度动画
     */
    private fun setAnimation(bar: ProgressBar, startValue: Int, endValue: Int, time: Long) {
        val animator = ValueAnimator.ofInt(startValue, endValue).setDuration(time)
        animator.interpolator = LinearInterpolator()
        var progress = 0
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                progress = valueAnimator.animatedValue as Int
                if (progress <= 1000) {
                    bar.progress = valueAnimator.animatedValue as Int
                } else {
                    setAnimation(bar, progress, 0, 200)
                    animator.removeAllUpdateListeners()
                    animator.cancel()
                }
            }
        })
        animator.start()
    }

    /**
     * 数字动画
     */
    private fun setTvAnimation(view: TextView, startValue: Int, endValue: Int, time: Long) {
        val animator = ValueAnimator.ofInt(startValue, endValue).setDuration(time)
        animator.interpolator = LinearInterpolator()
        val params: LayoutParams = view.layoutParams as LayoutParams
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                // Recomputes the margin from each animated value so the label moves with the bar's
                // fill.
                params.bottomMargin = DensityUtil.dip2px((valueAnimator.animatedValue as Int * 0.14f))
                view.text = (valueAnimator.animatedValue as Int).toString()
            }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isWaiting = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // A full run empties the bar; the end of that empty run then replays waitProgress.
                if (endValue == 1000) {
                    changeProgress(0, false)
                } else {
                    if (waitProgress > 0) {
                        changeProgress(currentProgress + waitProgress, true)
                    } else {
                        isWaiting = false
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        animator.start()
    }
}
