/*
 * Hides the QR-code guide bubble on the browser activity and opens a centred dialog that shows a
 * QR code for the video currently on screen. When the dialog's root view is ready, the callback
 * reads the activity's current image and feed info, draws the code and fills in the title and time
 * lines. A save button renders the dialog's picture area to a bitmap and writes it to the gallery,
 * and a close button dismisses the dialog. All data is read from the activity at the moment the
 * view is built, not when the action is created.
 */
package com.obviro.teacher.browser

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.QrcodeUtil
import com.obviro.teacher.components.utils.formatDate
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.bubble.BubbleTextView
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.netease.nim.uikit.common.util.media.ImageUtil

class QrcodeGuideAction(private val activity: BrowserActivity) : () -> Unit {
    override fun invoke() {
        // The bubble is hidden before the dialog is built, so it stays hidden even when the
        // current item has no video.
        activity.findViewById<BubbleTextView>(R.id.bubble_qrcode_guide).visibility = View.GONE
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_video_qrcode)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_qrcode_logo)
                        val imagePosition = activity.currentPos
                        val image = activity.images[imagePosition]
                        // Only a video with a non-null path gets a code; for a plain image or a
                        // null path the callback returns before any view is filled or any click
                        // handler is set.
                        val qrcode = if (image.video != null) {
                            val video = image.video ?: return
                            // The video path is encoded into a square bitmap 145 dp on each side,
                            // converted to pixels, black on white, with the decoded logo passed
                            // in.
                            QrcodeUtil.createQRCodeBitmap(video.path ?: return, DensityUtil.dip2px(145f), DensityUtil.dip2px(145f), "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.35f)
                        } else {
                            return
                        }
                        view.findViewById<ImageView>(R.id.iv_video_qrcode).setImageBitmap(qrcode)
                        // A null feed info counts as blank, so the title line is hidden; otherwise
                        // the title is wrapped in 《》.
                        if (activity.qrcodeFeedInfo?.title.isNullOrBlank()) {
                            view.findViewById<TextView>(R.id.feed_title).visibility = View.GONE
                        } else {
                            view.findViewById<TextView>(R.id.feed_title).visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.feed_title).text = "《${activity.qrcodeFeedInfo?.title}》"
                        }
                        // Without a name the time line shows only the date in yyyy.MM.dd form;
                        // with a name it shows the name, a space, then the date.
                        if (activity.qrcodeFeedInfo?.name.isNullOrBlank()) {
                            view.findViewById<TextView>(R.id.feed_time).text = activity.qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")
                        } else {
                            view.findViewById<TextView>(R.id.feed_time).text = "${activity.qrcodeFeedInfo?.name} ${activity.qrcodeFeedInfo?.date?.formatDate("yyyy.MM.dd")}"
                        }
                        view.findViewById<TextView>(R.id.tv_save_qrcode).setClick {
                            // The bitmap is taken from the picture_view layout as currently drawn,
                            // so it holds the code and the text lines; a toast appears only when
                            // saving succeeds, and a failure is silent.
                            val bitmap = ImageUtil.createBitmap(view.findViewById<LinearLayout>(R.id.picture_view))
                            if (bitmap != null) {
                                if (FileUtils.saveImgToGallery(activity, bitmap)) {
                                    ToastUtils.toast(activity.getString(R.string.save_qrcode_success))
                                }
                            }
                        }
                        view.findViewById<ImageView>(R.id.iv_close).setClick {
                            dialog.dismiss()
                        }
                    }
                })
        // The dialog is attached to the activity's fragment manager.
        builder.show(activity.supportFragmentManager)
    }

}
