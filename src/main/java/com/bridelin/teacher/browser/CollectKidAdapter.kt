/*
 * Shows one page of children as a grid. Each cell has the avatar, number, name, the count of
 * cached images the child is marked on, and a border when the child is marked on the current
 * image. Clicking a cell toggles the mark in CollectCenter, then updates that cell's count and
 * border in place. refresh swaps the image and mode and rebinds every cell, and setChildren
 * applies a DiffUtil result.
 */
package com.bridelin.teacher.browser

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.loadUrl

/**
 * 收藏孩子的适配器
 */
class CollectKidAdapter(val children:ArrayList<Child>,val page:Int,var displayMode:Int,var image: Image,val collectCenter:CollectCenter):
        RecyclerView.Adapter<CollectKidAdapter.ViewHolder>() {

    /**
     * 当外面需要更新内容是实际上无法直接改变 adapter 里面的值,需要重新布局
     */
    fun refresh(image:Image,displayMode:Int){
        // image and displayMode are read only at bind time, so visible cells need a full rebind to
        // pick them up.
        this.image=image
        this.displayMode=displayMode
        notifyDataSetChanged()
    }

    /**
     * 设置新的 children ，通过 DiffUtil 计算差异后分发更新
     */
    fun setChildren(children:ArrayList<Child>){
        // The diff is computed against the current list before its contents are replaced; the list
        // is refilled in place because the property is a val.
        val diffResult = DiffUtil.calculateDiff(CollectKidDiffCallback(this.children,children))
        diffResult.dispatchUpdatesTo(this)
        this.children.clear()
        this.children.addAll(children)
    }

    override fun getItemCount() = children.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_kid_collect,parent,false))

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (holder==null)return
        val kid = children[position]
        // The count spans all cached images, not just the current one.
        holder.bindView(kid,collectCenter.getCollectCountByKid(kid),position)
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val border= DensityUtil.dip2px(2f)
        val padding= DensityUtil.dip2px(3f)

        val head: ImageView =itemView.findViewById(R.id.kid_head) as ImageView
        val number: TextView =itemView.findViewById(R.id.kid_number) as TextView
        val count: TextView =itemView.findViewById(R.id.collect_count) as TextView
        val name: TextView =itemView.findViewById(R.id.kid_name) as TextView
        val bb: ImageView =itemView.findViewById(R.id.border) as ImageView

        fun bindView(kid:Child,count:Int,position:Int){
            head.loadUrl(itemView.context,kid.avatar,makeRoundCorner = true, corner = 6f, placeHolder = App.place_kid)
            number.text=kid.number
            name.text=kid.name

            // displayMode 0 hides the number; any other value shows it.
            number.visibility = if (displayMode == 0)View.GONE else View.VISIBLE
            refreshCount(count)

            if (collectCenter.isSelectedByKidAndImage(kid,image)){
                setBg()
            }else{
                removeBg()
            }
            // The listener captures this bind's kid, but reads the adapter's image when clicked,
            // so it follows a later refresh.
            itemView.setOnClickListener {
                collectCenter.onCollectChanged(image,kid)
                refreshCount(collectCenter.getCollectCountByKid(kid))
                // Flips the border from its current state instead of asking CollectCenter again;
                // this stays right only while the border matched isSelectedByKidAndImage at bind.
                if (bb.visibility==View.GONE){
                    setBg()
                }else{
                    removeBg()
                }
            }
        }

        fun refreshCount(count:Int){
            // Hidden at zero, e.g. after un-marking a kid's only marked image.
            this.count.text = ""+count
            if (count>0) {
                this.count.visibility = View.VISIBLE
            }else{
                this.count.visibility = View.GONE
            }
        }

        /**
         * The border and the count background always change together.
         */
        fun removeBg(){
            count.setBackgroundResource(R.drawable.bg_item_kid_collect_count_unselected)
            bb.visibility=View.GONE
        }

        fun setBg(){
            bb.visibility=View.VISIBLE
            count.setBackgroundResource(R.drawable.bg_item_kid_collect_count_selected)
        }
    }
}
