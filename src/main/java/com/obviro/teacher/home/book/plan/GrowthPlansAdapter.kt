/*
 * Binds growth-plan feed edges from a GraphQL query into list rows. Each row shows a grade label,
 * a colored header, a title, a summary, a guide link and up to four task slots. The RecyclerView
 * base adapter creates rows through onCreateViewHolder and then calls bindItem for each edge,
 * which reads the edge's node and fills the row. Taps leave the list by opening a web page or the
 * homework screen, or by handing the plan id to a push listener the host registers.
 * TasksDiffCallback lets DiffUtil compare two edge lists by node id and by the node fields the row
 * shows.
 */
package com.obviro.teacher.home.book.plan

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.type.GrowthPlanReleaseGradeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.education.homework.HomeworkActivity

import java.util.regex.Pattern

/**
 * mContext is used for string formats, drawables and starting activities; mInflater and the item
 * list come from BaseRecyclerListAdapter.
 */
class GrowthPlansAdapter(private val mContext: Context) : BaseRecyclerListAdapter<GrowthPlanFeedsQuery.Edge>(mContext) {
    /**
     * Read when a push button is tapped, not when the row is bound, so a listener set after
     * binding still receives taps; while it is null, taps do nothing.
     */
    private var pushListener: GrowthPlanPushListener? = null
    // Matches #RRGGBB or #RGB
    private val regColor = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})\$"

    /**
     * Every row uses the same item_plans layout, so viewType is ignored; mInflater must be
     * non-null by the time the list creates rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater!!.inflate(R.layout.item_plans, parent, false)
        return ViewHolder(view)
    }

    /**
     * Inner so the binding code can reach the adapter's mContext and pushListener.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<GrowthPlanFeedsQuery.Edge>.ViewHolder(itemView) {

        override fun bindItem(item: GrowthPlanFeedsQuery.Edge, position: Int) {
            val teachingPlan = item.node()
            // A null node or an unknown grade yields empty text, which also clears a label left
            // over from a recycled row.
            itemView.findViewById<TextView>(R.id.item_plan_clazz).text = when (teachingPlan?.growthPlanReleaseGrade()) {
                GrowthPlanReleaseGradeEnum.LARGE -> "大班"
                GrowthPlanReleaseGradeEnum.MEDIUM -> "中班"
                GrowthPlanReleaseGradeEnum.SMALL -> "小班"
                else -> ""
            }
            // The header's background must be a GradientDrawable for the cast below. Only a string
            // that matches regColor reaches Color.parseColor, so a null or malformed color leaves
            // the header as it was.
            val p = Pattern.compile(regColor)
            // The replace widens a three-digit color to six digits before Color.parseColor, which
            // does not accept the short form: #1a3 becomes #11aa33. A six-digit value does not
            // match the three-character pattern and passes unchanged.
            if (p.matcher(teachingPlan?.color() ?: "").matches()) {
                (itemView.findViewById<ConstraintLayout>(R.id.item_plan_top).background as GradientDrawable).setColor(Color.parseColor(teachingPlan?.color()?.replace(Regex("^#(.)(.)(.)\$"), "#\$1\$1\$2\$2\$3\$3")))
            }
            // plan_title is filled with the month first and the keyword second; null fields are
            // passed straight to String.format.
            itemView.findViewById<TextView>(R.id.item_plan_title).text = String.format(mContext.getString(R.string.plan_title), teachingPlan?.month(), teachingPlan?.keyword())
            itemView.findViewById<TextView>(R.id.item_plan_content).text = teachingPlan?.teacherSummary()
            // The link is captured when the row is bound; a null link is sent as an empty string.
            itemView.findViewById<TextView>(R.id.item_plan_read_more).setClick {
                WebActivity.start(mContext, teachingPlan?.teacherGuideLink() ?: "")
            }
            // isReleased is compared with true, so a null node takes the unreleased branch and
            // shows the push button instead of the status.
            if (teachingPlan?.isReleased == true) {
                itemView.findViewById<TextView>(R.id.item_plan_push_status)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.item_plan_push)?.visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.item_plan_push_status)?.visibility = View.GONE
                itemView.findViewById<TextView>(R.id.item_plan_push)?.visibility = View.VISIBLE
                // setOnClickListener replaces any listener from a previous binding, so a recycled
                // row pushes only its current plan id.
                itemView.findViewById<TextView>(R.id.item_plan_push)?.setOnClickListener { pushListener?.onPush(teachingPlan?.id()) }
            }
            val growthPlanReleaseTasks = teachingPlan?.growthPlanReleaseTasks().orEmpty()
            // One dot drawable is loaded per bind and shared by all four slots.
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to its minimum size first, or the dot would not show.
            val dotDrawable = ContextCompat.getDrawable(mContext, R.drawable.dot_circle_8_ff3232)
            dotDrawable?.setBounds(0, 0, dotDrawable.minimumWidth, dotDrawable.minimumHeight)
            // Up to four tasks are shown in fixed slots
            if (growthPlanReleaseTasks != null) {
                // A null task list counts as empty, so a recycled row hides all four slots. Tasks
                // after the fourth are never shown.
                if (growthPlanReleaseTasks.size >= 1) {
                    // This block runs only when the list has an element, and the list is empty
                    // whenever the node is null. So teachingPlan is non-null here and its !! below
                    // cannot throw. That !! also smart-casts it for the click handler.
                    val task = growthPlanReleaseTasks[0]
                    // Any positive dotCount puts the dot left of the finish text; zero, a negative
                    // count or a null task clears it. The icon is set even when the finish text is
                    // later hidden.
                    when (task?.dotCount() ?: 0) {
                        in 1..Int.MAX_VALUE -> itemView.findViewById<TextView>(R.id.item_plan1_finish).setCompoundDrawables(dotDrawable, null, null, null)
                        else -> itemView.findViewById<TextView>(R.id.item_plan1_finish).setCompoundDrawables(null, null, null, null)
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan1).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.item_plan1_title).text = task?.title()
                    itemView.findViewById<TextView>(R.id.item_plan1_content).text = task?.description()
                    // The same tag name drives both the label text and its background, so the two
                    // always agree.
                    val tag = task?.growthPlanTaskTag()?.name()
                    itemView.findViewById<TextView>(R.id.item_plan1_type).text = tag
                    itemView.findViewById<TextView>(R.id.item_plan1_type).background = getTagBackground(tag)
                    // Only released plans show how many students finished the task, formatted into
                    // plan_finish_number.
                    if (teachingPlan!!.isReleased) {
                        itemView.findViewById<TextView>(R.id.item_plan1_finish).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.item_plan1_finish).text = String.format(mContext.getString(R.string.plan_finish_number), task?.finishedStudentsCount())
                    } else {
                        itemView.findViewById<TextView>(R.id.item_plan1_finish).visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan1).setClick {
                        // Nothing happens when NetWorkUtil.checkNetwork() returns false. Otherwise
                        // the dot is cleared on screen only. The task's dotCount is unchanged, so
                        // rebinding the row shows the dot again if the data still has it.
                        if (NetWorkUtil.checkNetwork()) {
                            itemView.findViewById<TextView>(R.id.item_plan1_finish).setCompoundDrawables(null, null, null, null)
                            // Released plans open the teacher task, unreleased ones the plan task
                            HomeworkActivity.start(mContext, if (teachingPlan.isReleased == true) task?.teacherTaskId()
                                    ?: "" else task!!.id(), true, teachingPlan.isReleased != true)
                        }
                    }
                } else {
                    // Hiding the slot when there is no first task keeps a recycled row from
                    // showing a task of another plan.
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan1).visibility = View.GONE
                }
                // The second task takes the same steps as the first. Example: with two tasks,
                // slots 1 and 2 are shown, and the size checks for 3 and 4 fail, so those slots
                // are hidden.
                if (growthPlanReleaseTasks.size >= 2) {
                    val task = growthPlanReleaseTasks[1]
                    when (task?.dotCount() ?: 0) {
                        in 1..Int.MAX_VALUE -> itemView.findViewById<TextView>(R.id.item_plan2_finish).setCompoundDrawables(dotDrawable, null, null, null)
                        else -> itemView.findViewById<TextView>(R.id.item_plan2_finish).setCompoundDrawables(null, null, null, null)
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan2).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.item_plan2_title).text = task?.title()
                    itemView.findViewById<TextView>(R.id.item_plan2_content).text = task?.description()
                    val tag = task?.growthPlanTaskTag()?.name()
                    itemView.findViewById<TextView>(R.id.item_plan2_type).text = tag
                    itemView.findViewById<TextView>(R.id.item_plan2_type).background = getTagBackground(tag)
                    if (teachingPlan!!.isReleased) {
                        itemView.findViewById<TextView>(R.id.item_plan2_finish).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.item_plan2_finish).text = String.format(mContext.getString(R.string.plan_finish_number), task?.finishedStudentsCount())
                    } else {
                        itemView.findViewById<TextView>(R.id.item_plan2_finish).visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan2).setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            itemView.findViewById<TextView>(R.id.item_plan2_finish).setCompoundDrawables(null, null, null, null)
                            HomeworkActivity.start(mContext, if (teachingPlan.isReleased == true) task?.teacherTaskId()
                                    ?: "" else task!!.id(), true, teachingPlan.isReleased != true)
                        }
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan2).visibility = View.GONE
                }
                // Third slot, bound the same way as the first.
                if (growthPlanReleaseTasks.size >= 3) {
                    val task = growthPlanReleaseTasks[2]
                    when (task?.dotCount() ?: 0) {
                        in 1..Int.MAX_VALUE -> itemView.findViewById<TextView>(R.id.item_plan3_finish).setCompoundDrawables(dotDrawable, null, null, null)
                        else -> itemView.findViewById<TextView>(R.id.item_plan3_finish).setCompoundDrawables(null, null, null, null)
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan3).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.item_plan3_title).text = task?.title()
                    itemView.findViewById<TextView>(R.id.item_plan3_content).text = task?.description()
                    val tag = task?.growthPlanTaskTag()?.name()
                    itemView.findViewById<TextView>(R.id.item_plan3_type).text = tag
                    itemView.findViewById<TextView>(R.id.item_plan3_type).background = getTagBackground(tag)
                    if (teachingPlan!!.isReleased) {
                        itemView.findViewById<TextView>(R.id.item_plan3_finish).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.item_plan3_finish).text = String.format(mContext.getString(R.string.plan_finish_number), task?.finishedStudentsCount())
                    } else {
                        itemView.findViewById<TextView>(R.id.item_plan3_finish).visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan3).setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            itemView.findViewById<TextView>(R.id.item_plan3_finish).setCompoundDrawables(null, null, null, null)
                            HomeworkActivity.start(mContext, if (teachingPlan.isReleased == true) task?.teacherTaskId()
                                    ?: "" else task!!.id(), true, teachingPlan.isReleased != true)
                        }
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan3).visibility = View.GONE
                }
                // Fourth slot, bound the same way as the first.
                if (growthPlanReleaseTasks.size >= 4) {
                    val task = growthPlanReleaseTasks[3]
                    when (task?.dotCount() ?: 0) {
                        in 1..Int.MAX_VALUE -> itemView.findViewById<TextView>(R.id.item_plan4_finish).setCompoundDrawables(dotDrawable, null, null, null)
                        else -> itemView.findViewById<TextView>(R.id.item_plan4_finish).setCompoundDrawables(null, null, null, null)
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan4).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.item_plan4_title).text = task?.title()
                    itemView.findViewById<TextView>(R.id.item_plan4_content).text = task?.description()
                    val tag = task?.growthPlanTaskTag()?.name()
                    itemView.findViewById<TextView>(R.id.item_plan4_type).text = tag
                    itemView.findViewById<TextView>(R.id.item_plan4_type).background = getTagBackground(tag)
                    if (teachingPlan!!.isReleased) {
                        itemView.findViewById<TextView>(R.id.item_plan4_finish).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.item_plan4_finish).text = String.format(mContext.getString(R.string.plan_finish_number), task?.finishedStudentsCount())
                    } else {
                        itemView.findViewById<TextView>(R.id.item_plan4_finish).visibility = View.GONE
                    }
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan4).setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            itemView.findViewById<TextView>(R.id.item_plan4_finish).setCompoundDrawables(null, null, null, null)
                            HomeworkActivity.start(mContext, if (teachingPlan.isReleased == true) task?.teacherTaskId()
                                    ?: "" else task!!.id(), true, teachingPlan.isReleased != true)
                        }
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.item_plan4).visibility = View.GONE
                }
            }
        }

        /**
         * Maps the three known tag names to their own rounded backgrounds. Any other name,
         * including a null tag, gets the default background. Each call asks mContext for the
         * drawable again.
         */
        private fun getTagBackground(name: String?): Drawable? {
            return when (name) {
                "亲子共读" -> mContext.getDrawable(R.drawable.bg_corner_4_36d9dd)
                "亲子游戏" -> mContext.getDrawable(R.drawable.bg_corner_4_f77ea0)
                "亲子日常" -> mContext.getDrawable(R.drawable.bg_corner_4_feb65e)
                else -> mContext.getDrawable(R.drawable.bg_corner_4_6ec7f8)
            }
        }
    }

    /**
     * Holds both lists by reference, so neither should change while DiffUtil is computing the
     * difference.
     */
    class TasksDiffCallback(val old: ArrayList<GrowthPlanFeedsQuery.Edge>, val new: ArrayList<GrowthPlanFeedsQuery.Edge>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by node id, so two edges whose nodes are both null, or whose ids are both
            // null, also count as the same item.
            return old[oldItemPosition].node()?.id() == new[newItemPosition].node()?.id()
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, so the id is not
         * checked again. Each shown field is compared in turn, and the first difference returns
         * false, which marks the row as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (old[oldItemPosition].node()?.createdAt() != new[newItemPosition].node()?.createdAt()) return false
            if (old[oldItemPosition].node()?.color() != new[newItemPosition].node()?.color()) return false
            if (old[oldItemPosition].node()?.growthPlanReleaseGrade() != new[newItemPosition].node()?.growthPlanReleaseGrade()) return false
            if (old[oldItemPosition].node()?.isReleased != new[newItemPosition].node()?.isReleased) return false
            if (old[oldItemPosition].node()?.keyword() != new[newItemPosition].node()?.keyword()) return false
            if (old[oldItemPosition].node()?.month() != new[newItemPosition].node()?.month()) return false
            if (old[oldItemPosition].node()?.teacherGuideLink() != new[newItemPosition].node()?.teacherGuideLink()) return false
            if (old[oldItemPosition].node()?.teacherSummary() != new[newItemPosition].node()?.teacherSummary()) return false
            if (old[oldItemPosition].node()?.updatedAt() != new[newItemPosition].node()?.updatedAt()) return false
            // The task lists are compared with ==, so the result rests on the equality their
            // element type defines; a null list and an empty list count as different.
            if (old[oldItemPosition].node()?.growthPlanReleaseTasks() != new[newItemPosition].node()?.growthPlanReleaseTasks()) return false
            return true
        }

    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one at their next push tap,
     * since the click handler reads pushListener at that moment.
     */
    fun setPushGrowthPlanListener(listener: GrowthPlanPushListener) {
        pushListener = listener
    }

    /**
     * Receives the id of the plan whose push button was tapped; the id is null when the node or
     * its id is null.
     */
    interface GrowthPlanPushListener {
        fun onPush(planId: String?)
    }
}
