/*
 * Shows labels as selectable chips, with the last row always acting as a "more" entry that opens
 * LabelActivity. Tapping a chip flips its isSelected flag, rebinds that row, adds or removes its
 * id in labelList, then calls the listener. labelList records only tap changes, so labels that
 * were already selected when bound are not in it.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.label.list.LabelActivity

class PublishLabelAdapter(private val mContext: Context) : BaseRecyclerListAdapter<LabelData>(mContext) {

    /**
     * Ids of labels switched on by tapping, in tap order; a label tapped off and on again moves to
     * the end.
     */
    var labelList: ArrayList<String> = ArrayList()

    interface OnItemClickListener {
        fun onItemClick()
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_MORE) {
            val view = mInflater.inflate(R.layout.item_publish_label_more, parent, false)
            MoreHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.item_publish_label_normal, parent, false)
            ItemHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Whatever the data, the last position becomes the more entry: with 3 items, positions 0
        // and 1 are chips and 2 is the more entry.
        return if (position == itemCount - 1) {
            TYPE_MORE
        } else {
            TYPE_NORMAL
        }
    }


    companion object{

        private const val TYPE_NORMAL = 1
        private const val TYPE_MORE = 2
    }



    inner class ItemHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: LabelData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_label).text = item.title
            //标签选中状态UI
            if (item.isSelected) {
                itemView.findViewById<TextView>(R.id.tv_label)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.findViewById<TextView>(R.id.tv_label).background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_corner_14_45c53e)
            } else {
                itemView.findViewById<TextView>(R.id.tv_label)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                itemView.findViewById<TextView>(R.id.tv_label).background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_corner_14_f7f7f7)
            }
            //标签点击事件
            itemView.findViewById<TextView>(R.id.tv_label).setClick {
                item.isSelected = !item.isSelected
                // Rebinding this row makes its color and background follow the new isSelected
                // value.
                notifyItemChanged(position)
                if (item.isSelected) {
                    labelList.add(item.id)
                } else {
                    labelList.remove(item.id)
                }
                // The listener is called after labelList is updated, so it can read the new
                // selection.
                listener?.onItemClick()
            }
        }
    }

    inner class MoreHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The bound item is not used; a click just starts LabelActivity with the adapter's
         * context.
         */
        override fun bindItem(item: LabelData, position: Int) {
            itemView.setClick {
                LabelActivity.start(mContext)
            }
        }
    }
}
