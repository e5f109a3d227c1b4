/*
 * Holds a RecyclerView's items in one ArrayList and pairs every edit to it with the matching
 * adapter notification so the views stay in step. Binding is done by inner ViewHolder subclasses:
 * bindItem draws a whole item, while bindItemPayload is reached only when a rebind carries
 * payloads.
 */
package com.obviro.teacher.components.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerListAdapter<T>(mContext: Context) : RecyclerView.Adapter<BaseRecyclerListAdapter<T>.ViewHolder>() {
    var itemList: ArrayList<T> = arrayListOf()
        protected set
    protected val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Returns the same live list that the edit methods change, so callers see later edits through
     * it.
     */
    open val currentItems: ArrayList<T>
        get() = itemList

    open fun removeAt(position: Int) {
        itemList.removeAt(position)
        // Removing the head falls back to a full refresh. Elsewhere the removal is animated and
        // the items after it are rebound so their shifted positions reach bindItem; e.g. removing
        // 2 of 5 leaves size 4 and rebinds positions 2 to 3.
        if (position != 0) {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemList.size - position)
        } else {
            notifyDataSetChanged()
        }
    }

    open fun addItemsOnHead(items: ArrayList<T>) {
        itemList.addAll(0, items)
        notifyItemRangeInserted(0, items.size)
        notifyItemRangeChanged(0, items.size)
    }

    open fun addItemOnHead(item: T, position: Int) {
        itemList.add(position, item)
        notifyItemInserted(position)
        // Every item from the insert point to the end is rebound because each one moved down by
        // one position.
        notifyItemRangeChanged(position, itemList.size - position)
    }

    open fun addItemsOnFeet(items: ArrayList<T>) {
        // new items start at the old end of the list
        val start = itemList.size
        // Inserting at the old size is the same as appending.
        itemList.addAll(start, items)
        notifyItemRangeInserted(start, items.size)
        notifyItemRangeChanged(start, items.size)
    }

    open fun setItems(items: ArrayList<T>, diffCallback: DiffUtil.Callback) {
        // The diff is computed while itemList still holds the old items, and dispatched only after
        // the swap so the adapter's count already matches the new list; the callback itself must
        // describe both lists.
        val result = DiffUtil.calculateDiff(diffCallback)
        this.itemList = items
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(itemList[position], holder.adapterPosition)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind was requested, so the plain overload draws the whole
        // item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindItemPayload(itemList[position], position)
        }
    }

    abstract inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bindItem(item: T, position: Int)

        open fun bindItemPayload(item: T, position: Int) {
        }
    }
}
