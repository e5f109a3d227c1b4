/*
 * Shows students' ID photos in a list where each cell displays either an add-photo placeholder or
 * the loaded photo, with the student's name below. Cell size is computed once from the screen
 * width, and taps go to an optional listener that setOnItemClickListener stores. DiffCallback lets
 * DiffUtil compare an old and a new student list.
 */
package com.obviro.teacher.home.album.special

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.IdPhotoStudent
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class IdPhotoAdapter(private val context: Context) : BaseRecyclerListAdapter<IdPhotoStudent>(context) {
    /**
     * Stays null until setOnItemClickListener is called, and until then taps do nothing.
     */
    private var mListener: OnItemClickListener? = null
    /**
     * Splits the screen width minus 36dp into five columns, then subtracts 12dp per cell; with 108
     * and 36 px for those on a 1080 px screen, (1080-108)/5-36 = 158 px.
     */
    private val imageWidth = (context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(36f)) / 5 - DensityUtil.dip2px(12f)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    interface OnItemClickListener {
        /**
         * 头像编辑
         */
        fun onAddClick(item: IdPhotoStudent, position: Int)

        /**
         * 头像查看
         */
        fun onViewClick(item: IdPhotoStudent, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = mInflater.inflate(
            R.layout.item_id_photo,
            parent, false
        )
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<IdPhotoStudent>.ViewHolder(itemView) {
        override fun bindItem(item: IdPhotoStudent, position: Int) {
            // A null or blank URL shows the placeholder instead of the photo.
            if(item.idPhotoUrl.isNullOrBlank()){
                // Both branches set both visibilities because recycled holders keep the state of
                // their last item.
                itemView.findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_default).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_default).layoutParams.apply {
                    width = imageWidth
                    // Keeps a 5:7 width-to-height ratio; 158 px wide gives 158*7/5 = 221 px high.
                    height = imageWidth * 7 / 5
                    // Assigning the params back through the setter makes the view lay out again
                    // with the new size.
                    itemView.findViewById<LinearLayout>(R.id.ll_default).layoutParams =this
                }
                itemView.findViewById<LinearLayout>(R.id.ll_default).setClick {
                    // The position is the one captured at bind time.
                    mListener?.onAddClick(item, position)
                }

            }else{
                itemView.findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_default).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_photo).layoutParams.apply {
                    width = imageWidth
                    height = imageWidth * 7 / 5
                    itemView.findViewById<ImageView>(R.id.iv_photo).layoutParams = this
                }

                itemView.findViewById<ImageView>(R.id.iv_photo).apply {
                    loadUrl(
                        ImageOptions(
                            item.idPhotoUrl
                        )
                    )
                    setClick {
                        mListener?.onViewClick(item, position)
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<IdPhotoStudent>,
        private val newItems: ArrayList<IdPhotoStudent>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Items match by hashCode, so a student whose hash changes is treated as removed and
         * reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()

        /**
         * Only id and photo URL are compared, so a change to the name alone does not rebind the
         * cell.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.id != newItem.id) {
                return false
            }

            if (oldItem.idPhotoUrl != newItem.idPhotoUrl) {
                return false
            }

            return true
        }
    }
}
