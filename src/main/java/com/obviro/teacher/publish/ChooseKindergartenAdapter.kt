/*
 * Binds each kindergarten to a row that shows its name, a publish-way label and a checked or
 * unchecked icon. The label comes from the kindergarten's selection flag and from how many of its
 * classes have every student selected. Taps on the whole row and taps on the check area go to the
 * listener set through setClickListener, tagged with the bound position. DiffCallback matches
 * kindergartens by id and treats two matched entries as unchanged when their names are equal.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

class ChooseKindergartenAdapter(private val mContext: Context) : BaseRecyclerListAdapter<KindergartenData>(mContext) {

    /**
     * Stays null until setClickListener is called, so taps before that do nothing because of the
     * safe calls below.
     */
    private var onClickListener: OnClickListener? = null
    public var count = 0

    interface OnClickListener {
        fun onMenu(groupPosition: Int)
        fun onCheck(groupPosition: Int)
    }

    fun setClickListener(listener: OnClickListener) {
        this.onClickListener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<KindergartenData>.ViewHolder(itemView) {
        override fun bindItem(item: KindergartenData, position: Int) {
            itemView.findViewById<TextView>(R.id.kindergarten_name).text = item.name
            // A class with studentCount 0 and no selected students also counts as fully selected.
            // With an empty clazzList both sizes are 0, so a selected kindergarten shows the
            // whole-garden label.
            val clazzList = item.clazzList
            //选中学生数量等于班级总人数的班级，即全选状态的班级
            val groupIndex = clazzList.filter { group ->
                group.students.filter { it.isSelected }.size == group.studentCount
            }
            var way = ""
            //园所是选中状态
            way = if (item.isSelected) {
                //全部班级全选时为全园发送，否则为指定发送
                 mContext.getString(R.string.publish_way) + if (groupIndex.size == clazzList.size) {
                    mContext.getString(R.string.send_all_the_garden)
                } else {
                     mContext.getString(R.string.assign_send)
                }
            } else {
                //该园是非选择状态
                 mContext.getString(R.string.publish_way) + mContext.getString(R.string.no_send)
            }

            itemView.findViewById<TextView>(R.id.publish_way).text = way

            if (item.isSelected)
                itemView.findViewById<ImageView>(R.id.kindergarten_is_select)
                    .setImageResource(R.drawable.ic_choose_22)
            else
                itemView.findViewById<ImageView>(R.id.kindergarten_is_select)
                    .setImageResource(R.drawable.ic_no_choose_22)
            // Both listeners report the position passed to bindItem, so a tap names the row's
            // position as of its last bind.
            itemView.setOnClickListener {
                onClickListener?.onMenu(position)
            }
            itemView.findViewById<RelativeLayout>(R.id.rl_check).setOnClickListener {
                onClickListener?.onCheck(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself,
        // while parent still supplies the layout params.
        val view = mInflater.inflate(R.layout.item_choose_kindergarten, parent, false)
        return ViewHolder(view)
    }


    class DiffCallback(private val oldItems: ArrayList<KindergartenData>, private val newItems: ArrayList<KindergartenData>) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        /**
         * Rows are matched by id, and areContentsTheSame is asked only for matched pairs. Equal
         * names there mean DiffUtil reports no change for that row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].name == newItems[newItemPosition].name
    }
}
