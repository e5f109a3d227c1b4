// Stand-in for Matisse's SelectionCreator (the app's Matisse fork, not served): the chain of picker
// options, kept in SelectionSpec for the picker screen, and forResult that opens it.
package com.zhihu.matisse

import android.content.Intent
import android.net.Uri
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity

class SelectionCreator internal constructor(private val matisse: Matisse) {
    private val spec = SelectionSpec

    fun showSingleMediaType(showSingleMediaType: Boolean) = apply { spec.showSingleMediaType = showSingleMediaType }
    fun groupByDate(groupByDate: Boolean) = apply { spec.groupByDate = groupByDate }
    fun capture(enable: Boolean) = apply { spec.capture = enable }
    fun captureStrategy(captureStrategy: CaptureStrategy?) = apply { spec.captureStrategy = captureStrategy }
    fun countable(countable: Boolean) = apply { spec.countable = countable }
    fun maxSelectable(maxSelectable: Int) = apply { spec.maxSelectable = maxSelectable }
    fun spanCount(spanCount: Int) = apply { spec.spanCount = spanCount }
    fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }
    fun theme(themeId: Int) = apply { spec.themeId = themeId }
    fun thumbnailScale(scale: Float) = apply { spec.thumbnailScale = scale }
    fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }
    fun hideCheckViewOnSingleMode(hide: Boolean) = apply { spec.hideCheckViewOnSingleMode = hide }
    fun multiMediaSelectable(selectable: Boolean) = apply { spec.multiMediaSelectable = selectable }
    fun slideSelect(slideSelect: Boolean) = apply { spec.slideSelect = slideSelect }

    /** The label of the button that hands the picked items back. */
    fun applyString(text: String) = apply { spec.applyString = text }

    /** Items already picked: the picker starts with them ticked. */
    fun selectedUris(uris: List<Uri>) = apply { spec.selectedUris = ArrayList(uris) }

    fun setVideoClickListener(listener: VideoClickListener) = apply { spec.videoClickListener = listener }

    /**
     * A tap on a video hands the listener a map: "activity" (the MatisseActivity), "uri" (the video's
     * content Uri), "path" (the same as a string) and "duration" (milliseconds, Long).
     */
    fun setVideoClickListener(listener: (Any) -> Unit) = apply { spec.videoClickCallback = listener }

    fun forResult(requestCode: Int) {
        val activity = matisse.activity
        activity.startActivityForResult(Intent(activity, MatisseActivity::class.java), requestCode)
    }
}
