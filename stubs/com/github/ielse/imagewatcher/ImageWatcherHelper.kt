// Stand-in for the ImageWatcher fork's ImageWatcherHelper (not served): shows an ImageWatcher over
// the activity's content, opened at the tapped thumbnail, and closes it on back.
package com.github.ielse.imagewatcher

import android.app.Activity
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView

class ImageWatcherHelper private constructor(
    private val activity: Activity,
    private val loader: ImageWatcher.Loader
) {
    private var longPressListener: ImageWatcher.OnPictureLongPressListener? = null
    private var watcher: ImageWatcher? = null

    fun setOnPictureLongPressListener(listener: ImageWatcher.OnPictureLongPressListener): ImageWatcherHelper {
        longPressListener = listener
        watcher?.setOnPictureLongPressListener(listener)
        return this
    }

    /**
     * Shows [urlList], starting at the picture whose thumbnail is [clicked]; [thumbs] maps each
     * position of [urlList] to its thumbnail.
     */
    fun show(clicked: ImageView, thumbs: SparseArray<ImageView>, urlList: List<MImage>) {
        val found = thumbs.indexOfValue(clicked)
        val position = if (found >= 0) thumbs.keyAt(found) else 0
        val shown = watcher ?: ImageWatcher(activity).also {
            it.setLoader(loader)
            it.setOnPictureLongPressListener(longPressListener)
            watcher = it
        }
        if (shown.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(
                shown, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        shown.show(urlList, position.coerceIn(0, maxOf(urlList.size - 1, 0)))
    }

    /** Closes the pictures if they are shown, and says whether it did. */
    fun handleBackPressed(): Boolean {
        val shown = watcher ?: return false
        val parent = shown.parent as? ViewGroup ?: return false
        parent.removeView(shown)
        return true
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity?, loader: ImageWatcher.Loader): ImageWatcherHelper =
            ImageWatcherHelper(requireNotNull(activity) { "ImageWatcherHelper needs an activity" }, loader)
    }
}
