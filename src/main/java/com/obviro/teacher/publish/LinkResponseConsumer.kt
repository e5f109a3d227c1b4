/*
 * Handles the server reply for a pasted link and closes the progress dialog first. On code 0 it
 * shows the link card with image, title and url, and stores the Link on mLink. It also wires the
 * remove button. Any other code removes the link, with a toast for 20801. Both branches then clear
 * mIsCheckUrl, refresh the bottom controller and hide the library view.
 */
package com.obviro.teacher.publish

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

import io.reactivex.functions.Consumer

/**
 * 链接返回
 */
internal class LinkResponseConsumer(
    private val taskActivity: PublishTaskActivity,
    private val progress: Dialog
) : Consumer<RestResponse<Link>> {
    override fun accept(t: RestResponse<Link>) {
        progress.dismiss()
        // data is nullable, so the fields below use safe calls and a null title or url just leaves
        // the text empty.
        val link = t.data
        val code = t.code
        if (code == 0) {
            taskActivity.findViewById<LinearLayout>(R.id.link_layout)?.visibility = View.VISIBLE

            taskActivity.findViewById<SelectableRoundedImageView>(R.id.link_image)?.loadUrl(
                ImageOptions(
                    link?.imageUrl,
                    placeholder = taskActivity.linkHolder, circleCrop = true
                )
            )
            taskActivity.findViewById<EmojiAppCompatTextView>(R.id.link_text)?.text = link?.title
            taskActivity.findViewById<TextView>(R.id.link_content)?.text = link?.url
            taskActivity.mLink = link

            taskActivity.findViewById<ImageView>(R.id.remove_link)?.setOnClickListener {
                taskActivity.removeLink()
            }
        } else {
            if (code == 20801) {
                ToastUtils.toast(taskActivity.getString(R.string.auth_code_20801))
            }
            taskActivity.removeLink()
        }
        // These steps follow both branches, so each reply resets the checking flag and the bottom
        // bar.
        taskActivity.mIsCheckUrl = false
        taskActivity.refreshBottomControllerView()
        taskActivity.setLibraryViewShow(false)
    }
}
