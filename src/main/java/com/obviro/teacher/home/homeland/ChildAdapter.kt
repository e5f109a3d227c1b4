/*
 * Binds Child items into grid cells that show a square, circle-cropped avatar and a name. The cell
 * size is computed once per adapter from the screen width, and each bind rewrites the avatar's
 * layout params before loading the image.
 */
package com.obviro.teacher.home.homeland

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import kotlinx.android.synthetic.main.item_child.view.*

class ChildAdapter(val mContext: Context) : BaseRecyclerListAdapter<Child>(mContext) {

    // Screen width minus 96dp, split into five columns. Example: a 1080px screen at 3x density
    // gives (1080 - 288) / 5 = 158px; integer division drops any remainder.
    private val imageWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(96f)) / 5

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        return ViewHolder(
                mInflater.inflate(R.layout.item_child,
                        parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Child>.ViewHolder(itemView) {

        override fun bindItem(item: Child,
                              position: Int) = itemView.run {

            (iv_avatar.layoutParams as LinearLayout.LayoutParams).run {
                width = imageWidth
                height = imageWidth
                // Positions 0 to 4 form the first row of a five-column grid, so only they get the
                // 16dp top margin. Later items are reset to 0 because a recycled view may still
                // carry the margin.
                if (position < 5) {
                    topMargin = DensityUtil.dip2px(16F)
                } else {
                    topMargin = 0
                }
            }

            // The avatar uses App.place_kid as its placeholder.
            iv_avatar?.loadUrl(ImageOptions(item.avatar, placeholder = App.place_kid,
                    circleCrop = true))
            tv_name?.text = item.name
        }
    }
}
