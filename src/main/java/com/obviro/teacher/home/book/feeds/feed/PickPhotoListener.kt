/*
 * Handles a video tapped in the Matisse picker for the feed screen. 4K videos are rejected with a
 * toast. Videos over 300 seconds go to cropping, or get only a toast when AppUtil.isHuaweiBelowQ()
 * holds. Shorter ones close the picker, extract a first-frame cover and hand a one-item cover list
 * to the activity for upload. The picker activity is stored on feedActivity before the duration
 * check, and the short-video branch reads it back to finish it.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.graphics.Bitmap
import android.net.Uri

import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.AppUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.video.CropVideoActivity
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

class PickPhotoListener(private val feedActivity: FeedActivity) : VideoClickListener {

    override fun onClick(data: Item, activity: MatisseActivity) {
        if (FileUtils.is4KVideo(
                context = feedActivity,
                uri = data.uri
            )
        ) {
            ToastUtils.toast(feedActivity.getString(R.string.video_not_support))
            return
        }
        feedActivity.matisseActivity = activity
        // Duration is divided by 1000, treating it as milliseconds: 301000 gives 301, which is
        // over the limit, while 300000 gives exactly 300 and passes.
        val duration = data.duration / 1000
        if (duration > 300) {
            if (AppUtil.isHuaweiBelowQ()) {
                ToastUtils.toast(feedActivity.getString(R.string.select_video_duration_limit))
            } else {
                // The picker stays open on this path; only the short-video branch finishes it.
                CropVideoActivity.actionStart(feedActivity, data.uri.toString())
            }
        } else {
            feedActivity.matisseActivity?.finish()
            //生成视频封面
            VideoTrimmerUtil.getFirstFrameBitmap(
                feedActivity, data.uri,
                object : SingleCallback<Bitmap, Any?> {
                    override fun onSingleCallback(result: Bitmap, size: Any?) {
                        //保存 bitmap 到缓存文件
                        val imagePath =
                            FileUtils.saveBitmapToCache(feedActivity, result)
                        // selectImage holds exactly one URI, so the loop runs once. It adds one
                        // cover Image sized from the bitmap, wrapping a Video with the original
                        // URI and the duration in seconds.
                        val imageList: ArrayList<Image> = arrayListOf()
                        val selectImage: ArrayList<Uri> = arrayListOf()
                        selectImage.add(Uri.parse(imagePath))
                        selectImage.forEach { uri ->
                            val video = Video("", data.uri.toString(), 0f, duration)
                            imageList.add(
                                element = Image(
                                    "", imagePath, 0f,
                                    width = result.width,
                                    height = result.height,
                                    isVideoCover = true,
                                    video = video
                                )
                            )
                        }
                        // The title falls back to the feed content, then to an empty string.
                        val content =
                            feedActivity.mFeed.title() ?: feedActivity.mFeed.content() ?: ""
                        // Without a network the callback just returns, and the saved cover stays
                        // in the cache.
                        if (!NetWorkUtil.checkNetwork()) return
                        // Off Wi-Fi the activity is asked to prompt before uploading. On Wi-Fi the
                        // upload starts directly with allowIn4g set to true.
                        if (!NetWorkUtil.isWifiAvailable()) {
                            feedActivity.tipUploadWithOutWiFi(
                                images = imageList,
                                title = content
                            )
                        } else {
                            feedActivity.performAddPhoto(
                                images = imageList,
                                title = feedActivity.mFeed.title() ?: feedActivity.mFeed.content()
                                ?: "", allowIn4g = true
                            )
                        }
                    }
                })
        }

    }

}
