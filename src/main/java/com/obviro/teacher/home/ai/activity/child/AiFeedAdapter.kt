/*
 * Binds feed entries into list rows, and each row holds its own three-column grid of images run by
 * a fresh AiFeedImageAdapter. A row shows how many images were recognized and how many were
 * collected. Its action button puts the row into edit mode, where every image is checked and the
 * confirm label follows the selection. Cancel clears that state, and ok clears only edit mode and
 * passes the row and its position to the host listener. Thumbnail taps become a list of MImage and
 * go to the same listener. DiffCallback decides how feed lists are diffed.
 */
package com.obviro.teacher.home.ai.activity.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.MImage
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.facebody.AiFeedData
import com.obviro.teacher.components.data.facebody.AiFeedImageData
import com.obviro.teacher.components.utils.setClick

class AiFeedAdapter(val mContext: Context) : BaseRecyclerListAdapter<AiFeedData>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_ai_feed, parent, false)
        return ViewHolder(view)
    }

    /**
     * Callbacks raised to the host. onThumbClick receives the tapped view, the row's image views
     * and every image of the row, while onCollectClick receives the row and its adapter position.
     */
    interface OnItemClickListener {
        fun onThumbClick(feedId: String, view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>)
        fun onImageClick(imageData: AiFeedImageData)
        fun onCollectClick(item: AiFeedData, position: Int)
    }

    /**
     * Only one listener is held, and it stays null until set, so the forwarded clicks below do
     * nothing before setOnItemClickListener is called.
     */
    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AiFeedData>.ViewHolder(itemView) {
        private var adapter: AiFeedImageAdapter? = null
        /**
         * Every bind rebuilds the whole row: texts, a new image adapter and all click handlers. No
         * state from an earlier item carries over in the holder except the adapter field, which is
         * replaced.
         */
        override fun bindItem(item: AiFeedData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // Example: 5 images with 2 collected gives the put-in text for 2 and the recognition
            // text for 5, joined by a slash. With none collected, only the single recognition text
            // is shown.
            val cc = item.images.count {
                it.isCollected
            }
            if (cc>0) {
                itemView.findViewById<TextView>(R.id.tv_desc).text =
                    "${mContext.getString(R.string.child_put_in_count,cc)}/${mContext.getString(R.string.child_recognition_count, item.images.size)}"
            } else {
                itemView.findViewById<TextView>(R.id.tv_desc).text =
                    mContext.getString(R.string.child_recognition_count_1, item.images.size)
            }
            itemView.findViewById<RecyclerView>(R.id.rv_image).layoutManager =
                GridLayoutManager(mContext, 3)
            itemView.findViewById<RecyclerView>(R.id.rv_image).isNestedScrollingEnabled = false
            // Because the adapter is new, the diff runs from its initial currentItems to
            // item.images, and this is how the grid receives this row's images.
            val imageAdapter = AiFeedImageAdapter(mContext)
            imageAdapter.setItems(
                item.images,
                AiFeedImageAdapter.DiffCallback(
                    imageAdapter.currentItems,
                    item.images
                )
            )
            // Kept in a field so the click handlers set below can reach the row's current grid
            // adapter.
            adapter = imageAdapter
            adapter?.setOnItemClickListener(object : AiFeedImageAdapter.OnItemClickListener{
                // Each check toggle in the grid updates the confirm label count.
                override fun onCheckChange() {
                    refreshComfirmView(item)
                }
                override fun onItemClick(
                    view: ImageView,
                    position: Int,
                    viewList: ArrayList<ImageView>
                ) {
                    // MImage entries are built only when a listener exists. Width and height are
                    // cut to Int, and a null feedId is passed as an empty string.
                    if (mListener != null) {
                        val imageList = arrayListOf<MImage>()
                        item.images.forEach { imageData ->
                            imageList.add(
                                MImage(
                                    imageData.id, imageData.url,
                                    imageData.width.toInt(), imageData.height.toInt(), imageData.rotation
                                )
                            )
                        }
                        mListener?.onThumbClick(
                            item.feedId ?: "", view, viewList, imageList
                        )
                    }
                }
            })
            itemView.findViewById<RecyclerView>(R.id.rv_image).adapter = adapter
            // This repeats the collected count: any collected image switches the button to the
            // put-in-again text with a stroked style, otherwise it shows the collect-to-book text
            // in green.
            if (item.images.count { it.isCollected }>0) {
                itemView.findViewById<TextView>(R.id.tv_action).text = mContext.getString(R.string.put_in_again)
                itemView.findViewById<TextView>(R.id.tv_action).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_3e3c46)
                )
                itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_corner_24_white_stroke_797979)
            } else {
                itemView.findViewById<TextView>(R.id.tv_action).text = mContext.getString(R.string.collect_to_book)
                itemView.findViewById<TextView>(R.id.tv_action).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_white)
                )
                itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_corner_24_color_45c53e)
            }
            // isEdit lives on the data item, so a recycled or rebound row restores the action
            // button or the confirm bar, and the label, to match.
            itemView.findViewById<TextView>(R.id.tv_action).visibility = if (item.isEdit) View.GONE else View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.ll_action).visibility = if (item.isEdit) View.VISIBLE else View.GONE
            if (item.isEdit) refreshComfirmView(item)

            // Entering edit mode checks and marks every image. The "payload" argument asks the
            // grid for a partial rebind of all cells, and the label then reads as all selected.
            itemView.findViewById<TextView>(R.id.tv_action).setClick {
                item.isEdit = true
                itemView.findViewById<TextView>(R.id.tv_action).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_action).visibility = View.VISIBLE
                item.images.forEach {
                    it.isCheck = true
                    it.isEdit = true
                }
                adapter?.notifyItemRangeChanged(0,item.images.size,"payload")
                refreshComfirmView(item)
            }
            // Cancel clears both flags on every image. The label is not refreshed because its bar
            // is hidden.
            itemView.findViewById<TextView>(R.id.tv_cancel).setClick {
                item.isEdit = false
                itemView.findViewById<TextView>(R.id.tv_action).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
                item.images.forEach {
                    it.isEdit = false
                    it.isCheck = false
                }
                adapter?.notifyItemRangeChanged(0,item.images.size,"payload")
            }
            // isCheck is left as chosen so the listener can read the selection from item. Only
            // isEdit is cleared. position is read from the holder when ok is pressed.
            itemView.findViewById<TextView>(R.id.tv_ok).setClick {
                item.isEdit = false
                itemView.findViewById<TextView>(R.id.tv_action).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
                val needCollect = item.images.also {
                    it.forEach {imageData->
                        imageData.isEdit = false
                    }
                }.filter {
                    it.isCheck
                }
                // The grid redraws without edit state before the host is told, and the checked
                // images are left on item for it to read.
                adapter?.notifyItemRangeChanged(0,item.images.size,"payload")
                mListener?.onCollectClick(item,adapterPosition)
            }
        }

        /**
         * Example: with 5 images, 0 checked shows confirm, 5 shows confirm-all, and 3 shows the
         * count text with 3. With no images the count is 0, and the first branch wins.
         */
        private fun refreshComfirmView(item: AiFeedData) {
            val selectCount = item.images.count {
                it.isCheck
            }
            when (selectCount) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_ok).text = mContext.getString(R.string.confirm)
                }
                item.images.size -> {
                    itemView.findViewById<TextView>(R.id.tv_ok).text = mContext.getString(R.string.confirm_count_all)
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_ok).text = mContext.getString(R.string.confirm_count,selectCount)
                }
            }
        }
    }

    /**
     * Diffs two feed lists. Identity uses hashCode, and contents are compared field by field,
     * where the first differing field returns false.
     */
    class DiffCallback(
        private val oldItems: ArrayList<AiFeedData>,
        private val newItems: ArrayList<AiFeedData>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two entries count as the same item when their hashCode values match, so whatever
            // AiFeedData.hashCode covers decides identity.
            return oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            if (old.id != new.id) {
                return false
            }
            if (old.title != new.title) {
                return false
            }
            if (old.feedId != new.feedId) {
                return false
            }
            // The image lists are compared by List hashCode, which combines the element hashCodes
            // in order. A reordered or changed image therefore usually shows up as different.
            if (old.images.hashCode() != new.images.hashCode()) {
                return false
            }
            if (old.cursor != new.cursor) {
                return false
            }
            if (old.hasNextPage != new.hasNextPage) {
                return false
            }
            if (old.totalCount != new.totalCount) {
                return false
            }
            // isEdit is part of the contents, so toggling edit mode on an entry counts as a change
            // and rebinds that row.
            if (old.isEdit != new.isEdit) {
                return false
            }
            return true
        }
    }
}
