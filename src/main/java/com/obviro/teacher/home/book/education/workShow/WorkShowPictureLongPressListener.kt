/*
 * On a long press in the image watcher, records the pressed image's url on the activity and opens
 * a save dialog. Its confirmation calls savePhoto only when NetWorkUtil.checkNetwork() returns
 * true.
 */
package com.obviro.teacher.home.book.education.workShow

import android.widget.ImageView
import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.MImage
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil

class WorkShowPictureLongPressListener(private val activity: WorkShowActivity) : ImageWatcher.OnPictureLongPressListener {

    override fun onPictureLongPress(v: ImageView?, mImage: MImage, pos: Int) {
        activity.toDownloadUrl = mImage.url
        DialogUtil.showSaveFileDialog(activity, false) {
            if (NetWorkUtil.checkNetwork()) {
                activity.savePhoto()
            }
        }
    }
}
