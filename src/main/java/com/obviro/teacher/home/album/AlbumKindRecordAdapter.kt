/*
 * Shows per-class album statistics as a ranked list, with BaseRecyclerListAdapter driving the
 * binding. Each row shows a medal or rank number taken from its adapter position, the class name,
 * and a description with the achievement rate and counts in bold. Row clicks pass the class id as
 * a string to an optional OnItemClickListener set by the caller.
 */
package com.obviro.teacher.home.album

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.setClick

class AlbumKindRecordAdapter(private val context: Context) :
    BaseRecyclerListAdapter<KindergartenAlbumStatisticsQuery.ClazzStatistic>(context) {
    /**
     * Stays null until setOnItemClickListener is called. Click handlers read this field at click
     * time, so a listener set later also applies to rows that were already bound.
     */
    internal var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_album_record, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<KindergartenAlbumStatisticsQuery.ClazzStatistic>.ViewHolder(itemView) {
        /**
         * Rank comes from the position alone, so the list must arrive already sorted. Every branch
         * sets the visibility of both views because holders are reused and may still carry the
         * previous row's state.
         */
        public override fun bindItem(item: KindergartenAlbumStatisticsQuery.ClazzStatistic, position: Int) {
            // The first three ranks show a medal, the rest show the rank number
            when (position) {
                0 -> {
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_gold_medal)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                1 -> {
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_silver)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.iv_rank).setImageResource(R.drawable.ic_bronze_medal)
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.INVISIBLE
                }
                else -> {
                    // Positions are zero-based, so position 3 shows the text 4.
                    itemView.findViewById<TextView>(R.id.tv_rank).text = "${position + 1}"
                    itemView.findViewById<TextView>(R.id.tv_rank).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_rank).visibility = View.INVISIBLE
                }
            }
            itemView.findViewById<TextView>(R.id.tv_clazz).text = item.clazzName()

            val achievedAmount = item.clazzAchievedTargetStudentsAmount()
            val initedAmount = item.clazzInitedStudentsAmount()
            var builder = SpannableStringBuilder()
            // The rate is scaled and truncated: 0.857 becomes 85.7, then 85, giving "85% ". The
            // trailing space is part of the text searched for below.
            val effectiveRateStr = "${item.clazzAchievedTargetStudentsRate()?.times(100)?.toInt()}% "
            // For example, 17 achieved of 20 inited students gives "17/20".
            val effectiveStr = "$achievedAmount/$initedAmount"
            val description = context.getString(R.string.effective_rate_description, effectiveRateStr, effectiveStr)
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#1d1d1e"))
            val styleSpan = StyleSpan(Typeface.BOLD)
            builder.append(description)
            // The span range is found by searching the formatted description for the inserted
            // text, because the placeholder offsets in the resource template are not known here.
            // The end is the start plus the text's length.
            builder.setSpan(colorSpan1,description.indexOf(effectiveRateStr),description.indexOf(effectiveRateStr)+ effectiveRateStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(styleSpan,description.indexOf(effectiveRateStr),description.indexOf(effectiveRateStr)+ effectiveRateStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)

            // The second range needs new span objects, because setting an already attached span
            // again moves it rather than adding a copy.
            val colorSpan2 = ForegroundColorSpan(Color.parseColor("#1d1d1e"))
            val styleSpan1 = StyleSpan(Typeface.BOLD)

            builder.setSpan(colorSpan2,description.indexOf(effectiveStr),description.indexOf(effectiveStr) + effectiveStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(styleSpan1,description.indexOf(effectiveStr),description.indexOf(effectiveStr) + effectiveStr.length, SPAN_EXCLUSIVE_EXCLUSIVE)

            itemView.findViewById<TextView>(R.id.tv_des).text = builder
            // Clicks are ignored when no listener is set. The class id is sent as a string.
            itemView.setClick {
                mListener?.onItemClick(item.clazzId().toString())
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: String)
    }
}
