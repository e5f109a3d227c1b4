/*
 * Turns AiFeedImageData items into square thumbnails in a three-column grid, with a checkbox in
 * edit mode and a marker for collected items, and reports taps and check changes through
 * OnItemClickListener. bindItem sizes the cell, loads the image and then calls bindItemPayload.
 * Keeping the checkbox, marker and click state in bindItemPayload lets that state be refreshed
 * without reloading the image. Every ImageView that gets bound is collected in mViewList, and the
 * whole list is handed to the listener on each tap. DiffCallback compares two snapshots of the
 * data so DiffUtil can work out which rows changed.
 */
package com.obviro.teacher.home.ai.activity.child

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.facebody.AiFeedImageData
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ThumbListener
import kotlinx.android.synthetic.main.item_ai_feed_image.view.*

class AiFeedImageAdapter(context: Context) : BaseRecyclerListAdapter<AiFeedImageData>(context) {

    // Receives taps and checkbox changes. Until setOnItemClickListener is called it is null, and
    // those events are dropped.
    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    private var mThumbListener: ThumbListener? = null

    // Three images per row, 60dp of total horizontal spacing
    private val imageWidth: Int =
        (context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(60f)) / 3

    // Holds each distinct ImageView that bindItem has seen, in the order of its first bind, not in
    // adapter-position order.
    private val mViewList = ArrayList<ImageView>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerListAdapter<AiFeedImageData>.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        val view = mInflater.inflate(R.layout.item_ai_feed_image, parent, false)
        return ViewHolder(view)
    }

    fun setThumbListener(listener: ThumbListener) {
        this.mThumbListener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AiFeedImageData>.ViewHolder(itemView) {

        override fun bindItem(item: AiFeedImageData, position: Int) {
            // The contains check stops a recycled view from being added twice when its holder
            // binds another item.
            if (!mViewList.contains(itemView.image)) {
                mViewList.add(itemView.image)
            }
            // The cast requires the image to sit inside a ConstraintLayout. Width and height are
            // both set to imageWidth, so every cell is square: on a 1080px screen where
            // dip2px(60f) gives 180, each side is (1080 - 180) / 3 = 300px.
            val params = itemView.image.layoutParams as ConstraintLayout.LayoutParams
            params.width = imageWidth
            params.height = imageWidth
            itemView.image.layoutParams = params
            // The item's rotation is applied during the load, and centerCrop fills the square
            // without distorting the picture.
            itemView.image.loadUrl(
                ImageOptions(
                    url = item.url,
                    corner = 4f,
                    placeholder = App.place_thumbnail,
                    rotation = item.rotation.toFloat(),
                    centerCrop = true
                )
            )
            // The shared state is applied last, so a full bind ends in the same state as a
            // payload-only rebind.
            bindItemPayload(item, position)
        }

        override fun bindItemPayload(item: AiFeedImageData, position: Int) {
            super.bindItemPayload(item, position)
            if (item.isEdit) {
                itemView.checkbox.visibility = View.VISIBLE
                // The old listener is removed before isChecked is restored; otherwise the previous
                // item's callback on this recycled row would fire and overwrite that item's
                // isCheck.
                itemView.checkbox.setOnCheckedChangeListener(null)
                itemView.checkbox.isChecked = item.isCheck
                // The new state is written straight into the item object, so the adapter's own
                // list carries the selection, and onCheckChange lets the host recount.
                itemView.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    mListener?.onCheckChange()
                }
            } else {
                itemView.checkbox.visibility = View.GONE
            }
            if (item.isCollected) {
                itemView.ll_collected.visibility = View.VISIBLE
            } else {
                itemView.ll_collected.visibility = View.GONE
            }
            // position is captured at bind time and is passed along with the whole mViewList.
            itemView.image.setClick {
                mListener?.onItemClick(itemView.image, position, mViewList)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(imageView: ImageView, position: Int, viewList: ArrayList<ImageView>)
        fun onCheckChange()
    }

    // Compares an old and a new list for DiffUtil; neither list should change while the diff runs.
    class DiffCallback : DiffUtil.Callback {
        private val oldItems: ArrayList<AiFeedImageData>
        private val newItems: ArrayList<AiFeedImageData>

        constructor(oldItems: ArrayList<AiFeedImageData>, newItems: ArrayList<AiFeedImageData>) {
            this.oldItems = oldItems
            this.newItems = newItems
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two rows count as the same item only when their hashCode values match.
            return oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Only id, url, isEdit, isCollected and isCheck are compared, so a change to any other
            // field, such as rotation, does not mark the row as changed.
            if (oldItem.id != newItem.id) {
                return false
            }
            if (oldItem.url != newItem.url) {
                return false
            }
            if (oldItem.isEdit != newItem.isEdit) {
                return false
            }
            if (oldItem.isCollected != newItem.isCollected) {
                return false
            }
            return oldItem.isCheck == newItem.isCheck
        }
    }
}
