/*
 * Drives a RecyclerView list of LibraryCategoryData rows, styling each row from its flags. The
 * ViewHolder binds in two passes: the first sets title font, colour, padding and background, and
 * the second sets the ShadowView's right corner radii and bottom margin. A caller-supplied
 * ItemClickListener gets each row's item and position on tap. DiffCallback lets a caller compute
 * list updates, matching rows by categoryId and tagId and comparing every other field to decide
 * whether a row must be rebound.
 */
package com.obviro.teacher.example

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.loopeer.shadow.ShadowView
import org.jetbrains.anko.backgroundColor

/**
 * mContext is the Activity used to resolve colours while binding.
 */
class ExamplePrimaryAdapter(val mContext: Activity): BaseRecyclerListAdapter<LibraryCategoryData>(mContext) {

    /**
     * Stays null until setItemClickListener is called, and taps do nothing while it is null.
     */
    private var mListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val view = mInflater.inflate(R.layout.item_example_category, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<LibraryCategoryData>.ViewHolder(itemView) {

        /**
         * Each branch of both passes sets every property it touches, so a recycled view keeps no
         * style from the row it showed before. In the first pass isGroup outranks isSelect, so a
         * row with both flags gets the group style.
         */
        override fun bindItem(item: LibraryCategoryData, position: Int) {
            itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).text = item.title
            if (item.isGroup) {
                itemView.findViewById<View>(R.id.selected_flag).visibility = View.GONE
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTypeface(Typeface.DEFAULT_BOLD)
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_575757))
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(8f), DensityUtil.dip2px(10f), DensityUtil.dip2px(8f))
                itemView.findViewById<LinearLayout>(R.id.content_view).backgroundColor = ContextCompat.getColor(mContext, R.color.color_DDF0DA)
            } else if (item.isSelect) {
                itemView.findViewById<View>(R.id.selected_flag).visibility = View.VISIBLE
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTypeface(Typeface.DEFAULT_BOLD)
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_0C8E06))
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(4f), DensityUtil.dip2px(10f), DensityUtil.dip2px(4f))
                itemView.findViewById<LinearLayout>(R.id.content_view).backgroundColor = ContextCompat.getColor(mContext, R.color.color_F7F8F8)
            } else {
                itemView.findViewById<View>(R.id.selected_flag).visibility = View.GONE
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTypeface(Typeface.DEFAULT)
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(mContext, R.color.color_777777))
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_title).setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(8f), DensityUtil.dip2px(10f), DensityUtil.dip2px(8f))
                itemView.findViewById<LinearLayout>(R.id.content_view).backgroundColor = ContextCompat.getColor(mContext, R.color.color_white)
            }
            // This cast holds only if corner_view's layout params are RecyclerView.LayoutParams;
            // otherwise it throws ClassCastException.
            val lp = itemView.findViewById<ShadowView>(R.id.corner_view).layoutParams as RecyclerView.LayoutParams
            // A categoryId of -2 is checked before isGroup, so such a row takes this branch
            // whatever its other flags are.
            if (item.categoryId == -2) {
                if (item.isSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(0f)
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(0f)
                } else {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                }
                lp.bottomMargin = DensityUtil.dip2px(4f)
            } else if (item.isGroup) {
                itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                if (item.isPreSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                } else {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(0f)
                }
                lp.bottomMargin = 0
            } else if (item.isLastTag) {
                itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                if (item.isNextSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                } else if (item.isSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(0f)
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(0f)
                } else {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(0f)
                }
                lp.bottomMargin = DensityUtil.dip2px(4f)
            } else {
                itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(0f)
                itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(0f)
                if (item.isPreSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                } else if (item.isNextSelect) {
                    itemView.findViewById<ShadowView>(R.id.corner_view).setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                }
                lp.bottomMargin = 0
            }
            // mListener is read when the row is tapped, not when it is bound, so a listener set
            // after binding still receives clicks.
            itemView.setOnClickListener {
                mListener?.let {
                    it.click(item, position)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setItemClickListener(listener: ItemClickListener) {
        mListener = listener
    }

    /**
     * Receives the bound item and the adapter position it had when bound.
     */
    interface ItemClickListener {
        fun click(item: LibraryCategoryData, position: Int)
    }

    /**
     * Items are identified by categoryId and tagId, so an item whose flags or title change is
     * reported as a changed item, not a different one.
     */
    class DiffCallback(private val oldItems: ArrayList<LibraryCategoryData>, private val newItems: ArrayList<LibraryCategoryData>) : DiffUtil.Callback() {
        /**
         * Title and flags are left out here, so a row whose only change is its selection counts as
         * the same item and is rebound in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.categoryId == newItem.categoryId && oldItem.tagId == newItem.tagId
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Called only for pairs that areItemsTheSame accepted. It compares every constructor
         * property of LibraryCategoryData, so a change in any flag, including one that only
         * affects corner rounding, causes the row to be rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem.categoryId != newItem.categoryId) {
                return false
            }
            if (oldItem.tagId != newItem.tagId) {
                return false
            }
            if (oldItem.title != newItem.title) {
                return false
            }
            if (oldItem.isSelect != newItem.isSelect) {
                return false
            }
            if (oldItem.isGroup != newItem.isGroup) {
                return false
            }
            if (oldItem.isLastTag != newItem.isLastTag) {
                return false
            }
            if (oldItem.isPreSelect != newItem.isPreSelect) {
                return false
            }
            if (oldItem.isNextSelect != newItem.isNextSelect) {
                return false
            }
            return true
        }
    }
}
