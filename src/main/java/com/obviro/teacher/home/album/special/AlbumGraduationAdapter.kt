/*
 * Binds graduation album entries into RecyclerView rows: each row shows a cover, a title and a
 * description, and the cover is greyed and masked when the entry is not triggered. bindItem first
 * applies the triggered or untriggered styling, then hides the view label when notifications are
 * off, then branches on the entry type to set the action label and row clicks. Whether clazzId is
 * blank decides whether those rows respond. refreshActionButton always shows or hides the action
 * label and its shadow together. Clicks leave through one optional listener, and DiffCallback
 * compares two lists of nullable entries by id and a fixed set of fields.
 */
package com.obviro.teacher.home.album.special

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

/**
 * clazzId is only read in this class; a blank or null value turns off the row click and action
 * label for most types.
 */
class AlbumGraduationAdapter(private val context: Context, private var clazzId: String?): BaseRecyclerListAdapter<AlbumGraduationData>(context) {

    /**
     * Every callback goes through a safe call, so taps made before a listener is set do nothing.
     */
    private var mListener: OnItemClickListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so the parent is used only for layout params and the RecyclerView
        // attaches the row itself.
        return ViewHolder(mInflater.inflate(R.layout.item_album_graduation, parent, false))
    }

    interface OnItemClickListener {
        /**
         * Fired from the description area, which is wired only on triggered rows.
         */
        fun onViewClick(item: AlbumGraduationData, position: Int)
        fun onItemClick(item: AlbumGraduationData, position: Int)
    }

    inner class ViewHolder(itemView: View):BaseRecyclerListAdapter<AlbumGraduationData>.ViewHolder(itemView) {
        /**
         * Rows are recycled, so every view property one branch sets must also be set by the other
         * branch; otherwise a grey cover or a live listener would carry over to the next entry.
         */
        override fun bindItem(item: AlbumGraduationData, position: Int) {

            itemView.findViewById<ImageView>(R.id.iv_cover)?.apply {
                this.loadUrl(ImageOptions(item.logo))
            }

            itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                this.text = item.title
            }

            itemView.findViewById<TextView>(R.id.tv_description)?.apply {
                this.text = item.desc
            }

            //已触发时显示原图，否则封面置灰
            val saturationMatrix = android.graphics.ColorMatrix()
            // Only an explicit true counts as triggered, so a null value is styled like an
            // untriggered entry.
            if (item.triggered == true) {
                itemView.findViewById<ImageView>(R.id.iv_cover)?.apply {
                    this.colorFilter = null
                }
                itemView.findViewById<View>(R.id.cover_mask)?.apply {
                    this.visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_view)?.apply {
                    this.visibility = View.VISIBLE
                }
                itemView.findViewById<TextView>(R.id.tv_description)?.apply {
                    this.setTextColor(ContextCompat.getColor(this@AlbumGraduationAdapter.context, R.color.color_8f8f8f))
                }
                itemView.findViewById<LinearLayout>(R.id.ll_description)?.apply {
                    setClick {
                       mListener?.onViewClick(item, position)
                    }
                }
            } else {
                // A saturation of 0 turns the matrix into a greyscale filter for the cover.
                saturationMatrix.setSaturation(0f)
                itemView.findViewById<ImageView?>(R.id.iv_cover)?.apply {
                    this.colorFilter = android.graphics.ColorMatrixColorFilter(saturationMatrix)
                }
                itemView.findViewById<View>(R.id.cover_mask)?.apply {
                    this.visibility = View.VISIBLE
                }
                itemView.findViewById<TextView>(R.id.tv_view)?.apply {
                    this.visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_description)?.apply {
                    this.setTextColor(ContextCompat.getColor(this@AlbumGraduationAdapter.context, R.color.color_ff3232))
                }
                itemView.findViewById<LinearLayout>(R.id.ll_description)?.apply {
                    // Clearing the listener and clickability stops a recycled row that was bound
                    // as triggered from still firing onViewClick.
                    setOnClickListener(null)
                    isClickable = false
                }
            }

            //是否可以接受消息
            if (item.can_notify == false) {
                // Only an explicit false hides the label; null keeps the visibility chosen by the
                // triggered branch above.
                itemView.findViewById<TextView>(R.id.tv_view)?.apply {
                    this.visibility = View.GONE
                }
            }

            //改变点击事件状态
            when(item.type) {
                // For these types an untriggered entry shows the action label reading add, and a
                // triggered entry hides it. When clazzId is blank, the checks further down hide
                // the label and make the row unclickable whatever the triggered state.
                1, 2, 3, 4, 5, 6, 9, 19 -> {
                    if (item.type != 9) {
                        if (item.triggered == true) {
                            refreshActionButton(false)
                        } else {
                            refreshActionButton(true)
                            itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                                this.text = this@AlbumGraduationAdapter.context.getString(R.string.add)
                            }
                        }
                    } else {
                        itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                            this.visibility = View.GONE
                        }
                    }
                    if (!clazzId.isNullOrBlank()) {
                        itemView.setClick {
                            // The row forwards a tap only when inspiration_id is nonzero; a tap on
                            // an entry whose id is 0 is swallowed.
                            if (item.inspiration_id != 0) {
                                mListener?.onItemClick(item, position)
                            }
                        }
                    }
                    if (clazzId.isNullOrBlank()) {
                        refreshActionButton(false)
                        // This runs after the label logic above, so a blank clazzId overrides the
                        // add label shown for an untriggered entry.
                        itemView.isClickable = false
                    }
                }
                -200, -100 -> {
                    // For these types the label reads edit once the entry is triggered and add
                    // before that, and the row click is always wired.
                    if (item.triggered == true) {
                        itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                            this.text = this@AlbumGraduationAdapter.context.getString(R.string.edit)
                        }
                    } else {
                        itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                            this.text = this@AlbumGraduationAdapter.context.getString(R.string.add)
                        }
                    }

                    itemView.setClick {
                        mListener?.onItemClick(item, position)
                    }

                    // type cannot be null here because it matched a literal, so let only unwraps
                    // it. For example, with a blank clazzId and type -100 the action label shows
                    // and the row is clickable, but with clazzId "abc" both are turned off.
                    item.type?.let { refreshClickStatus(it) }
                }
                9 -> {
                    itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                        this.visibility = View.GONE
                    }
                }
                // Type 18 follows the same label rules as the first group, but its row click does
                // not check inspiration_id.
                18 -> {
                    if (item.triggered == true) {
                        refreshActionButton(false)
                    } else {
                        refreshActionButton(true)
                        itemView.findViewById<TextView?>(R.id.tv_action)?.apply {
                            this.text = this@AlbumGraduationAdapter.context.getString(R.string.add)
                        }
                    }
                    if (!clazzId.isNullOrBlank()) {
                        itemView.setClick {
                            mListener?.onItemClick(item, position)
                        }
                    }
                    if (clazzId.isNullOrBlank()) {
                        refreshActionButton(false)
                        itemView.isClickable = false
                    }
                }
            }
        }

        /**
         * The shadow view's visibility always matches the action label's, so the two are never out
         * of step.
         */
        private fun refreshActionButton(isShow: Boolean) {
            if (isShow) {
                itemView.findViewById<TextView>(R.id.tv_action)?.apply {
                    this.visibility = View.VISIBLE
                }
                itemView.findViewById<View?>(R.id.shadow_view)?.apply {
                    this.visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_action)?.apply {
                    this.visibility = View.GONE
                }
                itemView.findViewById<View?>(R.id.shadow_view)?.apply {
                    this.visibility = View.GONE
                }
            }
        }

        private fun refreshClickStatus(type: Int) {
            // The outcome flips with clazzId: a blank value enables rows of type -200 and -100 and
            // disables all other types, and a non-blank value does the reverse.
            if (clazzId.isNullOrBlank()) {
                when(type) {
                    -200, -100 -> {
                        refreshActionButton(true)
                        itemView?.isClickable = true
                    }
                    else -> {
                        refreshActionButton(false)
                        itemView?.isClickable = false
                    }
                }
            } else {
                when(type) {
                    -200, -100 -> {
                        refreshActionButton(false)
                        itemView?.isClickable = false
                    }
                    else -> {
                        refreshActionButton(true)
                        itemView?.isClickable = true
                    }
                }
            }
        }

    }

    /**
     * Both lists may hold null entries; a null on both sides compares equal in each check below.
     */
    class DiffCallback(
        private val oldItems: List<AlbumGraduationData?>,
        private val newItems: List<AlbumGraduationData?>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is the id alone, so two entries that both have a null id are also treated
            // as the same item.
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The fields compared, in order, are id, title, type, logo, triggered, desc,
            // inspiration_id and notified; the first difference returns false and leads to a
            // rebind.
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem?.id != newItem?.id) {
                return false
            }
            if (oldItem?.title != newItem?.title) {
                return false
            }
            if (oldItem?.type != newItem?.type) {
                return false
            }
            if (oldItem?.logo != newItem?.logo) {
                return false
            }
            if (oldItem?.triggered != newItem?.triggered) {
                return false
            }
            if (oldItem?.desc != newItem?.desc) {
                return false
            }
            if (oldItem?.inspiration_id != newItem?.inspiration_id) {
                return false
            }
            // When every earlier field matches, the notified flag alone decides whether the row is
            // left as it is.
            return oldItem?.notified == newItem?.notified
        }
    }



}
