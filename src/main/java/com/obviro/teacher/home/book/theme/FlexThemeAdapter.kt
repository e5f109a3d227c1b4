/*
 * Shows CourseThemeModel theme words as styled chips. When isAdmin is true, the last position
 * becomes an "add" tile. getItemViewType picks the type from the position, and onCreateViewHolder
 * inflates the matching layout. Each holder's bindItem then styles its view and sends clicks to
 * the one OnItemClickListener stored by setOnItemClickListener. DiffCallback lets DiffUtil match
 * items by textbookId and compare a fixed set of fields.
 */
package com.obviro.teacher.home.book.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.CourseThemeModel
import com.obviro.teacher.components.utils.setClick

/**
 * 主题词流式布局适配器
 */
class FlexThemeAdapter(private val context: Context, private val isAdmin: Boolean) :
    BaseRecyclerListAdapter<CourseThemeModel>(context) {

    /**
     * These view-type ids come from getItemViewType; onCreateViewHolder treats any value other
     * than TYPE_ADD as a normal chip.
     */
    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_ADD = 2
    }

    /**
     * Callbacks raised by the holders; onThemeClick always receives an empty courseName from this
     * adapter.
     */
    interface OnItemClickListener {
        fun onThemeClick(courseName: String, item: CourseThemeModel)
        fun onDeleteTheme(item: CourseThemeModel)
        fun onCustomTheme()
    }

    /**
     * Stays null until setOnItemClickListener is called, and the safe calls in the holders drop
     * any clicks that happen before then.
     */
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_ADD) {
            // 自定义主题词编辑
            val view = mInflater.inflate(R.layout.item_flex_theme_add, parent, false)
            AddHolder(view)
        } else {
            // 普通主题词item
            val view = mInflater.inflate(R.layout.item_flex_theme_normal, parent, false)
            ItemHolder(view)
        }
    }

    /**
     * In admin mode the last list element is bound through AddHolder rather than shown as a chip.
     * For example, with isAdmin true and 5 items, position 4 is TYPE_ADD and positions 0 to 3 are
     * TYPE_NORMAL. With isAdmin false, every position is TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isAdmin && position == itemCount - 1) {
            TYPE_ADD
        } else {
            TYPE_NORMAL
        }
    }

    inner class ItemHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: CourseThemeModel, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name

            // editable takes precedence over isCustom. Each branch sets the background, the text
            // colour and the remove icon's visibility, so a recycled view never keeps the previous
            // item's style.
            if (item.editable) { // 编辑中的主题词样式
                itemView.findViewById<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(context, R.drawable.bg_corner_2_f8f8f8)
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_1D1D1E))
                // The remove icon is visible only for editable items, and its click goes to
                // onDeleteTheme.
                itemView.findViewById<ImageView>(R.id.iv_remove).visibility = View.VISIBLE
            } else if (item.isCustom) { // 自定义主题词样式
                itemView.findViewById<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(context, R.drawable.bg_corner_2_e8e8e7)
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_378A3D))
                itemView.findViewById<ImageView>(R.id.iv_remove).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_name)
                    .background = ContextCompat.getDrawable(context, R.drawable.bg_corner_2_757582)
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                itemView.findViewById<ImageView>(R.id.iv_remove).visibility = View.GONE
            }
            // The custom flag depends on isCustom alone, separately from the chip style above.
            // editable only switches which flag drawable is used.
            if (item.isCustom) {
                itemView.findViewById<TextView>(R.id.tv_custom).visibility = View.VISIBLE
                if (item.editable) { // 编辑状态的样式
                    itemView.findViewById<TextView>(R.id.tv_custom)
                        .setBackgroundResource(R.drawable.ic_custom_theme_edit_flag)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_custom)
                        .setBackgroundResource(R.drawable.ic_custom_theme_flag)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_custom).visibility = View.GONE
            }

            // Both click listeners are set again on every bind so that they capture the item
            // currently bound to this holder.
            itemView.findViewById<ImageView>(R.id.iv_remove).setClick {
                mListener?.onDeleteTheme(item)
            }

            itemView.setClick {
                mListener?.onThemeClick("", item)
            }
        }
    }

    inner class AddHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: CourseThemeModel, position: Int) {
            // This reads editable from the list's last element. The add label is hidden while that
            // element is editable, but the tile still reports clicks.
            if (item.editable) {
                itemView.findViewById<TextView>(R.id.tv_add).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_add).visibility = View.VISIBLE
            }
            itemView.setClick {
                mListener?.onCustomTheme()
            }
        }
    }

    /**
     * The caller supplies the old and new lists; DiffUtil reads them by index only.
     */
    class DiffCallback(
        private val oldItems: ArrayList<CourseThemeModel>,
        private val newItems: ArrayList<CourseThemeModel>
    ) : DiffUtil.Callback() {
        /**
         * Identity is textbookId alone, so two entries sharing a textbookId are treated as the
         * same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].textbookId == newItems[newItemPosition].textbookId
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Only these eight fields are compared; a change in any other field of CourseThemeModel
         * does not trigger a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.textbookId != newItem.textbookId) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.isSelected != newItem.isSelected) return false
            if (oldItem.url != newItem.url) return false
            if (oldItem.gradeTermName != newItem.gradeTermName) return false
            if (oldItem.editable != newItem.editable) return false
            if (oldItem.isCustom != newItem.isCustom) return false
            if (oldItem.topicId != newItem.topicId) return false

            return true
        }
    }
}
