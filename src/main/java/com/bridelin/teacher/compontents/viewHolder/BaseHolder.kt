/*
 * Base for list holders: inflates a shared FrameLayout shell as itemView, exposes it as
 * contentView, and leaves content to initView and data to bindItem.
 */
package com.bridelin.teacher.compontents.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bridelin.teacher.R

/**
 * 所有view holder的基类
 */
abstract  class BaseHolder<T> : RecyclerView.ViewHolder{

    protected var contentView: FrameLayout
    val context: Context
        get() = itemView.context!!

    constructor(context: Context, root: ViewGroup): super (LayoutInflater.from(context).inflate(R.layout.item_base_layout,root,false)){
        this.contentView = itemView as FrameLayout
        // Runs inside the base constructor, before subclass field initializers, so subclasses
        // assign their views here through lateinit fields.
        initView()
    }

    abstract fun initView()
    abstract fun bindItem(item: T, position: Int)
}
