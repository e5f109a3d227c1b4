/*
 * Shows a class's tasks in a list whose first two rows are the fixed header and upload views
 * handed in by the owner, with task rows after them. Row type depends only on position: 0 and 1
 * always get the placeholder holders, and every later row inflates a task card. A task card fills
 * its texts on full bind, and its reminder button is filled in bindItemPayload, which bindItem
 * also calls. Taps go to the one registered OnItemClickListener, if any. EducationsDiffCallback
 * compares lists that include entries for the two placeholder rows, since it indexes them like
 * tasks.
 */
package com.obviro.teacher.home.book.education

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.type.CoEducationEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.TeacherTaskData
import com.obviro.teacher.components.utils.setClick

/**
 * The home tasks and habit clock-ins of a class. Rows 0 and 1 are placeholders that show the given
 * header (order switch) and upload views; the tasks follow. A task with unfinished students offers
 * a reminder.
 */
class EducationAdapter(
    val mContext: Context,
    private val header: View,
    private val upload: View,
    private val oneMonth: Boolean
) : BaseRecyclerListAdapter<TeacherTaskData>(mContext) {

    /**
     * View types match getItemViewType's fixed positions, not anything stored in the item.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_UPLOAD = 1
        const val TYPE_TASK = 2
    }

    /**
     * With no listener set, taps on cards and reminders do nothing.
     */
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> TYPE_HEADER
        1 -> TYPE_UPLOAD
        else -> TYPE_TASK
    }

    /**
     * The header and upload views are reused as given, not inflated, so their content is kept up
     * by whoever owns them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_HEADER -> PlaceholderHolder(header)
        TYPE_UPLOAD -> PlaceholderHolder(upload)
        else -> TaskHolder(mInflater.inflate(R.layout.item_education, parent, false))
    }

    /**
     * Binds nothing: the wrapped view keeps whatever its owner put in it, whatever item sits at
     * rows 0 and 1.
     */
    inner class PlaceholderHolder(view: View) : ViewHolder(view) {
        override fun bindItem(item: TeacherTaskData, position: Int) {
        }
    }

    inner class TaskHolder(view: View) : ViewHolder(view) {
        override fun bindItem(item: TeacherTaskData, position: Int) {
            // HABIT_CLOCK shows the habit label; any other type, including null, shows the
            // homework label.
            itemView.findViewById<TextView>(R.id.task_type).text = mContext.getString(
                if (item.type == CoEducationEnum.HABIT_CLOCK) R.string.habit_clock else R.string.home_work
            )
            itemView.findViewById<TextView>(R.id.task_title).text = item.title
            itemView.findViewById<TextView>(R.id.task_content).text = item.content
            itemView.findViewById<TextView>(R.id.task_finished).text = item.finishedText
            // The reminder state is set through the same code a partial rebind uses, so both paths
            // show the same button.
            bindItemPayload(item, position)
            itemView.setClick {
                mListener?.onItem(item)
            }
        }

        override fun bindItemPayload(item: TeacherTaskData, position: Int) {
            val remind = itemView.findViewById<TextView>(R.id.task_remind)
            // Reminding is allowed only when someone is unfinished and no reminder is still
            // running; a null remindExpiration counts as 0. For example, 3 unfinished students
            // with remindExpiration 0 gives an enabled "remind", but with 120 it gives a disabled
            // "reminded".
            val canRemind = !item.unfinishedStudents.isNullOrEmpty() && (item.remindExpiration ?: 0) <= 0
            // With no unfinished students, or a null list, the button is hidden entirely rather
            // than shown disabled.
            remind.visibility = if (item.unfinishedStudents.isNullOrEmpty()) View.GONE else View.VISIBLE
            remind.isEnabled = canRemind
            remind.text = mContext.getString(if (canRemind) R.string.remind else R.string.reminded)
            // canRemind is captured at bind time, and adapterPosition is read at click time, so
            // the listener gets the row's current position even after rows moved.
            remind.setClick {
                if (canRemind) mListener?.onRemind(item, adapterPosition)
            }
        }
    }

    inner class EducationsDiffCallback(
        private val oldList: ArrayList<TeacherTaskData>,
        private val newList: ArrayList<TeacherTaskData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Placeholder rows match only themselves at the same index. For example, old 0 with new 0
         * is the same, but old 1 with new 3 is not. Task rows match by id.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldItemPosition < 2 || newItemPosition < 2) return oldItemPosition == newItemPosition
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        /**
         * Relies on TeacherTaskData's equals, so a change the equality ignores will not redraw the
         * row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * onRemind gets the row's position so the caller can refresh just that row after reminding.
     */
    interface OnItemClickListener {
        fun onRemind(item: TeacherTaskData, position: Int)
        fun onItem(item: TeacherTaskData)
    }
}
