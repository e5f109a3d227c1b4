// Stand-in for FlycoTabLayout's MsgView (not served): a red round badge with a white count in it,
// or without text as a dot.
package com.flyco.tablayout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class MsgView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        background = GradientDrawable().apply {
            setColor(Color.rgb(0xF4, 0x43, 0x36))
            cornerRadius = resources.displayMetrics.density * 100
        }
    }
}
