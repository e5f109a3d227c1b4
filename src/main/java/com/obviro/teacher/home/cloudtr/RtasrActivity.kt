/*
 * Records microphone audio into a PCM file while streaming it over a WebSocket to a real-time
 * transcription service, showing partial and confirmed transcript text as it arrives. Once
 * recording permission is granted, the presenter fetches a connection URL, onXfRtasrUrl passes it
 * to init, and the first "started" handshake calls initDraft, which either restores a saved draft
 * or creates a fresh PCM file before auto-clicking the record button. Each chronometer tick saves
 * duration, title and text as a draft and auto-completes after three hours. Completing converts
 * the PCM to MP3, uploads it, posts the topic record through the presenter, and onPublish cleans
 * up and closes.
 */
package com.obviro.teacher.home.cloudtr

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.google.gson.Gson
import com.obviro.library.LibApplication
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.TopicAudioBody
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.AudioFocusManager
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.xfyun.AudioRecorderSender
import com.obviro.teacher.components.utils.xfyun.ConvertListener
import com.obviro.teacher.components.utils.xfyun.PCMToMP3Converter
import com.obviro.teacher.components.utils.xfyun.WebSocketManager
import com.obviro.teacher.components.utils.xfyun.xfyunUtil
import com.obviro.teacher.components.widgets.CircleProgressBar
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadAudioFile
import com.obviro.teacher.upload.UploadUtils
import com.tencent.bugly.crashreport.CrashReport

import java.io.File
import java.util.Date

import kotlinx.android.synthetic.main.activity_rtasr.*

import okhttp3.MediaType
import okhttp3.RequestBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 讯飞云语音转写- 实时语音转写
 */
class RtasrActivity : BaseActivity(),RtasrContract.IView{

    /**
     * Created lazily; attached in onCreate and detached in onDestroy, and its callbacks arrive
     * through onXfRtasrUrl and onPublish.
     */
    private val mPresenter : RtasrPresenter by lazy{
        RtasrPresenter(RtasrModel)
    }
    private var audioFocusManager :AudioFocusManager? = null
    private var audioRecorderSender:AudioRecorderSender? = null
    /**
     * Built once in init and reused on every reconnect; the recorder is bound to this same
     * instance.
     */
    var webSocketManager: WebSocketManager? = null
    private var rtasrData:RtasrData? = null
    private var topicId:String? = null
    private var topicTitle:String? = null
    private var uploadDialog:DialogFragment?= null
    private var progressBar:CircleProgressBar?=null
    private var pcmFile:File? = null
    /**
     * Milliseconds while recording; the complete handler divides it down to whole seconds before
     * the upload reads it.
     */
    private var audioDuration:Long = 0
    var isUserScrolling = false     //是否是用户正在滚动
    /**
     * Holds only confirmed sentences; tempContent holds the latest partial result, which is shown
     * after finalContent but never stored in it.
     */
    var finalContent = StringBuilder()
    var tempContent:String? = null
    var audioHappenedTime = ""
    var convertProgress = 0
    /**
     * When true, starting the recorder leaves the chronometer base alone, so a restored draft
     * keeps counting from its saved duration.
     */
    var restoreDraft = false
    /**
     * Reset to 0 on each handshake; onXfRtasrUrl compares it with reconnectMaxCount to decide when
     * to fall back to lastXfUrl.
     */
    var reconnectCount = 0
    /**
     * Ensures initDraft runs only on the first successful handshake, not after reconnects.
     */
    var isFirstConnected = true
    var connectedFail = false

    /**
     * Ensures at most one pending reconnect; the runnable clears the flag before asking for a new
     * URL, so a later failure can schedule again.
     */
    private var isReconnectScheduled = false
    private val reconnectRunnable = Runnable {
        isReconnectScheduled = false
        loadXfRtasrUrl()
    }

    private var resultCount = 0
    /**
     * Last URL fetched successfully, reused when fetching keeps failing.
     */
    private var lastXfUrl:String = ""
    private var reconnectMaxCount:Int = 5 //重连次数
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rtasr)
        // The presenter must be attached before requestRecordPermission, because that call can
        // load the URL at once.
        mPresenter.attachView(this)
        rtasrData = RtasrData()
        initView()
        initListener()
        initAudioFocusListener()
        // Recording does not start here; it begins only after the socket handshake calls
        // initDraft.
        requestRecordPermission()
    }

    private fun initView(){
        topicId = intent.getStringExtra("id")
        topicTitle = intent.getStringExtra("title")
        et_title.setText(topicTitle)

        initTips()
    }

    /**
     * Chooses between resuming and starting fresh: no draft, a draft without startAt or older than
     * 7 days, or a missing PCM file all lead to createNewPcmStart; otherwise the user is asked.
     */
    internal fun initDraft(){
        // Throws if the activity was started without an "id" extra.
        val draft = SpManager.getRtasrDataDraft(topicId!!)
        if (draft != null){
            // The draft replaces rtasrData even when it is not restored; starting the recorder
            // overwrites its startAt and path.
            rtasrData = draft
            val startAt = draft.startAt
            if (startAt != null && DateUtil.isInDays(Date(startAt),7)) {
                //7天内的草稿
                if (File(draft.path).exists()) {
                    val dialog = ConfirmDialog(this).builder
                        .setTitle(R.string.dialog_rtasr_draft_title)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_rtasr_draft_positive) { obj, _ ->
                            obj.dismiss()
                            restoreDraft = true
                            et_title.setText(draft.title.toString())
                            finalContent.append(draft.content.toString())
                            et_content.setText(finalContent)

                            // Moves the chronometer base back by the saved duration, e.g. 90_000
                            // ms makes the clock continue from 01:30.
                            ct_time?.base = SystemClock.elapsedRealtime() - (draft.duration ?: 0L)
                            pcmFile = File(draft.path)

                            // The delayed click starts recording into the restored file.
                            iv_controller.postDelayed(Runnable {
                                iv_controller.performClick()
                            },500)
                        }
                        .setNegativeButton(R.string.dialog_rtasr_draft_negative) { obj, _ ->
                            obj.dismiss()
                            // Declining removes the old audio before a new file is created.
                            File(draft.path).delete()
                            createNewPcmStart()
                        }.create()
                    dialog.show()
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                }else{
                    //有草稿信息但是音频文件丢失了
                    createNewPcmStart()
                }
            }else{
                createNewPcmStart()
            }
            Log.d("rtasr", "rtasrData = $rtasrData")
        }else{
            createNewPcmStart()
        }
    }

    /**
     * Creates a new PCM file under filesDir/pcm named by the current time, then starts recording
     * 500 ms later through the controller click.
     */
    internal fun createNewPcmStart(){
        val pcmFolderPath: String = LibApplication.instance.filesDir.absolutePath + "/pcm/"
        pcmFile = FileUtils.createNewFile(
            pcmFolderPath,
            "${DateUtil.getCurrentTime()}.pcm"
        )
        iv_controller.postDelayed(Runnable {
            iv_controller.performClick()
        },500)
    }

    private fun initListener(){
        iv_back.setClick {
            onBackPressed()
        }

        ll_connect.setClick {
            loadXfRtasrUrl()
            ll_connect.visibility = View.GONE
        }

        iv_complete.setClick {
            // Read before stopRecording: while paused, audioDuration already holds the value
            // frozen at pause, and recomputing from the chronometer base would add the paused gap.
            val wasPaused = audioRecorderSender?.isPause == true
            audioRecorderSender?.stopRecording()
            webSocketManager?.disconnect()
            ct_time?.stop()
            if (!wasPaused) audioDuration = SystemClock.elapsedRealtime() - ct_time.base
            //转码pcm为mp3
            val mp3Folder = LibApplication.instance.filesDir.absolutePath + "/mp3/"
            val folder = File(mp3Folder)
            if (!folder.exists()) folder.mkdir()
            // Fixed name, overwritten on every completion; uploadAudio reads this same path.
            val mp3File = File("${folder.absolutePath}/output.mp3")
            if (mp3File.exists()) mp3File.delete()

            // Without a PCM file there is nothing to convert or upload, so the screen just closes.
            val pcm = pcmFile ?: run { finish(); return@setClick }
            PCMToMP3Converter().convert(pcm.absolutePath, mp3File.absolutePath,object:ConvertListener{
                override fun onSuccess() {
                    uploadAudio()
                }

                override fun onProgress(progress: Int) {
                    convertProgress = progress
                    // Updates before the dialog's root view is ready find progressBar null and are
                    // skipped.
                    progressBar?.setProgress(convertProgress)
                }

                override fun onFailure() {
                    ToastUtils.toast(getString(R.string.conver_mp3_error))
                    runOnUiThread { uploadDialog?.dismiss() }
                }
            })
            showUploadingDialog()
            // Integer division to seconds, e.g. 125_400 ms becomes 125.
            audioDuration /= 1000
        }

        // Three states: not recording starts, paused resumes, recording pauses.
        iv_controller.setClick {
            if (audioRecorderSender?.isRecording==false){
                //开始录音
                rtasrData?.startAt = DateUtil.getCurrentTime()
                rtasrData?.path = pcmFile?.absolutePath
                // Throws if no PCM file was prepared; each amplitude sample drives the wave view.
                audioRecorderSender?.startRecording(pcmFile!!){
                    waveview.addAmplitude(it)
                }
                iv_controller.setImageResource(R.drawable.ic_record_pause)
                // A restored draft already set the base in initDraft.
                if (!restoreDraft) {
                    audioDuration = 0
                    ct_time?.base = SystemClock.elapsedRealtime()
                }
                ct_time?.start()
                tv_status.text = getString(R.string.recording)
                // Start time that uploadAudio sends with the topic record.
                audioHappenedTime =  Date().formatBy("yyyy-MM-dd HH:mm:ss Z")
            }else if (audioRecorderSender?.isPause==true){
                //暂停后继续录音
                audioRecorderSender?.resume()
                iv_controller.setImageResource(R.drawable.ic_record_pause)
                // Shifts the base back by the stored duration so the paused gap is not counted,
                // e.g. paused at 60_000 ms gives base = now - 60_000.
                ct_time?.base = SystemClock.elapsedRealtime() - audioDuration
                ct_time?.start()
                tv_status.text = getString(R.string.recording)
            }else{
                //录音中暂停
                audioRecorderSender?.pause()
                iv_controller.setImageResource(R.drawable.ic_recording)
                ct_time?.stop()
                // Freezes the elapsed milliseconds so resume and completion can use them.
                audioDuration = SystemClock.elapsedRealtime() - ct_time.base
                tv_status.text = getString(R.string.record_pase)
            }
        }

        ct_time?.setOnChronometerTickListener {
            //剩余10秒且正在录音时提醒
            val dTime = 10800 - (SystemClock.elapsedRealtime() - ct_time.base)/1000
            if (dTime.toInt() == 10){
                if (audioRecorderSender!=null){
                    if (audioRecorderSender?.isRecording == true){
                        ToastUtils.toast(getString(R.string.record_stop_remind,dTime))
                    }
                }
            }
            // Every tick saves duration, title and current text as the draft for this topic.
            audioDuration = SystemClock.elapsedRealtime() - ct_time.base
            rtasrData?.duration = audioDuration
            rtasrData?.title = et_title.text.toString()
            rtasrData?.content = et_content.text.toString()
            topicId?.let{id->
                rtasrData?.let {data->
                    SpManager.saveRtasrDataDraft(id,data)
                }
            }

            // MAX_AUDIO_DURATION is 60*60*3000 = 10_800_000 ms, the same three hours; completing
            // stops the chronometer, so no later ticks follow.
            if (SystemClock.elapsedRealtime() - ct_time.base > MAX_AUDIO_DURATION){
                //自动完成录制
                iv_complete.performClick()
            }
        }

        // True when the view is more than 25 dp above the bottom, which stops new results from
        // auto-scrolling.
        nestview.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            isUserScrolling = (nestview.getChildAt(0).height - scrollY - nestview.height) > DensityUtil.dip2px(25f)
        })
    }


    /**
     * Focus handling is wired only on API 26 and above; onDestroy checks the same level before
     * stopping it.
     */
    private fun initAudioFocusListener(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // SDK版本大于等于8.0
            audioFocusManager = AudioFocusManager(this)
            audioFocusManager?.startListening()
            audioFocusManager?.let {
                // On focus loss, the recorder is paused only while it records and is not paused.
                it.onPauseRecording = { if (audioRecorderSender?.isRecording == true && audioRecorderSender?.isPause == false) iv_controller.performClick() }
                // On focus regain this resumes any paused recording, including one the user paused
                // by hand, because it checks only isPause.
                it.onResumeRecording = { if (audioRecorderSender?.isPause == true) iv_controller.performClick() }
            }
        }
    }

    /**
     * "Keep recording" only closes the dialog; "save and exit" runs the full completion and
     * upload.
     */
    override fun onBackPressed() {
        ConfirmDialog(this)
            .builder
            .setMessage(getString(R.string.record_back_tips))
            .setPositiveButton(getString(R.string.keep_record), null)
            .setNegativeButton(getString(R.string.save_exit)) {_, _ ->
                iv_complete.performClick()
            }.setCancelable(true).create().show()
    }

    /**
     * A missing token is sent as an empty string.
     */
    private fun loadXfRtasrUrl(){
        mPresenter.getXfRtasrUrl(UserManager.userToken ?: "")
    }

    /**
     * Schedules loadXfRtasrUrl 5 s later; reconnectCount grows once per scheduled attempt, whether
     * from URL, socket or error failures.
     */
    internal fun reconnect() {
        if (isReconnectScheduled) return
        isReconnectScheduled = true
        reconnectCount++
        nestview.postDelayed(reconnectRunnable, 5_000L)
    }


    /**
     * A blank URL shows the manual reconnect button; after reconnectMaxCount (5) attempts with a
     * previous URL on hand, that URL is reused instead of retrying again.
     */
    override fun onXfRtasrUrl(url: String?) {
        if (url.isNullOrBlank()) {
            ToastUtils.toast(getString(R.string.get_xfurl_fail))
            ll_connect.visibility = View.VISIBLE
            if (reconnectCount >= reconnectMaxCount && lastXfUrl.isNotBlank()) {
                init(lastXfUrl)
            } else {
                reconnect()
            }
        }else{
            lastXfUrl = url
            init(url)
        }
    }

    /**
     * Disconnects before connecting, so repeated calls keep a single live connection on the shared
     * manager.
     */
    private fun init(url:String){
        if (webSocketManager==null){
            webSocketManager = WebSocketManager()
        }
        webSocketManager?.apply {
            disconnect()
            connect(
                url,
                onMessageReceived = { message ->
                    val json = JSON.parseObject(message)
                    when (json.getString("action")){
                        "started"->{    //握手成功
                            Log.d("rtasr", "握手成功！sid: " + json.getString("sid"))
                            // A successful handshake clears the failure state and hides the
                            // reconnect button.
                            reconnectCount = 0
                            connectedFail = false
                            runOnUiThread { ll_connect.visibility = View.GONE }
                            // Checked on the socket callback; initDraft itself is posted to the UI
                            // thread.
                            if (isFirstConnected){
                                runOnUiThread{
                                    //初始首次连接成功后恢复草稿
                                    initDraft()
                                }
                                isFirstConnected = false
                            }
                        }
                        "result"->{     //转写结果
                            val data = json.getString("data")
                            val content = xfyunUtil.getContent(data)
                            runOnUiThread {
                                // Type "1" is a partial result that replaces the previous partial;
                                // type "0" is final and is appended after paragraph formatting.
                                when(content.type) {
                                    "1" -> {
                                        tempContent = content.message
                                        et_content.setText(finalContent.toString() + tempContent)
                                    }
                                    "0" -> {
                                        finalContent.append(
                                            formatSentence(content.message) //分段换行
                                        )
                                        et_content.setText(finalContent)
                                        tempContent = ""
                                        // Copied into the draft data, which the next chronometer
                                        // tick saves.
                                        rtasrData?.title = et_title.text.toString()
                                        rtasrData?.content = et_content.text.toString()
                                    }
                                }
                                if (!isUserScrolling){
                                    // Delayed so the new text is laid out before scrolling to the
                                    // bottom.
                                    nestview.postDelayed(Runnable {
                                        nestview.scrollTo(0,nestview.getChildAt(0).height)
                                    },100)
                                }else{
                                    Log.e("rtasr", "移动了 不滑了")
                                }
                            }
                        }
                        "error"->{
                            Log.e("rtasr", "Error msg = $message")
                            CrashReport.setUserSceneTag(this@RtasrActivity, Config.BUGLY_RTASR_ID)
                            CrashReport.postCatchedException(
                                RuntimeException("$message  audio isPause = ${audioRecorderSender?.isPause}")
                            )
                            //重连
                            if (JSON.parseObject(message).getString("code") == "10700") {
                                reconnect()
                            }
                        }
                    }
                },
                onConnectionFailed = {
                    Log.e("rtasr", "onConnectionFailed")
                    connectedFail = true
                    reconnect()
                    CrashReport.setUserSceneTag(this@RtasrActivity, Config.BUGLY_RTASR_CONNECT_ID)
                    CrashReport.postCatchedException(it)
                }
            )
        }
        // The recorder is created once and stays bound to the first manager, which init reuses
        // instead of replacing.
        if (audioRecorderSender==null){
            audioRecorderSender = AudioRecorderSender(webSocketManager!!)
        }
    }

    /**
     * Adds paragraph breaks: every fifth sentence with terminal punctuation gets "\n\n" after its
     * first terminator, and otherwise, if the current paragraph plus this sentence exceeds 300
     * characters, a break is inserted into finalContent after its last terminator. Example: on the
     * fifth count "好的。继续" becomes "好的。\n\n继续".
     */
    internal fun formatSentence(sentence: String): String {
        var result = sentence
        if (sentence.contains("。")
            || sentence.contains("！")
            || sentence.contains("？")
            || sentence.contains("……")
        ) {
            // Sentences without 。！？ or …… are returned unchanged and not counted.
            resultCount++
            if (resultCount >= 5) {
                resultCount = 0
                result = if (sentence.contains("……")) {
                    sentence.replaceFirst("……", "……\n\n")
                } else {
                    // The lookbehind matches the empty position right after the first 。！？, so the
                    // break follows the punctuation.
                    sentence.replaceFirst("(?<=[。！？])".toRegex(), "\n\n")
                }
            }else {
                // Index of the last character of the latest terminator; for the two-character "……"
                // that is its start plus 1.
                val maxIndex = listOf("。", "！", "？", "……")
                    .map { s -> finalContent.lastIndexOf(s).let { if (it >= 0) it + s.length - 1 else -1 } }
                    .filter { it >= 0 }
                    .maxOrNull() ?: -1
                val lastIndexOfLineBreak = finalContent.lastIndexOf("\n")
                // Paragraph length is the text length after the last line break; with no break
                // lastIndexOf is -1, e.g. 280 + 1 + a 30-character sentence = 311 > 300.
                if (et_content.text.toString().length - lastIndexOfLineBreak + sentence.length > 300 && maxIndex > 0) {
                    // Breaks only when the terminator is not the final character; resultCount
                    // becomes 1 so the incoming sentence counts as the first of the new paragraph.
                    if (maxIndex + 1 < et_content.text.toString().length) {
                        resultCount = 1
                        finalContent = finalContent.insert(maxIndex+1, "\n\n")
                    }
                }
            }

        }
        return result
    }


    /**
     * The annotation runs this method again after the grant, so the second pass reaches the branch
     * that loads the URL.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun requestRecordPermission(){
        val perms = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)){
            EasyPermissions.requestPermissions(
                this, getString(R.string.record_permission),
                RECORD_PERMISSIONS_CODE, *perms)
        }else{
            loadXfRtasrUrl()
            startService()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Any denial closes the screen.
        finish()
    }

    private fun startService(){
        // RecordingService runs alongside recording and is stopped in onDestroy.
        startService(Intent(this, RecordingService::class.java))
    }

    private fun stopService(){
        stopService(Intent(this,RecordingService::class.java))
    }

    internal fun uploadAudio(){
        // checkNotNull throws IllegalStateException if kindId or topicId is null.
        val audioObjectId = UploadUtils.getTopicAudioObjectId(
            checkNotNull(UserManager.kindId), checkNotNull(topicId))
        val audio = UploadAudioFile(
            audioObjectId,
            File("${LibApplication.instance.filesDir.absolutePath}/mp3/output.mp3").absolutePath,
            PublishType.FEED, true, audioDuration,
        )

        val config = UploadUtils.UploadConfig(audio.objectId,object:UploadUtils.CallBackInterface{
            override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
                ToastUtils.toast(getString(R.string.upload_fail))
                // Upload failure closes the screen without deleting the PCM file or the draft.
                finish()
            }

            override fun uploadSucceed(generatedId: String) {
                // The topic record carries the upload's generated id, the title, the confirmed
                // text only (partial text is left out) and the start time; the presenter reports
                // back through onPublish.
                val json = Gson().toJson(TopicAudioBody(topicId.toString(),generatedId,
                    et_title.text.toString(),finalContent.toString(), audioHappenedTime
                ))
                val requestBody = RequestBody.create(MediaType.parse("application/json"),json)
                mPresenter.postTopicRecord(UserManager.userToken?:"",requestBody)
            }
        })
        // Upload progress is ignored; the dialog shows only the conversion progress.
        config.progressCallback = OSSProgressCallback<OSSRequest> { _, _, _ -> }
        UploadUtils().uploadAudio(audio,config)
    }

    override fun onPublish(result: Boolean?) {
        if (result==true){
            // The PCM file is deleted only after a successful publish.
            pcmFile?.delete()
            uploadDialog?.dismiss()
            ToastUtils.toast(getString(R.string.record_published))
            // 通知实时转写已发布
            val msg = Message.obtain(null,Events.COMPLETE_RTASR_PUBLISH)
            EventManager.publishEvent(msg)
            // Closing is delayed 200 ms after the event and toast.
            nestview?.postDelayed(Runnable {
                finish()
            },200)
        }else{
            ToastUtils.toast(getString(R.string.publish_fail))
        }
    }

    override fun onRefresh(isRefreshing: Boolean) {

    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen awake while the activity is in the foreground; onPause clears it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initTips(){
        // The guide bubble shows only on the first visit and hides itself after 5 s.
        if (!UserConfig.hadShowRtasrRecordGuide){
            iv_bubble.visibility = View.VISIBLE
            iv_bubble?.postDelayed(Runnable {iv_bubble.visibility = View.GONE },5000)
            UserConfig.hadShowRtasrRecordGuide = true
        }else{
            iv_bubble.visibility = View.GONE
        }
    }


    internal fun showUploadingDialog(){
        val dialog = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_rtasr_uploading)
            .setNoTitle(true).setCancelable(false)
            .setGravity(Gravity.CENTER).setWrapWidth(true)
            .setAnimationId(R.anim.dialog_fade_in)
            .setOnRootViewReadyListener(object :CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    // progressBar and uploadDialog are set only here, once the dialog's view
                    // exists.
                    progressBar= view.findViewById(R.id.upload_progress_bar)
                    uploadDialog = dialog
                }
            })
        dialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        audioRecorderSender?.stopRecording()
        webSocketManager?.disconnect()
        ct_time.stop()
        uploadDialog?.dismiss()
        stopService()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) audioFocusManager?.stopListening()
        // Cancels a pending reconnect so it cannot fire after the activity is gone.
        nestview.removeCallbacks(reconnectRunnable)
    }

    companion object{
        private const val RECORD_PERMISSIONS_CODE = 16001
        /**
         * Three hours in milliseconds.
         */
        private const val MAX_AUDIO_DURATION = 60*60*3000
        /**
         * The id becomes topicId, which the draft, upload and publish steps require; the title
         * prefills the title field.
         */
        fun start(context: Context?,id: String, title: String) {
            val starter = Intent(context, RtasrActivity::class.java)
            starter.putExtra("id", id)
            starter.putExtra("title", title)
            context?.startActivity(starter)
        }
    }
}
