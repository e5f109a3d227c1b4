/*
 * Plays one video, whose URL arrives in the launching intent, in ExoPlayer behind custom controls,
 * with an optional QR-code dialog, orientation switching, gesture shortcuts and long-press
 * download. actionStart packs the extras, onCreate reads them and wires the views, and onResume
 * prepares the media source and starts playback. While playing, a self-reposting handler runnable
 * copies the player position into the seek bar and time labels; pausing, dragging the bar or
 * reaching the end removes it. isFullScreen is written only by onConfigurationChanged and read
 * when choosing which QR dialog to show. The handler, runnable and player must exist before the
 * listeners that use them are registered.
 */
package com.obviro.teacher.browser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.QrcodeUtil
import com.obviro.teacher.components.utils.formatDate
import com.obviro.teacher.components.utils.isDestroy
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.video.ExoPlayerListener

import com.netease.nim.uikit.common.util.media.ImageUtil

import kotlinx.android.synthetic.main.activity_play_video.*
import kotlinx.android.synthetic.main.dialog_video_qrcode.view.*
import kotlinx.android.synthetic.main.dialog_video_qrcode_full.view.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Owns the player for its whole lifetime: created in onCreate, re-prepared in onResume and after
 * each ending, released in onDestroy.
 */
class PlayVideoActivity : BaseActivity() {
    /**
     * Used with mRunnable as a polling loop: the runnable reposts itself, so it keeps running
     * until removeCallbacks is called.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    /**
     * Nullable so every call can be skipped with ?. before initExoPlayer runs or after release.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private var videoUrl: String? = null
    /**
     * Tracks the orientation most recently delivered to onConfigurationChanged; the switch button
     * only requests a change and does not set this flag.
     */
    private var isFullScreen: Boolean = false
    private var videoCoverUrl: String? = null
    private var qrcodeFeedInfo: QrcodeFeedInfo? = null

    companion object {
        /**
         * The extra keys must match those read in onCreate; with the defaults left null, the QR
         * button is never made visible and no cover is loaded.
         */
        fun actionStart(context: Context, videoUrl: String?, videoCoverUrl: String? = null, qrcodeFeedInfo: QrcodeFeedInfo? = null) {
            val intent = Intent(context, PlayVideoActivity::class.java).apply {
                putExtra("videoUrl", videoUrl)
                putExtra("videoCoverUrl", videoCoverUrl)
                putExtra("qrcodeFeedInfo", qrcodeFeedInfo)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the fullscreen window flag before the layout is inflated, so the first frame is
        // drawn without the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_play_video)

        videoUrl = intent.getStringExtra("videoUrl")
        videoCoverUrl =  intent.getStringExtra("videoCoverUrl")
        qrcodeFeedInfo = intent.getParcelableExtra("qrcodeFeedInfo")
        // Replaces the field's initial 30 with 30 dp in pixels; onFling compares finger travel
        // against this value.
        distance = DensityUtil.dip2px(30f)
        // The order matters: initHandler must run before the seek-bar and click listeners that use
        // mHandler, and initExoPlayer must run before initListener, because exoPlayer?.addListener
        // silently does nothing while the player is null.
        initQrcodeView()
        initHandler()
        initExoPlayer()
        syncScrollSeekBarAndTime()
        initListener()
    }

    private fun initQrcodeView() {
        // Reads the same extra as onCreate again, so the field ends up with the same value.
        qrcodeFeedInfo = intent.getParcelableExtra("qrcodeFeedInfo")
        // The QR button is only made visible and clickable when feed info came with the intent.
        qrcodeFeedInfo?.let {

            iv_qrcode.visibility = View.VISIBLE
            iv_qrcode.setClick {
                if (isFullScreen) {
                    showFullQrcodeDialog()
                } else {
                    showNormalQrcodeDialog()
                }
            }
        }
    }

    /**
     * Portrait variant of the QR dialog: 80% of the screen width, centred. It cannot be dismissed
     * by touching outside, only by its close button or by cancel.
     */
    private fun showNormalQrcodeDialog() {
        val builder = CustomDialogFragment.Builder
                .getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_video_qrcode)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(0.8f)
                    .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                            // The logo is decoded again each time the dialog's root view becomes
                            // ready, and is drawn into the generated QR code.
                            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_qrcode_logo)
                            // Everything below needs the video URL, which is what the QR code
                            // encodes. With a null URL the dialog opens with its layout unfilled
                            // and no handler on its close button.
                            videoUrl?.let {videoUrl ->
                                val qrCodeBitmap = QrcodeUtil.createQRCodeBitmap(videoUrl, DensityUtil.dip2px(145f), DensityUtil.dip2px(145f),
                                        "UTF-8", "H", "1",
                                        Color.BLACK, Color.WHITE,
                                        logoBitmap, 0.35f)
                                view.iv_video_qrcode.setImageBitmap(qrCodeBitmap)
                                if (qrcodeFeedInfo?.title.isNullOrBlank()) {
                                    view.feed_title.visibility = View.GONE
                                } else {
                                    view.feed_title.visibility = View.VISIBLE
                                    view.feed_title.text = "\u300A${qrcodeFeedInfo?.title}\u300B"
                                }
                                // With no name, the time row shows only the date as yyyy.MM.dd.
                                // With a name, it shows the name, a space, then the date.
                                if (qrcodeFeedInfo?.name.isNullOrBlank()) {
                                    view.feed_time.text = qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")
                                } else {
                                    view.feed_time.text = "${qrcodeFeedInfo?.name} ${qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")}"
                                }

                                view.tv_save_qrcode.setClick {
                                    // Captures the whole picture_view, so the saved image includes
                                    // the title and time as well as the code. A success toast
                                    // appears only when saving returns true, and a failed save
                                    // shows nothing.
                                    ImageUtil.createBitmap(view.picture_view)?.let {
                                        if (FileUtils.saveImgToGallery(this@PlayVideoActivity, it)) {
                                            ToastUtils.toast(getString(R.string.save_qrcode_success))
                                        }
                                    }
                                }

                                view.iv_close.setClick {
                                    dialog.dismiss()
                                }
                            }
                        }
                    })
        builder.show(supportFragmentManager)
    }

    /**
     * Landscape variant: the dialog wraps its content width and fills the views with the _full
     * suffix. Apart from that it behaves like the portrait dialog.
     */
    private fun showFullQrcodeDialog() {
        val builder = CustomDialogFragment.Builder
                .getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_video_qrcode_full)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWrapWidth(true)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_qrcode_logo)
                        videoUrl?.let {videoUrl ->
                            val qrCodeBitmap = QrcodeUtil.createQRCodeBitmap(videoUrl, DensityUtil.dip2px(145f), DensityUtil.dip2px(145f),
                                    "UTF-8", "H", "1",
                                    Color.BLACK, Color.WHITE,
                                    logoBitmap, 0.35f)
                            view.iv_video_qrcode_full.setImageBitmap(qrCodeBitmap)
                            if (qrcodeFeedInfo?.title.isNullOrBlank()) {
                                view.feed_title_full.visibility = View.GONE
                            } else {
                                view.feed_title_full.visibility = View.VISIBLE
                                view.feed_title_full.text = "\u300A${qrcodeFeedInfo?.title}\u300B"
                            }
                            if (qrcodeFeedInfo?.name.isNullOrBlank()) {
                                view.feed_time_full.text = qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")
                            } else {
                                view.feed_time_full.text = "${qrcodeFeedInfo?.name} ${qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")}"
                            }

                            view.tv_save_qrcode_full.setClick {
                                ImageUtil.createBitmap(view.picture_view_full)?.let {
                                    if (FileUtils.saveImgToGallery(this@PlayVideoActivity, it)) {
                                        ToastUtils.toast(getString(R.string.save_qrcode_success))
                                    }
                                }
                            }

                            view.iv_close_full.setClick {

                                dialog.dismiss()
                            }
                        }
                    }
                })
        builder.show(supportFragmentManager)
    }

    private fun initExoPlayer() {
        // Despite its name, this holds an adaptive track selection factory, and the track selector
        // is built from it.
        val bandwidthMeter = AdaptiveTrackSelection.Factory()
        val trackSelector: TrackSelector = DefaultTrackSelector(bandwidthMeter)

        exoPlayer = ExoPlayerFactory.newSimpleInstance(this@PlayVideoActivity, trackSelector)
        videoView.player = exoPlayer

        // Hides ExoPlayer's built-in controller. The visibility listener in initListener hides it
        // again whenever it appears, leaving only the custom controls.
        videoView.hideController()
    }

    private fun initHandler() {
        mHandler = Handler()
        // Each tick reads the position and duration in milliseconds and converts them to Int for
        // the labels and seek bar. The bar's max is the duration, so its progress is in
        // milliseconds too.
        mRunnable = object : Runnable {
            override fun run() {
                val current = exoPlayer?.currentPosition ?: 0L
                val total = exoPlayer?.duration ?: 0L

                updateTime(tv_time_current, current.toInt())
                updateTime(tv_time_total, total.toInt())
                sb_video_progress.max = total.toInt()
                sb_video_progress.progress = current.toInt()
                // Reposts itself every 30 ms, so the bar and labels follow playback smoothly until
                // pausePlayer, onPause, a seek-bar drag or the end state removes the callback.
                mHandler.postDelayed(this, 30)
            }
        }
    }

    private fun initListener() {
        exit_play?.setClick {
            finish()
        }

        videoView?.setControllerVisibilityListener(object : PlayerControlView.VisibilityListener {

            // Any attempt to show the stock controller, such as a tap the PlayerView handles, is
            // reverted at once.
            override fun onVisibilityChange(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    videoView.hideController()
                }
            }
        })

        iv_start_pause.setClick {
            // Toggles using isPlaying, so a buffering player with playWhenReady set counts as
            // playing and gets paused.
            if (isPlaying()) {
                pausePlayer()
            } else {
                startPlayer()
            }
        }

        // The centre play button starts playback and then hides itself. STATE_ENDED shows it
        // again.
        iv_start_play.setClick {
            startPlayer()
            iv_start_play.visibility = View.GONE
        }

        bt_switch.setClick {

            // Chooses the opposite of the current isFullScreen and updates the icon at once; the
            // flag itself only changes when the resulting configuration change arrives.
            val orientation = if (!isFullScreen) {
                bt_switch?.setImageResource(R.drawable.ic_icon_turn_left)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                bt_switch?.setImageResource(R.drawable.ic_icon_turn_right)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            requestedOrientation = orientation
        }

        exoPlayer?.addListener(object : ExoPlayerListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // At the end, setVideoData prepares the source again so the next start replays
                // from the beginning. Then playback pauses, polling stops, the labels and bar
                // reset to zero, and the centre play button reappears.
                if (playbackState == Player.STATE_ENDED) {
                    iv_start_pause.setImageResource(R.drawable.ic_play_white)
                    setVideoData()
                    pausePlayer()
                    mHandler.removeCallbacks(mRunnable)
                    // Read after the new prepare call, so it is whatever duration the player
                    // reports at this point.
                    val total = exoPlayer?.duration ?: 0L

                    updateTime(tv_time_current, 0)
                    updateTime(tv_time_total, total.toInt())
                    sb_video_progress.progress = 0
                    ll_video_controller.visibility = View.GONE
                    iv_start_play.visibility = View.VISIBLE
                }
            }
        })

        // Created last, so until initListener runs, onTouchEvent returns false and taps do
        // nothing.
        mGestureDetector = GestureDetector(this, mGestureListener)
    }


    private var mGestureDetector: GestureDetector? = null

    /**
     * Only touches that no child view consumed reach the activity's onTouchEvent and so reach the
     * gesture detector.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return mGestureDetector?.onTouchEvent(event) ?: false
    }
    private val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // A single tap shows or hides the controller bar and the collect action together, keeping
        // the two in step.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            if (ll_video_controller.visibility == View.VISIBLE) {
                play_video_action_collect.visibility = View.GONE
                ll_video_controller.visibility = View.GONE
            } else {
                play_video_action_collect.visibility = View.VISIBLE
                ll_video_controller.visibility = View.VISIBLE
            }
            return true
        }

        // Returning false leaves scrolls unconsumed.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {

            return false
        }

        override fun onDown(e: MotionEvent?): Boolean {
            return super.onDown(e)
        }

        // Long press hides the controls and asks whether to save the file, unless the activity is
        // already being destroyed. Confirming runs saveVideo.
        override fun onLongPress(e: MotionEvent?) {
            ll_video_controller.visibility = View.GONE
            if (!isDestroy()) {
                DialogUtil.showSaveFileDialog(this@PlayVideoActivity, true) {
                    saveVideo()
                }
            }
        }
        // A fling in any of the four directions closes the player once its travel along one axis
        // exceeds distance. For example, with distance at 90 px, a fling ending 100 px above its
        // start gives e1.y - e2.y = 100 > 90 and finishes. Shorter flings return false.
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if ((e1.y - e2.y) > distance) { // 上滑
                finish()
                return true
            } else if ((e2.y - e1.y) > distance) {
                finish()
                return true
            } else if ((e1.x - e2.x) > distance) {
                finish()
                return true
            } else if ((e2.x - e1.x) > distance) {
                finish()
                return true
            }

            return false
        }
    }

    /**
     * EasyPermissions calls this again after the storage permission is granted for the SAVE_FILE
     * request code, which is the code used in the request below. So a grant returns here and the
     * download starts.
     */
    @AfterPermissionGranted(SAVE_FILE)
    fun saveVideo() {
        // The download starts only when write permission is already held and the URL is non-null.
        // Otherwise the user is asked, with the rationale string.
        if (EasyPermissions.hasPermissions(
                        this@PlayVideoActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE )) {
            videoUrl?.let {
                HttpUtils.downloadVideo(this@PlayVideoActivity, it)
            }
        } else {
            EasyPermissions.requestPermissions(this@PlayVideoActivity,
                    getString(R.string.need_write_storage),
                    SAVE_FILE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Landscape lets the video wrap its width and fill the height, and forces the fullscreen
     * window flag. Portrait fills the width, wraps the height and forces the non-fullscreen flag.
     * Each branch clears the other flag first, so the two are never set together.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoViewScale(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isFullScreen = true

            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isFullScreen = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }

    /**
     * Changes the existing layout params and assigns them back, which makes the view lay itself
     * out again with the new size.
     */
    private fun setVideoViewScale(width: Int, height: Int) {
        videoView.layoutParams.apply {
            this.width = width
            this.height = height
            videoView.layoutParams = this
        }
    }

    /**
     * Only an initial value. onCreate replaces it with 30 dp in pixels before any gesture can be
     * detected.
     */
    private var distance = 30
    /**
     * Integer division drops partial seconds. For example, 3725000 ms gives 3725 s, so hh=1,
     * mm=125/60=2 and ss=5, which formats as 01:02:05. 65000 ms has hh=0 and shows 01:05.
     */
    fun updateTime(textView: TextView, millisecond: Int) {
        val second = millisecond / 1000
        val hh = second / 3600
        val mm = second % 3600 / 60
        val ss = second % 60
        val str = if (hh != 0) String.format("%02d:%02d:%02d", hh, mm, ss) else String.format("%02d:%02d", mm, ss)
        textView.text = str
    }

    private fun syncScrollSeekBarAndTime() {
        sb_video_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The first progress above zero means playback has moved, so the loading spinner,
            // centre play button and cover are all hidden. Updates made in code and drags by the
            // user both land here.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateTime(tv_time_current, progress)
                if (progress > 0) {
                    progress_bar_play_video.visibility = View.GONE
                    iv_start_play.visibility = View.GONE
                    video_cover.visibility = View.GONE
                }
            }
            // Stops polling so the loop does not pull the thumb back while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mHandler.removeCallbacks(mRunnable)
            }

            // Seeks to the dragged millisecond position, then resumes polling after 500 ms,
            // whether or not the player is paused.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                exoPlayer?.seekTo(seekBar.progress.toLong())
                mHandler.postDelayed(mRunnable, 500)
            }
        })
    }

    /**
     * Builds an HTTP-capable data source tagged with the app-name user agent and an extractor
     * source for videoUrl. Preparing with it resets the player to that source. The cover is shown
     * again when a cover URL exists and stays until progress rises above zero.
     */
    private fun setVideoData() {
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter)

        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(videoUrl))

        exoPlayer?.prepare(videoSource)
        videoCoverUrl?.let {
            video_cover.visibility = View.VISIBLE
            video_cover.loadUrl(ImageOptions(it))
        }
    }

    /**
     * True only if a player exists, its state is neither ended nor idle, and it wants to play. A
     * buffering player therefore counts as playing.
     */
    private fun isPlaying(): Boolean {
        return (exoPlayer != null && exoPlayer?.playbackState != Player.STATE_ENDED && exoPlayer?.playbackState != Player.STATE_IDLE && exoPlayer?.playWhenReady == true)
    }

    /**
     * Besides pausing, swaps the icon to play and stops the polling loop, so the bar freezes where
     * it is.
     */
    private fun pausePlayer() {
        exoPlayer?.playWhenReady = false
        iv_start_pause.setImageResource(R.drawable.ic_play_white)
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Shows the loading spinner, which onProgressChanged hides once position advances, and begins
     * polling after 500 ms.
     */
    private fun startPlayer() {
        exoPlayer?.playWhenReady = true
        progress_bar_play_video.visibility = View.VISIBLE
        iv_start_pause.setImageResource(R.drawable.ic_pause_white)
        mHandler.postDelayed(mRunnable, 500)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(mRunnable)
        pausePlayer()
    }

    /**
     * onResume prepares the source again each time. Since ExoPlayer's prepare resets the position
     * by default, coming back to this screen plays from the start.
     */
    override fun onResume() {
        super.onResume()
        setVideoData()
        startPlayer()
    }

    /**
     * Releases the player's resources. The polling loop has already been removed in onPause, so it
     * no longer touches the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
    }
}
