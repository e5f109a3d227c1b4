/*
 * Shows one page of children as a grid of cells, each with an avatar, a name, an optional number,
 * a collect-count badge and a selection border. Two caches keyed by position within this page hold
 * each child's collect count and selected flag; init fills them from CollectCenter. refresh asks
 * CollectCenter again and redraws only the cells whose cached values differ, unless the display
 * mode changed, in which case every cell is rebound. Tapping a cell tells CollectCenter to toggle
 * the collect for the current image, updates the caches and the cell in place, and publishes a
 * REFRESH_SELECT_ALL_STATUS event.
 */
package com.obviro.teacher.browser

import android.os.Message
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class CollectKidAdapter(
    val children: ArrayList<Child>,
    val page: Int,
    var displayMode: Int,
    var image: Image,
    val collectCenter: CollectCenter
) : RecyclerView.Adapter<CollectKidAdapter.ViewHolder>() {

    /**
     * Both caches are indexed by position in children, starting at 0, not by a child id.
     */
    private val collectedState = SparseIntArray(children.size)
    internal val selectedState = SparseBooleanArray(children.size)

    init {
        for (pos in 0 until children.size) {
            collectedState.put(pos, collectCenter.getCollectCountByKid(children[pos]))
            selectedState.put(
                pos, collectCenter.isSelectedByKidAndImage(children[pos], image, image.video)
            )
        }
    }

    fun refresh(image: Image, displayMode: Int) {
        this.image = image
        // A new display mode changes whether the number shows in every cell, so all cells are
        // rebound; the caches are left as they were.
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode
            notifyDataSetChanged()
        } else {
            for (pos in 0 until children.size) {
                val count = collectCenter.getCollectCountByKid(children[pos])
                val selected = collectCenter.isSelectedByKidAndImage(
                    children[pos], image, image.video
                )
                // For example, if the child at position 2 goes from 0 collects to 1, only item 2
                // is notified. The rebind runs on a later layout pass, by which time the caches
                // below already hold the new values.
                if (count != collectedState[pos] || selected != selectedState[pos]) {
                    notifyItemChanged(pos)
                    collectedState.put(pos, count)
                    selectedState.put(pos, selected)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return children.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_kid_collect, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(children[position], collectedState[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val borderWidth = DensityUtil.dip2px(2f)
        val padding = DensityUtil.dip2px(3f)

        val head: ImageView? = itemView.findViewById(R.id.kid_head)
        val number: TextView? = itemView.findViewById(R.id.kid_number)
        val count: TextView? = itemView.findViewById(R.id.collect_count)
        val name: TextView? = itemView.findViewById(R.id.kid_name)
        val bb: ImageView? = itemView.findViewById(R.id.border)

        fun bindView(kid: Child, count: Int, position: Int) {
            head?.loadUrl(
                ImageOptions(
                    url = kid.avatar,
                    corner = 6f,
                    placeholder = App.place_kid,
                    circleCrop = true
                )
            )
            number?.text = kid.number
            name?.text = kid.name
            // Display mode 0 hides the number; any other value shows it.
            number?.visibility = if (displayMode == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            refreshCount(position, count)
            resetBg(position, selectedState[position])
            // The listener is set again on each bind, so it captures the kid and position
            // currently bound to this holder.
            itemView.setClick {
                collectCenter.onCollectChanged(image, kid)
                refreshCount(position, collectCenter.getCollectCountByKid(kid))
                // The cached flag is flipped here rather than read back from CollectCenter.
                resetBg(position, !selectedState[position])
                // The message object is the new selected flag, boxed as a Boolean.
                EventManager.publishEvent(
                    Message.obtain(
                        null,
                        Events.REFRESH_SELECT_ALL_STATUS,
                        selectedState[position]
                    )
                )
            }
        }

        /**
         * Writes the flag into selectedState as well as the views, so the next refresh compares
         * against what is on screen.
         */
        internal fun resetBg(position: Int, isSelected: Boolean) {
            selectedState.put(position, isSelected)
            bb?.visibility = if (isSelected) View.VISIBLE else View.GONE
            count?.setBackgroundResource(
                if (isSelected) {
                    R.drawable.bg_item_kid_collect_count_selected
                } else {
                    R.drawable.bg_item_kid_collect_count_unselected
                }
            )
        }

        /**
         * Keeps collectedState in step with the badge. A count of zero or less hides the badge.
         */
        internal fun refreshCount(position: Int, count: Int) {
            collectedState.put(position, count)
            this.count?.text = "$count"
            if (count > 0) {
                this.count?.visibility = View.VISIBLE
            } else {
                this.count?.visibility = View.GONE
            }
        }
    }
}
