/*
 * Shows up to three inspirations as rows, each with a type label, colour, icon, title and a select
 * state. Binding reads the item's type through four type-keyed helpers, and any type other than
 * activity, teacher task, notice or share throws. Tapping the row or its select view only calls
 * onSelected. The adapter never changes hasSelected itself, so the caller must update the item and
 * refresh the list to show the new state.
 */
package com.obviro.teacher.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

class RecommendSupportAdapter(
    val mContext: Context,
    val onSelected: (inspiration: Inspiration) -> Unit
) : BaseRecyclerListAdapter<Inspiration>(mContext) {
    companion object {
        /**
         * Upper bound on visible rows, whatever the size of the backing list.
         */
        const val MAX_ITEM_COUNT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            mInflater.inflate(R.layout.item_recommend_support, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // Caps the count from the base list. A five-item list shows 3 rows, a two-item list shows
        // 2, and an empty list shows 0.
        return Math.min(MAX_ITEM_COUNT, super.getItemCount())
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Inspiration>.ViewHolder(itemView) {
        override fun bindItem(item: Inspiration, position: Int) {
            val drawable = getDrawableFromType(item)
            // The type label gets its colour, text and a start-side icon at intrinsic size. apply
            // returns the view, so the icon goes on the same label, and this view must exist in
            // the layout.
            itemView.findViewById<TextView>(R.id.recommend_type)?.apply {
                setTextColor(getTextColorFromType(item))
                text = getTextFromType(item)
            }!!.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            itemView.findViewById<TextView>(R.id.recommend_title)?.apply {
                text = getItemTitleFromType(item)
            }
            // The select view and the selected mark are mutually exclusive. When hasSelected is
            // true the mark shows and the select view is gone, and the reverse when it is false.
            itemView.findViewById<TextView>(R.id.recommend_select)?.apply {
                setOnClickListener { onSelected(item) }
                visibility = if (item.hasSelected) View.GONE else View.VISIBLE
            }
            itemView.findViewById<ImageView>(R.id.recommend_selected)?.apply {
                visibility = if (item.hasSelected) View.VISIBLE else View.GONE
            }
            // Tapping the whole row calls the same callback as the select view.
            itemView.setOnClickListener { onSelected(item) }
        }

        private fun getItemTitleFromType(item: Inspiration): String? {
            // A null at any step of this chain leaves the title null for every type.
            val inspirationUnionFragment = item.fragment?.inspirationUnionFragment()
                ?.fragments()
            // Notices and shares prefer their link title and fall back to the plain title
            return when (item.type) {
                InspirationTypeEnum.ACTIVITY -> inspirationUnionFragment?.inspirationActivity()?.title()
                InspirationTypeEnum.TEACHER_TASK -> inspirationUnionFragment?.inspirationTask()?.title()
                // takeIf turns an empty link title into null, so the Elvis falls through. A notice
                // whose link title is "" shows its plain title instead.
                InspirationTypeEnum.NOTICE -> inspirationUnionFragment?.inspirationNotice()?.linkTitle().takeIf { !it.isNullOrEmpty() }
                    ?: inspirationUnionFragment?.inspirationNotice()?.title()
                InspirationTypeEnum.SHARE -> inspirationUnionFragment?.inspirationShare()?.linkTitle().takeIf { !it.isNullOrEmpty() }
                    ?: inspirationUnionFragment?.inspirationShare()?.title()
                else -> throw IllegalArgumentException("error type of inspiration!!!")
            }
        }

        /**
         * Maps the type to its label string. It supports the same four types as the other helpers.
         */
        private fun getTextFromType(item: Inspiration): String {
            return when (item.type) {
                InspirationTypeEnum.ACTIVITY -> mContext.getString(R.string.class_feed)
                InspirationTypeEnum.TEACHER_TASK -> mContext.getString(R.string.home_work)
                InspirationTypeEnum.SHARE -> mContext.getString(R.string.share)
                InspirationTypeEnum.NOTICE -> mContext.getString(R.string.class_notice)
                else -> throw IllegalArgumentException("error type of inspiration!!!")
            }
        }

        /**
         * Resolves the label colour for the type as a colour int.
         */
        private fun getTextColorFromType(item: Inspiration): Int {
            return when (item.type) {
                InspirationTypeEnum.ACTIVITY -> ContextCompat.getColor(mContext, R.color.color_3DAAF6)
                InspirationTypeEnum.TEACHER_TASK -> ContextCompat.getColor(mContext, R.color.color_FD645E)
                InspirationTypeEnum.NOTICE -> ContextCompat.getColor(mContext, R.color.color_23D5BC)
                InspirationTypeEnum.SHARE -> ContextCompat.getColor(mContext, R.color.color_FF9A43)
                else -> throw IllegalArgumentException("error type of inspiration!!!")
            }
        }

        /**
         * ContextCompat.getDrawable returns a nullable drawable. A null result passes through, and
         * the label then has no start icon.
         */
        private fun getDrawableFromType(item: Inspiration): Drawable? {
            return when (item.type) {
                InspirationTypeEnum.ACTIVITY -> ContextCompat.getDrawable(mContext, R.drawable.icon_home_kindergarten)
                InspirationTypeEnum.TEACHER_TASK -> ContextCompat.getDrawable(mContext, R.drawable.icon_home_family)
                InspirationTypeEnum.NOTICE -> ContextCompat.getDrawable(mContext, R.drawable.icon_home_notice)
                InspirationTypeEnum.SHARE -> ContextCompat.getDrawable(mContext, R.drawable.icon_home_share)
                else -> throw IllegalArgumentException("error type of inspiration!!!")
            }
        }
    }
}
