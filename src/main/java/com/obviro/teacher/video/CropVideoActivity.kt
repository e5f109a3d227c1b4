/*
 * Lets the user pick a section of a video and sends the result back through an app event. The
 * video URI arrives as an intent extra, and trimmer_view plays it and does the trimming; its
 * playback follows the activity lifecycle. Pressing next starts the trim, and the
 * VideoTrimListener callbacks then update the UI. On success, the first frame of the trimmed file
 * is saved as a cover image. The paths, duration and cover size are then published as
 * CLOSE_CROP_VIDEO_PAGE before the activity finishes, and an error lets the user try again.
 */
package com.obviro.teacher.video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.VideoTrimListener
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.video.VideoTrimmerView
import kotlinx.android.synthetic.main.activity_crop_video.*

/**
 * 截取视频片段的Activity
 */

class CropVideoActivity : BaseActivity(), VideoTrimListener {
              companion object {
                            /**
                             * The extra key videoUri must match the one initData reads.
                             */
                            fun actionStart(context: Context, videoUri: String) {
                                          context.startActivity(
                                                        Intent(context, CropVideoActivity::class.java).apply {
                                                                      putExtra("videoUri", videoUri)
                                                        })
                            }
              }

              private var videoUri: String? = null
              private var postVideoCoverImagePath: String? = null
              private var postCropVideoPath: String? = null
              // The trim results are kept in fields because the cover callback reads them later to
              // build the result map.
              private var postCropVideoDuration: Long? = null

              override fun onCreate(savedInstanceState: Bundle?) {
                            super.onCreate(savedInstanceState)
                            // requestWindowFeature has to run before setContentView, or the
                            // framework throws.
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            window.setFlags(
                                          WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                          WindowManager.LayoutParams.FLAG_FULLSCREEN
                            )
                            setContentView(R.layout.activity_crop_video)
                            // initData runs before initListener, so the video is loaded into
                            // trimmer_view before the buttons can trigger a trim.
                            initData()
                            initListener()
              }

              private fun initListener() {
                            back_activity_crop_video.setClick {
                                          trimmer_view?.stopVideo()
                                          finish()
                            }
                            // The activity itself is the trim listener, so the result comes back
                            // through onStartTrim, onFinishTrim or onError.
                            next_activity_crop_video.setClick {
                                          trimmer_view?.trimVideo(this)
                            }
              }

              override fun onBackPressed() {
                            super.onBackPressed()
                            // super.onBackPressed finishes the activity first; onDestroy stops the
                            // video as well.
                            trimmer_view?.stopVideo()

              }

              override fun onStartTrim() {
                            loading_layout.visibility = View.VISIBLE
                            // Blocks repeated trims while one is running; onError turns the button
                            // back on, and onFinishTrim leaves it off because the activity then
                            // finishes.
                            next_activity_crop_video.isClickable = false
              }

              // The cover bitmap is saved and the event is sent inside the frame callback, so the
              // result is only published once the first frame exists.
              override fun onFinishTrim(path: String, duration: Long) {
                            postCropVideoPath = path
                            postCropVideoDuration = duration
                            loading_layout.visibility = View.GONE
                            VideoTrimmerUtil.getFirstFrameBitmap(path, object :
                                          SingleCallback<Bitmap, Any?> {
                                          override fun onSingleCallback(bitmap: Bitmap, any: Any?) {

                                                        // If saving fails and returns null, the map below
                                                        // holds the string "null" because of toString.
                                                        postVideoCoverImagePath =
                                                                      FileUtils.saveBitmapToCache(
                                                                                    this@CropVideoActivity,
                                                                                    bitmap
                                                                      )
                                                        // Receivers read these keys from the message obj, so
                                                        // they must match on both sides; the duration falls
                                                        // back to 0 when none was stored, and the cover size
                                                        // comes from the frame bitmap.
                                                        val result = hashMapOf<String, Any>(
                                                                      "postVideoCoverImagePath" to postVideoCoverImagePath.toString(),
                                                                      "postCropVideoPath" to postCropVideoPath.toString(),
                                                                      "postCropVideoDuration" to (postCropVideoDuration
                                                                                    ?: 0L),
                                                                      // 第一帧图片信息
                                                                      "postVideoCoverImageHeight" to bitmap.height,
                                                                      "postVideoCoverImageWidth" to bitmap.width
                                                        )

                                                        EventManager.publishEvent(
                                                                      Message.obtain(
                                                                                    null, Events.CLOSE_CROP_VIDEO_PAGE, result
                                                                      )
                                                        )
                                                        finish()
                                          }
                            })
              }

              // Trim progress is not shown; the loading layout is the only feedback.
              override fun onProgress(progress: Int) {
              }

              override fun onError() {
                            // Hides the loading layout and turns next back on, so the user can
                            // retry the trim.
                            loading_layout.visibility = View.GONE
                            next_activity_crop_video.isClickable = true
                            ToastUtils.toast(this.getString(R.string.video_trim_error))
              }

              private fun initData() {
                            videoUri = intent.getStringExtra("videoUri")
                            trimmer_view.initVideoByURI(Uri.parse(videoUri))
              }

              override fun onStop() {
                            super.onStop()
                            // Playback pauses in onStop and restarts in onResume, so the video
                            // only plays while the screen is in front.
                            trimmer_view.pausePlayer()
              }

              override fun onResume() {
                            super.onResume()
                            trimmer_view.startPlayer()
              }

              override fun onDestroy() {
                            super.onDestroy()
                            // Stops the video when the activity is destroyed, whichever way it was
                            // closed.
                            trimmer_view.stopVideo()
              }
}
