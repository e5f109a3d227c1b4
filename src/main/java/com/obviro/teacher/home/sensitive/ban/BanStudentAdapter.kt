/*
 * Shows one row per student with an avatar, a name, a status label and a toggle icon whose look
 * follows the ban flag. Taps on the icon are forwarded with the row's id and position to the
 * single registered listener, which decides what happens next. DiffCallback gives DiffUtil a
 * field-by-field comparison of two bean lists.
 */
package com.obviro.teacher.home.sensitive.ban

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.item_ban_student.view.*
import java.util.ArrayList

class BanStudentAdapter constructor(
    private val context: Context
) : BaseRecyclerListAdapter<BanStudentBean>(context) {

    /**
     * Holds one listener at a time: a later setOnItemClickListener call replaces it, and while it
     * is null, taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onClick(id: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_ban_student, parent, false))
    }

    inner class ViewHolder constructor(itemView: View) :
        BaseRecyclerListAdapter<BanStudentBean>.ViewHolder(itemView) {

        override fun bindItem(item: BanStudentBean, position: Int) {
            Glide.with(context).load(item.avatar).into(itemView.iv_avatar)
            itemView.iv_avatar.loadUrl(
                ImageOptions(
                    url = item.avatar, placeholder = App.place_teacher_circle
                )
            )
            itemView.tv_name.text = item.name
            // The id and position are the ones captured at bind time, and a row whose id is null
            // ignores taps.
            itemView.iv_ban.setClick {
                item.id?.let { id -> listener?.onClick(id, position) }
            }

            // Status drawing lives in bindItemPayload, so a full bind and a payload-only rebind
            // share it.
            bindItemPayload(item, position)
        }

        override fun bindItemPayload(item: BanStudentBean, position: Int) {
            super.bindItemPayload(item, position)
            // Null counts as not banned, because only an explicit true shows the ban label and the
            // closed icon.
            if (item.isBaned == true) {
                itemView.tv_ban_status.text = context.getString(R.string.ban)
                itemView.tv_ban_status.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_FA364E
                    )
                )
                itemView.iv_ban.setImageResource(R.drawable.ic_closed)
            } else {
                itemView.tv_ban_status.text = context.getString(R.string.normal)
                itemView.tv_ban_status.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_8f8f8f
                    )
                )
                itemView.iv_ban.setImageResource(R.drawable.ic_opened)
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<BanStudentBean>, // 旧的数据
        private val newItems: ArrayList<BanStudentBean> // 新的数据
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // BanStudentBean does not override hashCode, so this compares identity hashes, and a
            // bean rebuilt for the same student usually counts as a different item.
            return oldItems[oldItemPosition]?.hashCode() == newItems[newItemPosition]?.hashCode()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // Checks every field of the bean; any difference, such as a flipped ban flag, marks
            // the row for rebinding.
            if (oldItem.id != newItem.id) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.avatar != newItem.avatar) return false
            if (oldItem.isBaned != newItem.isBaned) return false

            return true
        }
    }
}
