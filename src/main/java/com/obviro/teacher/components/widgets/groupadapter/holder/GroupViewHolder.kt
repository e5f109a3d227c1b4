/*
 * Wraps one row view of a grouped list and sets its child views by id. Each helper looks the id up
 * with findViewById on every call and does nothing when the row has no view with that id, so one
 * holder class serves header, child and footer layouts alike.
 */
package com.obviro.teacher.components.widgets.groupadapter.holder

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

/**
 * A row of a GroupedRecyclerViewAdapter (a header, child or footer), with helpers that set its
 * views by id.
 */
class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <T : View> get(id: Int): T? = itemView.findViewById(id)

    fun setText(id: Int, text: CharSequence?) {
        get<TextView>(id)?.text = text
    }

    fun setHtmlText(id: Int, html: String?) {
        // A null html string is shown as empty text.
        get<TextView>(id)?.text = Html.fromHtml(html ?: "")
    }

    fun setImageResource(id: Int, resId: Int) {
        get<ImageView>(id)?.setImageResource(resId)
    }

    fun setVisible(id: Int, visible: Boolean) {
        // GONE, so a hidden view takes no space in the row's layout.
        get<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setClickListener(id: Int, listener: View.OnClickListener) {
        get<View>(id)?.setOnClickListener(listener)
    }

    fun setBackgroundColorList(id: Int, colors: ColorStateList?) {
        // Tints the existing background rather than replacing it; null removes the tint.
        get<View>(id)?.backgroundTintList = colors
    }

    fun setLoadImageUrl(id: Int, context: Context, options: ImageOptions) {
        get<ImageView>(id)?.loadUrl(options)
    }
}
