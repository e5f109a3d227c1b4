/*
 * Renders one row per grade: a checkbox titled with the grade name that shows or hides a nested
 * four-column grid of that grade's classes. A grade's checked flag stands for "expanded" and lives
 * in its Checkable, so it survives rebinding. Every nested grid gets a fresh PickClazzAdapter and
 * shares one view pool. Class checks pass straight through to onClazzPicked.
 */
package com.obviro.teacher.pick_clazz

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.diffCallbacks.PickClazzDiifCallback
import com.obviro.teacher.home.Checkable

class GradeAdapter(
        private val mContext: Context,
        private val onClazzPicked: (ClazzFragmentSimple, Boolean) -> Unit)
    : BaseRecyclerListAdapter<Checkable<ArrayList<Checkable<ClazzFragmentSimple>>>>(mContext) {

    /**
     * Shared by every nested grid, so class item views can be reused across grade rows.
     */
    private val mPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_grade_in_pick, parent, false)
        view.findViewById<RecyclerView>(R.id.item_clazz_list)?.setRecycledViewPool(mPool)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Checkable<ArrayList<Checkable<ClazzFragmentSimple>>>>.ViewHolder(itemView) {
        override fun bindItem(item: Checkable<ArrayList<Checkable<ClazzFragmentSimple>>>, position: Int) {
            // The grade name comes from the first class. This relies on every grade holding at
            // least one class, which the presenter's filter ensures.
            itemView.findViewById<CheckBox>(R.id.item_name)?.text = item.data[0].data.grade()?.name()
            // The listener is cleared before isChecked is set, so a recycled view's old listener
            // doesn't fire and write this state into the previously bound grade.
            itemView.findViewById<CheckBox>(R.id.item_name)?.setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.item_name)?.isChecked = item.checked
            itemView.findViewById<RecyclerView>(R.id.item_clazz_list)?.visibility = if (item.checked) View.VISIBLE else View.GONE
            itemView.findViewById<CheckBox>(R.id.item_name)?.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                itemView.findViewById<RecyclerView>(R.id.item_clazz_list)?.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

            itemView.findViewById<RecyclerView>(R.id.item_clazz_list)?.layoutManager = GridLayoutManager(mContext, 4)

            itemView.findViewById<RecyclerView>(R.id.item_clazz_list)?.let { recyclerView ->
                PickClazzAdapter(mContext) { clazz, isChecked ->
                    onClazzPicked(clazz, isChecked)
                }.apply {
                    // The diff runs from an empty list, so every class of the grade is inserted
                    // into the new adapter.
                    setItems(item.data,
                            PickClazzDiifCallback(arrayListOf<Checkable<ClazzFragmentSimple>>(), item.data))
                }
                        .let { adapter ->
                            recyclerView.adapter = adapter
                        }
            }
        }
    }
}
