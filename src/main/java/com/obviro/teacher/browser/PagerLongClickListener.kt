/*
 * Offers to save the photo or video shown in the browser when it is long-pressed, but only for
 * http or https addresses, and the dialog's confirm action calls the activity's savePhoto.
 */
package com.obviro.teacher.browser

import android.net.Uri
import android.view.View
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DialogUtil

class PagerLongClickListener(private val activity: BrowserActivity) : PhotoFragmentPagerAdapter.OnPhotoLongClickListener {

    override fun onLongClick(photo: View, position: Int) {
        // The image is taken from the activity's current position, not from the position argument.
        val image: Image = activity.images[activity.currentPos]
        val isVideo = image.video != null
        val path = image.video?.path ?: image.path
        // 只有网络地址的图片或视频才提供保存
        var show = false
        // Any exception while parsing leaves show false, so no dialog appears.
        try {
            val uri = Uri.parse(path)
            if (uri.scheme == "http" || uri.scheme == "https") {
                show = true
            }
        } catch (e: Exception) {
        }
        if (show) {
            DialogUtil.showSaveFileDialog(activity, isVideo) {
                activity.savePhoto()
            }
        }
    }
}
