/*
 * Shows a server-defined popup for one screen location as a dialog, or tells the caller to move
 * on. queryPopupWindow fetches the popup and checks shouldShowDialog. When the popup passes,
 * generateWindow downloads its image through getImage and loadImage, and Glide decodes the file
 * into a drawable. showWindow then pairs a layout with a view listener chosen by style and hands
 * the configured builder back to be shown. The listeners fill in the views, route clicks through
 * resolveRoute, and report each click with clickWindow.
 */
package com.obviro.teacher.business

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.api.Config
import com.obviro.library.api.HomePopupWindowQuery
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.api.type.PopupStyleEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.api.ApiCommonService
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.formatToDate
import com.obviro.teacher.components.utils.resolveRoute
import com.obviro.teacher.components.utils.secToTime
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

import io.reactivex.Observable
import io.sentry.Sentry

import java.io.File
import java.util.Locale

/**
 * The class keeps no state besides apiService, which is used both to query popups and to report
 * clicks.
 */
class PopupWindowManager(private val apiService: ApiCommonService) {

    /**
     * Without a context or fragment manager this returns at once and never calls callback.next().
     */
    fun queryPopupWindow(context: Context?, fragmentManager: FragmentManager?, location: PopupLocationEnum, callback: CallBackPopupWindow) {
        if (context == null || fragmentManager == null) {
            return
        }
        // A query error is printed and sent to Sentry, and then callback.next() lets the caller
        // continue as if no popup existed.
        apiService.queryPopupWindow(location).compose(SchedulerUtils.ioToMain()).subscribe({ popupWindowDetail ->
            if (popupWindowDetail != null && shouldShowDialog(popupWindowDetail)) {
                // When the popup is shown, callback.next() is not called from here; the builder is
                // shown on fragmentManager once the image has been decoded.
                generateWindow(popupWindowDetail, context) { builder ->
                    builder.show(fragmentManager)
                }
            } else {
                callback.next()
            }
        }, { throwable ->
            throwable.printStackTrace()
            Sentry.capture(throwable)
            callback.next()
        })
    }

    private fun shouldShowDialog(popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail): Boolean {
        val videoUrl = Uri.parse(popupWindowDetail.href()).getQueryParameter("videoUrl")
        if (videoUrl != null && videoUrl.isNotEmpty()) {
            // With a null content disposition and MIME type, the file name is guessed from the URL
            // alone.
            val fileName = URLUtil.guessFileName(videoUrl, null, null)
            val path = Config.MEDIA_DOWNLOAD_PATH + fileName
            val file = File(path)
            if (!(file.isFile && file.exists())) {
                downLoadVideo(videoUrl, fileName)
                return false
            }
        }
        return true
    }

    private fun downLoadVideo(videoUrl: String, fileName: String) {
        HttpUtils.downloadVideo(App.instance, videoUrl, fileName)
    }

    /**
     * targetWidth is 80% of the screen width; on a 1080 px screen that is 864 px. It bounds only
     * the decoding of non-GIF images.
     */
    private fun generateWindow(popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail, context: Context, callback: (CustomDialogFragment.Builder) -> Unit) {
        val layoutResId = getLayoutResFromStyle(popupWindowDetail)
        val targetWidth = (DensityUtil.getScreenWidth(context) * 0.8).toInt()
        val imageUrl = popupWindowDetail.url()

        getImage(context, imageUrl).compose(SchedulerUtils.ioToMain()).subscribe({ file ->
            if (popupWindowDetail.url().toLowerCase(Locale.CHINA).endsWith(".gif")) {
                Glide.with(context).asGif().load(file).into(object : SimpleTarget<GifDrawable>() {
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        showWindow(popupWindowDetail, resource, context, layoutResId, callback)
                    }
                })
            } else {
                // A static image is decoded within a targetWidth by targetWidth box.
                Glide.with(context).asDrawable().load(file).into(object : SimpleTarget<Drawable>(targetWidth, targetWidth) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        showWindow(popupWindowDetail, resource, context, layoutResId, callback)
                    }
                })
            }
        }, { throwable ->
            throwable.printStackTrace()
        })
    }

    /**
     * The listener is chosen by the same ONLY_IMAGE test as getLayoutResFromStyle, so the
     * image-only layout always gets the image-only listener and every other style gets the
     * compound pair.
     */
    private fun showWindow(popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail, image: Drawable, context: Context, layoutResId: Int, callback: (CustomDialogFragment.Builder) -> Unit) {
        val listener = when (popupWindowDetail.style()) {
            PopupStyleEnum.ONLY_IMAGE -> getImageWindowViewListener(image, popupWindowDetail, context)
            else -> getCompoundWindowViewListener(image, popupWindowDetail, context)
        }

        // The builder is made non-cancelable, so the dialog closes only through the click handlers
        // set by the listeners.
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(layoutResId)
                .setWidthPercentage(DIALOG_WIDTH_PERCENT)
                .setOnRootViewReadyListener(listener)

        callback(builder)
    }

    private fun getLayoutResFromStyle(popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail) =
            when (popupWindowDetail.style()) {
                PopupStyleEnum.ONLY_IMAGE -> R.layout.dialog_common_home_image
                else -> R.layout.dialog_common_home_compound
            }

    /**
     * Fills the compound layout with the image, the popup name as title, an action button labelled
     * with buttonTitle, and an optional close button.
     */
    private fun getCompoundWindowViewListener(image: Drawable, popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail, context: Context): CustomDialogFragment.OnRootViewReadyListener {
        return object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {

                // compute image size
                view.findViewById<ImageView>(com.bridelin.teacher.R.id.dialog_content).let {
                    fixImageRatio(it, image)
                    it.setImageDrawable(image)
                    // The cast holds because generateWindow loaded GIF URLs with asGif, which
                    // yields a GifDrawable.
                    if (popupWindowDetail.url().toLowerCase(Locale.CHINA).endsWith(".gif")) {
                        (image as GifDrawable?)?.start()
                    }
                }

                view.findViewById<TextView>(R.id.dialog_title)?.text = popupWindowDetail.name()
                view.findViewById<TextView>(R.id.dialog_action_jump)?.let {
                    it.text = popupWindowDetail.buttonTitle()
                    it.setOnClickListener {

                        // If resolveRoute yields no intent there is no navigation, but the click
                        // is still reported and the dialog dismissed.
                        val intent = resolveRoute(context, popupWindowDetail.href(), "popupSystem")
                        if (intent != null) {
                            context.startActivity(intent)
                        }
                        clickWindow(popupWindowDetail)
                        dialog.dismiss()
                    }
                }

                view.findViewById<ImageView>(R.id.dialog_action_close).let {
                    // When hasCloseButton is false the button is only hidden; its dismiss listener
                    // is still attached.
                    if (!popupWindowDetail.hasCloseButton() && it != null) {
                        it.visibility = View.GONE
                    }
                    it?.setOnClickListener { dialog.dismiss() }
                }
            }
        }
    }

    /**
     * Sets the ConstraintLayout ratio from the drawable's intrinsic size: a drawable 600 wide and
     * 300 high gives "w,300:600". The view must use ConstraintLayout params or the cast throws,
     * and a null image leaves the params unchanged.
     */
    private fun fixImageRatio(imageView: ImageView, image: Drawable?) {
        if (image != null) {
            val layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "w," + image.intrinsicHeight + ":" + image.intrinsicWidth
            }
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * No scheduler is applied here; the response is only logged and an error is only printed.
     */
    private fun clickWindow(popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail) {
        apiService.clickPopupWindow(popupWindowDetail.id())
                .subscribe({
                    LogUtils.d("clickWindow:$it")
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Here the whole image is the tap target, doing what the action button does in the compound
     * layout, and an optional purchase-date label is added.
     */
    private fun getImageWindowViewListener(image: Drawable, popupWindowDetail: HomePopupWindowQuery.PopupWindowDetail, context: Context): CustomDialogFragment.OnRootViewReadyListener {
        return object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {

                // compute image size
                view.findViewById<ImageView>(com.bridelin.teacher.R.id.dialog_content).let {
                    fixImageRatio(it, image)
                    it.setImageDrawable(image)
                    if (popupWindowDetail.url().toLowerCase(Locale.CHINA).endsWith(".gif")) {
                        (image as GifDrawable?)?.start()
                    }
                    it.setOnClickListener {

                        val intent = resolveRoute(context, popupWindowDetail.href(), "popupSystem")
                        if (intent != null) {
                            context.startActivity(intent)
                        }
                        clickWindow(popupWindowDetail)
                        dialog.dismiss()
                    }
                }

                view.findViewById<ImageView>(R.id.dialog_action_close).let {
                    if (!popupWindowDetail.hasCloseButton() && it != null) {
                        it.visibility = View.GONE
                    }
                    it?.setOnClickListener { dialog.dismiss() }
                }

                if (popupWindowDetail.showBuyDate()) {
                    val view = view.findViewById<TextView>(R.id.dialog_date)
                    val targetWidth = (DensityUtil.getScreenWidth(context) * DIALOG_WIDTH_PERCENT).toInt()
                    // The label's top margin scales with the dialog width. On a 1080 px screen
                    // targetWidth is 864; if dip2px scales by 3, the margin is 423 * 864 / 873 =
                    // 418 px after integer division.
                    val marginTop = DensityUtil.dip2px(141.0f) * targetWidth / DensityUtil.dip2px(291.0f)
                    (view.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = marginTop
                    // Milliseconds from now until endAt. A missing or unparsable endAt gives 0,
                    // which selects the static date range below.
                    val duration = popupWindowDetail.endAt()?.formatToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")?.time?.minus(DateUtil.getCurrentTime())
                            ?: 0L
                    // The countdown runs only when the end is in the future and at most one day
                    // away (86,400,000 ms). Ending in two hours gives 7,200,000 ms, which ticks
                    // each second. Ending in three days shows a fixed range such as "3.1" to
                    // "3.15".
                    if (duration > 0L && duration <= DateUtils.DAY_IN_MILLIS) {
                        val countDownTimer = object : Timer(duration, DateUtils.SECOND_IN_MILLIS) {
                            override fun onTick(millisUntilFinished: Long) {
                                super.onTick(millisUntilFinished)
                                view?.let {
                                    // Remaining milliseconds are cut to whole seconds before
                                    // secToTime formats them.
                                    it.text = context.getString(R.string.purchase_date_count_down, (millisUntilFinished / 1000).secToTime())
                                }
                            }
                        }
                        countDownTimer.start()
                    } else {
                        // Start and end are shown as month.day without zero padding; a missing
                        // date passes null into the string.
                        view.text = context.getString(R.string.purchase_date, popupWindowDetail.startAt()?.byDate()?.formatBy("M.d"), popupWindowDetail.endAt()?.byDate()?.formatBy("M.d"))
                    }
                }
            }
        }
    }

    /**
     * target.get() blocks until Glide has the file, so this must not run on the main thread. It
     * emits one file, never completes, and a load error is passed downstream.
     */
    private fun getImage(context: Context, url: String): Observable<File> {
        return Observable.create<File> { emitter ->
            loadImage(context, url).subscribe({ target ->
                val file = target.get()
                emitter.onNext(file)
            }, { throwable -> emitter.onError(throwable) })
        }
    }

    /**
     * Submits a Glide file download sized to DIALOG_WIDTH_PERCENT of the screen width and emits
     * the FutureTarget at once, without waiting for the download; getImage does the blocking wait.
     */
    private fun loadImage(context: Context, url: String): Observable<FutureTarget<File>> {
        return Observable.create<FutureTarget<File>> { emitter ->
            val targetWidth = (DensityUtil.getScreenWidth(context) * DIALOG_WIDTH_PERCENT).toInt()
            val futureTarget = Glide.with(context).asFile().load(url).submit(targetWidth, targetWidth)
            emitter.onNext(futureTarget)
        }
    }

    /**
     * next() is the caller's signal that no popup was shown, so it may proceed.
     */
    interface CallBackPopupWindow {
        fun next()
    }

    companion object {
        /**
         * Fraction of the screen width used for the dialog width, the image download size and the
         * date-label margin; generateWindow uses the same 0.8 as a literal.
         */
        const val DIALOG_WIDTH_PERCENT = 0.8f
    }

}
