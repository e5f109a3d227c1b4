/*
 * Binds LabelQuery labels to RecyclerView rows in two layouts: a selected label gets the current
 * layout and every other label the normal one. getItemViewType picks the type from isSelected,
 * onCreateViewHolder inflates the matching holder, and each holder's bindItem fills the title and
 * description, styles the row and forwards taps. Taps reach the single OnItemClickListener with
 * the label id.
 */
package com.obviro.teacher.home.book.label.list

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.LabelQuery.Label
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

import kotlinx.android.synthetic.main.item_label_type_normal.view.*

import org.jetbrains.anko.backgroundDrawable

class LabelAdapter(private val mContext: Context) : BaseRecyclerListAdapter<Label>(mContext) {

    interface OnItemClickListener {
        fun onItemClick(labelId: String)
    }

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list where only index 2 is selected gives the types 2, 2 and 1 for
        // indices 0 to 2.
        return if (itemList[position].isSelected) TYPE_CURRENT else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_CURRENT -> CurrentHolder(mInflater.inflate(R.layout.item_label_type_current, parent, false))
            TYPE_NORMAL -> ItemHolder(mInflater.inflate(R.layout.item_label_type_normal, parent, false))
            else -> ItemHolder(mInflater.inflate(R.layout.item_label_type_normal, parent, false))
        }
    }

    inner class CurrentHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Label, position: Int) {
            with(itemView) {
                tv_title.text = item.title()
                tv_sub_title.text = item.description()

                // The background colour repeats every three positions; for example, position 4
                // gives 4 % 3 = 1 and so the second drawable.
                when (position % 3) {
                    0 -> backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_12_ffab00)
                    1 -> backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_12_1be1cb)
                    2 -> backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_12_69a3fd)
                }

                // Only the row at position 0 sets these margins, which DensityUtil converts from
                // dp to pixels.
                if (position == 0) {
                    (layoutParams as RecyclerView.LayoutParams).setMargins(
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(14f),
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(8f)
                    )
                }
                setClick {
                    mListener?.onItemClick(item.id())
                }
            }

        }
    }

    inner class ItemHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Label, position: Int) {
            with(itemView) {
                tv_title.text = item.title()
                tv_sub_title.text = item.description()
                // Only normal rows load an image; the selected row's holder sets a coloured
                // background instead.
                iv_label.loadUrl(ImageOptions(item.image().url(), 6f))
                setClick {
                    mListener?.onItemClick(item.id())
                }
                if (position == 0) {
                    (layoutParams as RecyclerView.LayoutParams).setMargins(
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(14f),
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(8f)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The two values only need to differ: getItemViewType returns them and onCreateViewHolder
         * switches on them.
         */
        private const val TYPE_CURRENT = 1
        private const val TYPE_NORMAL = 2
    }
}
