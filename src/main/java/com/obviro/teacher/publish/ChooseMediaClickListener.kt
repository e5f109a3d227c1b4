/*
 * Handles a tap on a video in the Matisse picker for the publish screen. 4K videos are refused,
 * and clips over 300 seconds go to CropVideoActivity, or are refused on devices where
 * isHuaweiBelowQ holds. A video whose uri is already in taskActivity.imageList is also refused.
 * Otherwise the picker is closed and the first frame is cached as the cover. An Image wrapping a
 * Video is then handed to addVideo.
 */
package com.obviro.teacher.publish

import android.graphics.Bitmap

import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.utils.AppUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.video.CropVideoActivity
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

/**
 * @Describe 选择视频
 */
internal class ChooseMediaClickListener(private val taskActivity: PublishTaskActivity) :
    VideoClickListener {

    override fun onClick(data: Item, activity: MatisseActivity) {
        if (FileUtils.is4KVideo(taskActivity, data.uri)) {
            ToastUtils.toast(taskActivity.getString(R.string.video_not_support))
            return
        }
        // The picker is stored on the activity so that it can be finished here and by other code
        // on the publish screen.
        taskActivity.matisseActivity = activity

        // Duration arrives in milliseconds and integer division truncates, so 300999 ms gives 300
        // and still passes the limit.
        val l = data.duration / 1000
        var canAdd = false
        if (l <= 300) {
            canAdd = true
        } else {
            //超过300秒的视频需要先剪切
            if (AppUtil.isHuaweiBelowQ()) {
                ToastUtils.toast(taskActivity.getString(R.string.select_video_duration_limit))
                return
            }
            CropVideoActivity.actionStart(taskActivity, data.uri.toString())
            return
        }

        if (canAdd) {
            // The same uri picked twice is detected by comparing it as a string with each stored
            // video path.
            if (taskActivity.imageList.find { it.video?.path == data.uri.toString() } != null) {
                ToastUtils.toast(taskActivity.getString(R.string.had_added_this_video))
                return
            }
            taskActivity.matisseActivity?.finish()
            //本地视频
            VideoTrimmerUtil.getFirstFrameBitmap(
                taskActivity,
                data.uri,
                object : SingleCallback<Bitmap, Any?> {
                    override fun onSingleCallback(bit: Bitmap, interval: Any?) {
                        // This runs only after the first frame is extracted; the cached file path
                        // becomes the cover and the bitmap size gives its width and height.
                        val path = FileUtils.saveBitmapToCache(taskActivity, bit)
                        val video = Video("", data.uri.toString(), 0f, l)
                        val image = Image(
                            "",
                            path,
                            0f,
                            width = bit.width,
                            height = bit.height,
                            video = video,
                        )
                        taskActivity.addVideo(image)
                    }
                })
        }
    }
}
