// The device's media store: stands in for the phone's MediaStore provider (authority "media"), holding the pictures
// and videos of src/test/resources/device/media for the start and the tests, their lengths known to the media classes.
package com.obviro.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileDescriptor
import java.nio.ByteBuffer

/**
 * The device's media store (the platform's MediaStore provider, authority "media"): the pictures and videos shipped
 * with the start (src/test/resources/device/media: three pictures, a video of 8 s and one of 310 s, longer than the
 * 300 s the app's trimmer keeps, each with a sound track) and what the app saves there. The videos' lengths, sizes and
 * first frames are made known to the platform's media classes (MediaMetadataRetriever, MediaPlayer, and the device's
 * MediaExtractor and MediaMuxer of DeviceMedia.kt), which decode nothing on this host.
 */
class MediaStoreProvider : ContentProvider() {
    private class Item(val id: Long, val file: File, val mime: String, val duration: Long, val width: Int, val height: Int)

    private val items = ArrayList<Item>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaColumns._ID, MediaColumns.DATA, MediaColumns.MIME_TYPE, MediaColumns.DISPLAY_NAME,
                MediaColumns.SIZE, MediaColumns.DATE_ADDED, MediaColumns.DURATION, MediaColumns.WIDTH, MediaColumns.HEIGHT)
        // The device keeps no thumbnails: a reader of one (an image loader) loads the picture itself.
        if ("thumbnails" in uri.pathSegments) return MatrixCursor(columns)
        // The one selection the device knows: by MIME type (the pickers' "mime_type IN (?, …)").
        val mimes = args?.takeIf { selection?.contains(MediaColumns.MIME_TYPE) == true }?.toSet()
        return MatrixCursor(columns).apply {
            matching(uri).filter { mimes == null || it.mime in mimes }.sortedByDescending { it.file.lastModified() }.forEach { item ->
                addRow(columns.map { column ->
                    when (column) {
                        MediaColumns._ID -> item.id
                        MediaColumns.DATA -> item.file.path
                        MediaColumns.MIME_TYPE -> item.mime
                        MediaColumns.DISPLAY_NAME -> item.file.name
                        MediaColumns.SIZE -> item.file.length()
                        MediaColumns.DATE_ADDED, MediaColumns.DATE_MODIFIED -> item.file.lastModified() / 1000
                        MediaColumns.DATE_TAKEN -> item.file.lastModified()
                        MediaColumns.DURATION -> item.duration
                        MediaColumns.WIDTH -> item.width
                        MediaColumns.HEIGHT -> item.height
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> if (item.mime.startsWith("video/")) 3 else 1
                        else -> null
                    }
                })
            }
        }
    }

    /** The items of a collection (images, video, files) or the one item a URI names. */
    private fun matching(uri: Uri): List<Item> {
        val id = uri.lastPathSegment?.toLongOrNull()
        return items.filter { item ->
            (id == null || item.id == id) && when (uri.pathSegments.getOrNull(1)) {
                "images" -> item.mime.startsWith("image/")
                "video" -> item.mime.startsWith("video/")
                "audio" -> item.mime.startsWith("audio/")
                else -> true
            }
        }
    }

    override fun getType(uri: Uri) = matching(uri).singleOrNull()?.mime

    /** A file the app saves (a picture, a download): its row first, its content then written through openFile. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString(MediaColumns.DISPLAY_NAME) ?: "file_${System.currentTimeMillis()}"
        val mime = values?.getAsString(MediaColumns.MIME_TYPE) ?: "application/octet-stream"
        return add(File(dir(), name).apply { createNewFile() }, mime)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = matching(uri).singleOrNull()?.file ?: throw java.io.FileNotFoundException("$uri")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode)).also { opened[it.fileDescriptor] = file }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = matching(uri).count { items.remove(it) && it.file.delete() }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    private fun dir() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }

    private fun add(file: File, mime: String, duration: Long = 0, width: Int = 0, height: Int = 0): Uri {
        val item = Item((items.maxOfOrNull { it.id } ?: 0) + 1, file, mime, duration, width, height)
        items.add(item)
        val base = if (mime.startsWith("video/")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(base, item.id)
    }

    companion object {
        private val videos = ArrayList<File>()

        /** The file behind each descriptor the store handed out, as a phone's kernel knows it. */
        val opened = java.util.WeakHashMap<FileDescriptor, File>()

        /** The media store's video whose bytes a file holds (a copy the app cut or saved), as a phone reads a file by its content. */
        fun videoLike(path: String): String? = File(path).takeIf { it.isFile }?.readBytes()?.let { bytes -> videos.firstOrNull { it.length() == bytes.size.toLong() && it.readBytes().contentEquals(bytes) }?.path }

        /** Puts the start's media into the device's store, the videos known to the media classes. */
        fun install(context: Context) {
            val store = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
            val shipped = File(MediaStoreProvider::class.java.getResource("/device/media")!!.toURI()).listFiles()!!.sortedWith(compareBy({ !it.name.endsWith(".mp4") }, { it.name }))
            shipped.forEachIndexed { i, source ->
                val file = source.copyTo(File(store.dir(), source.name), overwrite = true)
                // Taken a minute apart: the videos first, then the pictures (the newest, shown first), in the order of their names.
                file.setLastModified(System.currentTimeMillis() - (shipped.size - i) * 60_000L)
                if (!file.name.endsWith(".mp4")) {
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size, options) }
                    store.add(file, options.outMimeType ?: "image/jpeg", 0, options.outWidth, options.outHeight)
                    return@forEachIndexed
                }
                val (duration, width, height) = mp4(file.readBytes())
                val uri = store.add(file, "video/mp4", duration, width, height)
                // Its first frame, taken from the video when it was made (device/media-frames/<name>.jpg).
                val frame = File(source.parentFile.parentFile, "media-frames/${source.nameWithoutExtension}.jpg").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                know(context, Video(file, duration, width, height, frame), DataSource.toDataSource(context, uri))
                videos.add(file)
            }
        }

        /** A video as the media classes know it: its file, length (ms), picture size and first frame. */
        class Video(val file: File, val duration: Long, val width: Int, val height: Int, val frame: Bitmap)

        /** The videos the device's MediaExtractor reads, by each name of theirs. */
        val media = HashMap<DataSource, Video>()

        /** Makes a video known by its path, its file URI and the other names given: its length, size and frame to the
         *  retriever and the player, its picture and sound to the extractor (DeviceMediaExtractor). */
        fun know(context: Context, video: Video, vararg names: DataSource) {
            listOf(DataSource.toDataSource(video.file.path), DataSource.toDataSource(context, Uri.fromFile(video.file)), *names).forEach { source ->
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "${video.duration}")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "${video.width}")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "${video.height}")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
                // Robolectric's getFrameAtTime() with no time asks for the frame at 1 µs.
                listOf(-1L, 0L, 1L).forEach { time -> ShadowMediaMetadataRetriever.addFrame(source, time, video.frame) }
                ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(video.duration.toInt(), 0))
                media[source] = video
            }
        }

        /** An MP4's length in ms (its movie header) and its picture's size (the first track header with one). */
        private fun mp4(bytes: ByteArray): Triple<Long, Int, Int> {
            val text = String(bytes, Charsets.ISO_8859_1)
            val buffer = ByteBuffer.wrap(bytes)
            val mvhd = text.indexOf("mvhd") + 4
            val v1 = bytes[mvhd].toInt() == 1
            val scale = buffer.getInt(mvhd + if (v1) 20 else 12)
            val length = if (v1) buffer.getLong(mvhd + 24) else buffer.getInt(mvhd + 16).toLong() and 0xffffffffL
            var tkhd = text.indexOf("tkhd")
            while (tkhd > 0) {
                val end = tkhd - 4 + buffer.getInt(tkhd - 4)
                val width = buffer.getInt(end - 8) shr 16
                if (width > 0) return Triple(length * 1000 / scale, width, buffer.getInt(end - 4) shr 16)
                tkhd = text.indexOf("tkhd", tkhd + 4)
            }
            return Triple(length * 1000 / scale, 0, 0)
        }
    }
}

/** The device's MediaMetadataRetriever reads a video file by its content: a copy of a media store video has its length and frames. */
@Implements(MediaMetadataRetriever::class)
class DeviceMediaMetadataRetriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(path: String) = super.setDataSource(MediaStoreProvider.videoLike(path) ?: path)

    /** A descriptor of a store's file reads that file. */
    @Implementation
    override fun setDataSource(fd: FileDescriptor, offset: Long, length: Long) =
            MediaStoreProvider.opened[fd]?.let { setDataSource(it.path) } ?: super.setDataSource(fd, offset, length)

    /** Any time answers the closest frame known: the first frame, the only one made of each video. */
    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap? = super.getFrameAtTime(timeUs, option) ?: super.getFrameAtTime(1, option)

    @Implementation
    override fun getScaledFrameAtTime(timeUs: Long, option: Int, dstWidth: Int, dstHeight: Int): Bitmap? =
            super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight) ?: getFrameAtTime(timeUs, option)?.let { Bitmap.createScaledBitmap(it, dstWidth, dstHeight, true) }
}
