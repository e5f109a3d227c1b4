/*
 * Binds one grid cell per child, showing either the avatar or the number according to displayMode,
 * plus a level label whose drawable and text follow the child's star value. A tap changes star on
 * the bound Child object itself and repaints only that label, without notifying the adapter. As a
 * result, the new level is kept in the shared Child instance and is seen by anything else holding
 * it. displayMode is read only at bind time, so changing it takes effect after the items are
 * rebound.
 */
package com.obviro.teacher.home.book.evaluation.evaluating

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

class EvaluatedKidAdapter(
    context: Context,
    var displayMode: Int,
    var Event: Parcelable
) : BaseRecyclerListAdapter<Child>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_kid_evaluation, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Child>.ViewHolder(itemView) {
        val padding: Int = DensityUtil.dip2px(3f)
        val head: ImageView? = itemView.findViewById(R.id.kid_head)
        val number: TextView? = itemView.findViewById(R.id.kid_number)
        val name: TextView? = itemView.findViewById(R.id.kid_name)
        val level: TextView? = itemView.findViewById(R.id.evaluated_level)

        override fun bindItem(item: Child, position: Int) {

            val options = ImageOptions(item.avatar, 6f, placeholder = App.place_kid, circleCrop = true)
            head?.loadUrl(options)

            number?.text = item.number
            name?.text = item.name

            number?.visibility = if (displayMode == 0) View.GONE else View.VISIBLE

            resetBg(item)

            // This branch decides the final visibility of the number. Mode 1 shows the number and
            // hides the avatar, and every other mode, including 0 and 2, shows the avatar and
            // hides the number.
            if (displayMode == 1) {
                head?.visibility = View.GONE
                number?.visibility = View.VISIBLE
            } else {
                head?.visibility = View.VISIBLE
                number?.visibility = View.GONE
            }

            // each tap cycles the star level 3 -> 2 -> 1 -> 3
            itemView.setOnClickListener {
                // Any star outside 2..3, such as 0, 1 or 5, jumps to 3. A 3 becomes 2 and a 2
                // becomes 1, so values never go below 1 here.
                if (item.star != 2 && item.star != 3) {
                    item.star = 3
                } else {
                    item.star = item.star - 1
                }
                resetBg(item)
            }
        }

        /**
         * Only 1 and 2 get their own style. Every other value, including 0, 3 and anything larger,
         * is drawn with the star_3 background and text.
         */
        internal fun resetBg(child: Child) {
            when (child.star) {
                1 -> {
                    level?.setBackgroundResource(R.drawable.bg_item_evaluation_star_1)
                    level?.text = itemView.context.getString(R.string.evaluated_star_1)
                }

                2 -> {
                    level?.setBackgroundResource(R.drawable.bg_item_evaluation_star_2)
                    level?.text = itemView.context.getString(R.string.evaluated_star_2)
                }

                else -> {
                    level?.setBackgroundResource(R.drawable.bg_item_evaluation_star_3)
                    level?.text = itemView.context.getString(R.string.evaluated_star_3)
                }
            }
        }
    }

}
