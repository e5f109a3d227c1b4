/*
 * Records an MP3 voice clip with a pausable recorder and times it with an on-screen chronometer
 * capped at five minutes. The record button cycles through start, pause and resume, and
 * audioDuration is kept in step with the chronometer so paused time is not counted. The stop
 * button ends the take and converts the duration to seconds. Depending on the fromTinyWeb extra,
 * it then either returns the path and duration to the caller or uploads the file using credentials
 * from the tinyParams JSON. A fresh recorder and UUID-named file are prepared on create and again
 * after any recorder error, and in upload mode a recent leftover file can be reuploaded.
 */
package com.obviro.teacher.publish.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.czt.mp3recorder.MP3Recorder
import com.obviro.library.ToastUtils
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.StsToken
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.getMD5Value
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadUtils
import com.obviro.teacher.upload.UploadWebAudioFile
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.piterwilson.audio.MP3RadioStreamDelegate
import com.piterwilson.audio.MP3RadioStreamPlayer
import kotlinx.android.synthetic.main.activity_record.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class RecordActivity : BaseActivity(), MP3RadioStreamDelegate {

    private var mRecorder: MP3Recorder? = null
    /**
     * Holds the target directory only briefly inside resolveRecord; after that it is the full path
     * of the current .mp3, and it becomes null once the file is deleted on an error or on a
     * confirmed back.
     */
    var audioFilePath: String? = null
    /**
     * Kept in milliseconds while recording or paused, then divided to whole seconds by the stop
     * button; durationInSeconds records which unit it currently holds.
     */
    var audioDuration = 0L
    private var mPlayer: MP3RadioStreamPlayer? = null
    private var isRecord: Boolean = false
    private var isPlaying: Boolean = false
    private var fromTinyWeb = false
    /**
     * Set once any take has started, so the back action asks for confirmation before discarding;
     * it is never reset here.
     */
    private var hasRecord = false
    /**
     * Guards the milliseconds-to-seconds division so a second stop click does not divide again.
     */
    private var durationInSeconds = false
    private lateinit var vibrator: Vibrator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        requestRecordPermission()

        // Defaults to true when the extra is absent, matching the default in openActivity.
        fromTinyWeb = intent.getBooleanExtra("fromTinyWeb", true)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Must run before initListener because the record button uses mRecorder; it also creates
        // the output directory or closes the screen.
        resolveRecord()
        initView()
        initListener()
        initDefaultView()

        // Placed after the views are set up because it may show ll_last_file and attach a click
        // handler to its reupload button.
        initLastFile()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        ct_time_activity_record.stop()
        // Stopping here on teardown lets the recorder close its file instead of being left running
        // after the screen is gone.
        if (isRecord) {
            resolveStopRecord()
        }
        if (isPlaying) {
            mPlayer?.stop()
        }
    }

    private fun initView() {
        title_activity_record?.paint?.isFakeBoldText = true
    }

    private fun initDefaultView() {
        cb_stop_record?.isEnabled = false
        iv_record_activity_record?.setImageResource(R.drawable.icon_audio_recording)
    }

    //region listener
    private fun initListener() {
        // If a take is already running, this toggles pause; otherwise it starts a new take.
        iv_record_activity_record?.setOnClickListener {
            if (isPlaying) {
                mPlayer?.stop()
                isPlaying = false
            }
            if (isRecord) {
                // Reads the flag before resolvePause flips it, so a paused recorder means the user
                // is resuming.
                mRecorder?.isPause?.let { paused ->
                    if (paused) {
                        // Moving the base back by the time already recorded makes the display
                        // continue where it stopped; for example, after 42000 ms recorded it
                        // resumes at 0:42.
                        ct_time_activity_record?.base = SystemClock.elapsedRealtime() - audioDuration
                        ct_time_activity_record?.start()
                    } else {
                        ct_time_activity_record?.stop()
                        // Stores the recorded time so far, so it survives the chronometer being
                        // stopped.
                        audioDuration = SystemClock.elapsedRealtime() - ct_time_activity_record.base
                    }
                }
                resolvePause()
            } else {
                // A new take resets both the duration and its unit flag before the chronometer
                // restarts from zero.
                audioDuration = 0
                durationInSeconds = false
                ct_time_activity_record?.base = SystemClock.elapsedRealtime()
                ct_time_activity_record?.start()
                startRecord()

                vibrator.vibrate(100L)
            }
        }

        cb_stop_record.setOnClickListener {
            resolveStopRecord()
            ct_time_activity_record?.stop()
            // audioDuration is still in milliseconds here, so 93500 becomes 93 seconds after
            // integer division.
            if (!durationInSeconds) {
                audioDuration /= 1000
                durationInSeconds = true
            }
            if (fromTinyWeb) {
                uploadAudio()
            } else {
                // This path is taken when the screen was opened with fromTinyWeb false; the caller
                // receives the local file path and the duration in seconds.
                val it = Intent()
                it.putExtra("audioFilePath", audioFilePath)
                it.putExtra("audioDuration", audioDuration)
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }

        iv_back_activity_record.setOnClickListener { showBackDialog() }

        ct_time_activity_record?.setOnChronometerTickListener {
            // Gives the whole seconds left of a 300-second limit; for example, 295 seconds elapsed
            // gives 5, which shows the reminder.
            val countDown: Long = 300 - ((SystemClock.elapsedRealtime() - ct_time_activity_record.base) / 1000)

            if (isRecord) {
                // The reminder is shown only while actively recording and only in the last ten
                // seconds.
                if (countDown in 1..10) {
                    tv_count_down.visibility = View.VISIBLE
                    tv_count_down.text = getString(R.string.record_count_down_remind, countDown)
                } else {
                    tv_count_down.visibility = View.GONE
                }
                // Vibrates once, on the tick where exactly ten seconds remain.
                if (countDown.toInt() == 10) {
                    vibrator.vibrate(100L)
                }
            }
            // Once elapsed time passes MAX_AUDIO_DURATION (300000 ms), recording is forced to
            // stop; only the stop button stays usable, so the user can finish the take but not
            // continue it.
            if (SystemClock.elapsedRealtime() - ct_time_activity_record.base > MAX_AUDIO_DURATION.toLong()) {
                ct_time_activity_record?.stop()
                resolveStopRecord()
                // Stored in milliseconds so the stop button's one-time division to seconds still
                // applies.
                audioDuration = SystemClock.elapsedRealtime() - ct_time_activity_record.base
                cb_stop_record?.isEnabled = true
                iv_record_activity_record?.isEnabled = false

                tv_info_activity_record?.visibility = View.INVISIBLE
            }
        }
    }
    //endregion

    private fun initLastFile() {
        // Only upload mode looks for a leftover recording. The last entry of the audio directory
        // is offered for reupload when DateUtil.isLastestWeek accepts its modification time.
        if (fromTinyWeb) {
            val file = File(FileUtils.getAudioWebPath())
            if (file.isDirectory) {
                file.listFiles()?.lastOrNull()?.let { lastFile ->
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = lastFile.lastModified()
                    val dataFormat = SimpleDateFormat("yyyy/MM/dd")
                    if (DateUtil.isLastestWeek(cal.time)) {
                        val player = MediaPlayer()
                        val duration = try {
                            player.setDataSource(lastFile.absolutePath)
                            player.prepare()
                            player.duration.toLong() / 1000
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If the file cannot be read as audio, the banner is not shown; the
                            // player is still released by the finally block.
                            return
                        } finally {
                            player.release()
                        }
                        // Recordings shorter than 3 seconds are discarded
                        if (duration < 3) {
                            lastFile.delete()
                            return
                        }
                        ll_last_file.visibility = View.VISIBLE
                        tv_last_file.text = getString(R.string.last_record_file_unupload, dataFormat.format(cal.time))
                        tv_last_file_reupload?.setClick {
                            audioFilePath = lastFile.absolutePath
                            // Here the duration is already in seconds, which is the unit
                            // uploadAudio multiplies back to milliseconds.
                            audioDuration = duration
                            uploadAudio()
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed on ACTION_DOWN only, so the dialog opens once per press and the
        // activity is not closed directly.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            showBackDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun showBackDialog() {
        // With no take started there is nothing to discard, so the screen closes without asking.
        if (!hasRecord) {
            finish()
            return
        }
        ConfirmDialog(this).builder
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.realy_delete_audio))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    ct_time_activity_record?.stop()
                    // Confirming deletes the recorded file before the recorder and player are
                    // stopped and the screen closes.
                    audioFilePath?.let { FileUtils.deleteDir(File(it)) }
                    audioFilePath = null
                    audioDuration = 0
                    if (isRecord) {
                        resolveStopRecord()
                    }
                    if (isPlaying) {
                        mPlayer?.stop()
                    }
                    finish()
                }.setNegativeButton(getString(R.string.cancel), null).setCancelable(true).create()
                .show()
    }

    private fun stopAndReleasePlayer() {
        ct_time_activity_record?.stop()
        // Shows the stored duration as whole seconds, dividing audioDuration by 1000 on the
        // assumption that it holds milliseconds.
        ct_time_activity_record?.text = TimeUtil.secToTime((audioDuration / 1000).toInt())
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
    }

    override fun onRadioPlayerStopped(player: MP3RadioStreamPlayer?) {
        isPlaying = false
        // View changes are posted to the UI thread, whatever thread reports the stop.
        runOnUiThread(Runnable {
            // mPlayer is cleared by stopAndReleasePlayer, so a repeated stop report skips the
            // release.
            if (mPlayer != null) {
                stopAndReleasePlayer()
            }
            cb_stop_record?.isEnabled = true
            ct_time_activity_record?.stop()
        })

    }

    //region others
    override fun onRadioPlayerPlaybackStarted(player: MP3RadioStreamPlayer?) {

    }

    override fun onRadioPlayerBuffering(player: MP3RadioStreamPlayer?) {

    }

    override fun onRadioPlayerError(player: MP3RadioStreamPlayer?) {

    }
    //endregion

    //region record
    private fun resolveRecord() {
        // Picks the web or local audio directory; the random file name is appended to this string
        // below.
        audioFilePath = if (fromTinyWeb) {
            FileUtils.getAudioWebPath()
        } else {
            FileUtils.getAudioPath()
        }
        val dirFile = File(audioFilePath)
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                ToastUtils.toast(getString(R.string.create_file_fail))
                finish()
                return
            }
        }
        DensityUtil.dip2px(10f)
        // A UUID name gives each take, including one made after an error, its own file.
        audioFilePath += "${UUID.randomUUID()}.mp3"

        mRecorder = MP3Recorder(File(audioFilePath))
        mRecorder?.waveSpeed = 800
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, R.color.color_8f8f8f)
        paint.strokeWidth = 10f

        val errorHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only this message code from the recorder is treated as a recording failure,
                // which leads to a toast and a full reset.
                if (msg.what == 22) {
                    ToastUtils.toast(getString(R.string.record_error))
                    resolveError()
                }
            }
        }
        mRecorder?.setErrorHandler(errorHandler)
    }

    private fun startRecord() {
        try {
            mRecorder?.start()
            ToastUtils.toast(getString(R.string.start_record))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.record_error))
            // A failed start leaves isRecord false and prepares a new recorder and file.
            resolveError()
            return
        }

        isRecord = true
        hasRecord = true

        iv_record_activity_record?.setImageResource(R.drawable.icon_audio_stop)
        cb_stop_record?.isEnabled = false

        // Each call flips the pause flag, so two calls restore it. The second call leaves the
        // icon, hint text and stop button matching the restored state.
        resolvePause()
        resolvePause()
    }

    private fun resolveError() {
        // Removes the partial file first, then resets state and calls resolveRecord so the next
        // tap records into a new file.
        FileUtils.deleteDir(File(audioFilePath))
        audioFilePath = null
        if (mRecorder != null && mRecorder!!.isRecording) {
            mRecorder?.stop()
        }
        ct_time_activity_record?.stop()
        isRecord = false
        cb_stop_record?.isEnabled = false
        iv_record_activity_record?.setImageResource(R.drawable.icon_audio_recording)
        resolveRecord()
    }

    private fun resolveStopRecord() {
        if (mRecorder != null && mRecorder!!.isRecording) {
            // Pausing before stop matches what the stop button expects.
            mRecorder?.isPause = true
            mRecorder?.stop()
        }

        isRecord = false

        iv_record_activity_record?.setImageResource(R.drawable.icon_audio_recording)
    }

    private fun resolvePause() {
        // Does nothing unless a take is in progress, so clicks after a stop cannot flip the flag.
        if (!isRecord) return
        if (mRecorder != null) {
            // Resuming disables the stop button and pausing enables it, so a take can only be
            // finished while paused.
            if (mRecorder!!.isPause) {
                mRecorder?.isPause = false
                iv_record_activity_record?.setImageResource(R.drawable.icon_audio_stop)
                tv_info_activity_record?.text = getString(R.string.pause)
                cb_stop_record?.isEnabled = false
            } else {
                mRecorder?.isPause = true
                iv_record_activity_record?.setImageResource(R.drawable.icon_audio_recording)
                tv_info_activity_record?.text = getString(R.string.continue_record)
                cb_stop_record?.isEnabled = true
            }
        }
    }
    //endregion

    internal fun uploadAudio() {
        val tinyParams = intent.getStringExtra("tinyParams")
        // Parses the JSON extra into a map. A missing extra, or any of the five fields that is
        // absent, not a string or blank, stops the upload with a message.
        val params = tinyParams?.let { JsonToMapList.getMap(it) }
        val accessKeyId = params?.get("accessKeyId") as? String
        val accessKeySecret = params?.get("accessKeySecret") as? String
        val stsToken = params?.get("stsToken") as? String
        val filePath = params?.get("filePath") as? String
        val callbackUrl = params?.get("callbackUrl") as? String
        if (accessKeyId.isNullOrBlank() || accessKeySecret.isNullOrBlank() || stsToken.isNullOrBlank() ||
                filePath.isNullOrBlank() || callbackUrl.isNullOrBlank()) {
            ToastUtils.toast(getString(R.string.upload_fail_contact_admin))
            return
        }
        val randomKey = UUID.randomUUID().toString()
        // The remote name is filePath followed by the MD5 of a random UUID plus the current
        // milliseconds, which keeps each upload's object name distinct.
        val audioRemoteUrl = filePath + (randomKey + Calendar.getInstance().timeInMillis).getMD5Value() + ".mp3"
        val uploadInfo = UploadWebAudioFile(audioRemoteUrl, audioFilePath.toString(), PublishType.FEED,
                true, audioDuration * 1000, callbackUrl)
        val uploadTask = UploadUtils.UploadConfig(
                uploadInfo.objectId,
                object : UploadUtils.CallBackInterface {
                    override fun uploadSucceed(generatedId: String) {
                        rl_progress.visibility = View.GONE
                        ToastUtils.toast(getString(R.string.upload_success))
                        // The local file is removed only after success; on failure it stays on
                        // disk, which is what lets initLastFile offer it again.
                        FileUtils.deleteDir(File(audioFilePath))
                        val it = Intent()
                        it.putExtra("audioRemoteUrl", audioRemoteUrl)
                        it.putExtra("audioRemoteId", generatedId)
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }

                    override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                        rl_progress.visibility = View.GONE
                        ToastUtils.toast(getString(R.string.upload_fail))
                    }
                })
        val stsTokenInfo = StsToken("200", accessKeyId, accessKeySecret, stsToken)
        UploadUtils().uploadTinyAudio(uploadInfo, uploadTask, stsTokenInfo)
    }

    /**
     * EasyPermissions calls this method again once both permissions are granted.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun requestRecordPermission() {
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.record_permission), RECORD_PERMISSIONS_CODE, *perms)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Denying either permission closes the screen, because recording cannot proceed.
        finish()
    }

    companion object {
        /**
         * The result comes back through onActivityResult with requestCode. In upload mode the
         * intent carries audioRemoteUrl and audioRemoteId; otherwise it carries audioFilePath and
         * audioDuration in seconds.
         */
        fun openActivity(context: Activity, requestCode: Int, fromTinyWeb: Boolean = true, tinyParams: String? = null) {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra("fromTinyWeb", fromTinyWeb)
            intent.putExtra("tinyParams", tinyParams)
            context.startActivityForResult(intent, requestCode)
        }

        private const val RECORD_PERMISSIONS_CODE = 41001
        /**
         * Five minutes in milliseconds, compared against the chronometer's elapsed time.
         */
        private const val MAX_AUDIO_DURATION = 5 * 60 * 1000
    }
}
