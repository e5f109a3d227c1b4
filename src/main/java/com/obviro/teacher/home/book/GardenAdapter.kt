/*
 * Shows a selectable list of `Checkable` items whose data is either an `AdminRegion` or a
 * `Kindergarten`. `getItemViewType` picks a holder from the data's class, and both holder types
 * inflate the same row layout. Tapping a row marks as checked only the items with the same data
 * type and id, clears the others, redraws the old and new rows, and then hands the raw data to
 * `onSelected`. The checked look and the status label are applied in `bindItemPayload`, which the
 * full bind also calls.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.library.api.fragment.TeacherFragment.AdminRegion
import com.obviro.library.api.fragment.TeacherFragment.Kindergarten
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.utils.ViewUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.Checkable

/**
 * `onSelected` receives the unwrapped `Kindergarten` or `AdminRegion`, not the `Checkable`
 * wrapper.
 */
class GardenAdapter(val context: Context, val onSelected: (data: Any) -> Unit) : BaseRecyclerListAdapter<Checkable<Any>>(context) {

    companion object {
        /**
         * `TYPE_REGION` is also the fallback type for data that is neither a region nor a
         * kindergarten.
         */
        const val TYPE_REGION = 0
        const val TYPE_KIND = 1
    }


    /**
     * Any `viewType` other than `TYPE_KIND` gets a `RegionViewHolder`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        mInflater.inflate(R.layout.item_garden, parent, false).let {
            when (viewType) {
                TYPE_KIND -> KindViewHolder(it)
                else -> RegionViewHolder(it)
            }
        }

    /**
     * Both branches set the background, colour and typeface, so a recycled row never keeps the
     * look of its previous state.
     */
    private fun updateCheckedStyle(checked: Boolean, textview: TextView, view: View) {
        if (checked) {
            ViewUtils.setBgColor(view, R.color.color_F9F9F9)
            textview.setTextColor(ContextCompat.getColor(context, R.color.color_45C53E))
            textview.typeface = Typeface.DEFAULT_BOLD
        } else {
            ViewUtils.setBgColor(view, R.color.white)
            textview.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
            textview.typeface = Typeface.DEFAULT
        }
    }


    /**
     * Data of any other class is routed to the region holder, whose bind casts it to
     * `AdminRegion`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].data) {
            is AdminRegion -> TYPE_REGION
            is Kindergarten -> TYPE_KIND
            else -> TYPE_REGION
        }
    }

    inner class KindViewHolder(view: View) : ViewHolder(view) {
        private val name: TextView = itemView.findViewById(R.id.garden_name)
        override fun bindItem(item: Checkable<Any>, position: Int) {
            // This cast relies on `getItemViewType` sending only `Kindergarten` data to this
            // holder.
            val kindergarten = item.data as Kindergarten
            name.text = kindergarten.name()
            // The full bind reuses the payload bind, so the checked styling and the label logic
            // live in one place.
            bindItemPayload(item, position)
            itemView.setClick {
                // 找到当前选中的item
                val checkedItemIndex = itemList.indexOfFirst { it.checked }
                // The index was read before this loop changes the flags, so the previously checked
                // row can still be redrawn. For example, if row 2 was checked and row 5 is tapped,
                // row 2 becomes false and row 5 true, and both rows are notified.
                itemList.forEach {
                    // Matching on both type and id keeps a region that shares an id with this
                    // kindergarten unchecked.
                    it.checked = it.data is Kindergarten && it.data.id() == kindergarten.id()
                }
                // `indexOfFirst` returns -1 when nothing was checked yet, so there is no old row
                // to redraw.
                if (checkedItemIndex >= 0) {
                    notifyItemChanged(checkedItemIndex)
                }
                notifyItemChanged(position)
                onSelected(kindergarten)
            }
        }

        override fun bindItemPayload(item: Checkable<Any>, position: Int) {
            super.bindItemPayload(item, position)
            updateCheckedStyle(item.checked, name, itemView)
            val kindergarten = item.data as Kindergarten
            // The disabled check comes first, so it wins over an expired probation. Comparing with
            // `== true` also treats a null result as not disabled.
            if (kindergarten.isDisabled() == true) {
                itemView.findViewById<TextView>(R.id.garden_expired)?.text = context.getString(R.string.kind_disabled)
                itemView.findViewById<TextView>(R.id.garden_expired)?.visibility = View.VISIBLE
            } else if (kindergarten.currentProductVersion().isProbation() &&
                kindergarten.currentProductVersion().number() == KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED
            ) {
                itemView.findViewById<TextView>(R.id.garden_expired)?.text = context.getString(R.string.probation_expired)
                itemView.findViewById<TextView>(R.id.garden_expired)?.visibility = View.VISIBLE
            } else {
                // The label is hidden in every other case, because a recycled row may still show
                // the text from an earlier item.
                itemView.findViewById<TextView>(R.id.garden_expired)?.visibility = View.GONE
            }
        }
    }

    inner class RegionViewHolder(view: View) : ViewHolder(view) {
        private val name: TextView = itemView.findViewById(R.id.garden_name)
        override fun bindItem(item: Checkable<Any>, position: Int) {
            val region = item.data as AdminRegion
            name.text = region.name()
            bindItemPayload(item, position)
            itemView.setClick {
                val checkedItemIndex = itemList.indexOfFirst { it.checked }
                itemList.forEach {
                    it.checked = it.data is AdminRegion && it.data.id() == region.id()
                }
                if (checkedItemIndex >= 0) {
                    notifyItemChanged(checkedItemIndex)
                }
                notifyItemChanged(position)
                onSelected(region)
            }
        }

        override fun bindItemPayload(item: Checkable<Any>, position: Int) {
            super.bindItemPayload(item, position)
            updateCheckedStyle(item.checked, name, itemView)
            // Region rows never show the status label.
            itemView.findViewById<TextView>(R.id.garden_expired)?.visibility = View.GONE
        }

    }
}
