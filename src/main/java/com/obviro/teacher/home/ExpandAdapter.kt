/*
 * A RecyclerView adapter that shows its items either in full or cut down to a fixed number of
 * rows. Assigning items replaces the list and refreshes it. getItemCount uses isExpand and
 * countBeforeExpand to decide how many rows appear. The ExpandType picks one view holder class for
 * every row, and both classes inflate the same layout. onBindViewHolder hands binding to the
 * holder's bindItem.
 */
package com.obviro.teacher.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R

/**
 * 一个可以展开、折叠的Adapter
 */
class ExpandAdapter<T:Any>(private val mContext: Context,private val type:ExpandType,var isExpand:Boolean,var isEnable:Boolean,private var countBeforeExpand:Int) : RecyclerView.Adapter<ExpandAdapter<T>.ViewHolder<in T>>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)//获取LayoutInflater实例

    /**
     * isExpand and isEnable are plain fields, so only this setter triggers a refresh.
     */
    var items = ArrayList<T>()
        set(value)
        {
            field= value
            notifyDataSetChanged()
        }

    //define interface
    interface OnItemClickListener {
        fun onItemClick(view: View, item: Any?, position: Int)
    }

    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    enum class ExpandType {
        BACKLOG_FEED, BACKLOG_TASK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        // The when covers every enum value, so a new ExpandType needs a branch here.
        return when (type) {
            ExpandType.BACKLOG_FEED -> {
                val convertView = mInflater.inflate(R.layout.item_expand_item, parent, false)
                FeedViewHolder(convertView)
            }
            ExpandType.BACKLOG_TASK -> {
                val convertView = mInflater.inflate(R.layout.item_expand_item, parent, false)
                TaskViewHolder(convertView)
            }
        }
    }

    override fun getItemCount(): Int {
        // A list no longer than countBeforeExpand always shows in full. A longer list that is
        // collapsed shows countBeforeExpand - 1 rows: with countBeforeExpand 3 and 5 items, it
        // shows 5 rows when expanded and 2 when collapsed.
        return if(items.size<=countBeforeExpand)
        {
            items.size
        }
        else
        {
            if(isExpand)
            {
                items.size
            }
            else
            {
                countBeforeExpand - 1
            }
        }

    }

    override fun onBindViewHolder(holder: ExpandAdapter<T>.ViewHolder<in T>, position: Int) {
        holder.bindItem(mContext,holder.adapterPosition,getItemViewType(position))
    }

    abstract inner class ViewHolder<T:Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(context: Context,position: Int,viewType:Int)
    }

    /**
     * 动态ViewHolder
     */
    inner class FeedViewHolder<T:Any>(itemView: View) : ViewHolder<T>(itemView) {
        /**
         * The layout's root must be a LinearLayout whose first child is a TextView; otherwise
         * these casts throw ClassCastException when the holder is created.
         */
        private val text: TextView = (itemView as LinearLayout).getChildAt(0) as TextView

        override fun bindItem(context: Context, position: Int, viewType: Int) {

        }
    }

    /**
     * 任务ViewHolder
     */
    inner class TaskViewHolder<T:Any>(itemView: View) : ViewHolder<T>(itemView) {
        private val text: TextView = (itemView as LinearLayout).getChildAt(0) as TextView

        override fun bindItem(context: Context, position: Int, viewType: Int) {

        }
    }
}
