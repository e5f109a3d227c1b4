/*
 * Binds each class to a checkbox labelled with its name. Every toggle, checked or unchecked, is
 * reported with the class and its new state, and the choice of whether to act is left to the
 * callback.
 */
package com.obviro.teacher.pick_clazz

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.home.Checkable

class PickClazzAdapter(
        mContext: Context,
        private val onClazzPicked: (ClazzFragmentSimple, Boolean) -> Unit)
    : BaseRecyclerListAdapter<Checkable<ClazzFragmentSimple>>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_clazz_pick, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Checkable<ClazzFragmentSimple>>.ViewHolder(itemView) {
        override fun bindItem(item: Checkable<ClazzFragmentSimple>, position: Int) {
            itemView.findViewById<CheckBox>(R.id.clazz_name)?.text = item.data.name()
            // Detaching first keeps the isChecked assignment from firing a recycled holder's
            // listener with stale data.
            itemView.findViewById<CheckBox>(R.id.clazz_name)?.setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.clazz_name)?.isChecked = item.checked
            itemView.findViewById<CheckBox>(R.id.clazz_name)?.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                onClazzPicked(item.data, isChecked)
            }
        }
    }
}
