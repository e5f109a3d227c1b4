/*
 * Binds one row per student statistic: a rank badge, the student's name, a summary of student,
 * teacher and guardian feed counts with each count bolded, and a finished or unfinished marker.
 * The marker compares the student feed count with targetNum at bind time, so setTargetNum must run
 * before rows are bound, or the rows must be bound again, for markers to reflect it. Row clicks go
 * to the listener registered with setOnItemClickListener.
 */
package com.obviro.teacher.home.album

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

class AlbumClazzRecordAdapter(private val context:Context):BaseRecyclerListAdapter<ClazzAlbumStatisticsQuery.StudentStatistic>(context){

    /**
     * Stays null until a listener is set, and clicks are ignored while it is null.
     */
    private var mListener:OnItemClickListener?=null

    fun setOnItemClickListener(listener:OnItemClickListener){
    	this.mListener = listener
    }


    /**
     * Feed threshold for a row to count as finished. With the default 0, any row whose student
     * count is 0 or more shows as finished.
     */
    private var targetNum = 0

    /**
     * Only stores the value. Rows already on screen keep their marker until they are bound again.
     */
    fun setTargetNum(value:Int){
        this.targetNum = value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_album_record,parent,false)
        return ViewHolder(itemView)
    }

    interface OnItemClickListener{
        fun onItemClick(rank:ClazzAlbumStatisticsQuery.StudentStatistic)
    }

    inner class ViewHolder(itemView: View)
        : BaseRecyclerListAdapter<ClazzAlbumStatisticsQuery.StudentStatistic>.ViewHolder(itemView){


        override fun bindItem(item: ClazzAlbumStatisticsQuery.StudentStatistic, position: Int) {
            // Rank comes from the adapter position, not the item. Positions 0 to 2 show a medal
            // image, and any later position shows a number. Each branch sets the visibility of
            // both views because recycled rows may carry the other state.
            when(position){
                0->{
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_gold_medal)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                1->{
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_silver)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                2->{
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_bronze_medal)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                else->{
                    // Converts the zero-based position to a one-based rank, so position 3 shows
                    // "4".
                    itemView.findViewById<TextView>(R.id.tv_rank).text = (position+1).toString()
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.INVISIBLE
                }
            }

            itemView.findViewById<TextView>(R.id.tv_clazz).text = item.studentName()

            // Null counts fall back to 0 and still render as "0".
            val studentCount = item?.studentFeedsCount()?:0
            val teacherCount = item?.teacherFeedsCount()?:0
            val guardianCount = item?.guardianFeedsCount()?:0

            val sdCount = studentCount.toString()
            val teaCount = teacherCount.toString()
            val gdCount = guardianCount.toString()

            val ssb = SpannableStringBuilder()
            // The format string receives the student, teacher and guardian counts in that order.
            // The span for the student count assumes that count sits at the very start of the
            // formatted text.
            val str = context.getString(R.string.clazz_rank_item_description,sdCount,teaCount,gdCount)
            ssb.append(str)

            // Each range needs its own span object, because setting a span instance that is
            // already attached moves it instead of adding a second copy.
            val indexStatusFore = ForegroundColorSpan(Color.parseColor("#3e3c46"))
            val indexStatusFore1 = ForegroundColorSpan(Color.parseColor("#3e3c46"))
            val indexStatusFore2 = ForegroundColorSpan(Color.parseColor("#3e3c46"))

            val indexFont = StyleSpan(Typeface.BOLD)
            val indexFont1 = StyleSpan(Typeface.BOLD)
            val indexFont2 = StyleSpan(Typeface.BOLD)

            ssb.setSpan(indexStatusFore,0,sdCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(indexFont,0,sdCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The teacher count is found by locating the two-character label "老师" and skipping
            // past it. For example, with the label at index 5 and a count of "12", the span covers
            // 7 to 9.
            ssb.setSpan(indexStatusFore1,str.indexOf("老师",0,false)+2,str.indexOf("老师",0,false)+2+teaCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(indexFont1,str.indexOf("老师",0,false)+2,str.indexOf("老师",0,false)+2+teaCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The guardian count is located the same way, just after the two-character label "家长".
            ssb.setSpan(indexStatusFore2,str.indexOf("家长",0,false)+2,str.indexOf("家长",0,false)+2+gdCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(indexFont2,str.indexOf("家长",0,false)+2,str.indexOf("家长",0,false)+2+gdCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_des).text = ssb
            // Only a count strictly below the target is unfinished. With a target of 10, a count
            // of 10 shows as finished.
            if(studentCount<this@AlbumClazzRecordAdapter.targetNum){
                itemView.findViewById<TextView>(R.id.tv_finish).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_unfinish).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.tv_finish).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_unfinish).visibility = View.GONE
            }
            // The click handler is reset on every bind so that a recycled row reports its current
            // item.
            itemView.setClick {
                mListener?.onItemClick(item)
            }
        }
    }
}
