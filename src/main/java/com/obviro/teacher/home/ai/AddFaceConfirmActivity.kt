package com.obviro.teacher.home.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

/**
 * Confirmation screen for a student's face photo: it runs in add mode when studentAiImageRpsId is
 * null or blank and in update mode otherwise, then sends the chosen request through the presenter,
 * whose result comes back in onCreateImage or onUpdateImage.
 */
class AddFaceConfirmActivity : BaseActivity(), FacebodyContract.View {
    private var studentId: String? = null
    private var studentName: String? = null
    private var avatarPath: String? = null
    private var avatarId: String? = null
    private var studentAiImageRpsId: String? = null
    /**
     * The presenter is built on first use; onCreate attaches this view and onDestroy detaches it.
     */
    private val mPresenter: FacebodyPresenter by lazy {
        FacebodyPresenter(FacebodyModel)
    }

    companion object {
        /**
         * Each extra is stored under the same string key that onCreate reads back; leaving
         * studentAiImageRpsId null opens the screen in add mode.
         */
        fun start(
            context: Context,
            studentId: String,
            studentName: String,
            avatarPath: String,
            avatarId: String,
            studentAiImageRpsId: String? = null
        ) {
            val intent = Intent(context, AddFaceConfirmActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("studentName", studentName)
            intent.putExtra("avatarPath", avatarPath)
            intent.putExtra("avatarId", avatarId)
            intent.putExtra("studentAiImageRpsId", studentAiImageRpsId)
            context.startActivity(intent)
        }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_face_confirm)
        mPresenter.attachView(this)
        studentId = intent.getStringExtra("studentId")
        studentName = intent.getStringExtra("studentName")
        avatarPath = intent.getStringExtra("avatarPath")
        avatarId = intent.getStringExtra("avatarId")
        studentAiImageRpsId = intent.getStringExtra("studentAiImageRpsId")
        initView()
        initListener()
    }

    private fun initView() {
        // A null or blank record id means add mode, so the clear-record row is hidden; otherwise
        // the tips are hidden and the row opens the clear dialog.
        if (studentAiImageRpsId.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.add_face_avatar)
            findViewById<LinearLayout>(R.id.ll_clear).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.update_face_avatar)
            findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
            findViewById<TextView>(R.id.tv_clear_record).text =
                getString(R.string.clear_ai_face_record, studentName)
            findViewById<LinearLayout>(R.id.ll_clear).setClick {
                showClearDialog()
            }
        }
        findViewById<TextView>(R.id.tv_name).text = studentName
        findViewById<ImageView>(R.id.iv_avatar).loadUrl(ImageOptions(avatarPath))
    }

    /**
     * Set only by the clear dialog's buttons and starts false; it is sent with update requests,
     * while the create path never reads it.
     */
    private var isClearCheck = false
    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_pre_step)?.setClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_confirm).setClick {
            // A null or blank avatarId stops the request with a toast, so no create or update call
            // is made.
            if (avatarId.isNullOrBlank()) {
                ToastUtils.toast(getString(R.string.ai_upload_image_fail))
                return@setClick
            }
            if (studentAiImageRpsId.isNullOrBlank()) {
                // checkNotNull throws IllegalStateException if the studentId extra was missing;
                // avatarId is already known to be non-blank here.
                mPresenter.createStudentAiImageRp(checkNotNull(studentId), checkNotNull(avatarId))
            } else {
                // The record id was checked as non-blank by the branch, so checkNotNull only
                // narrows the type.
                mPresenter.updateStudentAiImageRp(checkNotNull(studentAiImageRpsId), checkNotNull(avatarId), isClearCheck)
            }
        }
    }

    private fun showClearDialog() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_clear_face_record)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object :
                CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    // iv_check is looked up in the activity's layout, not the dialog's, so the
                    // checkbox on the screen mirrors the last dialog choice: cancel unchecks it
                    // and sends false on update.
                    view.findViewById<TextView>(R.id.tv_cancel).setClick {
                        dialog.dismissAllowingStateLoss()
                        isClearCheck = false
                        findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_uncheck_circle)
                    }
                    view.findViewById<TextView>(R.id.tv_confirm).setClick {
                        dialog.dismissAllowingStateLoss()
                        // Confirming marks the record to be cleared, and the next update request
                        // sends true.
                        isClearCheck = true
                        findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_check)
                    }
                }
            }).show(supportFragmentManager)
    }

    override fun onCreateImage(data: Boolean) {
        // The success toast depends on data, but the refresh event and the delayed finish below
        // run whether data is true or false.
        if (data) {
            ToastUtils.toast(getString(R.string.face_avatar_upload_success))
        }
        // 3000124: refresh the AI child list
        EventManager.publishEvent(Message.obtain(null, Events.REFRESH_AI_CHILD_LIST))
        // The finish is posted on finish_page with a 200 ms delay; if that view is not in the
        // layout nothing is posted and the screen stays open.
        findViewById<SquareImageView>(R.id.finish_page)?.postDelayed({
            finish()
        }, 200)
    }

    override fun onUpdateImage(data: Boolean) {
        if (data) {
            ToastUtils.toast(getString(R.string.face_avatar_upload_success))
        }
        EventManager.publishEvent(
            Message.obtain(null, Events.REFRESH_AI_CHILD_LIST).apply {
                // Unlike the create path, the refresh event carries avatarPath in obj so receivers
                // can read the new image path.
                obj = avatarPath
            }
        )
        findViewById<SquareImageView>(R.id.finish_page)?.postDelayed({
            finish()
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after the base class teardown so it no longer holds this
        // activity.
        mPresenter.detachView()
    }
}
