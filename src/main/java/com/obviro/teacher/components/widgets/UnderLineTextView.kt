/*
 * TextView whose two constructors make its paint draw underlined, antialiased text.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderLineTextView: AppCompatTextView {
    constructor(context: Context) : super(context) {
        // Assigning flags replaces all existing paint flags, so antialiasing is turned back on
        // next.
        this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        this.paint.isAntiAlias = true
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        this.paint.isAntiAlias = true
    }
}
