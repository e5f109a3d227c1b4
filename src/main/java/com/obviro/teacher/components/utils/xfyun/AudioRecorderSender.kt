/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and streams it through WebSocketManager,
 * appending the same bytes to a file. startRecording launches an IO coroutine that loops until
 * stopRecording clears isRecording. pause and resume only flip isPause, which swaps microphone
 * data for zero-filled silence. Every fourth pass, the peak amplitude goes to onWave on the main
 * thread. The coroutine's file writes and the close in stopRecording share one lock on this
 * object.
 */
package com.obviro.teacher.components.utils.xfyun

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import java.io.File
import java.io.FileOutputStream

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
*@info:讯飞语音听写服务音频录制实现
*采样率必须为 16000，位深为 16bit，单声道 40ms 发送 1280B 数据
 */
class AudioRecorderSender(
    private val webSocketManager: WebSocketManager
) {
    // 采样率 16000 16bit 带一个符号位
    private val sampleRateHz = 16000
    private var audioRecord: AudioRecord? = null
    var isRecording = false
    var isPause = false
    private var pcmFileOs: FileOutputStream? = null
    private var job: Job? = null

    @SuppressLint("MissingPermission")
    fun startRecording(pcmFile: File, onWave: (Float) -> Unit) {
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioEncoding = AudioFormat.ENCODING_PCM_16BIT
        // Twice the platform minimum, which gives the recorder headroom beyond the 1280-byte
        // reads.
        val bufferSize = AudioRecord.getMinBufferSize(sampleRateHz, channelConfig, audioEncoding) * 2

        // Opened in append mode, so repeated recordings into one file add to its end.
        pcmFileOs = FileOutputStream(pcmFile, true)
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRateHz,
            channelConfig,
            audioEncoding,
            bufferSize
        )

        if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            throw IllegalStateException("AudioRecord initialization failed!")
        }

        isRecording = true
        audioRecord?.startRecording()
        // 每40ms发送1280字节的音频数据
        val sendInterval = 40L
        // 1280 bytes is 40 ms of audio: 16000 samples/s × 2 bytes × 0.04 s.
        val buffer = ByteArray(1280)

        job = CoroutineScope(Dispatchers.IO).launch {
            while (isRecording) {
                if (isPause) {
                    //发送静默音频
                    val buffer = ByteArray(1280) { 0x00 }
                    webSocketManager.sendAudioData(buffer)
                    delay(sendInterval)
                    continue
                }
                val bytesRead = audioRecord?.read(buffer, 0, buffer.size) ?: 0
                if (bytesRead > 0) {
                    webSocketManager.sendAudioData(buffer.copyOf(bytesRead)) // 发送音频数据
                    // isRecording is checked again inside the lock, so no write lands after
                    // stopRecording has cleared the flag and closed the stream.
                    synchronized(this@AudioRecorderSender) { if (isRecording) pcmFileOs?.write(buffer, 0, bytesRead) }
                }
                ++count
                // count runs 1, 2, 3, 4 and resets at 4, so onWave fires once every four loop
                // passes.
                if (count > 3) {
                    count = 0
                    val normalizedVolume = calculatePeakAmplitude(buffer, buffer.size)
                    withContext(Dispatchers.Main) {
                        onWave.invoke(normalizedVolume)
                    }
                }
                delay(sendInterval/2)
            }
        }
    }

    var count = 0

    /**
     * PCM字节数据转换为音量计算
     * @param buffer PCM字节数组
     * @param bytesRead 读取的字节数
     * @return 归一化音量值（0-1）
     */
    private fun calculatePeakAmplitude(buffer: ByteArray, bytesRead: Int): Float {
        var maxAmplitude = 0
        for (i in 0 until bytesRead step 2) {
            // Little-endian: the signed high byte keeps the sign, so bytes 0x34, 0x12 give 0x1234
            // = 4660, about 0.142 of Short.MAX_VALUE. bytesRead must be even.
            val sample = (buffer[i + 1].toInt() shl 8) or (buffer[i].toInt() and 0xFF)
            maxAmplitude = maxOf(maxAmplitude, abs(sample))
        }
        return maxAmplitude.toFloat() / Short.MAX_VALUE
    }

    fun pause() {
        isPause = true
    }

    fun resume() {
        isPause = false
    }

    fun stopRecording() {
        isRecording = false
        isPause = false
        job?.cancel()
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        synchronized(this) { pcmFileOs?.close() }
    }
}
