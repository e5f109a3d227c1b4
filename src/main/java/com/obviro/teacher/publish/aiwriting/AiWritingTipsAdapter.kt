/*
 * Renders AI writing tip chips in a RecyclerView and reports taps by row index. onCreateViewHolder
 * inflates one item layout, and ViewHolder.bindItem styles it from the bean's isChecked flag:
 * checked rows get blue bold text on a gradient, others get dark normal text on a stroked outline.
 * Selection state itself is not changed here; the registered OnItemClickListener receives the
 * position and decides what to do.
 */
package com.obviro.teacher.publish.aiwriting

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

class AiWritingTipsAdapter(
    private val mContext: Context
) : BaseRecyclerListAdapter<AiWritingTipsBean>(mContext) {

    /**
     * Optional; taps are dropped while no listener is set.
     */
    private var mListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_ai_writing_tips, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AiWritingTipsBean>.ViewHolder(itemView) {
        override fun bindItem(item: AiWritingTipsBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_tips).text = item.name
            // Both branches set color, background and weight because recycled views keep the
            // previous row's styling.
            if (item.isChecked) {
                itemView.findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(mContext, R.color.color_3580B2))
                itemView.findViewById<LinearLayout>(R.id.ll_layout).setBackgroundResource(R.drawable.bg_corner_4_gradient_5ca2e6_to_69e7f0)
                itemView.findViewById<TextView>(R.id.tv_tips).setTypeface(itemView.findViewById<TextView>(R.id.tv_tips).typeface, Typeface.BOLD)
            } else {
                itemView.findViewById<TextView>(R.id.tv_tips).setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3c46))
                itemView.findViewById<LinearLayout>(R.id.ll_layout).setBackgroundResource(R.drawable.bg_corner_4_9ecbea_stroke)
                // Typeface.create derives a non-bold face from the current one, undoing the bold
                // from an earlier checked bind.
                itemView.findViewById<TextView>(R.id.tv_tips).typeface = Typeface.create(itemView.findViewById<TextView>(R.id.tv_tips).typeface, Typeface.NORMAL)
            }

            itemView.setClick {
                mListener?.onItemClick(position)
            }
        }
    }

}
