/*
 * Runs a two-step flow for putting a piece of content into the garden library.
 * goPutInGardenLibrary saves the request details in this singleton's fields and opens a web page
 * whose address comes from Prefs. selectSubject, meant to run when that page picks a subject, then
 * submits the request through API, working on an IO scheduler and handling the result on the main
 * thread. A 422 error opens a confirm dialog whose submit button resends with ignoreCheck true;
 * success, other errors or cancelling clear the subject id and fragment manager. Since the state
 * lives in the object, goPutInGardenLibrary must run before selectSubject.
 */
package com.obviro.teacher.home.garden.put

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import io.sentry.Sentry

object PutInGardenLibraryUtil {
    /**
     * Set by selectSubject; while it is null, putInGardenLibrary sends nothing.
     */
    private var selectSubjectId: String? = null
    private var ignoreCheck: Boolean = false
    /**
     * Kept only so the 422 dialog can be shown; once destroyData clears it, no dialog appears.
     */
    private var supportFragmentManager: FragmentManager? = null
    /**
     * These lateinit fields are set only by goPutInGardenLibrary, so reading them in selectSubject
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var authorType: KindergartenLibraryAuthorEnum
    private lateinit var originId: String
    private lateinit var originType: KindergartenLibraryOriginEnum
    private lateinit var originTitle: String
    private lateinit var putInListener: PutInGardenLibraryListener

    fun goPutInGardenLibrary(context: Context, supportFragmentManager: FragmentManager, ignoreCheck: Boolean, authorType: KindergartenLibraryAuthorEnum,
                             originId: String, originType: KindergartenLibraryOriginEnum, originTitle: String, putInListener: PutInGardenLibraryListener) {
        this.supportFragmentManager = supportFragmentManager
        this.ignoreCheck = ignoreCheck
        this.authorType = authorType
        this.originId = originId
        this.originType = originType
        this.originTitle = originTitle
        this.putInListener = putInListener

        // The page address is read from Prefs under the theme-put document key.
        WebActivity.start(context, Prefs.getString(DocumentEnum.LIBRARY_KRL_THEME_PUT.toString()))
    }

    /**网页选择了主题*/
    fun selectSubject(id: String) {
        selectSubjectId = id
        // Passes App.instance as the context and the fields saved by goPutInGardenLibrary as the
        // request.
        putInGardenLibrary(App.instance, ignoreCheck, authorType, originId, originTitle, originType, putInListener)
    }

    /**
     * Sends nothing unless a subject is selected; success goes to the listener, then a toast, then
     * destroyData.
     */
    internal fun putInGardenLibrary(context: Context, ignoreCheck: Boolean, authorType: KindergartenLibraryAuthorEnum,
                                    originId: String, originTitle: String, originType: KindergartenLibraryOriginEnum, putInListener: PutInGardenLibraryListener) {
        if (selectSubjectId != null) {
            // Stream failures are only printed and captured by Sentry, so the selection and
            // fragment manager stay set.
            API.putInGardenLibrary(authorType, selectSubjectId!!, originId, originType, ignoreCheck)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribe({
                        // A null errors list means success; otherwise only the first error decides
                        // the outcome.
                        val error = it.carryIntoKindergartenLibrary()?.errors()
                        if (error == null) {
                            //加入百科成功
                            putInListener.onPutInGardenLibrarySuccess()
                            ToastUtils.toast(context.getString(R.string.put_in_garden_library_success))
                            destroyData()
                        } else {
                            val e = error[0]
                            when (e.code()) {
                                // State is kept on 422 so the dialog's retry still has the subject
                                // id and fragment manager.
                                422 -> {
                                    showPutInFailDialog(context, originId, originTitle, originType, authorType, putInListener)
                                }
                                else -> {
                                    ToastUtils.toast(e.message())
                                    destroyData()
                                }
                            }
                        }
                    }, { it.printStackTrace();Sentry.capture(it) })
        }
    }

    /**
     * The dialog can't be closed by touching outside or by back, so one of its two buttons ends
     * it.
     */
    internal fun showPutInFailDialog(context: Context, originId: String, originTitle: String, originType: KindergartenLibraryOriginEnum, authorType: KindergartenLibraryAuthorEnum, putInListener: PutInGardenLibraryListener) {
        supportFragmentManager?.let { fragmentManager ->
            CustomDialogFragment
                    .Builder
                    .getInstance()
                    .setCancelEnableOnTouchOutside(false)
                    .setResId(R.layout.dialog_put_in_garden_library_fail)
                    .setNoTitle(true)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(0.8f)
                    .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                            val type = getOriginTypeString(originType, context)
                            // The title combines the content title with its localized origin kind,
                            // e.g. a NOTICE origin uses the class-notice string.
                            view.findViewById<TextView>(R.id.dialog_title).text = context.getString(R.string.library_repeat_whether_put_in, originTitle, type)
                            view.findViewById<TextView>(com.bridelin.teacher.R.id.dialog_cancel).setOnClickListener {
                                dialog.dismiss()
                                // After cancelling, the subject id is null, so the request cannot
                                // be sent again until selectSubject runs.
                                destroyData()
                            }
                            view.findViewById<TextView>(R.id.dialog_submit).setOnClickListener {
                                // The retry skips the server check; destroyData runs only when
                                // that retry's response arrives.
                                putInGardenLibrary(context, true, authorType, originId, originTitle, originType, putInListener)
                                dialog.dismiss()
                            }
                        }
                    })
                    .show(fragmentManager)
        }
    }

    /**
     * Origins without a listed case give an empty string, leaving that part of the dialog title
     * blank.
     */
    internal fun getOriginTypeString(originType: KindergartenLibraryOriginEnum, context: Context)
            : String {
        return when (originType) {
            KindergartenLibraryOriginEnum.SHARE -> {
                context.getString(R.string.share)
            }
            KindergartenLibraryOriginEnum.TEACHER_TASK -> {
                context.getString(R.string.home_work)
            }
            KindergartenLibraryOriginEnum.NOTICE -> {
                context.getString(R.string.class_notice)
            }
            KindergartenLibraryOriginEnum.ACTIVITY -> {
                context.getString(R.string.class_feed)
            }
            else -> {
                ""
            }
        }
    }

    /**销毁数据*/
    internal fun destroyData() {
        // Only these two are reset; the lateinit request fields keep their last values until the
        // next goPutInGardenLibrary.
        selectSubjectId = null
        supportFragmentManager = null
    }

    /**
     * Called once the server reports no errors, before the success toast.
     */
    interface PutInGardenLibraryListener {
        fun onPutInGardenLibrarySuccess()
    }
}
