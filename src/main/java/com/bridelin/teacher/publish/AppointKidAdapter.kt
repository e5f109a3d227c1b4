/*
 * Shows kids in a grid, with an optional section of already-collected kids followed by kids that
 * can be selected. setItems supplies one flat list whose first collectCount entries are the
 * collected kids. getItemViewType maps each adapter position to a title or a kid row, and
 * onBindViewHolder shifts the position by one or two to skip the title rows when indexing that
 * list. Collected kids always show the selected background, while other kids toggle it on tap and
 * report each change through OnKidSelectChangeListener.
 */
package com.bridelin.teacher.publish

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.utils.loadUrl
import java.util.ArrayList

class AppointKidAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Holds collected kids first, then the remaining kids, in the order the rows show them.
     */
    private var items: ArrayList<Any> = ArrayList()
    private var selectItems: ArrayList<Any> = ArrayList()
    private var collectCount: Int = 0
    private var listener: OnKidSelectChangeListener? = null

    /**
     * Keeps the passed lists themselves rather than copies. collect_count must not exceed
     * items.size, or kid rows index past the end of items.
     */
    fun setItems(items: ArrayList<Any>, selected : ArrayList<Any>, collect_count : Int) {
        this.items = items
        this.selectItems = selected
        this.collectCount = collect_count
    }

    fun setOnKidSelectChangeListener(listener: OnKidSelectChangeListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val type = getItemViewType(pos)
        if (type == TITLE_COLLECT) {
            (holder as TitleHolder).bindItem(TITLE_COLLECT)
        } else if (type == TITLE_NOT_COLLECT) {
            (holder as TitleHolder).bindItem(TITLE_NOT_COLLECT)
        } else if (type == COLLECT_KID) {
            (holder as CollectKidHolder).bindItem(pos, items[pos - 1])
        } else if (type == KID) {
            // With no collected kids, only one title precedes the kids, so the offset is 1;
            // otherwise two titles do. Example with collectCount 2: position 4 binds items[2].
            if (collectCount == 0) {
                (holder as KidHolder).bindItem(pos, items[pos - 1], selectItems.contains(items[pos-1]), listener)
            } else {
                (holder as KidHolder).bindItem(pos, items[pos - 2], selectItems.contains(items[pos - 2]), listener)
            }
        }
    }

    /**
     * Adds one title row, or two when a collected section exists; with 5 items and collectCount 2
     * this gives 7.
     */
    override fun getItemCount(): Int {
        if (collectCount == 0) {
            return items.size + 1
        }
        return items.size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TITLE_COLLECT || viewType == TITLE_NOT_COLLECT) {
            val view = layoutInflater.inflate(R.layout.item_collections_title, parent, false)
            return TitleHolder(view)
        } else if (viewType == KID) {
            val view = layoutInflater.inflate(R.layout.item_apponit_kid, parent, false)
            return KidHolder(view)
        } else {
            // Any remaining type, which is COLLECT_KID, reuses the kid layout but binds through a
            // holder without a click handler.
            val view = layoutInflater.inflate(R.layout.item_apponit_kid, parent, false)
            return CollectKidHolder(view)
        }
    }

    // Layout: a title, the collected kids, a second title, then the remaining kids
    override fun getItemViewType(position: Int): Int {
        // Example with collectCount 2 and 5 items: 0 is TITLE_COLLECT, 1–2 are COLLECT_KID, 3 is
        // TITLE_NOT_COLLECT, and 4–6 are KID.
        if (position == 0) {
            return if (collectCount == 0) TITLE_NOT_COLLECT else TITLE_COLLECT
        } else if (position == collectCount + 1) {
            return if (collectCount == 0) KID else TITLE_NOT_COLLECT
        }
        // Position 0 was handled above, so this matches positions 1 through collectCount.
        if (position in 0..collectCount) {
            return COLLECT_KID
        }
        return KID
    }
    companion object {
        val TITLE_COLLECT = 201
        val TITLE_NOT_COLLECT = 202
        val KID = 203
        val COLLECT_KID = 204
    }

    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(type: Int) {
            val name : TextView = itemView.findViewById(R.id.title) as TextView
            if (type == TITLE_COLLECT) {
                name.text = itemView.context.getString(R.string.kid_has_collect)
            } else if (type == TITLE_NOT_COLLECT) {
                // The same title type shows a "choose" prompt when it is the only title in the
                // list.
                if(collectCount == 0) {
                    name.text = itemView.context.getString(R.string.please_choose_kid)
                } else {
                    name.text = itemView.context.getString(R.string.kid_not_collect)
                }
            }
        }
    }

    inner class CollectKidHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kid : ImageView = itemView.findViewById(R.id.kid) as ImageView
        val name : TextView = itemView.findViewById(R.id.title) as TextView
        val cover : ImageView = itemView.findViewById(R.id.cover) as ImageView

        fun bindItem(position : Int, item : Any?) {
            // Collected kids are always drawn as selected, whatever selectItems holds.
            addSelectedBg(itemView)
            if (item is Child) {
                kid.loadUrl(context, item.avatar, 4f, App.place_kid, 0f, true)
                name.text = item.name
                cover.visibility = View.VISIBLE
            }
        }

    }
    inner class KidHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val kid : ImageView = itemView.findViewById(R.id.kid) as ImageView
        val name : TextView = itemView.findViewById(R.id.title) as TextView
        val cover : ImageView = itemView.findViewById(R.id.cover) as ImageView

        fun bindItem(position : Int, item : Any?, selected: Boolean, listener: OnKidSelectChangeListener?) {
            // selected comes from selectItems.contains, so equality of the item objects decides
            // which kids start highlighted.
            if (selected) {
                addSelectedBg(itemView)
            } else {
                removeBg(itemView)
            }

            if (item is Child) {
                kid.loadUrl(context, item.avatar, 4f, App.place_kid, 0f, true)
                name.text = item.name
            }

            if (selected) {
                addSelectedBg(itemView)
            } else {
                removeBg(itemView)
            }

            // The current selection is read back from whether the view has a background, so the
            // background is the only state this toggle uses. selectItems is not changed here; only
            // the listener learns the new state.
            itemView.setOnClickListener {
                if (itemView.background == null) {
                    addSelectedBg(itemView)
                    listener?.onKidSelectChanged(item, true)
                } else {
                    removeBg(itemView)
                    listener?.onKidSelectChanged(item, false)
                }
            }
        }
    }

    internal fun removeBg(itemView: View) {
        itemView.background = null
        // Padding is zeroed because applying the background drawable can set the view's padding
        // from that drawable.
        itemView.setPadding(0, 0, 0, 0)
    }

    internal fun addSelectedBg(itemView: View) {
        itemView.setBackgroundResource(R.drawable.appoint_kid_bg)
    }

    interface OnKidSelectChangeListener {
        fun onKidSelectChanged(kid: Any?, selected: Boolean)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView?.layoutManager
        if (manager is GridLayoutManager) {
            // Title rows span the full grid width, and each kid takes a single cell.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == TITLE_COLLECT || type == TITLE_NOT_COLLECT) {
                        return manager.spanCount
                    } else {
                        return 1
                    }
                }
            }
        }
    }
}
