/*
 * Feeds a RecyclerView with children split into up to two sections: a heading and the first
 * collectCount entries drawn as collected, then a heading and the remaining entries drawn as
 * selectable. setItems supplies the flat list, the currently selected entries and the collected
 * count. getItemViewType maps each adapter position to a heading or entry type, and
 * onBindViewHolder shifts the position by the number of headings before it to index the list. In a
 * grid, headings span the full row, and taps on selectable entries toggle a highlight and are
 * reported through OnKidSelectChangeListener.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class AppointKidAdapter(val context:Context):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Flat list of entries with the collectCount collected ones first; headings are not stored
     * here, they only take up positions.
     */
    private var items = ArrayList<Any>()
    /**
     * Number of leading entries in items that form the collected section; 0 drops that section and
     * its heading.
     */
    private var collectCount = 0
    /**
     * Entries shown highlighted when a selectable row is bound, matched with contains and so by
     * equals.
     */
    private var selectItems = ArrayList<Any>()
    private var listener:OnKidSelectChangeListener? = null

    companion object {
        const val TITLE_COLLECT = 201
        const val TITLE_NOT_COLLECT = 202
        const val KID = 203
        const val COLLECT_KID = 204
    }


    /**
     * Keeps the lists by reference and does not notify, so the caller must trigger a refresh;
     * collect_count must not exceed items.size, or collected rows index past the end of items.
     */
    public fun setItems(items:ArrayList<Any>,selected:ArrayList<Any>,collect_count:Int){
        this.items = items
        this.selectItems = selected
        this.collectCount = collect_count
    }

    fun setOnKidSelectChangeListener(listener: OnKidSelectChangeListener){
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With collected entries two headings come before the selectable rows, so KID rows read
        // items[position-2]; without them only one does, so position-1. Example: collectCount 2
        // puts the second heading at position 3, and position 4 reads items[2]. Collected rows
        // only ever follow the first heading, hence position-1.
        when(getItemViewType(holder.adapterPosition)){
            TITLE_NOT_COLLECT -> (holder as TitleHolder).bindItem(TITLE_NOT_COLLECT)
            TITLE_COLLECT -> (holder as TitleHolder).bindItem(TITLE_COLLECT)
            KID -> (holder as KidHolder).bindItem(
                holder.adapterPosition, if(collectCount == 0)items[holder.adapterPosition-1] else items[holder.adapterPosition-2],
            if(collectCount == 0)selectItems.contains(items[holder.adapterPosition-1])else selectItems.contains(items[holder.adapterPosition-2]),listener)
            COLLECT_KID -> (holder as CollectKidHolder).bindItem(holder.adapterPosition, items[holder.adapterPosition-1])
        }
    }


    override fun getItemCount(): Int {
        // One heading when nothing is collected, two otherwise; 3 entries with collectCount 0 give
        // 4 rows, and with collectCount 1 they give 5.
        return if(collectCount == 0) items.size + 1 else items.size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TITLE_COLLECT,TITLE_NOT_COLLECT -> TitleHolder(layoutInflater.inflate(R.layout.item_collections_title,parent,false))
            KID -> KidHolder(layoutInflater.inflate(R.layout.item_apponit_kid,parent,false))
            else -> CollectKidHolder(layoutInflater.inflate(R.layout.item_apponit_kid,parent,false))
        }
    }

    /**
     * Position 0 is always a heading, and position collectCount+1 is the second heading, except
     * when collectCount is 0, where it is already the first selectable row. Collected rows lie
     * between the two headings and selectable ones come after. With collectCount 2: 0 heading, 1
     * and 2 collected, 3 heading, 4 onward selectable.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position !=0 && position != collectCount + 1){
            if(position in 0..collectCount){
                COLLECT_KID
            }else{
                KID
            }
        } else if(position == 0){
            if(collectCount != 0){
                TITLE_COLLECT
            } else{
                TITLE_NOT_COLLECT
            }
        } else{
            if(collectCount == 0){
                KID
            } else{
                TITLE_NOT_COLLECT
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = (recyclerView.layoutManager as? GridLayoutManager)
        manager?.let {
            // Headings take the whole row and every entry takes one cell; nothing is set when the
            // layout manager is not a GridLayoutManager.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    return when(getItemViewType(position)){
                        TITLE_COLLECT,TITLE_NOT_COLLECT -> manager.spanCount
                        else -> 1
                    }
                }
            }
        }
    }

    /**
     * A null background is what KidHolder's click handler reads as unselected, so this also clears
     * the selection the view carries.
     */
    internal fun removeBg(itemView: View){
        itemView.background = null
        itemView.setPadding(0,0,0,0)
    }

    internal fun addSelectedBg(itemView:View){
        itemView.setBackgroundResource(R.drawable.appoint_kid_bg)
    }

    inner class TitleHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        public fun bindItem(viewType:Int){
            val txt = itemView.findViewById<View>(R.id.title) as TextView
            when(viewType){
                TITLE_COLLECT -> txt.text = itemView.context.getString(R.string.kid_has_collect)
                // Without a collected section this is the only heading, so it asks the user to
                // choose a kid instead of labelling the uncollected group.
                TITLE_NOT_COLLECT -> txt.text = if(collectCount == 0) itemView.context.getString(
                    R.string.please_choose_kid
                ) else itemView.context.getString(R.string.kid_not_collect)
            }
        }
    }

    inner class KidHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val avatar = itemView.findViewById<ImageView>(R.id.kid)
        private val name = itemView.findViewById<TextView>(R.id.title)
        /**
         * Highlights from the selected flag, then shows avatar and name. The click toggle reads
         * the view's background, not selectItems, so the view holds the selection until the next
         * bind restores it from selectItems, which this holder never changes.
         */
        public fun bindItem(position: Int,item:Any?,selected:Boolean,listener: OnKidSelectChangeListener?){
            if (selected) {
                addSelectedBg(itemView)
            }else{
                removeBg(itemView)
            }
            if (item is Child) {
                avatar.loadUrl(
                        ImageOptions(
                                item.avatar, 4f, placeholder = App.place_kid
                        )
                )
                // Makes the first character 18dp and the rest 13dp, so for "Amy" the "A" is large
                // and "my" is small; an empty name skips the spans because the range 0 to 1 would
                // not exist.
                val span = SpannableString(item.name)
                if (item.name.isNotEmpty()) {
                    span.setSpan(AbsoluteSizeSpan(18, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(
                            AbsoluteSizeSpan(13, true),
                            1,
                            item.name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                name.text = span
            }
            if (selected) {
                addSelectedBg(itemView)
            }else{
                removeBg(itemView)
            }
            // Reports each toggle with the raw item, leaving any bookkeeping of the selection to
            // the listener.
            itemView.setClick {
                if(itemView.background == null){
                    addSelectedBg(itemView)
                    listener?.onKidSelectChanged(item, true)
                }else{
                    removeBg(itemView)
                    listener?.onKidSelectChanged(item, false)
                }
            }

        }
    }

    inner class CollectKidHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val avatar = itemView.findViewById<ImageView>(R.id.kid)
        private val name = itemView.findViewById<TextView>(R.id.title)
        private val cover = itemView.findViewById<ImageView>(R.id.cover)
        /**
         * Collected entries are always highlighted, show the cover image and get no click handler,
         * so they cannot be toggled.
         */
        public fun bindItem(position: Int,item:Any?){
            addSelectedBg(itemView)
            if (item is Child) {
                avatar.loadUrl(
                        ImageOptions(
                                item.avatar, 4f, placeholder = App.place_kid
                        )
                )
                val span = SpannableString(item.name)
                if (item.name.isNotEmpty()) {
                    span.setSpan(AbsoluteSizeSpan(18, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(
                            AbsoluteSizeSpan(13, true),
                            1,
                            item.name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                name.text = span
                cover.visibility = View.VISIBLE
            }

        }
    }
    /**
     * Receives the item and its new state whenever a selectable row is tapped.
     */
    interface OnKidSelectChangeListener{
        fun onKidSelectChanged(kid:Any?,selected:Boolean)
    }




}
