/*
 * Binds AiWritingStylesBean items to item_ai_writing_styles rows. Each row is styled from the
 * item's isChecked and default flags, and row taps are reported by position to a single listener.
 * The adapter never changes isChecked itself. A listener that changes the selection must update
 * the items and rebind them before the styling changes.
 */
package com.obviro.teacher.publish.aiwriting

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

class AiWritingStylesAdapter(private val mContext:Context): BaseRecyclerListAdapter<AiWritingStylesBean>(mContext) {
    /**
     * Only one listener is held, and a later call replaces it; while it is null, taps are ignored.
     */
    private var mListener:OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position:Int)
    }
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AiWritingStylesBean>.ViewHolder(itemView) {
        /**
         * Each branch sets the background, colour, typeface and check icon both ways, because a
         * recycled row may still carry the other state from an earlier item.
         */
        override fun bindItem(item: AiWritingStylesBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            if (item.isChecked){
                itemView.findViewById<ConstraintLayout>(R.id.root_view).setBackgroundResource(R.drawable.bg_corner_6_gradient_5ca2e6_to_69e7f0)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext,R.color.color_3580B2))
                // Bold is derived from the row's current typeface, so the font family is kept.
                itemView.findViewById<TextView>(R.id.tv_name).setTypeface(itemView.findViewById<TextView>(R.id.tv_name).typeface, Typeface.BOLD)
                itemView.findViewById<ImageView>(R.id.iv_checked).visibility = View.VISIBLE

            }else{
                itemView.findViewById<ConstraintLayout>(R.id.root_view).setBackgroundResource(R.drawable.bg_corner_6_white)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext,R.color.color_3e3c46))
                // Typeface.create builds a non-bold typeface from the current one, so a recycled
                // row that was bold loses the bold.
                itemView.findViewById<TextView>(R.id.tv_name).typeface = Typeface.create(itemView.findViewById<TextView>(R.id.tv_name).typeface, Typeface.NORMAL)
                itemView.findViewById<ImageView>(R.id.iv_checked).visibility = View.GONE
            }
            if (item.default){
                itemView.findViewById<TextView>(R.id.tv_recommand).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.tv_recommand).visibility = View.GONE
            }
            // The click reports the position captured when this row was bound, not a position
            // looked up at tap time.
            itemView.setClick {
                mListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<AiWritingStylesBean>.ViewHolder {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // RecyclerView attaches the row itself.
        val view = mInflater.inflate(R.layout.item_ai_writing_styles, parent, false)
        return ViewHolder(view)
    }


}
