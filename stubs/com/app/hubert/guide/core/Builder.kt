// Stand-in for NewbieGuide's Builder (not served): the pages of a guide, its label (a guide is shown
// once per label unless alwaysShow), the view it is laid over (anchor; the screen by default) and
// its listener; show() puts it on the screen.
package com.app.hubert.guide.core

import android.app.Activity
import android.view.View
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage

class Builder internal constructor(internal val activity: Activity) {
    internal var label = ""
    internal var alwaysShow = false
    internal var anchor: View? = null
    internal var listener: OnGuideChangedListener? = null
    internal val pages = ArrayList<GuidePage>()

    fun setLabel(label: String) = apply { this.label = label }

    fun alwaysShow(b: Boolean) = apply { alwaysShow = b }

    fun anchor(anchor: View) = apply { this.anchor = anchor }

    fun setOnGuideChangedListener(listener: OnGuideChangedListener) = apply { this.listener = listener }

    fun addGuidePage(page: GuidePage) = apply { pages.add(page) }

    fun show(): Controller = Controller(this).also { it.show() }
}
