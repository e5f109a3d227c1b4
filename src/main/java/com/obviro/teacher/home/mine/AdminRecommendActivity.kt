/*
 * Shows an administrator's share text and link, fetched through the inherited presenter, and lets
 * the user share that text to WeChat or copy the link. onCreate sets up the clipboard and the
 * WeChat share helper before initView asks the presenter for data. The result comes back through
 * onAdminShareInfo, which reveals the content area and wires the share and copy buttons. The share
 * helper is registered in onCreate and released in onDestroy, around every share call in between.
 */
package com.obviro.teacher.home.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.AdminShareInfoQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class AdminRecommendActivity: BaseMineActivity() {
    /**
     * Looked up in onCreate; being nullable, the copy-link click does nothing if this is still
     * unset.
     */
    private var mClipManager: ClipboardManager? = null
    /**
     * Built with the activity but only usable for sharing between its onCreate and onDestroy calls
     * below.
     */
    private val mSocialShare = WXSocialShare()

    companion object {
        fun start(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, AdminRecommendActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_admin_recommend)
        mClipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Registered before initView so the helper is ready before any share button can be wired.
        mSocialShare.onCreate(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSocialShare.onDestroy(this)
    }

    private fun initView() {
        // Starts the request; the answer is delivered through the onAdminShareInfo override.
        presenter.getAdminShareInfo(UserManager.userId ?: "")

        findViewById<SquareImageView>(R.id.ic_finish)?.also {
            it.setClick { finish() }
        }
    }

    /**
     * If data or its teacher is null, nothing is wired and ll_content keeps the visibility set by
     * the layout.
     */
    override fun onAdminShareInfo(data: AdminShareInfoQuery.Data?) {
        data?.teacher()?.also { teacher ->
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
            // The link is appended directly with no separator, and this combined string is used
            // both for the label and for every WeChat share.
            val shareText = teacher.shareText() + teacher.shareLink()
            findViewById<TextView>(R.id.tv_share_text).text = shareText

            findViewById<TextView>(R.id.tv_copy_text)?.also {
                it.setClick {
                    // Despite its id, this button opens a full-width bottom sheet of share targets
                    // rather than copying anything.
                    CustomDialogFragment.Builder.getInstance()
                        .setCancelEnableOnTouchOutside(true)
                        .setResId(R.layout.dialog_share_to)
                        .setNoTitle(true)
                        .setCancelable(true)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimationId(R.anim.action_sheet_dialog_in)
                        .setWidthPercentage(1f)
                        .setOnRootViewReadyListener(object: CustomDialogFragment.OnRootViewReadyListener(){
                            override fun rootView(
                                view: View,
                                savedInstanceState: Bundle?,
                                dialog: DialogFragment
                            ) {
                                // The sheet's own copy-link row is hidden; link copying is handled
                                // by tv_copy_link on this screen.
                                view.findViewById<LinearLayout>(R.id.ll_copy_link).visibility = View.GONE
                                view.findViewById<ImageView>(R.id.iv_share_wechat_chat).setOnClickListener {
                                    // Dismissed first, allowing state loss, so the dismiss does
                                    // not throw if the activity state has already been saved.
                                    dialog.dismissAllowingStateLoss()
                                    mSocialShare.shareText(shareText, ShareTarget.CHAT)
                                }
                                view.findViewById<ImageView>(R.id.iv_share_wechat_timeline).setOnClickListener {
                                    dialog.dismissAllowingStateLoss()
                                    mSocialShare.shareText(shareText, ShareTarget.TIMELINE)
                                }
                                view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                                    dialog.dismissAllowingStateLoss()
                                }
                            }
                        }).show(supportFragmentManager)
                }
            }

            findViewById<TextView>(R.id.tv_copy_link)?.also {
                it.setClick {
                    // Copies only the link, not the share text shown above it.
                    mClipManager?.setPrimaryClip(
                        ClipData.newPlainText(
                            "share_link",
                            teacher.shareLink()
                        )
                    )
                    ToastUtils.toast(getString(R.string.copied_to_pasteboard))
                }
            }
        }
    }
}
