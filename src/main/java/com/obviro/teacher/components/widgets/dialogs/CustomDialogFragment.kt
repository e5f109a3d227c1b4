/*
 * Shows a DialogFragment whose layout and window options are carried in its arguments Bundle. The
 * nested Builder collects the options, the private getInstance stores them under the companion
 * keys, and the lifecycle callbacks read them back. onCreateView applies title, dim, animation and
 * gravity and inflates the layout. onViewCreated then passes the root view to the listener,
 * onActivityCreated sets cancel behaviour and a transparent background, and onStart sizes the
 * window. The listener is the only option kept in a field instead of the Bundle, and both showing
 * and dismissing allow state loss.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.Serializable

class CustomDialogFragment : DialogFragment() {
    /**
     * Set only by getInstance, so it is null in any instance the system recreates.
     */
    private var listener: OnRootViewReadyListener? = null


    /**
     * Sizing happens here because the dialog's window exists by now; with wrap width off, a
     * percentage of 0.8 on a 1080 px wide display gives 864 px.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // 0.6 applies only when there are no arguments; the Builder always stores its own
            // value, 0.8 by default.
            val percentage = arguments?.getFloat(DIALOG_PERCENTAGE) ?: 0.6f
            // These are nullable Booleans, so the checks below compare them with == true.
            val wrapWidth = arguments?.getBoolean(DIALOG_WIDTH_WRAP, false)
            val matchHeight = arguments?.getBoolean(DIALOG_MATCH_HEIGHT, false)
            val width = if (wrapWidth == true) ViewGroup.LayoutParams.WRAP_CONTENT else (percentage * displayMetrics.widthPixels).toInt()
            val height = if (matchHeight == true) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window?.setLayout(width, height)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle = arguments
        bundle?.classLoader = dialog?.context?.classLoader
        bundle?.let {
            // Window features must be requested before the dialog's content is set, so the request
            // is made here rather than later in the lifecycle.
            if (it.getBoolean(DIALOG_NO_TITLE)) dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // A stored 0 leaves the window's default dim untouched, and an animation id of 0 likewise
        // keeps the default animations.
        val amount: Float = bundle?.getFloat(DIALOG_DIM_AMOUNT) ?: 0.0f
        if (amount != 0.0f) dialog?.window?.setDimAmount(amount)
        val animation: Int = bundle?.getInt(DIALOG_ANIMATION) ?: 0
        if (animation != 0) dialog?.window?.setWindowAnimations(animation)
        val gravity: Int = bundle?.getInt(DIALOG_GRAVITY) ?: Gravity.CENTER
        dialog?.window?.setGravity(gravity)
        // The view is inflated without being attached, and the DialogFragment places the returned
        // view in its dialog.
        return inflater.inflate(bundle?.getInt(LAYOUT_RES_ID) ?: 0, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener lives only in a field, not in the arguments, so a fragment the system
        // recreates from saved state has none: it cannot set up its view and is dismissed.
        listener?.rootView(view, savedInstanceState, this)
        if (listener == null && savedInstanceState != null) dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both flags fall back to false when there are no arguments, whereas the Builder defaults
        // them to true.
        dialog?.setCancelable(arguments?.getBoolean(DIALOG_CANCEL_ENABLE) ?: false)
        dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(DIALOG_CANCEL_ENABLE_OUTSIDE) ?: false)
        // A transparent window background means only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The isAdded check keeps a repeated show from adding the same fragment twice, and
        // commitAllowingStateLoss lets it show even after the host has saved its state.
        if (!isAdded) manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Every dismiss, including the one in onViewCreated, skips the state-loss check.
        super.dismissAllowingStateLoss()
    }

    /**
     * Receives the inflated root view, the saved state and this fragment so the caller can bind
     * views; it is invoked from onViewCreated.
     */
    abstract class OnRootViewReadyListener : Serializable {
        internal abstract fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment)
    }

    /**
     * Fluent option holder whose setters each return the builder; its defaults give a titleless
     * dialog centred at 0.8 of the screen width that can be cancelled by back and by an outside
     * touch.
     */
    class Builder {
        private var resId = 0
        private var noTitle = true
        private var cancelEnable = true
        private var cancelEnableOnTouchOutside = true
        private var dimAmount: Float = 0f
        private var rootViewReadyListener: OnRootViewReadyListener? = null
        private var isMatchHeight = false
        private var isWrapWidth = false
        private var animationId = 0
        private var widthPercentage = 0.8f
        private var gravity = Gravity.CENTER
        var dialogFragment: CustomDialogFragment? = null

        /**
         * Each call makes and shows a new fragment from the current options, storing it in
         * dialogFragment and replacing any earlier one.
         */
        fun show(fragmentManager: FragmentManager): CustomDialogFragment {
            dialogFragment = CustomDialogFragment.getInstance(resId, dimAmount, noTitle, cancelEnable, cancelEnableOnTouchOutside, isMatchHeight, animationId, widthPercentage, gravity, isWrapWidth, rootViewReadyListener)
            dialogFragment?.show(fragmentManager, "")
            // getInstance never returns null, so this cast cannot fail.
            return dialogFragment as CustomDialogFragment
        }

        fun setResId(resId: Int): Builder {
            this.resId = resId
            return this
        }

        fun setAnimationId(animationId: Int): Builder {
            this.animationId = animationId
            return this
        }

        fun setWidthPercentage(percentage: Float): Builder {
            this.widthPercentage = percentage
            return this
        }

        fun setMatchHeight(isMatchHeight: Boolean): Builder {
            this.isMatchHeight = isMatchHeight
            return this
        }

        fun setWrapWidth(isWrapWidth: Boolean): Builder {
            this.isWrapWidth = isWrapWidth
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            this.dimAmount = dimAmount
            return this
        }

        fun setNoTitle(noTitle: Boolean): Builder {
            this.noTitle = noTitle
            return this
        }

        fun setOnRootViewReadyListener(listener: OnRootViewReadyListener): Builder {
            this.rootViewReadyListener = listener
            return this
        }

        fun setCancelable(cancelEnable: Boolean): Builder {
            this.cancelEnable = cancelEnable
            return this
        }

        fun setCancelEnableOnTouchOutside(cancelEnableOnTouchOutside: Boolean): Builder {
            this.cancelEnableOnTouchOutside = cancelEnableOnTouchOutside
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }
        companion object{
            fun getInstance(): Builder {
                return Builder()
            }

        }

    }

    companion object {
        const val LAYOUT_RES_ID = "resId"
        const val DIALOG_DIM_AMOUNT = "amount"
        const val DIALOG_NO_TITLE = "noTitle"
        const val DIALOG_GET_ROOT_VIEW = "rootView"
        const val DIALOG_CANCEL_ENABLE = "cancel"
        const val DIALOG_CANCEL_ENABLE_OUTSIDE = "outsideCancel"
        const val DIALOG_ANIMATION = "animation"
        const val DIALOG_PERCENTAGE = "widthPercentage"
        const val DIALOG_GRAVITY = "gravity"
        const val DIALOG_MATCH_HEIGHT = "matchHeight"
        const val DIALOG_WIDTH_WRAP = "wrapWidth"

        /**
         * Puts every option except the listener into the arguments; the listener goes straight
         * into the private field.
         */
        private fun getInstance(resId: Int, dimAmount: Float, noTitle: Boolean, cancel: Boolean, cancelableOutside: Boolean, matchHeight: Boolean, animationId: Int, widthPercentage: Float, gravity: Int, isWrapWidth: Boolean, listener: OnRootViewReadyListener?): CustomDialogFragment {
            val fragment = CustomDialogFragment()
            val args = Bundle()
            args.putInt(LAYOUT_RES_ID, resId)
            args.putFloat(DIALOG_DIM_AMOUNT, dimAmount)
            args.putBoolean(DIALOG_NO_TITLE, noTitle)
            args.putBoolean(DIALOG_CANCEL_ENABLE, cancel)
            args.putBoolean(DIALOG_CANCEL_ENABLE_OUTSIDE, cancelableOutside)
            args.putBoolean(DIALOG_MATCH_HEIGHT, matchHeight)
            args.putInt(DIALOG_ANIMATION, animationId)
            args.putInt(DIALOG_GRAVITY, gravity)
            args.putFloat(DIALOG_PERCENTAGE, widthPercentage)
            args.putBoolean(DIALOG_WIDTH_WRAP, isWrapWidth)
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }
}
