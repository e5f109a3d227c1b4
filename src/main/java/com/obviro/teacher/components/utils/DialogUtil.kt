/*
 * Builds and shows the app's dialogs from a single stateless object. Each function either drives a
 * ConfirmDialog builder (a list menu or a message with buttons) or a CustomDialogFragment inflated
 * from a layout, and wires the caller's lambdas to clicks. CustomDialogFragment views are filled
 * in the root-view-ready callback, which runs after the layout is inflated, and each dialog is
 * shown on the given FragmentManager. Some dialogs read shared state: PublishManager's pending
 * list picks the cancel-upload wording, Prefs supplies web URLs, and UserConfig.inClazzRange
 * switches the class-limit button between closing and opening a page. Only
 * showPermissionDescriptionDialog returns its fragment to the caller.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

/**
 * Holds no fields, so each call builds a new dialog and nothing is shared between calls.
 */
object DialogUtil {
    /**
     * Shows a list menu whose items come from video_longClick or photo_longClick, chosen by
     * isVideo.
     */
    fun showSaveFileDialog(context: Context, isVideo: Boolean, action: () -> Unit) {
        ConfirmDialog(context).builder.setCancelable(true)
                .setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, if (isVideo) context.resources.getStringArray(R.array.video_longClick) else context.resources.getStringArray(R.array.photo_longClick)))
                { dialog, which ->
                    if (which != 0) {
                        // Any index other than 0 closes the menu without running action.
                        dialog.dismiss()
                    } else {
                        // Only the first menu entry, index 0, triggers the caller's action, which
                        // runs before the dialog is dismissed.
                        action()
                        dialog.dismiss()
                    }
                }
                .show()
    }

    /**
     * Shows the comment_click_menu list. Index 0 runs action and then dismisses; every other index
     * matches no when branch, so this handler does nothing for it.
     */
    fun showDeleteCommentDialog(context: Context, action: () -> Unit) {
        ConfirmDialog(context).builder.setCancelable(true)
                .setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, context.resources.getStringArray(R.array.comment_click_menu)))
                { dialog, which ->
                    when (which) {
                        0 -> {
                            action()
                            dialog.dismiss()
                        }
                    }
                }
                .show()
    }

    fun showCancelUploadDialog(context: Context?, action: () -> Unit) {
        // Returns without building or showing anything when context is null.
        context ?: return
        // A null list counts as 0. Sizes 0 or 1 pick cancel_upload_warn, and 2 or more pick
        // cancel_upload_all_warn.
        val content = if ((PublishManager.mPublishObjectList?.size
                        ?: 0) > 1) context.getString(R.string.cancel_upload_all_warn) else context.getString(R.string.cancel_upload_warn)
        // The dialog is not cancelable, so the user must press a button. Only confirm runs action,
        // and the let_me_think button has no listener of its own.
        val dialog = ConfirmDialog(context).builder.setMessage(content)
                .setPositiveButton(R.string.confirm) { _, _ -> action() }
                .setNegativeButton(R.string.let_me_think, null)
                .setCancelable(false).create()
        // The dialog is built before this check but shown only if checkContextCanShowDialog
        // passes. Otherwise it is never displayed, and action cannot run.
        if (checkContextCanShowDialog(context)) {
            dialog.show()
        }

    }

    /**
     * Follows the same pattern as showCancelUploadDialog. The title resource is set as the
     * dialog's message, not as its title.
     */
    fun showConfirmDialog(context: Context?, title: Int, action: () -> Unit) {
        context ?: return
        val dialog = ConfirmDialog(context).builder.setMessage(title)
                .setPositiveButton(R.string.confirm) { _, _ -> action() }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false).create()
        if (checkContextCanShowDialog(context)) {
            dialog.show()
        }
    }

    /**
     * Shows the weekly task count dialog. It is not cancelable and cannot be closed by touching
     * outside, so only its two text buttons close it. Each button runs its action before
     * dismissing.
     */
    fun showTooMuchTaskDialog(context: Context, fragmentManager: FragmentManager,
                              taskCount: Int, positiveButton: Int,
                              negativeButton: Int,
                              positiveAction: () -> Unit,
                              negativeAction: () -> Unit) {

        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_inspiration_had_selected)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val content = context.getString(R.string.dialog_inspiration_content)
                        // The content string must be at least 11 characters long for these span
                        // bounds to be valid.
                        val style = SpannableStringBuilder(content)
                        // Emphasize the ten characters before the last one
                        style.setSpan(StyleSpan(Typeface.BOLD),
                                content.length - 11, content.length - 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The range [length-11, length-1) gets the same color as the bold span.
                        // For a 20-character string it covers indexes 9 to 18, and the final
                        // character stays plain.
                        style.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_1D1D1E)),
                                content.length - 11, content.length - 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        view.findViewById<TextView>(R.id.dialog_content).text = style
                        // taskCount fills the format argument of current_week_task_times.
                        view.findViewById<TextView>(R.id.dialog_title).text = context.getString(R.string.current_week_task_times, taskCount)
                        view.findViewById<TextView>(R.id.dialog_select).apply {
                            // positiveButton and negativeButton are string resource ids, resolved
                            // to labels here.
                            text = context.getString(positiveButton)
                            setOnClickListener {
                                positiveAction()
                                dialog.dismiss()
                            }
                        }
                        view.findViewById<TextView>(R.id.dialog_no_select).apply {
                            text = context.getString(negativeButton)
                            setOnClickListener {
                                negativeAction()
                                dialog.dismiss()
                            }
                        }
                    }
                })
                .show(fragmentManager)

    }

    /**
     * Shows a titled, non-cancelable dialog with two buttons. Unlike the overload above, both
     * buttons carry a caller action, and each dismisses before invoking it.
     */
    fun showConfirmDialog(context: Context, title: Int,
                          content: Int, positiveBtn: Int,
                          negativeBtn: Int,
                          positiveAction: () -> Unit,
                          negativeAction: () -> Unit) {
        ConfirmDialog(context).builder
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(positiveBtn, { dialog, _ ->
                    dialog.dismiss()
                    positiveAction.invoke()
                })
                .setNegativeButton(negativeBtn, { dialog, _ ->
                    dialog.dismiss()
                    negativeAction.invoke()
                })
                .show()
    }

    /**
     * Closes on back press but not on an outside touch. The negative button only dismisses.
     */
    fun showExpriedDialog(context: Context, fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_kind_expried)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {

                        view.findViewById<TextView>(R.id.dialog_positive).setOnClickListener {
                            // The URL is read from Prefs under the CO_EDUCATION_PAY_OPEN_INTRO key
                            // when the button is clicked, not when the dialog is built, so it
                            // reflects the value stored at that moment.
                            val url = Prefs.getString(DocumentEnum.CO_EDUCATION_PAY_OPEN_INTRO.toString())
                            WebActivity.start(context, url)
                            dialog.dismiss()
                        }
                        view.findViewById<TextView>(R.id.dialog_negative).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .show(fragmentManager)
    }

    /**
     * Works like showExpriedDialog, but the caller supplies the URL, and kindId is forwarded to
     * WebActivity. Both values are passed through as given, including null.
     */
    fun showProbationExpriedDialog(context: Context, url: String?, kindId: String?, fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_kind_probation_expried)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {

                        val positive = view.findViewById<TextView>(R.id.dialog_positive)
                        val negative = view.findViewById<TextView>(R.id.dialog_negative)

                        positive.setOnClickListener {
                            WebActivity.start(context, url, kindId = kindId)
                            dialog.dismiss()
                        }
                        negative.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .show(fragmentManager)
    }

    /**
     * Its only wired button, dialog_positive, just dismisses the dialog.
     */
    fun showKindDisableDialog(context: Context, fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_kind_disable)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        view.findViewById<TextView>(R.id.dialog_positive).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .show(fragmentManager)
    }

    /**
     * Takes no Context because nothing in the body reads resources. The dialog_action button only
     * dismisses.
     */
    fun showGraduatedDialog(fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_clazz_graduated)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        view.findViewById<TextView>(R.id.dialog_action).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .show(fragmentManager)
    }

    /**
     * Shows a full-width, match-height dialog anchored to the top, and returns the fragment so the
     * caller keeps a handle to dismiss it later. It can also be closed by back press or by
     * touching outside.
     */
    fun showPermissionDescriptionDialog(fragmentManager: FragmentManager, message: String): DialogFragment {
        return CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_permission_description)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(1f)
                .setMatchHeight(true)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        val tvDescription = view.findViewById<TextView>(R.id.tv_description)
                        val rootLayout = view.findViewById<View>(R.id.root_view)
                        tvDescription.text = message
                        // Any touch on root_view dismisses the dialog. Returning false leaves the
                        // event unconsumed.
                        rootLayout.setOnTouchListener { v, event ->
                            dialog.dismiss()
                            false
                        }
                    }
                })
                .show(fragmentManager)
    }

    /**
     * Shows the class-limit dialog. It closes on back press but not on an outside touch.
     */
    fun showClazzLimitDialog(context: Context,
                             currentClazzsCount: Int,
                             maxClazzLimitation: Int,
                             fragmentManager: FragmentManager) {
        CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_clazz_limit)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        // The current and maximum counts fill the string's format arguments, and
                        // the result is parsed as HTML so any markup in the resource renders as
                        // styling.
                        val contentStr = context.getString(R.string.dialog_clazz_limit_content, currentClazzsCount, maxClazzLimitation)
                        val content = view.findViewById<TextView>(R.id.dialog_content)
                        content.text = Html.fromHtml(contentStr, Html.FROM_HTML_MODE_LEGACY)

                        val actionBtn = view.findViewById<TextView>(R.id.dialog_action)
                        val closeBtn = view.findViewById<ImageView>(R.id.ic_close)

                        // Outside the class range, the action button is relabeled go_manage_clazz
                        // and the close icon is made visible. Otherwise the layout's own label and
                        // icon visibility are kept.
                        if (!UserConfig.inClazzRange) {
                            actionBtn.text = context.getString(R.string.go_manage_clazz)
                            closeBtn.visibility = View.VISIBLE
                        }

                        actionBtn.setOnClickListener {
                            dialog.dismiss()
                            // inClazzRange is read again at click time. If the flag changed after
                            // the dialog opened, the click follows the new value even though the
                            // label reflects the old one.
                            if (!UserConfig.inClazzRange) {
                                // The dashboard URL is read from Prefs under the
                                // KINDERGARTEN_DASHBOARD key. The dialog is dismissed before the
                                // page opens.
                                val url = Prefs.getString(DocumentEnum.KINDERGARTEN_DASHBOARD.toString())
                                WebActivity.start(context, url)
                            }
                        }
                        // The close icon only dismisses and never opens a page.
                        closeBtn.setClick {
                            dialog.dismiss()
                        }
                    }
                })
                .show(fragmentManager)
    }

}
