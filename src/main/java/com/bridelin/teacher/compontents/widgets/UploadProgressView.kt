/*
 * A RelativeLayout widget that inflates an upload card and shows the progress of a multi-file
 * upload: an overall bar plus a donut for the current file. Callers set the title, file count and
 * digest image, then give `listener` to the uploader, whose callbacks queue UI changes on this
 * view with `post`. The overall bar gives each file 1000 units, so its position is finished files
 * times 1000 plus the current file's progress. `count`, `currentCount` and `isPause` are shared
 * between the setters and the callbacks. The action buttons switch between pause only (uploading),
 * cancel and continue (paused), and detail only (finished with failures).
 */
package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.Position
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.setCustomDrawable

class UploadProgressView : RelativeLayout {

    lateinit var upload_digest:ImageView
    lateinit var upload_detail:TextView
    lateinit var upload_cancel:TextView
    lateinit var upload_pause:TextView
    lateinit var upload_continue:TextView
    lateinit var upload_title:TextView
    lateinit var upload_state:TextView
    lateinit var upload_progress: ProgressBar
    lateinit var current_progress: DonutProgress

    /**
     * `count` is the file total from setCount and is used for the bar maximum and the "of N" state
     * text.
     */
    private var count = 0
    /**
     * Index of the file last reported by onProgressChanged; a change in it marks the start of a
     * new file, and onUploadResume labels the state with it.
     */
    private var currentCount = 0

    /**
     * Set directly on the callback thread, not inside `post`, so progress events that arrive after
     * a pause are dropped before anything is queued.
     */
    private var isPause = false

    constructor(context: Context):super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        initView()
    }

    private fun initView() {
        // Inflating with `this` as root attaches the layout to this view, so every lookup below
        // searches this widget. All lateinit fields must be assigned here before any setter or
        // callback touches them.
        val view = View.inflate(context, R.layout.view_upload_progress, this)
        upload_digest = view.findViewById(R.id.upload_digest)
        upload_detail = view.findViewById(R.id.upload_detail)
        upload_cancel = view.findViewById(R.id.upload_cancel)
        upload_pause = view.findViewById(R.id.upload_pause)
        upload_continue = view.findViewById(R.id.upload_continue)
        upload_title = view.findViewById(R.id.upload_title)
        upload_state = view.findViewById(R.id.upload_state)
        upload_progress = view.findViewById(R.id.upload_progress)
        current_progress = view.findViewById(R.id.current_progress)

        // 12dp converted to pixels, used as both width and height of each button's left icon.
        var d = DensityUtil.dip2px(12f)
        setCustomDrawable(upload_cancel, R.mipmap.ic_upload_cancel, Position.LEFT,d, d)
        setCustomDrawable(upload_continue, R.mipmap.ic_upload_continue, Position.LEFT,d, d)
        setCustomDrawable(upload_pause, R.mipmap.ic_upload_pause, Position.LEFT,d, d)
    }

    fun setTitle(title: String){
        upload_title.text = title
    }

    // each file takes 1000 units of the overall progress bar
    fun setCount(count: Int){
        this.count = count
        // For example, 3 files give a maximum of 3000.
        upload_progress.max = count * 1000
    }
    fun setDigest(url:String) {
        upload_digest.loadUrl(context, url, 4f, cacheInMemory = true)
    }

    /**
     * Each callback may run off the UI thread, so view changes are wrapped in `post`.
     */
    val listener: ProgressChangedListener = object : ProgressChangedListener {
        override fun onUploadFinish(success: Int, failed: Int, notExit: Int){
          post {
              // With no failures this callback leaves the view unchanged. With failures the bar is
              // filled and only the detail button remains.
              if(failed != 0){
                  upload_progress.progress = count * 1000
                  upload_state.setTextColor(ContextCompat.getColor(context, R.color.upload_finish))
                  upload_cancel.visibility = View.GONE
                  upload_continue.visibility = View.GONE
                  upload_detail.visibility = View.VISIBLE
                  upload_pause.visibility = View.GONE
                  upload_state.text = resources.getString(R.string.in_finish, failed)
              }
          }
        }

        override fun onUploadPause(current: Int, all: Int, dealt: Int, message: String) {
            isPause = true
            post {
                // The maximum is recomputed from `all` here instead of `count`. For example, all
                // 4, dealt 2 and current 300 put the bar at 2300 of 4000.
                upload_progress.max = all*1000
                current_progress.progress = current.toFloat()
                upload_progress.progress = dealt * 1000+ current
                upload_state.text = resources.getString(R.string.in_pause)
                upload_state.setTextColor(ContextCompat.getColor(context, R.color.feed_light))
                upload_cancel.visibility = View.VISIBLE
                upload_continue.visibility = View.VISIBLE
                upload_detail.visibility = View.GONE
                upload_pause.visibility = View.GONE
            }
        }

        override fun onUploadResume() {
            isPause = false
           post {
               upload_cancel.visibility = View.GONE
               upload_continue.visibility = View.GONE
               upload_detail.visibility = View.GONE
               upload_pause.visibility = View.VISIBLE
               // `currentCount` is zero-based, so adding 1 gives a one-based file number for the
               // state text.
               upload_state.text = resources.getString(R.string.in_uploading, currentCount+1, count)
           }
        }

        override fun onUploadStart() {
            post {
                upload_state.text = resources.getString(R.string.in_uploading, 1, count)
                upload_state.setTextColor(ContextCompat.getColor(context, R.color.feed_light))
                upload_cancel.visibility = View.GONE
                upload_continue.visibility = View.GONE
                upload_detail.visibility = View.GONE
                upload_pause.visibility = View.VISIBLE
                // Resets the bar for a fresh run and labels the state with file 1 of `count`.
                upload_progress.progress = 0
            }
        }

        override fun onProgressChanged(current: Long, all: Long, dealt: Int, url: String){
            if(!isPause) {
                this@UploadProgressView.post{
                    current_progress.progress = current.toFloat()
                    // The Long sum is narrowed to Int for the ProgressBar. For example, dealt 1
                    // and current 400 give 1400.
                    upload_progress.progress = (dealt * 1000 + current).toInt()
                    // Because `currentCount` starts at 0, the first file never triggers this
                    // branch. Its image comes only from setDigest, and later files reload the
                    // digest from `url`.
                    if(dealt != currentCount){
                        currentCount = dealt
                        upload_digest.loadUrl(context, url, 4f, cacheInMemory = true)
                        upload_state.text = resources.getString(R.string.in_uploading, dealt+1, count)
                        upload_state.setTextColor(ContextCompat.getColor(context, R.color.feed_light))
                        upload_cancel.visibility = View.GONE
                        upload_continue.visibility = View.GONE
                        upload_detail.visibility = View.GONE
                        upload_pause.visibility = View.VISIBLE
                    }
                }
            }
        }
    }



    /**
     * The callbacks the uploader drives this widget through: start, progress, pause, resume and
     * finish.
     */
    interface ProgressChangedListener{
        fun onUploadStart()
        fun onUploadPause(current: Int, all: Int, dealt: Int, message :String)
        fun onUploadResume()
        fun onProgressChanged(current: Long, all : Long, dealt: Int,url: String)
        fun onUploadFinish(success: Int, failed: Int, notExit: Int)
    }
}
