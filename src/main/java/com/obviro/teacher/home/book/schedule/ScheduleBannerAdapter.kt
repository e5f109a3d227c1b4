/*
 * Feeds schedule mode pages to a banner widget. Each ScheduleBannerData becomes one page showing
 * its title, its description and its image resource.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.youth.banner.adapter.BannerAdapter

/**
 * mDataList is passed to the BannerAdapter base as the page data.
 */
class ScheduleBannerAdapter(val context: Context, val mDataList: ArrayList<ScheduleBannerData>) :
    BannerAdapter<ScheduleBannerData, ScheduleBannerAdapter.ScheduleViewHolder>(mDataList) {

    /**
     * Created once from the constructor context and reused for every page inflation.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = mInflater.inflate(R.layout.banner_schedule_mode, parent, false)
        return ScheduleViewHolder(view)
    }

    override fun onBindView(
        holder: ScheduleViewHolder, data: ScheduleBannerData, position: Int,
        size: Int
    ) {
        // Both text fields are overwritten on every bind, so a recycled page never keeps a
        // previous item's text.
        holder.itemView.findViewById<TextView>(R.id.tv_mode_title).text = data.titlle
        holder.itemView.findViewById<TextView>(R.id.tv_mode_des).text = data.description

        if (position == 0) {
            holder.itemView.findViewById<ImageView>(R.id.iv_mode).setImageResource(data.resId)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_mode).setImageResource(data.resId)
        }
    }
}
