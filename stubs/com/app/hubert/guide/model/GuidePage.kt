// Stand-in for NewbieGuide's GuidePage (not served): one page of a guide, its layout, the ids in it
// that move on, its highlights, its enter animation and the listener handed its inflated view.
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View
import android.view.animation.Animation
import com.app.hubert.guide.listener.OnLayoutInflatedListener

class GuidePage {
    internal val highLights = ArrayList<HighLight>()
    internal var layoutResId = 0
    internal var clickToDismissIds = IntArray(0)
    internal var everywhereCancelable = true
    internal var enterAnimation: Animation? = null
    internal var onLayoutInflatedListener: OnLayoutInflatedListener? = null

    fun addHighLight(view: View, shape: HighLight.Shape, round: Int, padding: Int, options: HighlightOptions?) =
        apply { highLights.add(HighLight(view, null, shape, round, padding)) }

    fun addHighLight(rectF: RectF, shape: HighLight.Shape, round: Int) =
        apply { highLights.add(HighLight(null, rectF, shape, round, 0)) }

    fun addHighLight(rectF: RectF, shape: HighLight.Shape, options: HighlightOptions?) =
        apply { highLights.add(HighLight(null, rectF, shape, 0, 0)) }

    /** The page's layout, and the ids of the views in it that a tap on moves the guide on. */
    fun setLayoutRes(resId: Int, vararg id: Int) = apply {
        layoutResId = resId
        clickToDismissIds = id
    }

    fun setEverywhereCancelable(cancelable: Boolean) = apply { everywhereCancelable = cancelable }

    fun setEnterAnimation(animation: Animation) = apply { enterAnimation = animation }

    fun setOnLayoutInflatedListener(listener: OnLayoutInflatedListener) = apply { onLayoutInflatedListener = listener }

    companion object {
        @JvmStatic
        fun newInstance() = GuidePage()
    }
}
