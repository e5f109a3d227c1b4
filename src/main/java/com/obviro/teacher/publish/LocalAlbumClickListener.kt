/*
 * Handles a video tapped in the Matisse picker. It rejects 4K videos, then branches on length. A
 * video of up to 300 seconds that isn't already added closes the picker and has its first frame
 * extracted, and FirstFrameCallback finishes the add. A longer video goes to cropping.
 */
package com.obviro.teacher.publish

import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.AppUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.video.CropVideoActivity
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

class LocalAlbumClickListener(val publishActivity: PublishActivity) : VideoClickListener {
    override fun onClick(data: Item, activity: MatisseActivity) {
        if (FileUtils.is4KVideo(publishActivity, data.uri)) {
            ToastUtils.toast(publishActivity.getString(R.string.video_not_support))
        } else {
            publishActivity.matisseActivity = activity
            // Dividing by 1000 turns milliseconds into whole seconds. For example, 300999 ms
            // becomes 300 and still passes the limit.
            val duration = data.duration / 1000
            if (duration <= 300) {
                // Duplicates are found by comparing each stored video path with this uri string.
                if (publishActivity.imageList.firstOrNull { it.video?.path == data.uri.toString() } != null) {
                    ToastUtils.toast(publishActivity.getString(R.string.had_added_this_video))
                } else {
                    publishActivity.matisseActivity?.finish()
                    VideoTrimmerUtil.getFirstFrameBitmap(
                            publishActivity,
                            data.uri,
                            FirstFrameCallback(this, data, duration)
                    )
                }
            } else {
                // When the AppUtil check returns true, no cropping starts and only a
                // duration-limit toast appears.
                if (AppUtil.isHuaweiBelowQ()) ToastUtils.toast(publishActivity.getString(R.string.select_video_duration_limit))
                else CropVideoActivity.actionStart(publishActivity, data.uri.toString())
            }
        }
    }
}
