/*
 * Displays a grid of EntranceData entries, five per row, and sends taps on each entry's edit badge
 * or remove label to an ItemClickListener. getItemViewType uses each item's isPlaceholder flag to
 * choose between AppHolder and DefaultHolder. AppHolder binds the title, the icon and flag-driven
 * controls, while DefaultHolder shows only an icon. AppCenterDiffCallback matches entries by id
 * and then compares their fields, so DiffUtil can update a changed list. AppCenterTouchCallback
 * checks for the AppHolder class, so only app rows can be dragged.
 */
package com.obviro.teacher.home.book.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.business.UserConfig
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.utils.loadImgOrGif
import com.obviro.teacher.components.utils.setClick

import java.util.ArrayList

class AppCenterAdapter(val mContext: Context, val removed: Boolean = false) : BaseRecyclerListAdapter<EntranceData>(mContext) {

    companion object {
        /**
         * View-type codes: getItemViewType returns one of them and onCreateViewHolder matches on
         * APP, so any other value gets a DefaultHolder.
         */
        const val APP = 31301
        const val PLACEHOLDER = 31302
    }

    // Five items per row, across the screen width minus 32dp
    private var mWidth: Int = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(32f)) / 5
    /**
     * Stays null until setItemClickListener is called; until then, taps on edit or remove do
     * nothing because of the safe calls.
     */
    private var clickListener: ItemClickListener? = null

    /**
     * Both branches inflate the same layout, and only the holder class differs; that class decides
     * how a row is bound and whether AppCenterTouchCallback lets it move.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<EntranceData>.ViewHolder {
        return if (viewType == APP) {
            val view = mInflater.inflate(R.layout.item_app_center, parent, false)
            AppHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.item_app_center, parent, false)
            DefaultHolder(view)
        }
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    inner class AppHolder(itemView: View) : BaseRecyclerListAdapter<EntranceData>.ViewHolder(itemView) {
        override fun bindItem(item: EntranceData, position: Int) {
            // Set on every bind so each cell takes one fifth of the usable width; for example, a
            // 1080px screen where dip2px(32f) gives 96 yields (1080 - 96) / 5 = 196px.
            itemView.findViewById<ConstraintLayout>(R.id.content_layout).layoutParams.width = mWidth
            itemView.findViewById<TextView>(R.id.app_title).text = item.title
            // A positive resId uses the local drawable and ignores url; otherwise url is loaded,
            // with null turned into an empty string.
            if (item.resId > 0) {
                itemView.findViewById<ImageView>(R.id.app_icon).setImageResource(item.resId)
            } else {
                itemView.findViewById<ImageView>(R.id.app_icon).loadImgOrGif(item.url ?: "")
            }
            // The badge shows a delete icon for entries flagged isFirstApp and an add icon for the
            // rest; it is hidden when the entry is not editable.
            if (item.isEditable) {
                itemView.findViewById<ImageView>(R.id.app_edit).visibility = View.VISIBLE
                if (item.isFirstApp) {
                    itemView.findViewById<ImageView>(R.id.app_edit).setImageResource(R.drawable.ic_delete_circle)
                } else {
                    itemView.findViewById<ImageView>(R.id.app_edit).setImageResource(R.drawable.ic_add_circle)
                }
                // The remove label appears only when the adapter was not built with removed =
                // true, the item allows hiding and UserConfig.inClazzRange is false.
                if (!removed && item.canHidden && !UserConfig.inClazzRange) {
                    itemView.findViewById<TextView>(R.id.app_remove).visibility = View.VISIBLE;
                } else {
                    itemView.findViewById<TextView>(R.id.app_remove).visibility = View.GONE;
                }
            } else {
                itemView.findViewById<ImageView>(R.id.app_edit).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.app_remove).visibility = View.GONE
            }
            // The listeners are replaced on every bind, and they report the position and item from
            // that bind.
            itemView.findViewById<ImageView>(R.id.app_edit).setClick {
                clickListener?.onChange(position, item)
            }
            itemView.findViewById<TextView>(R.id.app_remove).setClick {
                clickListener?.onRemove(position, item)
            }
        }
    }

    inner class DefaultHolder(itemView: View) : BaseRecyclerListAdapter<EntranceData>.ViewHolder(itemView) {
        override fun bindItem(item: EntranceData, position: Int) {
            itemView.findViewById<ConstraintLayout>(R.id.content_layout).layoutParams.width = mWidth
            // Placeholders get no title, badge or click handling, and their icon comes from resId
            // alone with no url fallback.
            itemView.findViewById<ImageView>(R.id.app_icon).setImageResource(item.resId)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].isPlaceholder) PLACEHOLDER else APP
    }

    /**
     * Compares two snapshots for DiffUtil: areItemsTheSame treats entries with equal ids as the
     * same row, and areContentsTheSame decides whether that row must be rebound.
     */
    class AppCenterDiffCallback(private val oldItems: ArrayList<EntranceData>, private val newItems: ArrayList<EntranceData>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val itemOld = oldItems[oldItemPosition]
            val itemNew = newItems[newItemPosition]
            // The fields are checked one at a time, and the first mismatch returns false; true
            // means every listed field is equal.
            if (itemOld.id != itemNew.id)
                return false
            if (itemOld.title != itemNew.title)
                return false
            if (itemOld.resId != itemNew.resId)
                return false
            if (itemOld.url != itemNew.url)
                return false
            if (itemOld.redirectUrl != itemNew.redirectUrl)
                return false
            if (itemOld.appId != itemNew.appId)
                return false
            if (itemOld.type != itemNew.type)
                return false
            if (itemOld.integrationType != itemNew.integrationType)
                return false
            if (itemOld.dotCount != itemNew.dotCount)
                return false
            if (itemOld.showNewGif != itemNew.showNewGif)
                return false
            if (itemOld.isFirstApp != itemNew.isFirstApp)
                return false
            if (itemOld.isEditable != itemNew.isEditable)
                return false
            if (itemOld.isPlaceholder != itemNew.isPlaceholder)
                return false
            return true
        }
    }

    /**
     * Implemented by the screen hosting the grid; onChange fires from the edit badge and onRemove
     * from the remove label.
     */
    interface ItemClickListener {
        fun onChange(position: Int, item: EntranceData)
        fun onRemove(position: Int, item: EntranceData)
    }
}
