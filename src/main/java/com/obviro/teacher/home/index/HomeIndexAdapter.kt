/*
 * Shows class point tasks as cards, each with a title, a description ending in a help icon, a
 * cycle badge, a progress count and an action button. onCreateViewHolder inflates one card layout,
 * and the inner ViewHolder's bindItem fills it from one ClazzPointTask. bindItem sets visibility,
 * text and enabled state on both sides of each branch, so a recycled row keeps little from its
 * previous task. Taps on the card and on its action button go to the single listener given to
 * setOnItemClickListener. DiffCallback lets DiffUtil match tasks by id and rebind only those whose
 * compared fields changed.
 */
package com.obviro.teacher.home.index

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.ClazzPointTasksQuery.ClazzPointTask
import com.obviro.library.api.type.PointTaskCycleEnum
import com.obviro.library.api.type.PointTaskRedirectPageEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.VerticalImageSpan

class HomeIndexAdapter(private val context: Context) : BaseRecyclerListAdapter<ClazzPointTask>(context) {

    /**
     * Single receiver for both kinds of tap; it stays null until setOnItemClickListener is called,
     * and the handlers use a safe call, so until then a tap is dropped.
     */
    private var listener: OnItemClickListener? = null

    /**
     * Keeps a tap on the whole card apart from a tap on its action button, so the caller can react
     * to each differently.
     */
    interface OnItemClickListener{
        fun onItemClick(item: ClazzPointTask)
        fun onActionClick(item: ClazzPointTask)
    }

    /**
     * Replaces any earlier listener; bound rows read this field when tapped, so they use the new
     * one without a rebind.
     */
    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }


    /**
     * Inflates without attaching, since RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_home_index, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ClazzPointTask>.ViewHolder(itemView) {
        /**
         * Taken once per holder from the layout's own action background, so a later bind can
         * restore it after the grey published background replaced it.
         */
        private val actionBackground = itemView.findViewById<TextView>(R.id.tv_action).background?.constantState
        override fun bindItem(item: ClazzPointTask, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.title()

            // Two spaces are appended: the icon span below covers the last one, and the first
            // keeps a gap between text and icon. For example, "Read" becomes "Read  " of length 6,
            // and the span covers index 5 to 6.
            val astr = item.description() + "  "
            val spannableString = SpannableStringBuilder(astr)

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_question_grey)
            // A fixed 11dp square keeps the icon in line with the text whatever the drawable's own
            // size, and the tint turns it grey.
            drawable?.setBounds(0, 0, DensityUtil.dip2px(11f), DensityUtil.dip2px(11f))
            drawable?.setTint(ContextCompat.getColor(context, R.color.color_b4b4b4))

            val span = if (drawable != null) VerticalImageSpan(drawable) else null
            spannableString.setSpan(span, spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_msg).text = spannableString

            // Each known cycle picks its badge background and label; any other value gives an
            // empty label, which the next branch uses to hide the badge.
            val cycle = when (item.cycle()) {
                PointTaskCycleEnum.WEEK -> {
                    itemView.findViewById<TextView>(R.id.tv_cycle).setBackgroundResource(R.drawable.bg_corner_3_ffb002)
                    context.getString(R.string.week)
                }
                PointTaskCycleEnum.MONTH -> {
                    itemView.findViewById<TextView>(R.id.tv_cycle).setBackgroundResource(R.drawable.bg_corner_3_2fc7ff)
                    context.getString(R.string.month)
                }
                PointTaskCycleEnum.TERM -> {
                    itemView.findViewById<TextView>(R.id.tv_cycle).setBackgroundResource(R.drawable.bg_corner_3_0ad4b4)
                    context.getString(R.string.term)
                }
                else -> {""}
            }

            if(cycle.isNotEmpty()){
                itemView.findViewById<TextView>(R.id.tv_cycle).text = cycle
                itemView.findViewById<TextView>(R.id.tv_cycle).visibility = View.VISIBLE
                // The caption for a finished task is formatted from a string resource with the
                // cycle label filled in.
                itemView.findViewById<TextView>(R.id.tv_completed_duration).text = context.getString(R.string.completed_this_duration,cycle)
            }else{
                itemView.findViewById<TextView>(R.id.tv_cycle).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_completed_duration).text = context.getString(R.string.completed)
            }

            // Runs after the cycle branch, so an activity task hides the cycle badge even when it
            // has a cycle, while the caption set above still names that cycle.
            if (item.isActivityTask()) {
                itemView.findViewById<TextView>(R.id.tv_activity).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_cycle).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_activity).visibility = View.GONE
            }

            val spannable = SpannableStringBuilder()
            // Builds "finished/max" with the unit symbol after each number. With 3, 5 and symbol
            // "x", the text is "3x/5x", and the colored span covers indices 0 to 2, which is only
            // the finished part. The same text goes to the complete and uncomplete views, since
            // only one of the two sections is shown.
            val completeStr = "${item.finishedTaskCount()}${item.taskCountSymbol()}/${item.maxTaskCount()}${item.taskCountSymbol()}"
            spannable.append(completeStr)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#D08812")), 0, completeStr.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_complete_rate).text = spannable
            itemView.findViewById<TextView>(R.id.tv_uncomplete_rate).text = spannable

            // Handlers are set again on every bind so they hold the current item, not the one the
            // recycled row showed before.
            itemView.findViewById<TextView>(R.id.tv_action).setClick {
                listener?.onActionClick(item)
            }

            itemView.findViewById<View>(R.id.item_click_view).setClick {
                listener?.onItemClick(item)
            }

            // A task counts as done once finished reaches max, for example 5 of 5 or more. Then
            // only the completed section shows, and the action button is left as it was.
            if (item.finishedTaskCount() >= item.maxTaskCount()) {
                itemView.findViewById<LinearLayout>(R.id.ll_complete).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.cl_uncomplete).visibility = View.GONE
            } else {
                //发布灵感
                if (item.redirectPage() == PointTaskRedirectPageEnum.INSPIRATION && item.isInspirationPublished()) {
                    // Reached for an inspiration task that is already published: the button turns
                    // grey, shows the published label and is disabled.
                    itemView.findViewById<LinearLayout>(R.id.ll_complete).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.cl_uncomplete).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_corner_14_acacac)
                    itemView.findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.published)
                    itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_complete).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.cl_uncomplete).visibility = View.VISIBLE
                    // Puts back a fresh copy of the original background, undoing the grey one a
                    // recycled row may still carry from the published branch.
                    itemView.findViewById<TextView>(R.id.tv_action).background = actionBackground?.newDrawable()
                    //判断任务是否锁定
                    if (item.isLock()) {
                        // A locked task shows the locked label, disabled and half transparent. The
                        // other branch sets opacity and enabled state back explicitly, since
                        // either may remain from an earlier bind.
                        itemView.findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.locked)
                        itemView.findViewById<TextView>(R.id.tv_action).isEnabled = false
                        itemView.findViewById<TextView>(R.id.tv_action).alpha = 0.5f
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.go_finish)
                        itemView.findViewById<TextView>(R.id.tv_action).isEnabled = true
                        itemView.findViewById<TextView>(R.id.tv_action).alpha = 1.0f
                    }
                }
            }

            if(item.isRecommended()){
                itemView.findViewById<ImageView>(R.id.iv_recommend).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.iv_recommend).visibility = View.GONE
            }
        }
    }

    /**
     * Works on nullable lists; items are matched by id, and two null entries count as the same
     * item because null equals null.
     */
    class DiffCallback(private val oldItems: List<ClazzPointTask?>, private val newItems: List<ClazzPointTask?>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.id() == newItems[newItemPosition]?.id()
        }

        /**
         * Any difference in the listed fields counts as changed. This includes redirectObjectId
         * and h5Url, which the row does not show, so a new target still rebinds the row and its
         * handlers get the new item.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // These first checks run before the null test and use safe calls, so a null item on
            // either side compares as null here.
            if (oldItem?.cycle() != newItem?.cycle()) {
                return false
            }

            if (oldItem?.description() != newItem?.description()) {
                return false
            }

            // a missing old item never counts as unchanged
            if (oldItem == null || oldItem.finishedTaskCount() != newItem?.finishedTaskCount()) {
                return false
            }

            if (oldItem.isActivityTask() != newItem?.isActivityTask()) {
                return false
            }

            if (oldItem.maxTaskCount() != newItem?.maxTaskCount()) {
                return false
            }

            if (oldItem.redirectPage() != newItem?.redirectPage()) {
                return false
            }

            if (oldItem.taskCountSymbol() != newItem?.taskCountSymbol()) {
                return false
            }

            if (oldItem.title() != newItem?.title()) {
                return false
            }

            if (oldItem.redirectObjectId() != newItem?.redirectObjectId()) {
                return false
            }

            if (oldItem.h5Url() != newItem?.h5Url()) {
                return false
            }

            if (oldItem.isInspirationPublished() != newItem?.isInspirationPublished()) {
                return false
            }

            if (oldItem.isLock() != newItem?.isLock()) {
                return false
            }

            if (oldItem.isRecommended() != newItem?.isRecommended()) {
                return false
            }

            return true
        }
    }

}
