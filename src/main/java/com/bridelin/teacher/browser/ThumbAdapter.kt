/*
 * Lists Image thumbnails in a RecyclerView and highlights the current one. setImages swaps in a
 * new list, and DiffUtil sends only the changed rows. The highlight belongs to the single
 * ImageView held in lastItemView, and onItemCLick moves it. Both binding the current position and
 * tapping a row go through onItemCLick, and taps also reach an optional listener.
 */
package com.bridelin.teacher.browser

import android.content.Context
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.AdapterDiffCallback
import com.bridelin.teacher.compontents.utils.loadUrl

class ThumbAdapter(val mContext: Context) :
    RecyclerView.Adapter<ThumbAdapter.ViewHolder>() {

    private var images: ArrayList<Image> = ArrayList()
    private var currentPos = 0
    /**
     * Only the new row is rebound; its bind calls onItemCLick, which clears the old highlight
     * through lastItemView. With currentPos 3, setCurrent(5) moves the highlight to row 5; calling
     * setCurrent(5) again does nothing.
     */
    fun setCurrent(position: Int) {
        if (position != currentPos) {
            currentPos = position
            notifyItemChanged(currentPos)
            lastPosition = position
        }
    }

    private var lastItemView: View? = null
    private var lastPosition: Int = 0

    fun setImages(imageList: ArrayList<Image>) {
        // The diff compares the old list with the new one before the field is replaced.
        val diffResult = DiffUtil.calculateDiff(AdapterDiffCallback(images, imageList))
        diffResult.dispatchUpdatesTo(this)
        images = imageList
    }

    private var itemClickListener: OnItemCLickListener? = null

    fun setItemClickListener(listener: OnItemCLickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bindItem(position, images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_tab_image, parent, false)
        ).apply {
            // Each new row shows the placeholder thumbnail until bindItem loads its image.
            itemView.findViewById<ImageView>(R.id.tab).setImageBitmap(App.place_thumbnail)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<View>(R.id.tab) as ImageView
        val mark = itemView.findViewById<View>(R.id.mark) as ImageView
        fun bindItem(position: Int, item: Image) {
            mark.visibility = if (item.child_ids.isNotEmpty()) View.VISIBLE else View.GONE
            // The path kept in the tag avoids reloading when a view is bound to the same image
            // again.
            if (image.tag != item.path) {
                image.loadUrl(
                    mContext,
                    item.path,
                    2F,
                    App.place_thumbnail,
                    0F,
                    true
                )
                image.tag = item.path
            }
            image.rotation = item.rotation
            if (position == currentPos) {
                onItemCLick(position, image)
            } else {
                image.background = null
                image.setPadding(0, 0, 0, 0)
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The position is read at click time because the bound position can be stale;
                    // NO_POSITION drops the click.
                    val pos = adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return
                    onItemCLick(pos, image)

                    if (itemClickListener != null) {
                        itemClickListener?.onItemCLick(itemView, pos, item)
                    }
                }
            })
        }
    }

    fun onItemCLick(position: Int, imageView: ImageView) {
        // The previous view loses its highlight before the new view takes it, so only one row
        // shows it at a time.
        if (lastItemView != null) {
            lastItemView?.background = null
        }

        if (lastItemView != null) {
            lastItemView?.setPadding(0, 0, 0, 0)
        }
        imageView.setBackgroundResource(R.drawable.appoint_kid_bg)
        lastItemView = imageView
        lastPosition = position
    }

    interface OnItemCLickListener {
        fun onItemCLick(parent: View, position: Int, item: Any)
    }
}
