/*
 * Shows a list in a RecyclerView that can be collapsed to a short prefix or expanded to the whole
 * list. Callers replace the data through items, which redraws every row. Each row is an inflated
 * layout whose first TextView shows a backlog's name, coloured and dotted according to isEnable.
 * Row taps reach the registered OnItemClickListener only while isEnable is true.
 */
package com.bridelin.teacher.home

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.api.BackLogQuery
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.Position
import com.bridelin.teacher.compontents.utils.setCustomDrawable
import org.jetbrains.anko.textColor
import java.util.ArrayList

class ExpandAdapter<T>(
        private val mContext: Context,
        private val type: ExpandType,
        var isExpand: Boolean,
        var isEnable: Boolean,
        private var countBeforeExpand: Int) : RecyclerView.Adapter<ExpandAdapter<T>.ViewHolder<in T>>() {

    enum class ExpandType {
        BACKLOG_FEED
    }

    //viewType Constant
    companion object {
        /**
         * getItemViewType returns this for every position, so onCreateViewHolder and bindItem
         * always take the TYPE_ITEM branch.
         */
        var TYPE_ITEM = 27801
            private set
    }


    //callback listener
    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    private var itemList = ArrayList<T>()
    var items: ArrayList<T>
        get() = this.itemList
        set(items) {
            // Keeps the given list reference instead of copying it. Changing isExpand or isEnable
            // does not notify the adapter, so the caller has to refresh.
            this.itemList = items
            notifyDataSetChanged()
        }

    private val mInflater = LayoutInflater.from(mContext)

    /**
     * 设置viewHolder匹配的Item
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder<T> {
        return when (type) {
            ExpandType.BACKLOG_FEED -> if (viewType == TYPE_ITEM) {
                val itemView = mInflater.inflate(R.layout.item_expand_item, parent, false)
                FeedViewHolder<T>(itemView)
            } else {
                val itemView = View(mContext)
                FeedViewHolder<T>(itemView)
            } as ViewHolder<T>
        }
    }


    /**
     * 获取Item数量
     */
    override fun getItemCount(): Int {
        // A list no longer than countBeforeExpand is shown in full. A longer list shows every row
        // when expanded and countBeforeExpand - 1 rows when collapsed. For example, 5 items with
        // countBeforeExpand 3 show 5 rows expanded and 2 rows collapsed.
        return if (itemList.size <= countBeforeExpand) {
            itemList.size
        } else if (isExpand) {
            itemList.size
        } else {
            countBeforeExpand - 1
        }

    }

    /**
     * 设置item的ViewType
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * 给ViewHolder绑定数据
     */
    override fun onBindViewHolder(holder: ViewHolder<in T>?, position: Int) {
        if (holder != null) {
            // Binds with holder.adapterPosition, not with the position argument.
            holder.bindItem(mContext, holder.adapterPosition, getItemViewType(position))
        }
    }

    /**
     * 6dp converted to pixels once, then used as both the width and height of each row's left dot.
     */
    private val width6dp = DensityUtil.dip2px(6f)

    /**
     * 自定义ViewHolder
     */
    abstract inner class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(context: Context, position: Int, viewType: Int)
    }

    /**
     * 班级FeedViewHolder
     */
    inner class FeedViewHolder<T>(itemView: View) : ViewHolder<T>(itemView) {
        /**
         * The row root must be a LinearLayout whose first child is a TextView, or these casts
         * throw when the holder is created.
         */
        private val text: TextView = (itemView as LinearLayout).getChildAt(0) as TextView

        override fun bindItem(context: Context, position: Int, viewType: Int) {
            when (viewType) {
                TYPE_ITEM -> {
                    val item = itemList[position]

                    // An item that isn't a BackLogQuery.Backlog keeps whatever text the recycled
                    // view last showed, but it still gets a click listener.
                    when (item) {
                        is BackLogQuery.Backlog -> {
                            text.text = item.name()
                            if (isEnable) {
                                text.textColor = ContextCompat.getColor(mContext, R.color.feed_title)
                                setCustomDrawable(text, R.drawable.item_expand_point_enable, Position.LEFT, width6dp, width6dp)
                            } else {
                                text.textColor = ContextCompat.getColor(mContext, R.color.text_hint)
                                setCustomDrawable(text, R.drawable.item_expand_point_disable, Position.LEFT, width6dp, width6dp)
                            }
                        }
                    }

                    // The listener is replaced on every bind, so the captured item and position
                    // match the row's latest binding. isEnable is read when the tap happens, not
                    // when the row is bound.
                    itemView.setOnClickListener {

                        if (viewType == TYPE_ITEM && isEnable) {
                            mListener?.onItemClick(itemView, item!!, position)
                        }

                    }

                }
            }
        }

    }

    /**
     * 自定义Item点击事件回调
     */
    interface OnItemClickListener {
        /**
         * item arrives as Any, so the receiver has to cast it back to the adapter's element type.
         */
        fun onItemClick(view: View?, item: Any, position: Int)
    }
}
