/*
 * Receives the first frame of a chosen local video, caches it as an image file and appends a
 * video-backed Image entry to the publish activity's lists. It then refreshes the feed adapter,
 * shows the add-media guide when this is the first item, warns at the ninth video and saves the
 * draft.
 */
package com.obviro.teacher.publish

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.SingleCallback
import com.zhihu.matisse.internal.entity.Item

class FirstFrameCallback(private val listener: LocalAlbumClickListener,
                         private val data: Item,
                         private val duration: Long
) : SingleCallback<Bitmap, Any?> {
    override fun onSingleCallback(bitmap: Bitmap, v: Any?) {
        val activity = listener.publishActivity
        val path = FileUtils.saveBitmapToCache(activity, bitmap)
        activity.uriList.add(Uri.parse(path))
        val video = Video("", data.uri.toString(), 0f, duration)
        // The width and height come from the frame bitmap. The cached frame path is used for
        // display, while the Video keeps the original uri.
        activity.imageList.add(Image("", path, 0f, false, bitmap.width, bitmap.height, arrayListOf(), 0, true, video))
        activity.adapterFeed.notifyDataSetChanged()
        if (activity.imageList.size == 1) activity.showAddMediaGuide()
        val videoMaxSize = activity.imageList.filter { it.video != null }.size
        // The check is for exact equality, so the toast shows only when this add brings the video
        // count to exactly 9.
        if (videoMaxSize == 9) {
            ToastUtils.toast(activity.getString(R.string.add_video_max_9), Toast.LENGTH_LONG)
        }
        activity.saveDraft()
    }
}
