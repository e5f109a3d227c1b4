/*
 * Shows a grid split into two titled sections: a header counting the not-collected (or not-read)
 * items, the first part items, then a header counting the rest, then the remaining items. setItems
 * stores one flat list plus the size of the first section. getItemViewType puts the headers at
 * positions 0 and part+1, and onBindViewHolder removes those header rows from the position before
 * indexing into items. Headers take 5 grid spans and images one. The mode picks collection or read
 * wording for the headers.
 */
package com.bridelin.teacher.feed

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.utils.loadUrl

class CollectImageAdapter(val context: Context, val mode: DisplayMode) : RecyclerView.Adapter<CollectImageAdapter.ViewHolder>() {

    enum class DisplayMode {
        MODE_COLLECTIONS, MODE_READ_INFO
    }

    companion object {
        val TITLE_NOT_COLLECT = 101
        val TITLE_HAS_COLLECT = 102
        val CONTENT_IMAGE = 103
    }

    /**
     * Flat list holding both sections: the first part entries are the first section, the rest the
     * second.
     */
    private var items: List<Any> = emptyList()
    /**
     * Size of the first section; it sets where the second header sits and both header counts.
     */
    var part = 0 ;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder

        if (viewType == TITLE_HAS_COLLECT || viewType == TITLE_NOT_COLLECT) {
            holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collections_title, parent, false))
        } else {
            holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collections_image, parent, false))
        }

        return holder
    }

    fun setItems(itemList: List<Any>, partSize: Int) {
        items = itemList
        part = partSize

        notifyDataSetChanged()


    }

    override fun getItemCount(): Int {

        // Two extra rows for the two headers; with an empty list and part 0, positions 0 and 1 are
        // both headers.
        return items.size + 2
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        var type = getItemViewType(position)

        if (type == TITLE_NOT_COLLECT) {
            holder?.bindItem(part, position)
        } else if (type == TITLE_HAS_COLLECT) {
            // Second section size, e.g. 10 items with part 4 gives a count of 6.
            holder?.bindItem(items.size - part, position)
        } else if (type == CONTENT_IMAGE) {

            // skip the title rows that precede this item
            if (position > part) {
                // Rows after the second header sit two past their index: with part 4, position 7
                // shows items[5], while position 3 (first section) shows items[2].
                holder?.bindItem(items[position - 2], position)

            } else {
                holder?.bindItem(items[position - 1], position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Position 0 is checked first, so it is always the first header; the second header moves
        // with part.
        return if (position == 0) TITLE_NOT_COLLECT
        else if (position == (part + 1)) TITLE_HAS_COLLECT
        else CONTENT_IMAGE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)

        // Throws if the RecyclerView is null or its layout manager is not a GridLayoutManager.
        val gr = recyclerView?.layoutManager as GridLayoutManager
        gr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                val type = getItemViewType(position)
                // Headers take 5 spans and each image 1, so in a five-column grid a header fills a
                // whole row.
                return if (type == TITLE_NOT_COLLECT) 5 else if (type == TITLE_HAS_COLLECT) 5 else 1
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(item: Any, position: Int) {
            // The holder's own view type is the one it was inflated for in onCreateViewHolder, so
            // it matches the inflated layout.
            val type = getItemViewType()

            if (type == TITLE_HAS_COLLECT) {
                val title = itemView.findViewById(R.id.title) as TextView

                val msg = if (mode == DisplayMode.MODE_COLLECTIONS) {
                    context.getString(R.string.has_collect_count, item.toString())
                } else {
                    context.getString(R.string.has_read_count, item.toString())
                }

                val span = SpannableStringBuilder(msg)
                // Colors the first place the count's text appears in the formatted message, e.g. a
                // count of 6 colors the first "6".
                span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.feed_name)),
                        msg.indexOf(item.toString()), msg.indexOf(item.toString()) + item.toString().length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                title.setText(span)
            } else if (type == TITLE_NOT_COLLECT) {

                val title = itemView.findViewById(R.id.title) as TextView

                val msg = if (mode == DisplayMode.MODE_COLLECTIONS) {
                    context.getString(R.string.not_collect_count, item.toString())
                } else {
                    context.getString(R.string.not_read_count, item.toString())
                }

                val span = SpannableStringBuilder(msg)
                // Same coloring as the second header, but with the network_state color.
                span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.network_state)),
                        msg.indexOf(item.toString()), msg.indexOf(item.toString()) + item.toString().length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                title.setText(span)
            } else if (type == CONTENT_IMAGE) {
                val image = itemView.findViewById<ImageView>(R.id.image)
                val name = itemView.findViewById<TextView>(R.id.name)
                // Items that are not Child leave the cell's image and name as they were.
                if (item is Child) {
                    image.loadUrl(context, item.avatar, 4f, App.place_kid, onlyWifi = true)
                    name.setText(item.name)
                }

            }
        }
    }


}
