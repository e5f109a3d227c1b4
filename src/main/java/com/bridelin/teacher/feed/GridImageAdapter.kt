/*
 * Shows a list of Image items as square thumbnails in a RecyclerView, optionally followed by one
 * add tile while the list is below MaxSize. setItems diffs the current list against the new one
 * with DiffUtil, then swaps it in. getItemCount and getItemViewType agree that the add tile sits
 * in the slot right after the last image. Taps do not act directly: they publish Message events
 * through EventManager, and image taps carry the tapped position in arg1.
 */
package com.bridelin.teacher.feed

import android.app.Activity
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.type.feedTypeEnum
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.AdapterDiffCallback
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.widgets.SquareRelativeLayout

class GridImageAdapter(val mContext: Activity, val mode: feedTypeEnum,val displayAdd :Boolean = false):RecyclerView.Adapter<GridImageAdapter.ViewHolder>(){

    companion object {
        /**
         * Cap on the number of images. With displayAdd on, 79 items give 80 rows with the last one
         * ADD, while 80 items give 80 rows that are all IMAGE.
         */
        val MaxSize = 80

        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder.
         */
        val ADD = 13301
        val IMAGE = 13302
    }


    private val inflater = LayoutInflater.from(mContext)

    private var items: List<Image> = ArrayList()

    /**
     * One id per adapter, shared by every image tile, so ImageHolder can find its count label with
     * findViewById.
     */
    private val collectCountId = View.generateViewId()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int) : ViewHolder{
        if (viewType == ADD){
            val view = inflater.inflate(R.layout.item_publish_add,parent,false)
            return AddHolder(view)
        }else{
            // Image tiles are built in code, and the placeholder ImageView must be added first
            // because ImageHolder reads it with getChildAt(0).
            val contentView = SquareRelativeLayout(mContext)
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            params.setMargins(DensityUtil.dip2px(4f), DensityUtil.dip2px(4f), DensityUtil.dip2px(4f), DensityUtil.dip2px(4f))
            contentView.layoutParams = params
            val imageView = ImageView(mContext)
            imageView.setImageBitmap(App.place_thumbnail)
            imageView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            contentView.addView(imageView)
            // Label showing how many images a collection holds, pinned to the bottom
            val collectCount = TextView(mContext)
            collectCount.id = collectCountId
            val collectLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            collectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            collectCount.gravity = Gravity.CENTER
            collectCount.setBackgroundResource(R.drawable.item_collections_name_bg)
            collectCount.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            collectCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            collectCount.setPadding(0,DensityUtil.dip2px(3f), 0, DensityUtil.dip2px(3f))
            // Hidden by default; ImageHolder.bindItem decides whether to show it.
            collectCount.visibility = View.GONE
            contentView.addView(collectCount,collectLayoutParams)
            return ImageHolder(contentView)

        }
    }

    fun setItems(itemList: List<Image>) {
        // The casts require both the held list and the new list to be ArrayList instances,
        // otherwise they throw ClassCastException.
        val diffCallback = AdapterDiffCallback(items as ArrayList<Image>, itemList as ArrayList<Image>)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items = itemList
    }

    override fun getItemCount(): Int {
        // Adds one extra row for the add tile only when it is enabled and the cap is not reached,
        // e.g. 3 items give 4 rows.
        return if (displayAdd &&items.size < MaxSize) items.size + 1 else items.size
    }


    override fun getItemViewType(position: Int): Int {
        // ADD is returned only for position == items.size, which is exactly the extra row counted
        // by getItemCount.
        return if (items.size < MaxSize && displayAdd &&position == items.size) ADD else IMAGE
    }

    override fun onBindViewHolder(holder: GridImageAdapter.ViewHolder?, position: Int) {
        if (holder != null) {
            if (getItemViewType(position)== ADD){
                // The add tile receives an empty string and the image count, and AddHolder uses
                // neither.
                holder.bindItem("", items.size)
            }else{
                holder.bindItem(items[holder.adapterPosition], holder.adapterPosition)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder?) {
        super.onViewRecycled(holder)
        if (holder is ImageHolder){
            // Puts the placeholder back so a reused tile does not show its previous image while
            // the next one loads.
            holder.image.setImageBitmap(App.place_thumbnail)
        }
    }

    /**
     * Common base, so both tile kinds bind through bindItem(Any, Int); ImageHolder checks that the
     * item is an Image.
     */
    abstract inner class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        abstract fun bindItem(item:Any,position:Int)
    }

    inner class ImageHolder(itemView: SquareRelativeLayout):ViewHolder(itemView) {

        private val root: RelativeLayout = itemView

        val image = root.getChildAt(0) as ImageView

        private val collect = itemView.findViewById<TextView>(collectCountId)

        override fun bindItem(item: Any, position: Int) {
            if (item is Image) {
                // Loads the image with the corner radius from resources, the shared placeholder
                // bitmap and the item's rotation.
                image.loadUrl(mContext,item.path,itemView.context.resources.getInteger(R.integer.image_corner), App.place_thumbnail,item.rotation,isCache = true)
                if (mode == feedTypeEnum.weibo){
                    // In weibo mode, the label appears only for items with child ids and shows
                    // their count; other modes always hide it.
                    collect.visibility = if (item.child_ids.size>0) View.VISIBLE else View.GONE
                    collect.text = mContext.getString(R.string.collect_count,item.child_ids.size)
                }else{
                    collect.visibility = View.GONE
                }
            }
            // The listener is replaced on every bind, and taps publish an event only in weibo
            // mode.
            itemView.setOnClickListener {
                if (mode == feedTypeEnum.weibo) {
                    val msg = Message.obtain(null, Events.BROWSER_IMAGES_EDIT)
                    // The listener reads the holder's current adapter position at tap time and
                    // publishes it as arg1.
                    val currentPosition = adapterPosition
                    // NO_POSITION means the holder no longer maps to an adapter row, so the tap is
                    // dropped.
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    msg.arg1 = currentPosition
                    EventManager.publishEvent(msg)
                }
            }
        }
    }

    inner class AddHolder(itemView: View):ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            itemView.setOnClickListener {
                // Publishes CHOOSE_IMAGE_PUBLISH with no arguments, whatever the mode.
                val msg = Message.obtain(null, Events.CHOOSE_IMAGE_PUBLISH)
                EventManager.publishEvent(msg)
            }
        }
    }
}
