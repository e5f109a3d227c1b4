/*
 * Renders one row per child in an evaluation preview, with the avatar, the name, and either a
 * single message when the child has no events or a count message above a nested vertical list of
 * that child's events. Every row's nested list draws its item views from one RecycledViewPool
 * owned by the adapter. The row's action view publishes an EVALUATION_STUDENT_MODIFY message
 * carrying the child's id through EventManager, but only when the network check passes.
 */
package com.obviro.teacher.home.book.evaluation.evaluatePreview

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.diffCallbacks.EventDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class PreviewEventAdapter(val context: Context) : BaseRecyclerListAdapter<Child>(context) {

    /**
     * Shared by the nested event lists of all rows this adapter creates, so event views scrolled
     * out in one row can be reused in another.
     */
    private val pool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_evaluation_preview, parent, false)
        val holder = ViewHolder(itemView)
        // The pool is attached once per holder at creation, so rebinding the holder to another
        // child keeps the same pool.
        holder.eventLayout.setRecycledViewPool(pool)
        return holder
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Child>.ViewHolder(itemView) {

        private val itemAvatar = itemView.findViewById<ImageView>(com.bridelin.teacher.R.id.item_avatar)
        private val itemName = itemView.findViewById<TextView>(com.bridelin.teacher.R.id.item_name)
        private val itemInfoGreat = itemView.findViewById<TextView>(R.id.item_info_great)
        private val itemInfoGood = itemView.findViewById<TextView>(R.id.item_info_good)
        private val itemAction = itemView.findViewById<TextView>(R.id.item_action)
        val eventLayout = itemView.findViewById<RecyclerView>(R.id.event_layout)

        override fun bindItem(item: Child, position: Int) {

            val options = ImageOptions(item.avatar, placeholder = App.place_kid_circle)
            itemAvatar.loadUrl(options)


            itemName.text = item.name

            val eventCount = item.events.size

            // A child with no events shows only the "great" text, and the nested list is hidden.
            // Any other count shows the "good" text and the list.
            if (eventCount == 0) {
                itemInfoGreat.visibility = View.VISIBLE
                itemInfoGood.visibility = View.GONE
                eventLayout.visibility = View.GONE

            } else {
                itemInfoGreat.visibility = View.GONE
                itemInfoGood.visibility = View.VISIBLE
                eventLayout.visibility = View.VISIBLE

                // The count fills the format argument of need_come_on, so a child with 3 events
                // gets that string formatted with 3.
                itemInfoGood.text = itemView.context.getString(R.string.need_come_on, eventCount)

                val context = itemView.context

                val layoutManager = LinearLayoutManager(context)
                layoutManager.isAutoMeasureEnabled = true

                eventLayout.layoutManager = layoutManager

                // A new inner adapter and layout manager are built on every bind. The diff below
                // therefore compares against the new adapter's own starting items, not against the
                // events this row showed before.
                val adapter = InnerEventAdapter(context)


                adapter.setItems(item.events, EventDiffCallback(adapter.currentItems, item.events))

                eventLayout.adapter = adapter
            }

            // The listener is replaced on each bind so that it captures the currently bound
            // child's id rather than the id of a recycled row.
            itemAction.setClick {
                if (NetWorkUtil.checkNetwork()) {
                    // event code for modifying this student's evaluation
                    EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_STUDENT_MODIFY, item.id))
                }
            }
        }

    }

}
