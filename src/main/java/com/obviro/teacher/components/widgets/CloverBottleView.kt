/*
 * Fills a bottle with up to 20 clover images, each placed by a fixed entry of cloverCellArray, and
 * empties it when full while notifying OnFullListener. addCloverCount starts changeCloverCount or,
 * while a fill is running, banks the count in waitCount. changeCloverCount posts one delayed add
 * per clover, and the last posted add decides what follows: empty the bottle when 20 are shown,
 * replay the bank, or clear isWaiting. The LayoutTransition installed once by initBottleTransition
 * animates each added clover.
 */
package com.obviro.teacher.components.widgets

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import kotlinx.android.synthetic.main.clover_bottle_layout.view.*

class CloverBottleView : ConstraintLayout {
    companion object {
        /**
         * Milliseconds between successive clover adds within one fill.
         */
        const val ADD_CLOVER_UNIT_TIME = 100L
    }

    private lateinit var mContext: Context

    // Only raised by the posted adds, so it lags the target until the last one runs.
    private var currentCount = 0
    private var hasInitTransition = false
    // Set by changeCloverCount and cleared only when a fill or empty-out ends with nothing queued.
    private var isWaiting = false
    private var waitCount = 0

    // One slot per clover index 0 to 19: left margin and bottom margin passed through
    // DensityUtil.dip2px, and rotation in degrees.
    private val cloverCellArray = arrayListOf(
            CloverCell(89, 3, 5),
            CloverCell(66, 4, -15),
            CloverCell(33, 7, 15),
            CloverCell(139, 21, 7),
            CloverCell(122, 13, 5),
            CloverCell(2, 17, -5),
            CloverCell(41, 53, 15),
            CloverCell(112, 56, -5),
            CloverCell(79, 49, 5),
            CloverCell(2, 56, -5),
            CloverCell(137, 66, -22),
            CloverCell(93, 91, 7),
            CloverCell(27, 93, -13),
            CloverCell(64, 93, -3),
            CloverCell(127, 103, 7),
            CloverCell(102, 133, -12),
            CloverCell(1, 118, 20),
            CloverCell(39, 135, -20),
            CloverCell(132, 141, -12),
            CloverCell(74, 143, 8)
    )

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
        LayoutInflater.from(context).inflate(R.layout.clover_bottle_layout, this, true)
    }

    fun initCloverCount(count: Int) {
        bottle_layout.removeAllViews()
        // Counts of 20 or more wrap, e.g. 23 shows 3 clovers. The transition is installed only
        // after these adds, so on the first call the clovers appear without the fall-in animation.
        val showCount = count % 20
        for (position in 0 until showCount) {
            bottle_layout.addView(getImageView(position))
        }
        currentCount = showCount
        initBottleTransition()
    }

    /**
     * 添加四叶草数量
     */
    fun addCloverCount(count: Int) {
        // Zero is ignored, so it neither starts a fill nor queues.
        if (count == 0) {
            return
        }
        initBottleTransition()
        if (isWaiting) {
            waitCount += count
        } else {
            changeCloverCount(currentCount + count, false)
        }
    }

    private fun initBottleTransition() {
        // Guarded so the transition and its inflated animator are created once per view.
        if (!hasInitTransition) {
            var animator: Animator = AnimatorInflater.loadAnimator(mContext, R.animator.clover_fall_in_bottle)
            val layoutTransition = LayoutTransition()
            layoutTransition.setAnimator(LayoutTransition.APPEARING, animator)
            layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0)
            bottle_layout.layoutTransition = layoutTransition
            hasInitTransition = true
        }
    }

    /**
     * 改变四叶草数量
     */
    private fun changeCloverCount(targetValue: Int, isWatingCount: Boolean) {
        if (isWatingCount) {
            waitCount = 0
        }

        // Set before anything is posted, so addCloverCount queues from here on.
        isWaiting = true

        if (targetValue == 0) {
            bottle_layout.removeAllViews()
            currentCount = 0
            // Fires on each empty-out, before queued clovers are replayed.
            listener?.onFull()
            if (waitCount > 0) {
                changeCloverCount(currentCount + waitCount, true)
            } else {
                isWaiting = false
            }
        } else if (targetValue <= 20) {
            // Delays use currentCount from before any post runs, e.g. going from 5 to 8 posts
            // clovers 5, 6 and 7 at 0, 100 and 200 ms.
            for (i in currentCount until targetValue) {
                val imageView = getImageView(i)
                this.bottle_layout?.postDelayed(object : Runnable {
                    override fun
                            run() {
                        bottle_layout.addView(imageView)
                        currentCount++
                        if (i == targetValue - 1) {
                            if (currentCount == 20) {
                                changeCloverCount(0, false)
                            } else {
                                if (waitCount > 0) {
                                    changeCloverCount(currentCount + waitCount, true)
                                } else {
                                    isWaiting = false
                                }
                            }
                        }
                    }
                }, (i - currentCount) * ADD_CLOVER_UNIT_TIME)
            }

        } else {
            // Overflow past 20 is banked, e.g. 18 plus 5 fills to 20 with 3 waiting; the empty-out
            // then adds those 3.
            waitCount += (targetValue - 20)
            changeCloverCount(20, false)
        }
    }

    /**
     * 获取四叶草图标
     */
    private fun getImageView(position: Int): ImageView {
        val imageView = ImageView(mContext)
        val size = cloverCellArray.size
        // Indexes outside the 20 slots get a bare ImageView with no image or layout params.
        if (position in 0 until size) {
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.startToStart = R.id.bottle_layout
            layoutParams.bottomToBottom = R.id.bottle_layout
            layoutParams.setMargins(DensityUtil.dip2px(cloverCellArray[position].leftMargin.toFloat()), 0, 0, DensityUtil.dip2px(cloverCellArray[position].bottomMargin.toFloat()))
            imageView.layoutParams = layoutParams
            imageView.setImageResource(R.drawable.ic_clover_in_bottle)
            imageView.rotation = cloverCellArray[position].rotation.toFloat()
        }
        return imageView
    }

    /**
     * 设置满瓶监听器
     */
    fun setOnFullListener(listener: OnFullListener) {
        this.listener = listener
    }

    // Optional; when null, empty-outs happen without notification.
    private var listener: OnFullListener? = null

    interface OnFullListener {
        fun onFull()
    }
}
