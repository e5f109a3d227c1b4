/*
 * Binds AlbumGraduationData items into rows of a recycler list and styles each row by whether the
 * item was triggered and whether a class id was given. Taps are passed to a listener that the host
 * sets. The ViewHolder reads all row state from the item on every bind. DiffCallback compares the
 * old and new lists, first by id and then field by field, so DiffUtil can work out which rows
 * changed.
 */
package com.obviro.teacher.home.album.special

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.utils.setClick

import org.jetbrains.anko.backgroundDrawable

/**
 * clazzId decides whether the action area appears at all: when it is null or blank, every row
 * hides it.
 */
class AlbumGraduationCollectionAdapter(private val context: Context,private var clazzId: String?)
    : BaseRecyclerListAdapter<AlbumGraduationData>(context) {

    interface OnItemClickListener {
        fun onViewClick(item: AlbumGraduationData, position: Int)

        fun onActionClick(item: AlbumGraduationData, position: Int)
    }

    /**
     * Stays null until setOnItemClickListener is called. Click handlers read it when the tap
     * happens, so a listener set later also works for rows already bound, and a tap with no
     * listener does nothing.
     */
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_album_graduation_collection, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AlbumGraduationData>.ViewHolder(itemView) {
        /**
         * Each branch sets both the shown and the hidden state of its views, because a recycled
         * row keeps the values of the item it last displayed.
         */
        override fun bindItem(item: AlbumGraduationData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title)?.text = item.title
            itemView.findViewById<TextView>(R.id.tv_description)?.text = item.desc
            // triggered is nullable and only true counts, so null is styled the same as false.
            if (item.triggered == true) {
                itemView.findViewById<TextView>(R.id.tv_view)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_description)?.setTextColor(ContextCompat.getColor(context, R.color.color_8f8f8f))
                itemView.findViewById<LinearLayout>(R.id.ll_description)?.setClick {
                    mListener?.onViewClick(item, position)
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_view)?.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_description)?.setTextColor(ContextCompat.getColor(context, R.color.color_ff3232))
                // Drops the description area's click listener when the item is not triggered.
                itemView.findViewById<LinearLayout>(R.id.ll_description)?.setOnClickListener(null)
            }
            // This runs after the triggered branch, so can_notify set to false hides tv_view even
            // for a triggered item. A null value leaves the earlier result in place.
            if (item.can_notify == false) {
                itemView.findViewById<TextView>(R.id.tv_view)?.visibility = View.GONE
            }
            if (item.triggered == true) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_check_publish)
                itemView.findViewById<TextView>(R.id.tv_action)?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                itemView.findViewById<TextView>(R.id.tv_action)?.text = context.getString(R.string.published)
                itemView.findViewById<TextView>(R.id.tv_action)?.setTextColor(ContextCompat.getColor(context, R.color.color_038F01))
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.backgroundDrawable = null
            } else {
                itemView.findViewById<TextView>(R.id.tv_action)?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                itemView.findViewById<TextView>(R.id.tv_action)?.text = context.getString(R.string.go_publish)
                itemView.findViewById<TextView>(R.id.tv_action)?.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.bg_corner_20_45c53e)
            }
            // The action handler is only attached when a class id exists. Inside it, an
            // inspiration_id of 0 means a tap calls nothing.
            if (!clazzId.isNullOrBlank()) {
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.setClick {
                    if (item.inspiration_id != 0) {
                        mListener?.onActionClick(item, position)
                    }
                }
            }
            // With no class id the action area is hidden and marked not clickable.
            if (clazzId.isNullOrBlank()) {
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.isClickable = false
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_action)?.visibility = View.VISIBLE
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<AlbumGraduationData>,
        private val newItems: ArrayList<AlbumGraduationData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Items are matched by id alone, so two items whose ids are both null count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.id== newItems[newItemPosition]?.id
        }

        /**
         * Checks the id again, then each field one by one, and returns false at the first mismatch
         * so DiffUtil rebinds that row. Fields the row never displays, such as logo, type and
         * notified, are also compared, so a change in any of them also causes a rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            if (old?.id != new?.id) return false
            if (old?.title != new?.title) return false
            if (old?.type != new?.type) return false
            if (old?.logo != new?.logo) return false
            if (old?.triggered != new?.triggered) return false
            if (old?.desc != new?.desc) return false
            if (old?.inspiration_id != new?.inspiration_id) return false
            if (old?.notified != new?.notified) return false
            if (old?.can_notify != new?.can_notify) return false
            return true
        }
    }

}
