/*
 * Handles the server response for a pasted link in PublishHomeLandActivity. The progress dialog is
 * closed first. On code 0 the link card is filled with the returned image, title and url, the link
 * is stored in mLink, and the image list is hidden. Any other code drops the link through
 * removeLink. In every case mIsCheckUrl is reset to false at the end.
 */
package com.obviro.teacher.publish

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

import io.reactivex.functions.Consumer

internal class PasteLinkConsumer(
    val activity: PublishHomeLandActivity,
    private val progress: Dialog
) : Consumer<RestResponse<Link>> {

    override fun accept(response: RestResponse<Link>) {
        // Closes the dialog before anything else, so it closes whatever the outcome.
        progress.dismiss()
        val link = response.data
        val code = response.code
        if (code == 0) {

            activity.findViewById<LinearLayout>(R.id.link_layout)?.visibility = View.VISIBLE

            // The data may be null even when the code is 0; the null-safe calls then pass a null
            // url and a null title.
            activity.findViewById<View>(R.id.link_card)
                ?.findViewById<SelectableRoundedImageView>(R.id.land_link_image)
                ?.loadUrl(
                    ImageOptions(
                        url = link?.imageUrl,
                        placeholder = activity.linkHolder,
                        centerCrop = true
                    )
                )
            activity.findViewById<View>(R.id.link_card)
                ?.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = link?.title
            activity.findViewById<TextView>(R.id.link_content)?.text = link?.url
            activity.mLink = link
            // The remove icon clears the link again through the activity's removeLink.
            activity.findViewById<ImageView>(R.id.remove_link)?.setOnClickListener(RemoveLinkClickListener(this))
            activity.findViewById<RecyclerView>(R.id.image_list_homeland)?.visibility = View.GONE
        } else {
            // Only code 20801 shows a toast; other failures clear the link without a message.
            if (code == 20801) {
                val content = activity.getString(R.string.auth_code_20801)
                ToastUtils.toast(content)
            }
            activity.removeLink()
        }

        activity.mIsCheckUrl = false
    }
}
