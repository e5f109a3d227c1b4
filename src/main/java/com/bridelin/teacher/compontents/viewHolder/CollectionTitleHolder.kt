/*
 * Section header row whose label depends only on the adapter position, not on the item.
 */
package com.bridelin.teacher.compontents.viewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bridelin.teacher.R

class CollectionTitleHolder(context: Context, root: ViewGroup) : BaseHolder<Any> (context,root) {

    lateinit var name: TextView

    override fun initView() {
        contentView.addView(View.inflate(context, R.layout.item_collections_title, null))
        name = itemView.findViewById(R.id.name) as TextView
    }

    override fun bindItem(item: Any, position: Int) {
        // Position 0 gets the first label; every other position, including any later header, gets
        // the second.
        when (position) {
            0 -> name.setText("已收集")
            else -> name.setText("未收集")
        }
    }


}
