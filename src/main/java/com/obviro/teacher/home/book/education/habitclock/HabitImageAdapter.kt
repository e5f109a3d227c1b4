/*
 * Shows a list of Image items, loading each picture center-cropped and setting margins and corner
 * radii from the item's position in the list. Each bound ImageView is added once to mViews. A
 * click passes the clicked view, mViews and an MImage list built from every path in mData to
 * ThumbListener, which opens the viewer.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.MImage
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.widgets.ThumbListener
import kotlinx.android.synthetic.main.item_habit_image.view.*

class HabitImageAdapter(
    mContext: Context,
    private val mData: ArrayList<Image>,
    private val mListener: ThumbListener
) :
    RecyclerView.Adapter<HabitImageAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)
    private val margin16 = DensityUtil.dip2px(16f)
    private val margin2 = DensityUtil.dip2px(2f)
    // Holds the distinct ImageViews in the order they were first bound. Because holders are
    // recycled, its indices need not match positions in mData.
    val mViews = ArrayList<ImageView>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Image, position: Int) {
            itemView.item_image.loadUrl(ImageOptions(url = item.path, centerCrop = true))
            // A recycled holder keeps the same ImageView, so this check stops it from being added
            // twice.
            if (!mViews.contains(itemView.item_image))
                mViews.add(itemView.item_image)
            // First item gets a wide leading margin, last item a wide trailing margin
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // With 3 items, position 0 gets start 16 dp and end 2 dp, position 1 gets 2 and 2, and
            // position 2 gets 2 and 16. A single item gets 16 on both sides.
            val ms = if (position == 0) margin16 else margin2
            val me = if (position == mData.size - 1) margin16 else margin2
            params.setMarginStart(ms)
            params.setMarginEnd(me)
            itemView.layoutParams = params
            // Position 0 gets a 4 dp radius on the two top values and the last position on the two
            // bottom values, so a single item has all four set. Other items get 0.
            val topLeft = if (position == 0) 4f else 0f
            val topRight = if (position == 0) 4f else 0f
            val bottomLeft = if (position == mData.size - 1) 4f else 0f
            val bottomRight = if (position == mData.size - 1) 4f else 0f
            itemView.item_image?.setCornerRadiiDP(topLeft, bottomLeft, topRight, bottomRight)
            itemView.setOnClickListener {
                // The list is rebuilt from mData on each click, so it reflects the data at the
                // time of the click.
                val mImages = ArrayList<MImage>()
                mData.forEach {
                    mImages.add(MImage.parse(it.path))
                }
                mListener.onThumbClick(itemView.item_image, mViews, mImages)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.item_habit_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        holder.bind(item, position)
    }
}
