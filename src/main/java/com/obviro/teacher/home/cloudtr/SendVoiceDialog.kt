/*
 * Records a voice clip as an MP3 from the microphone, lets the user replay it, and uploads it as a
 * comment on a topic. The dialog opens at the bottom of the screen and starts recording as soon as
 * its view exists. A Chronometer both enforces the five-minute cap and supplies audioDuration when
 * recording stops. The complete button discards clips under three seconds or switches from the
 * record layout to the play layout. The send button uploads the file and, on success, publishes an
 * event carrying the generated id. The local file is removed on cancel, delete, successful upload
 * and onDestroyView.
 */
package com.obviro.teacher.home.cloudtr

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.czt.mp3recorder.MP3Recorder
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadAudioFile
import com.obviro.teacher.upload.UploadUtils
import com.netease.nim.uikit.common.util.sys.TimeUtil

import java.io.File
import java.util.UUID

class SendVoiceDialog : DialogFragment() {
    /**
     * Holds only the directory until initRecord appends the UUID file name, then holds the full
     * MP3 path.
     */
    private var audioFilePath: String? = null //语音文件路径
    private var mRecorder: MP3Recorder? = null //录音控件
    /**
     * Whole seconds, written only by stopRecord; it stays 0 if recording was never stopped.
     */
    private var audioDuration: Long = 0 //音乐时长
    private var topicId: String? = null

    /**
     * The handler is bound to the main looper, so the toast runs on the UI thread whichever thread
     * the recorder posts from.
     */
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // error message sent by the recorder
                    22 -> {
                        val errorToast = getString(R.string.record_error)
                        ToastUtils.toast(errorToast)
                    }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        dialog?.window?.setWindowAnimations(R.style.FullDialogAnimation)
        return inflater.inflate(R.layout.dialog_send_voice, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The feature must be requested before super, because DialogFragment sets the dialog's
        // content view there, and requestFeature afterwards would throw.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) //去除title
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0)) //设置全透明
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        topicId = arguments?.getString("topicId")
        // Without a topic the dialog closes before initView, so no recorder or file is created.
        if (topicId.isNullOrBlank()) {
            dismiss()
            return
        }
        initView()
    }

    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.record_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.play_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.cloud_tr_voice_limit)
        if (context != null) {
            requireView().findViewById<TextView>(R.id.tv_tips)
                .setTextColor(ContextCompat.getColor(context!!, R.color.color_8f8f8f))
        }
        // initRecord must run before startRecord, so that mRecorder exists when start is called.
        initRecord()
        initListener()
        startRecord()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_close)?.setClick {
            if (context != null) {
                ConfirmDialog(context!!)
                    .builder
                    .setTitle(getString(R.string.confirm_cancel))
                    .setMessage(getString(R.string.confirm_cancel_tr_voice))
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        stopRecord()
                        // Recording is stopped first, so the recorder is no longer writing the
                        // file being deleted.
                        deleteAudioFile()
                        dialog?.dismiss()
                    }.setNegativeButton(R.string.cancel, null).setCancelable(false).create().show()
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_delete)?.setClick {
            if (context != null) {
                ConfirmDialog(context!!)
                    .builder
                    .setTitle(getString(R.string.confirm_delete))
                    .setMessage(getString(R.string.confirm_delete_tr_voice))
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        deleteAudioFile()
                        dialog?.dismiss()
                    }.setNegativeButton(R.string.cancel, null).setCancelable(false).create().show()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_complete)?.setClick {
            // When the five-minute tick has already stopped recording, audioDuration is set and
            // stopRecord is not repeated.
            if (mRecorder != null && mRecorder!!.isRecording) {
                stopRecord()
            }
            // Duration is truncated to whole seconds, so a 2.9 s clip counts as 2 and is
            // discarded.
            if (audioDuration < 3) {
                ToastUtils.toast(getString(R.string.toast_voice_short))
                deleteAudioFile()
                dialog?.dismiss()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.record_layout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.play_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_duration).text = TimeUtil.secToTime(audioDuration.toInt())
            }
        }

        requireView().findViewById<Chronometer>(R.id.ct_time)?.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            // The chronometer ticks about once per second and compares elapsed milliseconds with
            // 300,000. For example, 300,400 ms elapsed stops recording, and stopping the
            // chronometer ends further ticks.
            if (SystemClock.elapsedRealtime() - requireView().findViewById<Chronometer>(R.id.ct_time).base >
                MAX_AUDIO_DURATION
            ) {
                requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.cloud_tr_voice_limited)
                if (context != null) {
                    requireView().findViewById<TextView>(R.id.tv_tips)
                        .setTextColor(ContextCompat.getColor(context!!, R.color.color_F37600))
                }
                stopRecord()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_send)?.setClick {
            if (File(audioFilePath).exists()) {
                // The button is disabled to block duplicate uploads; only uploadFailed enables it
                // again.
                requireView().findViewById<LinearLayout>(R.id.ll_send)?.isEnabled = false
                uploadAudio()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_audio_bar)?.setClick {
            if (File(audioFilePath).exists()) {
                // Play and stop toggle on the shared IAudioManager state rather than on any flag
                // in this dialog.
                if (IAudioManager.state === IAudioManager.State.PLAYING) {
                    IAudioManager.stopPlay()
                } else {
                    IAudioManager.playAudio(audioFilePath!!, audioDuration)
                }
            }
        }
        // The callbacks use view?. so they do nothing once this dialog's view has been destroyed.
        val listener: IAudioManager.AudioListener = object : IAudioManager.AudioListener {
            override fun onPrepare() {}
            override fun onStart() {
                view?.findViewById<LottieAnimationView>(R.id.lav_play)?.playAnimation()
            }

            override fun onPlaying(current: Long, all: Long) {
                view?.findViewById<TextView>(R.id.tv_duration)?.text = TimeUtil.secToTime(current.toInt())
            }

            // Stop and finish both rewind the animation to frame 0 and restore the full clip
            // length in the label.
            override fun onStop() {
                view?.findViewById<LottieAnimationView>(R.id.lav_play)?.cancelAnimation()
                view?.findViewById<LottieAnimationView>(R.id.lav_play)?.frame = 0
                view?.findViewById<TextView>(R.id.tv_duration)?.text = TimeUtil.secToTime(audioDuration.toInt())
            }

            override fun onFinish() {
                view?.findViewById<LottieAnimationView>(R.id.lav_play)?.cancelAnimation()
                view?.findViewById<LottieAnimationView>(R.id.lav_play)?.frame = 0
                view?.findViewById<TextView>(R.id.tv_duration)?.text = TimeUtil.secToTime(audioDuration.toInt())
            }

            override fun onError() {}
        }
        IAudioManager.setAudioListener(listener)
    }

    private fun uploadAudio() {
        // checkNotNull throws IllegalStateException if the kind id or topicId is null. The object
        // id combines both values.
        val file = UploadAudioFile(
            UploadUtils.getTopicAudioObjectId(checkNotNull(UserManager.kindId), checkNotNull(topicId)),
            File(audioFilePath).absolutePath,
            PublishType.FEED, true, audioDuration, true
        )
        val config = UploadUtils.UploadConfig(file.objectId,
            object : UploadUtils.CallBackInterface {
                override fun uploadSucceed(generatedId: String) {
                    // On success the dialog closes, the local MP3 is removed, and the event
                    // carries the generated id in obj for other screens.
                    dismiss()
                    deleteAudioFile()
                    EventManager.publishEvent(
                        Message.obtain(
                            null,
                            Events.SEND_TR_VOIC_COMMENT
                        ).apply { obj = generatedId }
                    )
                }

                override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                    // The callback can arrive after the dialog is detached; getString and
                    // requireView would throw then, so it returns early.
                    if (!isAdded || view == null) return
                    ToastUtils.toast(getString(R.string.send_fail))
                    requireView().findViewById<LinearLayout>(R.id.ll_send)?.isEnabled = true
                }
            })
        UploadUtils().uploadAudio(file, config)
    }

    private fun initRecord() {
        audioFilePath = FileUtils.getAudioWebPath()
        val file = File(audioFilePath!!)
        // If the directory neither exists nor can be created, the dialog closes and no recorder is
        // built.
        if (!file.exists() && !file.mkdirs()) {
            ToastUtils.toast(getString(R.string.create_file_fail))
            dismiss()
            return
        }
        // The UUID name is appended directly to the directory string returned by getAudioWebPath.
        audioFilePath = audioFilePath!! + UUID.randomUUID()
            .toString() + ".mp3"
        mRecorder = MP3Recorder(File(audioFilePath!!))
        mRecorder?.apply { setWaveSpeed(800) }
        mRecorder?.apply { setErrorHandler(handler) }
    }

    private fun startRecord() {
        mRecorder?.start()
        // Resetting base to now makes the display start at zero and gives stopRecord its reference
        // point.
        requireView().findViewById<Chronometer>(R.id.ct_time)?.base = SystemClock.elapsedRealtime()
        requireView().findViewById<Chronometer>(R.id.ct_time)?.start()
    }

    fun stopRecord() {
        mRecorder?.stop()
        requireView().findViewById<Chronometer>(R.id.ct_time)?.stop()
        // For example, 65,400 ms elapsed since base gives 65 seconds.
        audioDuration =
            (SystemClock.elapsedRealtime() - requireView().findViewById<Chronometer>(R.id.ct_time).base) / 1000
    }

    fun deleteAudioFile() {
        // Returns silently when the path was never set.
        val file = File(audioFilePath ?: return)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Every way of closing the dialog ends here, so playback and recording stop and the clip is
     * not left on disk.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        IAudioManager.stopPlay()
        mRecorder?.stop()
        deleteAudioFile()
    }

    companion object {
        private const val MAX_AUDIO_DURATION = 1000 * 60 * 5 //最大语音时长

        /**
         * The topicId stored here is read back in onActivityCreated; a blank value closes the
         * dialog at once.
         */
        fun getInstance(topicId: String): SendVoiceDialog {
            return SendVoiceDialog().apply {
                arguments = Bundle().apply {
                    putString("topicId", topicId)
                }
            }
        }
    }
}
