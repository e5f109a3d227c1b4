/*
 * Shows video thumbnail frames in a RecyclerView. Callers add bitmaps one at a time through
 * addBitmaps, and every item is a fixed-width ImageView that shows one bitmap. The list only
 * grows; no code here removes or replaces entries.
 */
package com.obviro.teacher.video

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

/**
 * Adapter showing the thumbnail frames of a video
 */
class CoverListAdapter(context: Context) :
              RecyclerView.Adapter<RecyclerView.ViewHolder>() {
              private val mInflater: LayoutInflater = LayoutInflater.from(context)
              /**
               * Holds the bitmaps in the order they were added, so an item's position is its index
               * in this list.
               */
              private val mBitmaps = ArrayList<Bitmap>()

              override fun onCreateViewHolder(
                            parent: ViewGroup,
                            viewType: Int
              ): RecyclerView.ViewHolder {
                            val itemView: View =
                                          mInflater.inflate(R.layout.video_thumb_item_layout, parent, false)
                            // Every item uses the same layout and holder, so viewType is ignored.
                            return TrimmerViewHolder(itemView)
              }

              override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                            // The cast holds because onCreateViewHolder only ever creates
                            // TrimmerViewHolder.
                            val bitmap = mBitmaps[position]
                            (holder as TrimmerViewHolder).thumbImageView.setImageBitmap(bitmap)
              }

              override fun getItemCount(): Int {
                            return mBitmaps.size
              }

              fun addBitmaps(bitmap: Bitmap) {
                            // Each call rebinds every item, so adding many frames one by one
                            // rebinds the whole list each time.
                            mBitmaps.add(bitmap)
                            notifyDataSetChanged()
              }

              /**
               * Returns the backing list itself, so changes made through it reach the adapter
               * without a notify call.
               */
              val dataList: ArrayList<Bitmap>
                            get() = mBitmaps

              private inner class TrimmerViewHolder(itemView: View) :
                            RecyclerView.ViewHolder(itemView) {
                            var thumbImageView =
                                          itemView.findViewById<View>(R.id.video_thumb) as ImageView

                            init {
                                          // The cast only works while video_thumb sits directly in
                                          // a LinearLayout in video_thumb_item_layout; any other
                                          // parent throws ClassCastException.
                                          val layoutParams = thumbImageView.layoutParams as LinearLayout
                                              .LayoutParams
                                          // Every thumbnail gets the same width of 39 dp,
                                          // converted to pixels, whatever its bitmap size.
                                          layoutParams.width =
                                                        DensityUtil.dip2px(39f)
                                          thumbImageView.layoutParams = layoutParams
                            }
              }
}
