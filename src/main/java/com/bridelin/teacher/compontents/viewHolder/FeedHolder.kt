/*
 * Feed row: initView adds the feed layout to the base shell, and bindItem reads no item data, only
 * setting a click listener on the whole row.
 */
package com.bridelin.teacher.compontents.viewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bridelin.teacher.R

class FeedHolder(context: Context, root: ViewGroup) : BaseHolder<Any>(context,root){

    override fun initView() {
        contentView.addView(View.inflate(context, R.layout.item_feeds,null))
    }

    override fun bindItem(item: Any, position: Int) {
        itemView.setOnClickListener {

        }

    }
}
