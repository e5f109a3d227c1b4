// Stand-in for androidx.emoji's EmojiTextView (not served): a plain TextView; the platform
// fonts draw the emoji.
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class EmojiTextView : TextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
