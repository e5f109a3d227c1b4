/*
 * Shows a privacy-consent dialog that the user can close only with its two buttons, and reports
 * the choice through the onSubmit and onDismiss callbacks that the caller assigns before showing
 * it. The window is set up in onCreateView before the layout is inflated, and onStart sizes it to
 * 80% of the screen width. onViewCreated fills the content text from an HTML string resource and
 * wires the click listeners. Accepting saves the consent in UserConfig and starts the app's SDKs,
 * and tapping the text opens the privacy page in WebActivity.
 */
package com.obviro.teacher.login

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity

class AgreePrivacyDialogFragment : DialogFragment() {

    /**
     * Both callbacks default to empty lambdas, so the buttons still work if the caller never
     * assigns them. They are plain properties, so a fragment recreated by the system goes back to
     * these defaults.
     */
    var onSubmit: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    companion object {
        /**
         * Takes no arguments and puts nothing in a Bundle, so it returns the same thing as calling
         * the constructor directly.
         */
        fun newInstance(
        ): AgreePrivacyDialogFragment {
            val fragment = AgreePrivacyDialogFragment()
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            // A window feature must be requested before the dialog gets its content view, which is
            // why this runs before the layout is returned.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
        // Along with setCanceledOnTouchOutside(false), this also blocks the back key, so only the
        // two buttons can close the dialog.
        isCancelable = false
        // 去除默认背景
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return inflater.inflate(R.layout.agree_privacy_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)

        // Example: a display 1080 px wide gives a dialog 864 px wide, with its height following
        // the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialog_content)?.apply {
            text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                                getString(R.string.user_agreement_and_privacy_tips),
                                Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(getString(R.string.user_agreement_and_privacy_tips))
                    }
        }
        requireView().findViewById<TextView>(R.id.dialog_cancel)?.setOnClickListener {
            dismiss()
            onDismiss()
        }
        requireView().findViewById<TextView>(R.id.dialog_ok)?.setOnClickListener {
            // The dialog is dismissed and the caller is notified before the consent flag is saved
            // and the SDKs are started.
            dismiss()
            onSubmit()
            UserConfig.hadAgreePrivacy = true
            App.instance.initAllSdk()
        }
        // Tapping anywhere on the content text opens the privacy page, not only on a link inside
        // it.
        requireView().findViewById<TextView>(R.id.dialog_content)?.setOnClickListener {
            context?.let { WebActivity.start(it, "https://static.teacherapp.example/static-html/privacy-teacher.html") }
        }
    }
}
