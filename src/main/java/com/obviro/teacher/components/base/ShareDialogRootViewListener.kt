/*
 * Fills in the share dialog's root view. The official-account and scan rows are shown only when
 * their URLs are non-blank, and the chat, timeline, copy-link and cancel actions are wired up.
 * Every handler first dismisses the dialog, allowing state loss. It then acts through the owning
 * WebActivity: it loads a URL or javascript call into its web_view, calls shareH5Page, or copies
 * the link to the clipboard.
 */
package com.obviro.teacher.components.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

/**
 * The two nullable URLs decide which optional rows appear. The url, title, previewImage and
 * description values feed both share targets, and url alone feeds copy-link.
 */
class ShareDialogRootViewListener(
    private val activity: WebActivity,
    private val officialAccountsUrl:String?,
    private val qrCodeUrl:String?,
    private val url:String,
    private val title:String,
    private val previewImage:String,
    private val description:String,
) : CustomDialogFragment.OnRootViewReadyListener(){

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        //复制公众号：链接为空则不展示，点击后在web_view中加载该链接
        if (!officialAccountsUrl.isNullOrBlank()) {
            // The row is made visible only inside this branch; nothing here hides it when the URL
            // is blank.
            val llCopyOffcialAccount = view.findViewById<LinearLayout>(R.id.ll_copy_offcial_account)
            llCopyOffcialAccount.visibility = View.VISIBLE
            // The click handler goes on the icon, not the row, unlike the scan entry below, which
            // listens on the whole row.
            val ivCopyOffcialAccount = view.findViewById<ImageView>(R.id.iv_copy_offcial_account)
            ivCopyOffcialAccount.apply {
                setClick {
                    dialog.dismissAllowingStateLoss()
                    // The account URL is loaded as a normal page in the activity's web view,
                    // replacing the page currently shown.
                    activity.findViewById<LollipopWebView?>(R.id.web_view)?.loadUrl(officialAccountsUrl)
                }
            }

        }

        //扫一扫：链接为空则不展示，点击后调用web中的kid17_open_qrcode
        if (!qrCodeUrl.isNullOrBlank()){
            val llQrcode = view.findViewById<LinearLayout>(R.id.ll_qrcode)
            llQrcode.visibility = View.VISIBLE
            llQrcode.setClick {
                dialog.dismissAllowingStateLoss()
                // Gson builds the argument, so the URL is escaped as a JSON string; e.g. a
                // qrCodeUrl of abc gives kid17_open_qrcode({"url":"abc"}).
                activity.findViewById<LollipopWebView?>(R.id.web_view)?.loadUrl("javascript:kid17_open_qrcode(" + Gson().toJson(mapOf("url" to qrCodeUrl)) + ")")
            }
        }

        //3.分享到微信聊天图标
        view.findViewById<ImageView>(R.id.iv_share_wechat_chat).setOnClickListener {
            dialog.dismissAllowingStateLoss()
            // Both share icons pass the same page data and differ only in ShareTarget.
            activity.shareH5Page(
                url,
                ShareTarget.CHAT,
                title,
                previewImage,
                description
            )
        }
        //4.分享到朋友圈图标
        view.findViewById<ImageView>(R.id.iv_share_wechat_timeline).setOnClickListener {
            dialog.dismissAllowingStateLoss()
            activity.shareH5Page(
                url,
                ShareTarget.TIMELINE,
                title,
                previewImage,
                description
            )
        }

        //5.拷贝链接图标
        view.findViewById<ImageView>(R.id.iv_copy_link).setOnClickListener {
            dialog.dismissAllowingStateLoss()
            // Copies url, the same link that is handed to the share targets.
            ClipboardUtil.copyText(activity, url)
            val linkCopyToastText = activity.getString(R.string.copy_link_finish)
            ToastUtils.toast(linkCopyToastText)
        }

        // 8.取消按钮
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismissAllowingStateLoss()
        }
    }
}
