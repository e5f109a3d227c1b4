package com.obviro.teacher.home.book.clazz.detail

import android.widget.ImageView

import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.MImage
import com.obviro.teacher.components.utils.DialogUtil

/**
 * The URL is stored on the activity first because savePhoto is called with no argument.
 */
private class ClazzDetailImageLongPressListener(private val activity: ClazzDetailActivity) : ImageWatcher.OnPictureLongPressListener {
    override fun onPictureLongPress(v: ImageView, url: MImage, pos: Int) {
        (url.url).let {
            activity.toDownloadUrl = it
        }
        DialogUtil.showSaveFileDialog(activity, false) {
            activity.savePhoto()
        }
    }
}
