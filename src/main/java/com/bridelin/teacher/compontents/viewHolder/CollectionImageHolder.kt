/*
 * Image tile with a caption: initView adds its layout into the base shell and finds its two views,
 * and bindItem fills them.
 */
package com.bridelin.teacher.compontents.viewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.loadUrl

class CollectionImageHolder(context: Context, root: ViewGroup) : BaseHolder<Any>(context,root) {

    lateinit var image : ImageView

    lateinit var name : TextView


    override fun initView() {
        contentView.addView(View.inflate(context, R.layout.item_collections_image,null))
        // Lookup goes through itemView, which finds these views because the layout was just added
        // into contentView, and contentView is itemView itself.
        image = itemView.findViewById(R.id.image) as ImageView
        name  = itemView.findViewById(R.id.name) as TextView
    }

    override fun bindItem(item: Any, position: Int) {
        image.loadUrl(context, "http://www.taopic.com/uploads/allimg/110119/292-11011915094084.jpg", 4f, App.place_kid)
        name.setText("陈小春")
    }
}
