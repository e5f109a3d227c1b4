// Stand-in for vpbs' ViewPagerBottomSheetBehavior (biz.laenger.android:vpbs, not served): the
// Material bottom-sheet behaviour, looked up from the sheet view's layout params.
package biz.laenger.android.vpbs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val STATE_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED

        /** The behaviour set on [view] in its layout; throws if it has another one or none. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? ViewPagerBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }
    }
}
