/*
 * Supplies pages to a banner, where each page shows one pre-styled `SpannableStringBuilder`. Each
 * page inflates `banner_intimacy`, and `onBindView` sets the text directly, so its spans keep
 * their styling.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The same list is passed to `BannerAdapter`, which supplies the data passed to `onBindView`.
 */
class IntimacyBannerAdapter(val context: Context, val mDataList: ArrayList<SpannableStringBuilder>) :
    BannerAdapter<SpannableStringBuilder, RecyclerView.ViewHolder>(
        mDataList
    ) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.banner_intimacy, parent, false)
        return NormalHolder(view)
    }

    /**
     * Only `data` is used here; `position` and `size` do not affect the page.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, data: SpannableStringBuilder, position: Int, size: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_description).text = data
    }

    /**
     * Holds no view references, so the `TextView` is looked up on every bind.
     */
    class NormalHolder(view: View) : RecyclerView.ViewHolder(view)

}
