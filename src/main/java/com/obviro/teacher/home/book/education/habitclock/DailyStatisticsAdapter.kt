/*
 * Renders one cell per DailyDataList day, showing the day label, date and a finished/total count
 * on a square tinted by day status and health code. The adapter inflates item_daily_statistics for
 * each cell, and the inner ViewHolder binds one item. Binding first applies either the not-begun
 * or the in-progress styling, then lets a today override change text colors, the label and the
 * tint. Clicks are passed to an optional OnItemClickListener set through setOnItemClickListener.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.obviro.library.api.HabitClockStatisticsQuery.DailyDataList
import com.obviro.library.api.type.HabitClockDailyDataStatusEnum
import com.obviro.library.api.type.HabitClockHealthCodeStatusEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.NumberUtil
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.item_daily_statistics.view.*

class DailyStatisticsAdapter(private val mContext: Context) :
    BaseRecyclerListAdapter<DailyDataList>(mContext) {
    // Stays null until setOnItemClickListener is called, so clicks before that reach no one.
    private var mListener: OnItemClickListener? = null
    // Square height is a quarter of the screen width left after subtracting 80dp. For example, if
    // dip2px(80f) gives 240 on a 1080px-wide screen, each square is (1080 - 240) / 4 = 210px tall.
    private val squarHeight: Int = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(80f)) / 4

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<DailyDataList>.ViewHolder {
        val view = mInflater.inflate(R.layout.item_daily_statistics, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<DailyDataList>.ViewHolder(itemView) {

        override fun bindItem(item: DailyDataList, position: Int) {
            // The lambda reads mListener when the click happens, not when the item is bound, so a
            // listener set after binding still receives clicks.
            itemView.setClick {
                mListener?.onItemClick(item)
            }
            (itemView.ll_squar.layoutParams as RelativeLayout.LayoutParams).height = squarHeight
            // Total habits for the day, shown as "/total" next to the finished count. For example,
            // 3 finished and 2 unfinished display as "3" and "/5".
            val allCount = item.unfinishedCount() + item.finishedCount()
            itemView.tv_date.text = item.date()
            // A day not yet begun gets a grey square, hides both counts and the unrecognized
            // badge, and shows the not-begin label instead.
            if (item.status() == HabitClockDailyDataStatusEnum.NOT_BEGUN) {
                itemView.ll_squar.backgroundTintList =
                    ContextCompat.getColorStateList(mContext, R.color.color_f3f3f3)
                itemView.tv_index_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3c46))
                itemView.tv_finish_count.visibility = View.GONE
                itemView.tv_all_count.visibility = View.GONE
                itemView.tv_not_begin.visibility = View.VISIBLE
                itemView.isClickable = false
                itemView.iv_unrecognized.visibility = View.GONE
            } else {
                itemView.tv_finish_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3c46))
                itemView.tv_all_count.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3c46))
                itemView.tv_index_day.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3c46))
                itemView.tv_finish_count.visibility = View.VISIBLE
                itemView.tv_all_count.visibility = View.VISIBLE
                itemView.tv_not_begin.visibility = View.GONE
                itemView.tv_finish_count.text = item.finishedCount().toString()
                itemView.tv_all_count.text = "/$allCount"
                itemView.isClickable = true
                // Pale tint by health code. Any value other than RED or YELLOW, including null,
                // falls to the green tint.
                when (item.healthCodeStatus()) {
                    HabitClockHealthCodeStatusEnum.RED -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_FFD9D9)
                    }
                    HabitClockHealthCodeStatusEnum.YELLOW -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_FFE3B6)
                    }
                    else -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_E3F7E3)
                    }
                }

                // The badge appears only when at least one code was unidentified, and is hidden
                // otherwise so a recycled view does not keep it.
                if (item.numOfUnidentifiedCode() > 0) {
                    itemView.iv_unrecognized.visibility = View.VISIBLE
                    itemView.iv_unrecognized.imageTintList =
                        ContextCompat.getColorStateList(
                            mContext,
                            R.color.color_3e3c46
                        )
                } else {
                    itemView.iv_unrecognized.visibility = View.GONE
                }
            }
            // Default label built from the day's index; for today it is replaced with the today
            // string below.
            itemView.tv_index_day.text =
                mContext.getString(R.string.index_of_day, NumberUtil.toNum(item.index().toString()))
            // This runs after the status branch and overrides it, so a not-begun today also gets
            // white text and a saturated tint. Counts and badge stay hidden in that case because
            // only colors change here.
            if (item.isToday()) {
                itemView.tv_finish_count.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.tv_all_count.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.tv_index_day.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.tv_index_day.text = mContext.getString(R.string.today)
                itemView.iv_unrecognized.imageTintList =
                    ContextCompat.getColorStateList(
                        mContext,
                        R.color.color_white
                    )
                when (item.healthCodeStatus()) {
                    HabitClockHealthCodeStatusEnum.RED -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_FD4A3F)
                    }
                    HabitClockHealthCodeStatusEnum.YELLOW -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_FFA91C)
                    }
                    else -> {
                        itemView.ll_squar.backgroundTintList =
                            ContextCompat.getColorStateList(mContext, R.color.color_45C53E)
                    }
                }
            }

            // Only the last cell gets a 20dp bottom margin under its date. Every other position
            // resets the margin to 0, since a recycled view may still carry it.
            if (position == itemCount - 1) {
                (itemView.tv_date.layoutParams as LinearLayout.LayoutParams).bottomMargin =
                    DensityUtil.dip2px(
                        20f
                    )
            } else {
                (itemView.tv_date.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            }
        }
    }

    // The parameter is nullable, but bindItem always passes the bound item.
    interface OnItemClickListener {
        fun onItemClick(item: DailyDataList?)
    }
}
