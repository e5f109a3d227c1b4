// The device's MediaExtractor, MediaMuxer and MediaPlayer (shadows registered with DeviceRunner): a known video's picture
// and sound are read as timed samples, a muxer writes the samples it is given as an MP4 of their span, known to the media
// classes, and the player knows the recordings the recorder wrote by their content.
package com.obviro.device

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.WeakHashMap

/**
 * A video of MediaStoreProvider.media as a phone's extractor reads it: track 0 the picture (a sample a second, the
 * file's bytes spread evenly over its length), track 1 the sound (a small chunk a second), in time order, each a sync
 * sample. Sample `at` is second at / 2 of track at % 2.
 */
@Implements(MediaExtractor::class)
class DeviceMediaExtractor {
    private var video: MediaStoreProvider.Companion.Video? = null
    private var bytes = ByteArray(0)
    private val selected = HashSet<Int>()
    private var at = 0

    private val seconds get() = video?.let { ((it.duration + 999) / 1000).toInt() } ?: 0

    /** The current sample or, when its track isn't selected, the next one that is. */
    private fun moveTo(sample: Int) {
        at = sample
        while (at < 2 * seconds && at % 2 !in selected) at++
    }

    private fun sample(): ByteArray? = when {
        at >= 2 * seconds -> null
        at % 2 == 1 -> ByteArray(SOUND_CHUNK)
        else -> bytes.copyOfRange((at / 2 * bytes.size.toLong() / seconds).toInt(), ((at / 2 + 1) * bytes.size.toLong() / seconds).toInt())
    }

    @Implementation
    fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {
        video = MediaStoreProvider.media[DataSource.toDataSource(context, uri)] ?: throw IOException("Failed to instantiate extractor.")
        bytes = video!!.file.readBytes()
    }

    @Implementation
    fun getTrackCount() = if (video == null) 0 else 2

    @Implementation
    fun getTrackFormat(index: Int): MediaFormat {
        val video = video!!
        val format = if (index == 0) MediaFormat.createVideoFormat("video/avc", video.width, video.height).apply {
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bytes.size / seconds + 1)
        } else MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1).apply {
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, SOUND_CHUNK)
        }
        format.setLong(MediaFormat.KEY_DURATION, video.duration * 1000)
        return format.also { sources[it] = video }
    }

    @Implementation
    fun selectTrack(index: Int) = selected.add(index).let { moveTo(at) }

    @Implementation
    fun unselectTrack(index: Int) = selected.remove(index).let { moveTo(at) }

    /** Any mode lands on the sample at or before the time: every sample is a sync sample. */
    @Implementation
    fun seekTo(timeUs: Long, mode: Int) = moveTo(2 * (timeUs / 1_000_000).coerceIn(0, maxOf(seconds - 1, 0).toLong()).toInt())

    @Implementation
    fun advance(): Boolean {
        moveTo(at + 1)
        return at < 2 * seconds
    }

    @Implementation
    fun getSampleTrackIndex() = if (at < 2 * seconds) at % 2 else -1

    @Implementation
    fun getSampleTime() = if (at < 2 * seconds) at / 2 * 1_000_000L else -1

    @Implementation
    fun getSampleFlags() = if (at < 2 * seconds) MediaExtractor.SAMPLE_FLAG_SYNC else 0

    @Implementation
    fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
        val sample = sample() ?: return -1
        buffer.limit(buffer.capacity()).position(offset)
        buffer.put(sample).limit(offset + sample.size).position(offset)
        return sample.size
    }

    @Implementation
    fun release() {
        video = null
    }

    companion object {
        private const val SOUND_CHUNK = 16

        /** The video each track format handed out came from (the muxer's output takes its first frame). */
        val sources = WeakHashMap<MediaFormat, MediaStoreProvider.Companion.Video>()
    }
}

/**
 * A phone's MediaMuxer: the samples written go into an MP4 file (ftyp, a moov with the movie's and each track's header,
 * the span of the samples' times its length, then an mdat of the samples), which the media classes then know.
 */
@Implements(MediaMuxer::class)
class DeviceMediaMuxer {
    private lateinit var path: String
    private val tracks = ArrayList<MediaFormat>()
    private val samples = ByteArrayOutputStream()
    private var first = Long.MAX_VALUE
    private var last = Long.MIN_VALUE

    @Implementation
    fun __constructor__(path: String, format: Int) {
        this.path = path
        File(path).writeBytes(ByteArray(0))
    }

    @Implementation
    fun addTrack(format: MediaFormat): Int {
        tracks.add(format)
        return tracks.size - 1
    }

    @Implementation
    fun setOrientationHint(degrees: Int) {}

    @Implementation
    fun start() {}

    @Implementation
    fun writeSampleData(track: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        samples.write(ByteArray(info.size).also { buffer.duplicate().apply { limit(info.offset + info.size).position(info.offset) }.get(it) })
        first = minOf(first, info.presentationTimeUs)
        last = maxOf(last, info.presentationTimeUs)
    }

    @Implementation
    fun stop() {
        val span = if (first <= last) (last - first) / 1000 else 0
        val mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, span.toInt()).putInt(20, 0x10000).putShort(24, 0x100).putInt(96, tracks.size + 1)
        val traks = tracks.mapIndexed { i, format ->
            val (width, height) = listOf(MediaFormat.KEY_WIDTH, MediaFormat.KEY_HEIGHT).map { if (format.containsKey(it)) format.getInteger(it) else 0 }
            box("trak", box("tkhd", ByteBuffer.allocate(84).putInt(0, 7).putInt(12, i + 1).putInt(20, span.toInt()).putInt(76, width shl 16).putInt(80, height shl 16).array()))
        }
        val file = File(path)
        file.writeBytes(box("ftyp", "isom\u0000\u0000\u0002\u0000isomiso2avc1mp41".toByteArray()) +
                box("moov", box("mvhd", mvhd.array()), *traks.toTypedArray()) + box("mdat", samples.toByteArray()))
        val picture = tracks.firstOrNull { it.containsKey(MediaFormat.KEY_WIDTH) }
        DeviceMediaExtractor.sources[picture]?.let { source ->
            MediaStoreProvider.know(RuntimeEnvironment.getApplication(), MediaStoreProvider.Companion.Video(file, span, source.width, source.height, source.frame))
        }
    }

    @Implementation
    fun release() {}

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { all, part -> all + part }
        return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
    }
}

/**
 * A phone's MediaPlayer reads a sound file by its content: a recording the recorder wrote (MP3Recorder, a WAV file) is
 * known by its length, its bytes over its header's byte rate.
 */
@Implements(MediaPlayer::class)
class DeviceMediaPlayer : ShadowMediaPlayer() {
    @Implementation
    override fun setDataSource(path: String) {
        val file = File(path)
        val header = file.takeIf { it.length() > 44 }?.inputStream()?.use { input -> ByteArray(44).also { input.read(it) } }
        if (header != null && String(header, 0, 4, Charsets.ISO_8859_1) == "RIFF" && String(header, 8, 4, Charsets.ISO_8859_1) == "WAVE") {
            val byteRate = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(28)
            if (byteRate > 0) addMediaInfo(DataSource.toDataSource(path), MediaInfo(((file.length() - 44) * 1000 / byteRate).toInt(), 0))
        }
        super.setDataSource(path)
    }
}
