/*
 * Shows the progress of a batch of file uploads followed by a publish step, with an overall bar, a
 * donut for the file in flight, a thumbnail, a status line and action labels. The upload side
 * calls setTitle, setCount and setDigest, then drives the view only through the callbacks of the
 * public listener object. Each callback posts its UI changes to the view's message queue, so the
 * calls can arrive from any thread. The overall bar uses 100 units per file, so completed files
 * plus the current percentage map onto one scale.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.lzyzsd.circleprogress.DonutProgress
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.upload.UploadFile
import com.obviro.teacher.upload.UploadImageFile

/**
 * All widget references are bound in initView from every constructor, so they are ready before any
 * setter or callback runs.
 */
class UploadProgressView : RelativeLayout {
    lateinit var uploadDigest: ImageView
    lateinit var uploadDetail: TextView
    lateinit var uploadCancel: TextView
    lateinit var uploadRetry: TextView
    lateinit var uploadPause: TextView
    lateinit var uploadContinue: TextView
    lateinit var uploadTitle: TextView
    lateinit var uploadState: TextView
    lateinit var uploadProgress: ProgressBar
    lateinit var currentProgress: DonutProgress

    /**
     * File total from setCount; onUploadFinish reads it to fill the overall bar when files failed.
     */
    private var count = 0
    /**
     * Last succeed value seen by onProgressChanged; it starts at -1 so the first progress report
     * always refreshes the status line and buttons.
     */
    private var currentCount = -1

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_upload_progress, this)
        uploadDigest = view.findViewById(R.id.upload_digest)
        uploadDetail = view.findViewById(R.id.upload_detail)
        uploadCancel = view.findViewById(R.id.upload_cancel)
        uploadRetry = view.findViewById(R.id.upload_retry)
        uploadPause = view.findViewById(R.id.upload_pause)
        uploadContinue = view.findViewById(R.id.upload_continue)
        uploadTitle = view.findViewById(R.id.upload_title)
        uploadState = view.findViewById(R.id.upload_state)
        uploadProgress = view.findViewById(com.bridelin.teacher.R.id.upload_progress)
        currentProgress = view.findViewById(R.id.current_progress)
        // The donut shows one file's percentage, so its range is 0 to 100.
        currentProgress.max = 100
    }

    fun setTitle(title: String) {
        uploadTitle.text = title
    }

    /**
     * Sets the overall bar to 100 units per file, for example 3 files give a maximum of 300.
     */
    fun setCount(count: Int) {
        this.count = count
        uploadProgress.max = count * 100
    }

    fun setDigest(url: String) {
        uploadDigest.loadUrl(ImageOptions(url, 4f, centerCrop = true))
    }

    private var isPause = false
    /**
     * Callbacks that translate upload and publish events into widget state, each posted to the UI
     * thread.
     */
    val listener: ProgressChangedListener = object : ProgressChangedListener {
        override fun onProgressChanged(current: Int, all: Int, succeed: Int, file: UploadFile) {
            // Progress of a video cover image is ignored, so it never moves either bar.
            if (file is UploadImageFile && file.isVideoCover) return

            post {
                // A finished file counts only through succeed, for example current 100 with
                // succeed 2 shows 200; otherwise succeed 2 and current 40 show 240.
                if (current == UploadProgressView.PROGRESS_COMPLETED) {
                    uploadProgress.progress = succeed * PROGRESS_COMPLETED
                } else {
                    uploadProgress.progress = succeed * PROGRESS_COMPLETED + current
                }

                currentProgress.progress = current.toFloat()

                // Status text and buttons are reset only when the success count changes, not on
                // every percentage report.
                if (succeed != currentCount) {
                    currentCount = succeed
                    // While files remain, this shows the 1-based index of the file in flight, for
                    // example succeed 2 of 5 shows 3 of 5; once succeed equals all it shows 5 of 5
                    // rather than 6.
                    uploadState.text = if (currentCount != all) resources.getString(R.string.in_uploading, currentCount + 1, all) else resources.getString(R.string.in_uploading, currentCount, all)
                    uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                    uploadCancel.visibility = View.GONE
                    uploadContinue.visibility = View.GONE
                    uploadDetail.visibility = View.GONE
                    uploadPause.visibility = View.VISIBLE
                    uploadRetry.visibility = View.GONE
                }
            }
        }

        override fun onUploadStart(succeed: Int, all: Int, file: UploadFile) {
            post {
                // A video cover only replaces the thumbnail and leaves both bars and the buttons
                // unchanged.
                if (file is UploadImageFile && file.isVideoCover) {
                    uploadDigest.loadUrl(ImageOptions(file.localPath, 4f, centerCrop = true, width = 300))
                } else {
                    // Both maxima are set again from the event, so the bars stay correct even if
                    // setCount was never called.
                    currentProgress.max = PROGRESS_COMPLETED
                    uploadProgress.max = all * PROGRESS_COMPLETED
                    uploadPause.visibility = View.VISIBLE
                    uploadState.text = resources.getString(R.string.in_uploading, succeed + 1, all)
                    uploadProgress.progress = succeed * PROGRESS_COMPLETED
                    currentProgress.progress = 0f
                    // The tag holds the path last loaded, so repeated start events for the same
                    // file do not reload the thumbnail.
                    if (uploadDigest.tag != file.localPath) {
                        uploadDigest.loadUrl(ImageOptions(file.localPath, 4f, centerCrop = true, width = 300))
                        uploadDigest.tag = file.localPath
                    }
                    uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                    uploadCancel.visibility = View.GONE
                    uploadContinue.visibility = View.GONE
                    uploadDetail.visibility = View.GONE
                    uploadRetry.visibility = View.GONE
                }
            }
        }

        // The status line names file succeed + 1, the one that was in flight, and picks the
        // no-network text when fromNoInternet is set.
        override fun onUploadPause(current: Int, all: Int, succeed: Int, fromNoInternet: Boolean) {
            isPause = true
            post {
                if (fromNoInternet) {
                    uploadState.text = resources.getString(R.string.in_pause_no_internet, succeed + 1, all)
                    uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                } else {
                    uploadState.text = resources.getString(R.string.in_pause, succeed + 1, all)
                    uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                }
                uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                // When paused, only cancel and continue are offered.
                uploadCancel.visibility = View.VISIBLE
                uploadContinue.visibility = View.VISIBLE
                uploadDetail.visibility = View.GONE
                uploadPause.visibility = View.GONE
                uploadRetry.visibility = View.GONE
            }
        }

        // Resuming shows only the pause action; the status text is left as is until the next
        // progress or start event.
        override fun onUploadResume() {
            isPause = false
            post {
                uploadPause.visibility = View.VISIBLE
                uploadCancel.visibility = View.GONE
                uploadContinue.visibility = View.GONE
                uploadDetail.visibility = View.GONE
                uploadRetry.visibility = View.GONE
            }
        }

        override fun onUploadFinish(success: Int, failed: Int, notExit: Int) {
            post {
                // A fully successful batch changes nothing here, so the view keeps its last
                // progress until onPublishFinished.
                if (failed != 0 || notExit != 0) {
                    // The bar is filled to the setCount total, and the red status counts missing
                    // files together with failed ones.
                    uploadProgress.progress = count * UploadProgressView.PROGRESS_COMPLETED
                    uploadState.setTextColor(ContextCompat.getColor(context, R.color.color_ff3232))
                    uploadCancel.visibility = View.GONE
                    uploadContinue.visibility = View.GONE
                    uploadDetail.visibility = View.VISIBLE
                    uploadPause.visibility = View.GONE
                    uploadRetry.visibility = View.GONE
                    uploadState.text = resources.getString(R.string.in_finish, success, failed + notExit)
                }
            }
        }

        override fun onPublishFinished(result: Boolean, all: Int) {
            post {
                // A failed publish fills the bar to all files and offers retry and details.
                if (!result) {
                    uploadProgress.progress = all * PROGRESS_COMPLETED
                    uploadState.text = context.getString(R.string.feed_publish_fail)
                    uploadCancel.visibility = View.GONE
                    uploadRetry.visibility = View.VISIBLE
                    uploadPause.visibility = View.GONE
                    uploadContinue.visibility = View.GONE
                    uploadDetail.visibility = View.VISIBLE
                } else {
                    // A successful publish clears the title, status text and bar.
                    uploadTitle.text = ""
                    uploadState.text = ""
                    uploadProgress.progress = 0
                }
            }
        }
    }

    /**
     * Upload and publish events the view reacts to, all implemented by the listener field.
     */
    interface ProgressChangedListener {
        /**
         * current 当前上传文件的百分比
         * all 总文件的数量
         * succeed 已上传成功的数量
         */
        fun onProgressChanged(current: Int, all: Int, succeed: Int, file: UploadFile)

        /**
         * Called when a file starts uploading; succeed is the number already done, so the new file
         * is number succeed + 1.
         */
        fun onUploadStart(succeed: Int, all: Int, file: UploadFile)

        /**
         * current 当前文件上传到多大了
         * all 总文件的数量
         * succeed 上传成功的文件(正在传的是 succeed+1)
         * fromNoInternet 是否是网络错误(区分用来提示用户检查网络, 或者服务器异常)
         */
        fun onUploadPause(current: Int, all: Int, succeed: Int, fromNoInternet: Boolean)

        fun onUploadResume()

        /**
         * success, failed and notExit are file counts for the whole batch; any nonzero failed or
         * notExit switches the view to its error state.
         */
        fun onUploadFinish(success: Int, failed: Int, notExit: Int)

        /// 发布动态结果通知
        fun onPublishFinished(result: Boolean, all: Int)
    }

    companion object {
        /**
         * Units per file on both bars, and the current value that means a file is complete.
         */
        const val PROGRESS_COMPLETED = 100
    }
}
