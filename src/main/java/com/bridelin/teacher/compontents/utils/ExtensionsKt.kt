/*
 * Kotlin extension helpers used across the app for image loading, date text, hashing, file paths,
 * version lookups and styled TextView content. The main path is ImageView.loadUrl: it works out a
 * target size and request URL, has Glide decode a bitmap, transforms that bitmap on a background
 * task and posts it back to the UI thread. The date helpers build on each other: toTimeString
 * parses a timestamp and then calls Date.format, and toSelectTime calls formatBy. Several helpers
 * read string resources through App.instance, so that instance must exist before they are called.
 */
package com.bridelin.teacher.compontents.utils

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.api.fragment.GatherFragment

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.text.Charsets

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/**
 * extension apis
 */

/**
 * glide load to imageView
 */
fun ImageView.loadUrl(context: Context?, url: Any?, corner: Float = -1f,
                      placeholder: Bitmap? = null, rotation: Float = -1f,
                      centerCrop: Boolean = false, circleCrop: Boolean = false,
                      priority: Priority = Priority.NORMAL, listener: PhotoLoadFinishListener? = null,
                      width: Int = -1) {
    // The placeholder is shown at once, and again in onLoadStarted, so the view is never blank
    // while the request is pending.
    if (placeholder != null)
        setImageBitmap(placeholder)
    // A view that has not been measured yet reports 0, so a fallback size of 300 is used to keep
    // the override size positive.
    val mHeight = if (measuredHeight == 0) {
        300
    } else {
        measuredHeight
    }
    // A width of -1 means no caller width was given, so the measured width is used, or 300 when
    // the view is unmeasured.
    val targetWidth = if (width == -1) {
        if (measuredWidth == 0) {
            300
        } else {
            measuredWidth
        }
    } else {
        width
    }
    // images from the image host are resized and converted to webp on the server side
    val result = if (url is String && url.startsWith("http://img.photos.example")) {
        "$url?x-oss-process=image/resize,m_lfit,h_0,w_$targetWidth/format,webp"
    } else
        url
    // The cache signature joins the URL, rotation and width, so the same image requested at
    // another width or rotation gets its own disk-cache entry. For example, a host image at width
    // 720 gets a URL ending in "w_720/format,webp".
    val options = RequestOptions().dontAnimate()
            .signature(ObjectKey(result.toString() + rotation.toString() + targetWidth.toString()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(priority)
            .override(targetWidth, mHeight)
    Glide.with(context)
            .asBitmap().load(result)
            .apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadStarted(errorDrawable: Drawable?) {
                    if (placeholder != null) setImageBitmap(placeholder)
                }

                override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                    if (resource != null) {
                        // The transform runs off the main thread, and only the final
                        // setImageBitmap and listener call are posted to the UI thread.
                        TaskUtils.execute(Runnable {
                            val r = TeacherTransform(corner, centerCrop, circleCrop, rotation)
                                    .transform(resource, targetWidth, mHeight)
                            launch(UI) {
                                // When the view has a tag, the bitmap is applied only if that tag
                                // equals the original url, not the resized one. A view reused for
                                // another url therefore does not show a late result. The listener
                                // still fires in either case.
                                if (tag != null) {
                                    if (tag == url) {
                                        setImageBitmap(r)
                                    }
                                } else {
                                    setImageBitmap(r)
                                }
                                listener?.onFinish()
                            }
                        })
                    }
                }

                // A failed load also calls onFinish, so callers are notified whether or not an
                // image arrives.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener?.onFinish()
                }
            })
}

fun Int.abs(): Int {
    return Math.abs(this)
}

fun Long.abs(): Long {
    return Math.abs(this)
}

fun Float.abs(): Float {
    return Math.abs(this)
}

fun Double.abs(): Double {
    return Math.abs(this)
}

/**
 * A string that cannot be parsed yields the current time, not null.
 */
fun String.toDate(): Date? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.CHINA)
        sdf.parse(this)
    } catch (e: Exception) {
        Date()
    }
}

/**
 * A string that cannot be parsed is returned unchanged, so callers always get displayable text.
 */
fun String.toTimeString(): String {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.CHINA)
        val date = sdf.parse(this)
        date.format()
    } catch (e: Exception) {
        this
    }
}

/**
 * Outside the current year the full pattern is used. Otherwise substring(5) drops the first five
 * characters of the formatted text.
 */
fun Date.toSelectTime(): String? {
    val today = Calendar.getInstance()
    val c = Calendar.getInstance()
    c.time = this
    return when {
        today[Calendar.DAY_OF_YEAR] == c[Calendar.DAY_OF_YEAR] -> App.instance.getString(R.string.today)
        today[Calendar.YEAR] != c[Calendar.YEAR] -> formatBy(App.instance.getString(R.string.date_format_str))
        else -> formatBy(App.instance.getString(R.string.date_format_str))?.substring(5)
    }
}

fun Date.toDateString(): String {
    val now = Calendar.getInstance()
    val today = Calendar.getInstance()
    today.time = this
    // This is the same year check as toSelectTime. Only same-year dates lose their first five
    // formatted characters.
    return if (today[Calendar.YEAR] == now[Calendar.YEAR]) {
        SimpleDateFormat(App.instance.getString(R.string.date_format_str), Locale.CHINA).format(this).substring(5)
    } else {
        SimpleDateFormat(App.instance.getString(R.string.date_format_str), Locale.CHINA).format(this)
    }
}

/**
 * The result is lowercase hex, two characters per digest byte, so 32 characters in total.
 */
fun String.getMD5Value(): String {
    val bmd5 = MessageDigest.getInstance("MD5")
    val bytes = this.toByteArray(charset = Charsets.UTF_8)
    bmd5.update(bytes)
    val buf = StringBuffer()
    for (b in bmd5.digest()) {
        // Kotlin bytes are signed, so negatives are shifted into 0..255. For example, byte -1
        // becomes 255, which prints as "ff".
        var i: Int = b.toInt()
        if (i < 0) {
            i += 256
        }
        // A leading zero keeps single-digit values two characters wide. For example, 10 becomes
        // "0a".
        if (i < 16) {
            buf.append("0")
        }
        buf.append(Integer.toHexString(i))
    }
    return buf.toString()
}

fun Date.formatBy(format: String): String? {
    return SimpleDateFormat(format, Locale.CHINA).format(this)
}

fun Date.format(): String {
    val today = Calendar.getInstance()
    val now = Calendar.getInstance()
    now.time = this
    return when {
        // Seconds elapsed are bucketed. 0..60 gives the just-now text, 61..3600 gives minutes, and
        // anything else gives whole hours. Tracing step 125: the outer test is true, the inner
        // test is false, so the result is 125/60 = 2 minutes. Step 7300 gives 7300/3600 = 2 hours.
        today[Calendar.YEAR] == now[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] -> {
            val margin = (today.timeInMillis - now.timeInMillis) / 1000
            val step = (today.timeInMillis - now.timeInMillis) / 1000
            when {
                0 > step || 60 < step -> when {
                    61 > step || 3600 < step -> (margin / 3600).toString() + "小时前"
                    else -> (margin / 60).toString() + "分钟前"
                }
                else -> "刚刚"
            }
        }
        // Yesterday and the day before are only detected within the same calendar year, because
        // DAY_OF_YEAR is compared alongside YEAR.
        today[Calendar.YEAR] == now[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] - 1 == now[Calendar.DAY_OF_YEAR] -> "昨天"
        today[Calendar.YEAR] == now[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] - 2 == now[Calendar.DAY_OF_YEAR] -> "前天"
        today[Calendar.YEAR] == now[Calendar.YEAR] -> SimpleDateFormat("MM月dd日", Locale.CHINA).format(this)
        else -> SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(this)
    }
}

fun FeedQuery.Feed.getSendType(): String {
    return when (sent_type()) {
        "group" -> App.instance.applicationContext.getString(R.string.sent_count, child_count())
        "gather" -> App.instance.getString(R.string.publish_type_part)
        else -> App.instance.applicationContext.getString(R.string.publish_type_all)
    }
}

fun GatherFragment.getGatheredCount(gathered: Boolean): String {
    return if (gathered) {
        App.instance.applicationContext.getString(R.string.gathered_count, gathered_child_count())
    } else {
        App.instance.applicationContext.getString(R.string.not_gathered_count, not_gathered_child_count())
    }
}

fun Uri.getRealPath(): String {
    val scheme = this.scheme
    // The plain path is the default result. It is replaced only when a content query returns a row
    // with a DATA column.
    var path: String = this.path
    if (scheme == null)
        path = this.path
    else if (ContentResolver.SCHEME_FILE == scheme) {
        path = this.path
    } else if (ContentResolver.SCHEME_CONTENT == scheme) {
        val cursor = App.instance.contentResolver.query(this, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (columnIndex > -1) {
                    path = cursor.getString(columnIndex)
                }
            }
            // The cursor is closed whether or not a row was read.
            cursor.close()
        }
    }
    return path
}

fun Context.getVersionCode(): Int {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.versionCode
}

fun Bitmap.save(path: String, compress: Int) {
    // The path must contain a separator, since lastIndexOf returning -1 would make substring(0,
    // -1) throw. mkdir creates only the last directory level.
    val dir = path.substring(0, path.lastIndexOf(File.separator))
    val f = File(dir)
    if (!f.exists()) f.mkdir()
    File(path).apply {
        // An existing file is deleted first, so the bitmap is written as a fresh JPEG at the given
        // quality.
        if (exists()) {
            delete()
        }
        FileOutputStream(path).apply {
            compress(Bitmap.CompressFormat.JPEG, compress, this)
            close()
        }
    }
}

fun String.getApkName(): String {
    // Everything after the last "/" is returned. A string with no "/" comes back whole, because -1
    // + 1 is 0.
    return substring(lastIndexOf("/") + 1)
}

fun Context.getVersionCodeFromApk(path: String): Int {
    val packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    // -1 signals that the archive could not be parsed into package info.
    return packageInfo?.versionCode ?: -1
}

fun TextView.setCollectCount(has: Int, not: Int) {
    val collectStr = context.getString(R.string.collect_detail, has, not)
    val span = SpannableStringBuilder(collectStr)
    // Only the text before the first "/" is colored, so the formatted resource string must contain
    // "/".
    span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.feed_title)), 0, collectStr.indexOf("/"), Spanned.SPAN_MARK_MARK)
    text = span
}

fun TextView.setReadInfo(unread: Int, all: Int) {
    // With nothing unread, the plain all-read text is shown without any span.
    if (unread == 0) {
        text = context.getString(R.string.all_read)
    } else {
        val collectStr = context.getString(R.string.unread_detail, unread, all)
        val span = SpannableStringBuilder(collectStr)
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.feed_title)), 0, collectStr.indexOf("/"), Spanned.SPAN_MARK_MARK)
        text = span
    }
}

fun TextView.setCustomDrawable(@DrawableRes drawable: Int, position: Position,
                               width: Int, height: Int) {
    val pauseDrawable = ContextCompat.getDrawable(context, drawable)
    // setCompoundDrawables uses the drawable's own bounds, so they are set here to the requested
    // size. A missing drawable leaves every side null, which clears the compound drawables.
    pauseDrawable?.setBounds(0, 0, width, height)
    when (position) {
        Position.LEFT -> setCompoundDrawables(pauseDrawable, null, null, null)
        Position.TOP -> setCompoundDrawables(null, pauseDrawable, null, null)
        Position.RIGHT -> setCompoundDrawables(null, null, pauseDrawable, null)
        Position.BOTTOM -> setCompoundDrawables(null, null, null, pauseDrawable)
    }
}
