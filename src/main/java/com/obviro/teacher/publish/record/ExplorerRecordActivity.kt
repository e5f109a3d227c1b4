/*
 * Records one MP3 voice clip of up to five minutes, lets the user pause and resume it, and uploads
 * it once stopped, returning the remote URL, id and duration to the caller as an activity result.
 * onCreate asks for microphone and storage permission, then resolveRecord builds a fresh file path
 * and recorder. The record button starts a take through startRecord and afterwards toggles pause
 * through resolvePause, while a Chronometer tracks elapsed time and enforces the limit. Shared
 * flags carry the state: isRecord marks an open take, hasRecord marks a file that must be
 * confirmed before leaving, and audioDuration holds milliseconds until the stop button turns it
 * into seconds for uploadAudio.
 */
package com.obviro.teacher.publish.record

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.czt.mp3recorder.MP3Recorder
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadAudioFile
import com.obviro.teacher.upload.UploadUtils
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.piterwilson.audio.MP3RadioStreamDelegate
import com.piterwilson.audio.MP3RadioStreamPlayer

import java.io.File
import java.util.UUID

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the stream player delegate; only the stopped callback does work, resetting the playback
 * controls.
 */
class ExplorerRecordActivity : BaseActivity(), MP3RadioStreamDelegate {
    private lateinit var vibrator: Vibrator
    private var audioFilePath: String? = null

    private var mRecorder: MP3Recorder? = null
    /**
     * Milliseconds while recording or paused; the stop button divides it to seconds once, as
     * tracked by isDurationInSeconds.
     */
    private var audioDuration = 0L
    private var isDurationInSeconds = false
    private var isRecord = false
    private var isPlaying = false

    /**
     * Stays true after a normal stop, so leaving still asks before deleting the file; only
     * resolveError clears it.
     */
    private var hasRecord = false

    private var mPlayer: MP3RadioStreamPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explorer_record)
        // The request does not block, so the setup below runs whether or not permission is already
        // granted.
        requestRecordPermission()
        vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        resolveRecord()
        initView()
        initListener()
        initDefaultView()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen awake only while this screen is in the foreground, so a long take is
        // not cut short by the display sleeping.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<Chronometer>(R.id.ct_time_activity_record).stop()
        // Ends any open take and playback so the recorder and player do not outlive the screen.
        if (isRecord) {
            resolveStopRecord()
        }
        if (isPlaying) {
            mPlayer?.stop()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.title_activity_record)?.paint?.isFakeBoldText = true
    }

    private fun initDefaultView() {
        findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = false
        findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_recording)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_record_activity_record)?.setOnClickListener {

            // Playback is stopped first so it does not continue while a take starts or resumes.
            if (isPlaying) {
                mPlayer?.stop()
                isPlaying = false
            }
            if (isRecord) {
                // When paused, setting the base to now minus the saved duration makes the clock
                // resume at the paused time, e.g. 42000 ms saved shows 00:42 again; when running,
                // the elapsed milliseconds are saved before resolvePause pauses the recorder.
                if (mRecorder?.isPause == true) {
                    findViewById<Chronometer>(R.id.ct_time_activity_record)?.base = SystemClock.elapsedRealtime() - audioDuration
                    findViewById<Chronometer>(R.id.ct_time_activity_record)?.start()
                } else if (mRecorder?.isPause == false) {
                    findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
                    audioDuration = SystemClock.elapsedRealtime() - findViewById<Chronometer>(R.id.ct_time_activity_record).base
                }
                resolvePause()
            } else {
                // A new take: the duration and unit flag are reset and the clock starts from zero
                // before the recorder starts.
                audioDuration = 0L
                isDurationInSeconds = false
                findViewById<Chronometer>(R.id.ct_time_activity_record)?.base = SystemClock.elapsedRealtime()
                findViewById<Chronometer>(R.id.ct_time_activity_record)?.start()
                startRecord()
                vibrator.vibrate(100)
            }
        }
        // resolvePause enables this button only while paused, and the time limit also enables it,
        // so audioDuration already holds the milliseconds saved then; e.g. 65300 ms becomes 65
        // seconds. The flag keeps a second tap, after a failed upload, from dividing again.
        findViewById<CheckBox>(R.id.cb_stop_record).setOnClickListener {
            resolveStopRecord()
            findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
            if (!isDurationInSeconds) {
                audioDuration /= 1000
                isDurationInSeconds = true
            }
            uploadAudio()
        }
        findViewById<SquareImageView>(R.id.iv_back_activity_record).setOnClickListener {
            showBackDialog()
        }
        findViewById<Chronometer>(R.id.ct_time_activity_record)?.setOnChronometerTickListener {
            // seconds left before the recording limit is reached
            val progress = 300 - (SystemClock.elapsedRealtime() - findViewById<Chronometer>(R.id.ct_time_activity_record).base) / 1000
            if (isRecord) {

                // Example: 291.5 s elapsed gives 300 - 291 = 9, so the reminder shows; at 0 or
                // below, or above 10, it is hidden.
                if (10 >= progress && 1 <= progress) {
                    findViewById<TextView>(R.id.tv_count_down)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_count_down)?.text = getString(R.string.record_count_down_remind, progress)
                } else {
                    findViewById<TextView>(R.id.tv_count_down)?.visibility = View.GONE
                }
                // Runs once per tick, so the phone buzzes on the tick where exactly ten seconds
                // remain.
                if (progress.toInt() == 10) {
                    vibrator.vibrate(100)
                }
            }
            // Checked on every tick; past 300000 ms the take ends, the full elapsed milliseconds
            // become audioDuration for the stop button, and the record button is disabled so only
            // upload or back remain.
            if (SystemClock.elapsedRealtime() - findViewById<Chronometer>(R.id.ct_time_activity_record).base > MAX_AUDIO_DURATION) {
                findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
                resolveStopRecord()
                audioDuration = SystemClock.elapsedRealtime() - findViewById<Chronometer>(R.id.ct_time_activity_record).base
                findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = true
                findViewById<ImageView>(R.id.iv_record_activity_record)?.isEnabled = false
                findViewById<TextView>(R.id.tv_info_activity_record)?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key goes through the same confirmation as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showBackDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showBackDialog() {
        // With nothing recorded there is no file to lose, so the screen closes without asking.
        if (!hasRecord) {
            finish()
        } else {
            ConfirmDialog(this).builder
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.realy_delete_audio))
                    .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                        findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
                        // audioFilePath must be non-null here or the !! throws; after deleting the
                        // file, any open take and playback are stopped before finishing.
                        FileUtils.deleteDir(File(audioFilePath!!))
                        audioFilePath = null
                        audioDuration = 0
                        if (isRecord) {
                            resolveStopRecord()
                        }
                        if (isPlaying) {
                            mPlayer?.stop()
                        }
                        finish()
                    }.setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(true).create().show()
        }
    }

    private fun stopAndReleasePlayer() {
        findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
        // Shows the stored duration divided by 1000, treating audioDuration as milliseconds.
        findViewById<Chronometer>(R.id.ct_time_activity_record)?.text = TimeUtil.secToTime((audioDuration / 1000).toInt())
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
    }

    override fun onRadioPlayerBuffering(player: MP3RadioStreamPlayer?) {
    }

    override fun onRadioPlayerError(player: MP3RadioStreamPlayer?) {
    }

    override fun onRadioPlayerPlaybackStarted(player: MP3RadioStreamPlayer?) {
    }

    /**
     * The flag is set at once, while view work is posted to the UI thread because this callback
     * may arrive from the player's own thread.
     */
    override fun onRadioPlayerStopped(player: MP3RadioStreamPlayer?) {
        isPlaying = false
        runOnUiThread {
            if (mPlayer != null) {
                stopAndReleasePlayer()
            }
            findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = true
            findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
        }
    }

    private fun resolveRecord() {
        // The directory is created if missing; if that fails the screen closes, leaving no
        // recorder.
        audioFilePath = FileUtils.getAudioWebPath()
        val file1 = File(audioFilePath!!)
        if (!file1.exists()) {
            if (!file1.mkdirs()) {
                ToastUtils.toast(getString(R.string.create_file_fail))
                finish()
                return
            }
        }
        // A random UUID gives each take its own file name, appended directly to the directory
        // path.
        audioFilePath += UUID.randomUUID().toString() + ".mp3"
        mRecorder = MP3Recorder(File(audioFilePath!!))
        mRecorder?.setWaveSpeed(800)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, R.color.color_8f8f8f)
        paint.strokeWidth = 10f
        // The handler is created on the main thread here, so its messages run there; only a
        // message whose what equals 22 triggers the toast and reset.
        mRecorder?.setErrorHandler(@SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 22) {
                    ToastUtils.toast(getString(R.string.record_error))
                    resolveError()
                }
            }
        })
    }

    private fun startRecord() {
        // If start throws, the error path removes the file and rebuilds the recorder, and the
        // flags below stay false.
        try {
            mRecorder?.start()
            ToastUtils.toast(getString(R.string.start_record))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.record_error))
            resolveError()
            return
        }
        // Flags are set only after start succeeded, so the click handler's isRecord branch never
        // sees a recorder that failed to start.
        isRecord = true
        hasRecord = true
        findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_stop)
        findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = false
        // toggled twice so the controls are refreshed while recording keeps running
        resolvePause()
        resolvePause()
    }

    private fun resolveError() {
        // Requires a non-null audioFilePath; the file is deleted and the recorder stopped only if
        // it is still recording.
        FileUtils.deleteDir(File(audioFilePath!!))
        audioFilePath = null
        if (mRecorder?.isRecording == true) {
            mRecorder?.stop()
        }
        isRecord = false
        hasRecord = false
        findViewById<Chronometer>(R.id.ct_time_activity_record)?.stop()
        findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = false
        findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_recording)
        // A new file and recorder, so a take started after the error has a path to upload.
        resolveRecord()
    }

    private fun resolveStopRecord() {
        // The recorder is paused before it is stopped, and only when it is still recording.
        if (mRecorder?.isRecording == true) {
            mRecorder?.setPause(true)
            mRecorder?.stop()
        }
        // hasRecord is left true so the back dialog still guards the finished file.
        isRecord = false
        findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_recording)
    }

    private fun resolvePause() {
        // Does nothing without an open take, so taps after a stop cannot toggle the recorder.
        if (!isRecord) {
            return
        }
        mRecorder?.let {
            // Resuming shows the pause prompt and locks the stop button; pausing shows the
            // continue prompt and unlocks it, so stopping is only possible from a paused take.
            if (it.isPause) {
                it.isPause = false
                findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_stop)
                findViewById<TextView>(R.id.tv_info_activity_record)?.text = getString(R.string.pause)
                findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = false
            } else {
                it.isPause = true
                findViewById<ImageView>(R.id.iv_record_activity_record)?.setImageResource(R.drawable.icon_audio_recording)
                findViewById<TextView>(R.id.tv_info_activity_record)?.text = getString(R.string.continue_record)
                findViewById<CheckBox>(R.id.cb_stop_record)?.isEnabled = true
            }
        }
    }

    private fun uploadAudio() {
        // checkNotNull throws IllegalStateException when no kindId is set, before any upload
        // starts.
        val audioRemoteUrl = UploadUtils.getExplorerAudioObjectId(checkNotNull(UserManager.kindId))
        val file = UploadAudioFile(audioRemoteUrl, File(audioFilePath!!).absolutePath, PublishType.FEED, true, audioDuration, true)
        val uploadConfig = UploadUtils.UploadConfig(file.objectId, object : UploadUtils.CallBackInterface {
            // The local file is deleted only after a successful upload, and the caller receives
            // the URL, generated id and duration.
            override fun uploadSucceed(generatedId: String) {
                findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
                ToastUtils.toast(getString(R.string.upload_success))
                FileUtils.deleteDir(File(audioFilePath!!))
                val intent = Intent()
                intent.putExtra("audioRemoteUrl", audioRemoteUrl)
                intent.putExtra("audioRemoteId", generatedId)
                // Sent as a string of whole seconds, e.g. "65".
                intent.putExtra("audioDuration", audioDuration.toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            // The file and screen are kept, so the user can tap stop again to retry with the same
            // duration.
            override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                findViewById<RelativeLayout>(R.id.rl_progress).visibility = View.GONE
                ToastUtils.toast(getString(R.string.upload_fail))
            }
        })
        UploadUtils().uploadAudio(file, uploadConfig)
    }

    /**
     * EasyPermissions calls this method again once the requested permissions are granted.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun requestRecordPermission() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.record_permission), RECORD_PERMISSIONS_CODE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // The screen cannot record without these permissions, so denial closes it.
        finish()
    }

    companion object {
        /**
         * Five minutes in milliseconds, matching the 300 seconds used by the countdown.
         */
        private const val MAX_AUDIO_DURATION = 300 * 1000
        private const val RECORD_PERMISSIONS_CODE = 41001

        /**
         * Started for a result, so the caller reads audioRemoteUrl, audioRemoteId and
         * audioDuration from the returned intent.
         */
        fun openActivity(context: Activity, requestCode: Int) {
            val intent = Intent(context, ExplorerRecordActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
