/*
 * Gathers app-wide extension and top-level helpers: Glide image loading into ImageViews, date
 * parsing and relative-time text, hashing, URL checks, TextView styling, click throttling and
 * deep-link routing. loadUrl sizes the request, rewrites String URLs through getThumbUrl, and then
 * either lets Glide transform the bitmap or transforms it itself after download. The date
 * formatters parse through toDate, so an unparsable string is treated as the current moment.
 * resolveRoute turns a custom-scheme link into an Intent by its first path segment and hands every
 * other URL to resolveWebPath, which builds a WebActivity Intent.
 */
package com.obviro.teacher.components.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.fragment.InspirationUnionFragment
import com.obviro.library.api.fragment.UnionExampleFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.home.album.special.SpecialPageActivity
import com.obviro.teacher.home.book.admin.AdminClazzFragment
import com.obviro.teacher.home.book.assistant.AssistantActivity
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.education.EducationFragment
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.plan.GrowthPlansActivity
import com.obviro.teacher.home.homeland.NotificationActivity
import com.obviro.teacher.home.index.HomeIndexActivity
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.AgeRange
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.youzan.YouzanActivity
import com.obviro.teacher.publish.PublishActivity
import com.meiqia.meiqiasdk.util.MQIntentBuilder

import io.reactivex.Observable

import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray

/**
 * Loads imageOptions.url in one of two modes. With byGlide, Glide applies TeacherBitmapTransform
 * and shows the placeholder itself; without it, the placeholder is set at once, Glide delivers the
 * raw bitmap, and TeacherTransform runs on it in an Rx chain before the view is updated. In both
 * modes listener.onFinish is called only after a loaded bitmap is handled, not on failure.
 */
fun android.widget.ImageView.loadUrl(
    imageOptions: ImageOptions
) {
    //如果placeholder不为空，且使用ture color
    if (imageOptions.placeholder != null && !imageOptions.byGlide) {
        // In this mode Glide is not given the placeholder, so it has to be put on the view right
        // away.
        setImageBitmap(imageOptions.placeholder)
    }

    //判断这里的context是否存活
    val context = context ?: return
    // A finishing Activity gets no request at all, so nothing is started for a screen that is
    // going away.
    if (context is Activity && context.isFinishing) {
        return
    }

    //glide加载的图片宽度
    val width = when {
        imageOptions.width != -1 -> imageOptions.width
        measuredWidth == 0 -> 300 //TODO measuredWidth是0的情况 - 给一个默认百分比
        else -> measuredWidth //一般是match_parent || wrap_parent || 精确值
    }
    // Only String urls get thumbnail parameters from getThumbUrl; any other model is handed to
    // Glide unchanged.
    val path = if (imageOptions.url is String)
        getThumbUrl(imageOptions.url, width) else imageOptions.url
    // The signature joins path, rotation, corner, width and matrix, so the same URL drawn with
    // another rotation or width gets its own cache entry instead of reusing one.
    val signature = ObjectKey(
        path.toString() +
                imageOptions.rotation.toString() +
                imageOptions.corner.toString() +
                width.toString() +
                imageOptions.matrix.toString()
    )
    val option = RequestOptions()
        .signature(signature)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(imageOptions.priority)
        .apply {
            // The Glide-side transform is added only in byGlide mode; the other mode transforms
            // the bitmap after delivery instead.
            if (imageOptions.byGlide) transform(
                TeacherBitmapTransform(
                    imageOptions.corner,
                    imageOptions.centerCrop,
                    imageOptions.circleCrop,
                    imageOptions.rotation,
                    imageOptions.matrix
                )
            )

            // The placeholder bitmap is wrapped in a BitmapDrawable so Glide can show it while
            // loading.
            if (imageOptions.placeholder != null && imageOptions.byGlide) {
                placeholder(BitmapDrawable(context?.resources, imageOptions.placeholder))
            }
        }

    if (imageOptions.byGlide) {
        Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(option)
            .into(object : BitmapImageViewTarget(this) {
                // super runs first, so the bitmap is on the view before the listener is told.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    imageOptions.listener?.onFinish()
                }
            })
    } else {
        Glide.with(this.context)
            .asBitmap()
            .load(path)
            .apply(option)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                // TeacherTransform gets the bitmap and its own width, and the result is emitted
                // once from Observable.create. The stream is composed with
                // SchedulerUtils.ioToMain() before the view is touched, and errors are only
                // printed.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Observable.create<Bitmap> {
                        TeacherTransform(
                            imageOptions.corner,
                            imageOptions.centerCrop,
                            imageOptions.circleCrop,
                            imageOptions.rotation
                        ).transform(
                            resource,
                            resource.width
                        ).let { bitmap ->
                            it.onNext(bitmap)
                        }
                    }
                        .compose(SchedulerUtils.ioToMain())
                        .subscribe({ bitmap: Bitmap ->
                            //当前图片不处于被回收的状态 && 当前图片的url等于传递过来的url 才可以设置bitmap
                            if (this@loadUrl.tag != null) {
                                // A view with no tag always takes the bitmap. The listener is
                                // still notified when a tag mismatch skips setImageBitmap.
                                if (this@loadUrl.tag == imageOptions.url) {
                                    this@loadUrl.setImageBitmap(bitmap)
                                }
                            } else {
                                this@loadUrl.setImageBitmap(bitmap)
                            }
                            imageOptions.listener?.onFinish()
                        }, { e ->
                            e.printStackTrace()
                        })
                }

                // Failures and clears leave the view as it is, so a placeholder set at the start
                // stays visible and the listener is not called.
                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {}
            })
    }
}

/**
 * Uses Glide's GIF decoding whenever ".gif" appears anywhere in the URL, query string included;
 * every other URL goes through the default loader. Both caches keep source and decoded results on
 * disk.
 */
fun android.widget.ImageView.loadImgOrGif(
    url: String
) {
    //判断这里的context是否存活
    val context = context ?: return
    if (context is Activity && context.isFinishing) {
        return
    }
    if (url.contains(".gif")) {
        Glide.with(context)
            .asGif()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    } else {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }
}

/**
 * Adds an image-processing query parameter only for URLs containing the media host substring
 * below. It asks for a resize that fits thumbWidth with free height and WebP output, so thumbWidth
 * 300 gives w_300. Other URLs come back as rebuilt by Uri and are otherwise unchanged.
 */
fun getThumbUrl(originUrl: String, thumbWidth: Int): String {
    val urlBuilder = Uri.parse(originUrl).buildUpon()
    if (originUrl.contains("media.example")) {
        urlBuilder.appendQueryParameter("x-oss-process", "image/resize,m_lfit,h_0,w_$thumbWidth/format,webp")
    }
    return urlBuilder.toString()
}

/**
 * These wrap Math.abs. As there, Int.MIN_VALUE and Long.MIN_VALUE have no positive counterpart and
 * come back unchanged.
 */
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
 * Formats with the date_format_str pattern. For dates in the current calendar year it drops the
 * first five characters of the result, so that pattern must produce at least five characters ahead
 * of the part to keep.
 */
fun Date.toDateStringByYear(): String {
    val curCalendar = Calendar.getInstance()
    val viewCalendar = Calendar.getInstance()
    viewCalendar.time = this
    return if (viewCalendar.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)) {
        SimpleDateFormat(App.instance.getString(R.string.date_format_str), Locale.CHINA).format(this).substring(5)
    } else {
        SimpleDateFormat(App.instance.getString(R.string.date_format_str), Locale.CHINA).format(this)
    }
}

/**
 * Always uses the full date_format_str pattern, whatever the year.
 */
fun Date.toDateString(): String {
    val c = Calendar.getInstance()
    c.time = this
    return SimpleDateFormat(App.instance.getString(R.string.date_format_str), Locale.CHINA).format(this)
}

/**
 * 5月5日 13:45
 */
fun String.toDetailDateTime(): String {
    // Parses through toDate, so an unparsable string counts as now and shows as just now. Day
    // distance uses DAY_OF_YEAR only inside the same year. A time on the last day of the previous
    // year therefore takes the full-date branch, not yesterday.
    val curCalendar = Calendar.getInstance()
    val viewCalendar = Calendar.getInstance()
    viewCalendar.time = this.toDate()

    return if (curCalendar.get(Calendar.YEAR) == viewCalendar.get(Calendar.YEAR)) {
        // Future times in the same year give diffDay <= 0 and a negative diffSecond, which lands
        // in the first, just-now case.
        val diffDay = curCalendar.get(Calendar.DAY_OF_YEAR) - viewCalendar.get(Calendar.DAY_OF_YEAR)
        if (diffDay <= 0) {
            val diffSecond = (curCalendar.timeInMillis - viewCalendar.timeInMillis) / 1000
            when {
                diffSecond < 60 -> "刚刚"
                // For example, 300 s gives "5分钟前" (5 minutes ago). Exactly 3600 s still gives 60
                // minutes, and 3601 s moves to hours as "1小时前". A time earlier the same day can
                // reach at most 23 hours.
                0 <= diffSecond && 3600 >= diffSecond -> "${diffSecond / 60}分钟前"
                else -> "${diffSecond / 3600}小时前"
            }
        } else if (diffDay == 1) {
            "昨天 ${SimpleDateFormat("HH:mm", Locale.CHINA).format(this.toDate())}"
        } else if (diffDay == 2) {
            "前天 ${SimpleDateFormat("HH:mm", Locale.CHINA).format(this.toDate())}"
        } else {
            // Older days of this year show month, day and time; other years add the year.
            SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(this.toDate())
        }
    } else {
        SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(this.toDate())
    }
}

/**
 * Uses the same buckets as toDetailDateTime, but without clock times. Yesterday and the day before
 * show words only, and 3 to 10 days show "N天前" (diffDay 4 gives "4天前"). Older days this year show
 * month and day, and other years show the full date.
 */
fun String.toFlowDateTime(): String {
    val curCalendar = Calendar.getInstance()
    val viewCalendar = Calendar.getInstance()
    viewCalendar.time = this.toDate()

    return if (curCalendar.get(Calendar.YEAR) == viewCalendar.get(Calendar.YEAR)) {
        val diffDay = curCalendar.get(Calendar.DAY_OF_YEAR) - viewCalendar.get(Calendar.DAY_OF_YEAR)
        if (diffDay <= 0) {
            val diffSecond = (curCalendar.timeInMillis - viewCalendar.timeInMillis) / 1000
            when {
                diffSecond < 60 -> "刚刚"
                0 <= diffSecond && 3600 >= diffSecond -> "${diffSecond / 60}分钟前"
                else -> "${diffSecond / 3600}小时前"
            }
        } else if (diffDay == 1) {
            "昨天"
        } else if (diffDay == 2) {
            "前天"
        } else if (3 <= diffDay && 10 >= diffDay) {
            "${diffDay}天前"
        } else {
            SimpleDateFormat("M月d日", Locale.CHINA).format(this.toDate())
        }
    } else {
        SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(this.toDate())
    }
}

/**
 * Gives the full year, month and day, with toDate's fallback to now on bad input.
 */
fun String.toNormalDateTime(): String {
    return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(this.toDate())
}

/** yyyy-MM-dd HH:mm:ss Z */
fun String.formatDate(format: String): String {
    // Parses the receiver with toDate's fixed pattern, then formats it with the caller's pattern.
    // The receiver must match the fixed pattern, not format, and a failed parse formats the
    // current time.
    return SimpleDateFormat(format, Locale.CHINA).format(this.toDate())
}

/** yyyy-MM-dd HH:mm:ss Z */
fun String.toDate(): Date{
    // Any parse failure, including a missing zone offset for Z, returns the current time. Callers
    // therefore never see an exception from here.
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.CHINA).parse(this)
    } catch (e: Exception) {
        Date()
    }
}

/** yyyy-MM-dd */
fun String.byDate(): Date{
    // On failure, falls back to the epoch day parsed from the literal below with the same pattern,
    // which is midnight in the device's default time zone.
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(this)
    } catch (e: Exception) {
        val defaultDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1970-01-01")
        val date = Date()
        date.time = defaultDate.time
        date
    }
}

/**
 * Locale.CHINA keeps month and weekday names Chinese whatever the device locale is.
 */
fun Date.formatBy(format: String): String {
    return SimpleDateFormat(format, Locale.CHINA).format(this)
}

fun String.decodeURL(): String {
    // Decodes percent escapes as UTF-8 and turns '+' into a space. A malformed escape makes
    // URLDecoder throw IllegalArgumentException.
    return URLDecoder.decode(this, StandardCharsets.UTF_8.toString())
}

fun String.formatToDate(format: String): Date{
    return try {
        // Unlike the helpers above, this uses the device default locale. It falls back to the
        // current time on any failure, including an invalid pattern.
        SimpleDateFormat(format).parse(this)
    } catch (e: Exception) {
        Date()
    }
}

fun String.getMD5Value(): String {
    val digest = MessageDigest.getInstance("MD5")
    digest.update(this.toByteArray())
    val buf = StringBuffer()
    digest.digest().map {
        // Each signed byte of the MD5 of the UTF-8 bytes is shifted into 0..255 and padded to two
        // hex digits: -1 becomes 255, "ff", and 10 becomes "0a". The result is 32 lowercase
        // characters.
        var i = it.toInt()
        if (i < 0) {
            i += 256
        }
        if (i < 16) {
            buf.append("0")
        }
        buf.append(Integer.toHexString(i))
    }.let { return buf.toString() }
}

fun String.getSha1Value(): String {
    return MessageDigest
        .getInstance("SHA-1")
        .digest(this.toByteArray())
        .joinToString("") {
            // %02x on a Byte prints its unsigned value, so -1 gives "ff". The result is 40
            // lowercase hex characters.
            String.format("%02x", it)
        }
}

fun Map<String, Any?>?.getString(key: String): String? {
    // A null map or missing key gives null. A JSONArray becomes its JSON text, and any other value
    // its toString.
    return when (val obj = this?.get(key)) {
        is String -> obj
        is JSONArray ->obj.toString()
        else -> obj?.toString()
    }
}

fun String?.isHttpUrl(): Boolean {
    if (this == null || this.isBlank()) return false
    return try {
        val uri = Uri.parse(this)
        // True only for http or https with a non-empty host. Relative paths, other schemes and
        // blank strings give false.
        uri.scheme in listOf("http", "https") && !uri.host.isNullOrEmpty()
    } catch (e: Exception) {
        false
    }
}

/**
 * Whether [other] has this URL's scheme, host and port; the path is ignored. False if this URL has no host. Ports
 * are compared as parsed, so an implicit port (-1) does not match the same port written out.
 */
fun String.isSameSiteAs(other: String): Boolean {
    val expected = Uri.parse(this)
    val current = Uri.parse(other)
    // Scheme and host compare ignoring case, and two null schemes count as equal.
    return expected.host != null &&
            expected.scheme.equals(current.scheme, ignoreCase = true) &&
            expected.host.equals(current.host, ignoreCase = true) &&
            expected.port == current.port
}

/**
 * Shows the today string for the current day. Other days this year drop the first five characters
 * of the date_format_str result, and other years use the full pattern.
 */
fun Date.toSelectTime(): String {
    val curCalendar = Calendar.getInstance()
    val viewCalendar = Calendar.getInstance()
    viewCalendar.time = this

    val isInAYear =
        curCalendar.get(Calendar.YEAR) == viewCalendar.get(Calendar.YEAR)

    return if (isInAYear) {
        if (curCalendar.get(Calendar.DAY_OF_YEAR) == viewCalendar.get(Calendar.DAY_OF_YEAR)) {
            App.instance.getString(R.string.today)
        } else {
            this.formatBy(App.instance.getString(R.string.date_format_str)).substring(5)
        }
    } else {
        this.formatBy(App.instance.getString(R.string.date_format_str))
    }
}

/** 发送类型文字 **/
fun FeedQuery.Activity.getSendType(): String {
    // Selected-children posts show the count of collected plus uncollected students, with a null
    // list counting as 0: 3 and 2 give sent_count with 5. Guardian-only posts show the partial
    // label, and every other visible type shows the all label.
    return if (this.visibleType() == VisibleTypeEnum.SELECTED_CHILDREN) {
        App.instance.applicationContext.getString(
            R.string.sent_count,
            (this.collectStudents()?.size ?: 0) + (this.unCollectStudents()?.size ?: 0)
        )
    } else {
        if (this.visibleType() == VisibleTypeEnum.ONLY_GUARDIANS) {
            App.instance.getString(R.string.publish_type_part)
        } else {
            App.instance.applicationContext.getString(R.string.publish_type_all)
        }
    }
}

/**
 * Returns the URI path for no scheme or a file scheme. For content URIs it reads MediaStore's DATA
 * column from the first row, and keeps the path when the cursor is null, empty or lacks that
 * column. Other schemes also return the path, or an empty string.
 */
fun android.net.Uri.getRealPath(): String {
    var retVal = this.path ?: ""
    when (this.scheme) {
        null -> {
            retVal = this.path ?: ""
        }
        "file" -> {
            retVal = this.path ?: ""
        }
        "content" -> {
            val c = App.instance.contentResolver.query(this, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            c?.also {
                if (c.moveToFirst()) {
                    val columnIndex = c.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (columnIndex > -1) {
                        retVal = c.getString(columnIndex)
                    }
                }
                c.close()
            }
        }
    }
    return retVal
}

fun Context.getVersionCode(): Int {
    // Reads the version code from this context's own package entry.
    return this.packageManager.getPackageInfo(this.packageName, 0).versionCode
}

/**
 * Writes the bitmap as JPEG at quality compress (0 to 100) to path, replacing any existing file.
 * path must contain a file separator, because the directory is cut at the last one. mkdir creates
 * only that last directory, so its parent must already exist.
 */
@Throws(IOException::class)
fun Bitmap.save(path: String, compress: Int) {
    val separator = java.io.File.separator
    val dirPath = path.substring(0, path.lastIndexOf(separator))
    val dir = java.io.File(dirPath)
    if (!dir.exists()) {
        dir.mkdir()
    }
    val images = java.io.File(path)
    if (images.exists()) {
        images.delete()
    }
    val fos = FileOutputStream(path)
    this.compress(Bitmap.CompressFormat.JPEG, compress, fos)
    fos.close()
}

/** TextView set 期望收集家庭/已收集人数 **/
fun TextView.setCollectCount(has: Int, not: Int) {
    // Passes has and the total has + not, so has 3 and not 2 give 3 and 5. Only the text before
    // the first '/' is colored and bolded, so the formatted string must contain a '/'.
    val attr = context.getString(R.string.collect_detail, has, not + has)
    val styleAttr = SpannableStringBuilder(attr).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3e3c46)),
            0,
            attr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            attr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    text = styleAttr
}

/** TextView set 自定义Drawable **/
fun TextView.setCustomDrawable(drawable: Int, position: Position, width: Int, height: Int) {
    // Bounds are set explicitly to width by height. The drawable takes one side and the other
    // three are cleared; a missing resource gives null, which clears all four.
    val leftDra = ContextCompat.getDrawable(context, drawable)
    leftDra?.setBounds(0, 0, width, height)

    when (position) {
        Position.LEFT -> setCompoundDrawables(leftDra, null, null, null)
        Position.TOP -> setCompoundDrawables(null, leftDra, null, null)
        Position.RIGHT -> setCompoundDrawables(null, null, leftDra, null)
        Position.BOTTOM -> setCompoundDrawables(null, null, null, leftDra)
    }
}

/** TextView set 自定义Drawable **/
fun TextView.setCustomDrawable(drawable: Int, position: Position) {
    // Same placement, but sized by the drawable's intrinsic bounds.
    val leftDra = ContextCompat.getDrawable(context, drawable)

    when (position) {
        Position.LEFT -> setCompoundDrawablesWithIntrinsicBounds(leftDra, null, null, null)
        Position.TOP -> setCompoundDrawablesWithIntrinsicBounds(null, leftDra, null, null)
        Position.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(null, null, leftDra, null)
        Position.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(null, null, null, leftDra)
    }
}

/**
 * An Activity must be neither destroyed nor finishing. Any other non-null context passes unless it
 * is an Application, and null never passes.
 */
fun checkContextCanShowDialog(context: Context?): Boolean {
    var canShow = false
    if (context != null) {
        if (context is Activity) {
            if (!context.isDestroyed && !context.isFinishing) {
                canShow = true
            }
        } else {
            //有可能为提示弹出的Application
            canShow = context !is Application
        }
    }
    return canShow
}

/**
 * Under an hour prints MM:SS, so 125 gives "02:05". Otherwise it prints HH:MM:SS: 3725 gives
 * minute 62, hour 1, minute 2, second 5, "01:02:05". Zero or negative gives "00:00".
 */
fun Long.secToTime(): String {
    var timeStr = ""
    var hour = 0
    var minute = 0
    var second = this.toInt()
    if (second <= 0) {
        return "00:00"
    } else {
        minute = second / 60
        if (minute < 60) {
            second %= 60
            timeStr = unitFormat(minute) + ":" + unitFormat(second)
        } else {
            hour = minute / 60
            // More than 99 hours is capped at this fixed text.
            if (hour > 99) return "99:59:59"
            minute %= 60
            // Subtracting whole hours and minutes leaves 0 to 59 seconds.
            second = (second - hour * 3600 - minute * 60)
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
        }
    }
    return timeStr
}

/**
 * Zero-pads 0 to 9 to two digits. Negatives and values from 10 up print as they are, so 100 stays
 * three digits.
 */
fun unitFormat(i: Int): String {
    return if (i < 0) {
        i.toString()
    } else if (i in 0..9) {
        "0" + Integer.toString(i)
    } else {
        i.toString()
    }
}

/**
 * Runs the listener, then disables the view for 1000 ms so a second tap in that window is ignored.
 * Since isEnabled is set after the listener, a listener that changes the enabled state is
 * overridden for that second.
 */
fun View.setClick(listener:() -> Unit) {
    setOnClickListener {
        listener()
        isEnabled = false
        postDelayed({
            isEnabled = true
        }, 1000)
    }
}

/**
 * Looks the value up in a fixed table of the first twenty Fibonacci terms. Values above 6765, zero
 * and negatives all give false.
 */
fun isFibNumber(n: Int): Boolean =
    intArrayOf(1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765).contains(n)

/**
 * Terms 1 and 2 are both 1, so pos 5 gives 5. Each call recomputes both smaller terms.
 */
fun getFibNumber(pos: Int):Int{
    return if(pos == 1 || pos == 2){
        1
    }else{
        getFibNumber(pos - 1) + getFibNumber(pos - 2)
    }
}

/**
 * @description: 解析路由地址，返回对应的Intent
 * @param url String
 * @param context Context?
 * @return Intent?
 */
fun resolveRoute(context: Context?, url: String?, h5EnterPage: String = ""): Intent? {
    // A null context, or a null or empty url, returns no Intent.
    if (context == null || url == null || url.isEmpty()) return null
    val pageUrl = Uri.parse(url)
    // Only the custom scheme and host pair below is routed in-app. Any other scheme, http
    // included, goes to resolveWebPath, while the custom scheme with another host returns null.
    when {
        pageUrl.scheme == "kid17" -> {
            if (pageUrl.host == "teacher") {
                // The first path segment picks the screen; a missing or unknown segment falls
                // through to null.
                pageUrl.pathSegments.getOrNull(0)?.run {
                    when (this) {
                        "web" -> {
                            // 8 is the length of "web?url=". Everything after it is taken raw,
                            // without decoding, so the nested URL keeps its own query and
                            // ampersands.
                            val url = url.substring(url.indexOf("web?url=") + 8)
                            val pageUrl = Uri.parse(url)
                            return if (url.isNotEmpty() && pageUrl != null) {
                                resolveWebPath(url, context, h5EnterPage)
                            } else {
                                null
                            }
                        }
                        "publishTeacherActivity" -> {
                            // Outside class range, a toast explains the refusal and no Intent is
                            // returned.
                            return if (UserConfig.inClazzRange) {
                                PublishActivity.newIntent(context, true)
                            } else {
                                ToastUtils.toast(context.getString(R.string.switch_clazz_publish))
                                null
                            }
                        }
                        "courseLibraryDetail" -> {
                            // Requires a non-empty id. The current UserManager.clazzId is passed
                            // along as it is, possibly null.
                            val id = pageUrl.getQueryParameter("id")
                            val clazzId = UserManager.clazzId
                            if (null != id && id.isNotEmpty()) {
                                return InspirationDetailActivity.newIntent(context, id, clazzId)
                            }
                            return null
                        }
                        "index" -> {
                            return HomeIndexActivity.newIntent(context, fromPath = true)
                        }

                        "conversation" -> {
                            // The client info for MQIntentBuilder mixes keys labelled kindergarten
                            // and class with name, tel and avatar fields. The avatar comes from
                            // the user_avatar preference.
                            val clientInfo = HashMap<String, String?>()
                            clientInfo["幼儿园"] = UserManager.kindName
                            clientInfo["班级"] = UserManager.clazzName
                            clientInfo["name"] = UserManager.userName
                            clientInfo["tel"] = UserManager.userPhone
                            clientInfo["avatar"] = Prefs.getString("user_avatar")
                            return MQIntentBuilder(context).updateClientInfo(clientInfo).setCustomizedId(Config.meiqiaUserId).build()
                        }

                        "growthPlan" -> {
                            // Outside class range this returns null without the toast that
                            // publishing shows.
                            return if (UserConfig.inClazzRange) {
                                GrowthPlansActivity.newIntent(context)
                            } else {
                                null
                            }
                        }

                        "albumTab" -> {
                            return HomeActivity.newIntent(context, true, 3)
                        }

                        "guardianActivity" -> {
                            // This and the three class-scoped entries below share one shape. In
                            // class range they open the named fragment with the current class id,
                            // or an empty one. Otherwise they open AdminClazz and hand it the
                            // target fragment name, here "ClazzFeeds".
                            val title = context.getString(R.string.family_time)
                            val argument = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                            return if (UserConfig.inClazzRange) {
                                CommonFragmentActivity.newIntent(context, "ClazzFeeds", title, argument)
                            } else {
                                CommonFragmentActivity.newIntent(context, "AdminClazz", title, AdminClazzFragment.prepareArgument("ClazzFeeds"))
                            }
                        }

                        "teacherTask" -> {
                            val title = context.getString(R.string.home_work)
                            val argument = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                            return if (UserConfig.inClazzRange) {
                                CommonFragmentActivity.newIntent(context, "HomeTasks", title, argument)
                            } else {
                                CommonFragmentActivity.newIntent(context, "AdminClazz", title, AdminClazzFragment.prepareArgument("HomeTasks"))
                            }
                        }

                        "shareDetail", "noticeDetail" -> {
                            // Both keys open the same screen. The ?: return null leaves
                            // resolveRoute itself when id is absent.
                            val id = pageUrl.getQueryParameter("id") ?: return null

                            return NotificationActivity.newIntent(context, id)
                        }

                        "homeland" -> {
                            val title = context.getString(R.string.notice_share)
                            val argument = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                            return if (UserConfig.inClazzRange) {
                                CommonFragmentActivity.newIntent(context, "Homeland", title, argument)
                            } else {
                                CommonFragmentActivity.newIntent(context, "AdminClazz", title, AdminClazzFragment.prepareArgument("Homeland"))
                            }
                        }

                        "teacherActivity" -> {
                            val title = context.getString(R.string.class_feed)
                            val argument = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                            return if (UserConfig.inClazzRange) {
                                CommonFragmentActivity.newIntent(context, "Feeds", title, argument)
                            } else {
                                CommonFragmentActivity.newIntent(context, "AdminClazz", title, AdminClazzFragment.prepareArgument("Feeds"))
                            }
                        }

                        "teacherActivityDetail" -> {
                            val id = pageUrl.getQueryParameter("id")
                            if (id != null) {
                                return FeedActivity.newIntent(context, id)
                            }
                            return null
                        }

                        "teacherTaskDetail" -> {
                            val id = pageUrl.getQueryParameter("id")
                            if (id != null) {
                                return HomeworkActivity.newIntent(context, id)
                            }
                            return null
                        }

                        "accompanyDetail" -> {
                            // Needs both id and bgColor, else null. h5Url is everything after the
                            // first "h5Url=" in the raw link, so parameters placed after it become
                            // part of that URL. bgColor gains a '#', so FFAA00 becomes #FFAA00.
                            pageUrl.getQueryParameter("id")?.let {  id ->
                                val h5Url = url.substring(url.indexOf("h5Url=") + 6)
                                // This return null leaves resolveRoute, not just the let block.
                                val bgColor = "#" + (pageUrl.getQueryParameter("bgColor") ?: return null)
                                return AccompanyDetailActivity.newIntent(
                                    context,
                                    h5Url,
                                    id,
                                    bgColor,
                                    UserManager.clazzId
                                )
                            }
                            return null
                        }

                        "specialPage" -> {
                            return SpecialPageActivity.newIntent(context, UserManager.clazzId ?: "", "path")
                        }

                        "assistant" -> {
                            return AssistantActivity.newIntent(context)
                        }

                        "mall" -> {
                            // Opens the mall only when a URL is stored in Prefs under the
                            // POINTS_MALL key; otherwise returns null.
                            return Prefs.getString(DocumentEnum.POINTS_MALL.toString())?.run {
                                YouzanActivity.newIntent(context, this)
                            }
                        }

                        "thirdPartWeb" -> {
                            // 17 is the length of "thirdPartWeb?url=", so the rest of the raw link
                            // is passed on undecoded.
                            val url = url.substring(url.indexOf("thirdPartWeb?url=") + 17)

                            return ThirdPartyInternalWebActivity.newIntent(context, url)
                        }

                        "evaluation" -> {
                            // Unlike the other class-scoped entries, evaluation has no AdminClazz
                            // fallback and returns null outside class range.
                            return if (UserConfig.inClazzRange) {
                                val title = context.getString(R.string.develop_evaluation)
                                val argument = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                                CommonFragmentActivity.newIntent(context, "EvaluationList", title, argument)
                            } else {
                                null
                            }
                        }

                        "clover" -> {
                            return CloverActivity.newIntent(context, fromPath = true)
                        }

                        "collection" -> {
                            // An empty id is accepted; only an absent id gives null.
                            val id = pageUrl.getQueryParameter("id")

                            return if (id != null) {
                                InspirationCollectionActivity.newIntent(context, id, false)
                            } else {
                                null
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        else -> return resolveWebPath(url, context, h5EnterPage)
    }

    // Reached when the host differs, or when the first segment is missing or unknown.
    return null
}

private fun resolveWebPath(url: String, context: Context?, h5EnterPage: String = ""): Intent? {
    // This local actually records whether to hide the toolbar. From the first "showToolbar"
    // occurrence, any &-separated piece that starts with showToolbar and ends with false sets it.
    // So a=1&showToolbar=false gives a WebConfig with showToolbar false, and an absent parameter
    // keeps the toolbar.
    val showToolbar = if (url.contains("showToolbar=")) {
        var shouldHide = false
        url.substring(url.indexOf("showToolbar")).split("&").forEach {
            if (it.startsWith("showToolbar") && it.endsWith("false")) {
                shouldHide = true
            }
        }
        shouldHide
    } else {
        false
    }

    // A null context yields null. enterPath carries h5EnterPage through unchanged.
    return WebActivity.newIntent(context ?: return null, url, config = WebConfig().apply {  
        this.showToolbar = !showToolbar
        this.enterPath = h5EnterPage
    })
}

/** union 类型转化成inspirtation类型 */
fun UnionExampleFragment.toInspiration(): Inspiration {
    // Each image becomes a library Image marked fully loaded (progress 100), and a video becomes a
    // cover Image wrapping a Video with its duration. The metadata's union fragment must be
    // present, since !! throws NullPointerException otherwise. The remaining constructor arguments
    // are fixed values.
    val baseExampleFragment = this.fragments().baseExampleFragment()
    val metaData = this.metadata()
    val inspirationUnionFragment:InspirationUnionFragment? = metaData?.fragments()?.inspirationUnionFragment()
    val imageList =  mutableListOf<Image>()
    baseExampleFragment.images()?.let {
        it.forEach { it ->
            val image = Image(
                    it.id(),
                    it.url(),
                    it.rotation().toFloat(),
                    false,
                    it.width().toInt(),
                    it.height().toInt(),
                    progress = 100,
                    origin = Image.Origin.LIBRARY
            )
            imageList.add(image)
        }
    }

    return Inspiration(
        baseExampleFragment.id(),
        InspirationFragment.Metadata.Fragments(inspirationUnionFragment!!),
        baseExampleFragment.type(),
        null,
        "",
        0,
        true,
        false,
        AgeRange(0,0),
        ArrayList(),
        0,
        null,
        imageList,
        baseExampleFragment.video()?.let {
            // The cover Image takes the video's own image id, URL, rotation and size, with
            // isVideoCover set.
            Image(
                    it.image().id(),
                    it.image().url(),
                    it.image().rotation().toFloat(),
                    false,
                    it.image().width().toInt(),
                    it.image().height().toInt(),
                    isVideoCover = true,
                    origin = Image.Origin.LIBRARY,
                    video = Video(
                            it.id(),
                            it.url(),
                            duration = it.duration().toLong(),
                            origin = Image.Origin.LIBRARY
                    )
            )
         },
        null,
        null,
        false)
    }

/** 精品课列表 toInspiration */
fun InspirationListQuery.Node.toInspiration(): Inspiration {
    // Same mapping as the UnionExampleFragment conversion, but id, type, images and video are read
    // directly from the list node. A node without metadata or its union fragment throws at the !!
    // below.
    val inspirationUnionFragment:InspirationUnionFragment? = this.metadata()?.fragments()?.inspirationUnionFragment()
    val imageList =  mutableListOf<Image>()
    this.images()?.let { images ->
        images.forEach { it ->
            val image = Image(
                    it.id(),
                    it.url(),
                    it.rotation().toFloat(),
                    false,
                    it.width().toInt(),
                    it.height().toInt(),
                    progress = 100,
                    origin = Image.Origin.LIBRARY
            )
            imageList.add(image)
        }
    }

    return Inspiration(
            this.id(),
            InspirationFragment.Metadata.Fragments(inspirationUnionFragment!!),
            this.type(),
            null,
            "",
            0,
            true,
            false,
            AgeRange(0,0),
            ArrayList(),
            0,
            null,
            imageList,
            this.video()?.let {
                Image(
                        it.image().id(),
                        it.image().url(),
                        it.image().rotation().toFloat(),
                        false,
                        it.image().width().toInt(),
                        it.image().height().toInt(),
                        isVideoCover = true,
                        origin = Image.Origin.LIBRARY,
                        video = Video(
                                it.id(),
                                it.url(),
                                duration = it.duration().toLong(),
                                origin = Image.Origin.LIBRARY
                        )
                )
            },
            null,
            null,
            false)
}

/**
 * Runs block only when no element is null, passing the list with nulls removed. An empty
 * collection counts as all non-null, so block runs with an empty list. The block's result is
 * discarded.
 */
inline fun <T: Any, R> Collection<T?>.whenAllNotNull(block: (List<T>) -> R) {
    if (all { it != null }) block(filterNotNull())
}

fun Activity.isDestroy(): Boolean {
    // Finishing alone is enough; isDestroyed is checked only from API 17 up.
    return isFinishing || (Build.VERSION.SDK_INT >= 17 && isDestroyed) 
}

