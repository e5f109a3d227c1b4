/*
 * Binds first-level category rows to a RecyclerView item. Each row is styled as a group header, a
 * selected tag or an unselected tag, and the right-hand corners of its corner view are rounded
 * according to the row's position flags. Clicks go to the listener given to setItemClickListener.
 * DiffCallback tells DiffUtil which rows match and whether they need rebinding. The adapter only
 * reads isPreSelect, isNextSelect and isLastTag and never sets them, so whoever fills the list
 * must keep them current.
 */
package com.obviro.teacher.home.book.assistant

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.assistant.AssistantCategoryData
import com.obviro.teacher.components.utils.DensityUtil
import kotlinx.android.synthetic.main.item_assistant_category.view.*

/**
 * 绘本助手-一级分类 Adapter
 */
class LinkagePrimaryAdapter(val mContext: Activity) : BaseRecyclerListAdapter<AssistantCategoryData>(mContext){

    // Stays null until setItemClickListener is called; while it is null, row clicks do nothing.
    private var mListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener){
        mListener = listener
    }

    interface ItemClickListener{
        fun click(item: AssistantCategoryData, position: Int)
    }


    // Compares the old and new category lists for DiffUtil, reading both lists only by index.
    class DiffCallback(private val oldItems: java.util.ArrayList<AssistantCategoryData>,
                       private val newItems: java.util.ArrayList<AssistantCategoryData>): DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows whose hash codes are equal count as the same row; areContentsTheSame then
            // decides whether that row is rebound.
            return oldItems[oldItemPosition].hashCode() == newItems[newItemPosition].hashCode()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Returns false at the first field that differs. The checks cover every field bindItem
         * reads, plus tagId, so a change to any of them makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldItems[oldItemPosition]
            val newData = newItems[newItemPosition]

            if (oldData.categoryId != newData.categoryId) {
                return false
            }
            if (oldData.tagId != newData.tagId) {
                return false
            }
            if (oldData.title != newData.title) {
                return false
            }
            if (oldData.isSelect != newData.isSelect) {
                return false
            }
            if (oldData.isGroup != newData.isGroup) {
                return false
            }
            if (oldData.isLastTag != newData.isLastTag) {
                return false
            }
            if (oldData.isPreSelect != newData.isPreSelect) {
                return false
            }
            if (oldData.isNextSelect != newData.isNextSelect) {
                return false
            }

            return true
        }

    }

    // attachToRoot is false because RecyclerView attaches the returned view itself, while parent
    // still supplies the layout params.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_assistant_category, parent, false)
        return ViewHolder(view)
    }

     inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AssistantCategoryData>.ViewHolder(itemView) {
         /**
          * Every branch sets the flag visibility, typeface, colour, padding, both right corners
          * and the bottom margin, so a recycled view never keeps styling from the row it showed
          * before.
          */
         override fun bindItem(item: AssistantCategoryData, position: Int) {
             itemView.tv_title.text = item.title

             // isGroup is checked before isSelect, so a group row never shows the selected flag,
             // even when isSelect is true.
             if(item.isGroup){
                 itemView.selected_flag.visibility = View.GONE
                 itemView.tv_title.typeface = Typeface.DEFAULT_BOLD
                 itemView.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_575757))
                 // Group rows get 18dp of vertical padding, while tag rows get 14dp.
                 itemView.tv_title.setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(18f), DensityUtil.dip2px(10f), DensityUtil.dip2px(18f))
                 itemView.content_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d9f1d9))
             }else{
                 if(item.isSelect){
                     itemView.selected_flag.visibility = View.VISIBLE
                     itemView.tv_title.typeface = Typeface.DEFAULT_BOLD
                     itemView.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_1D1D1E))
                     itemView.tv_title.setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(14f), DensityUtil.dip2px(10f), DensityUtil.dip2px(14f))
                     itemView.content_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_white))
                 }else{
                     itemView.selected_flag.visibility = View.GONE
                     itemView.tv_title.typeface = Typeface.DEFAULT
                     itemView.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777))
                     itemView.tv_title.setPadding(DensityUtil.dip2px(10f), DensityUtil.dip2px(14f), DensityUtil.dip2px(10f), DensityUtil.dip2px(14f))
                     itemView.content_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F7F8F8))
                 }
             }

             // The cast only works if corner_view is the item's root view, because only a direct
             // child of the RecyclerView carries RecyclerView.LayoutParams.
             val lp = itemView.corner_view.layoutParams as RecyclerView.LayoutParams
             // Only the first matching branch runs, so a row with categoryId -2 ignores isGroup
             // and isLastTag.
             when{
                 // A selected row here has both corners square; an unselected one has both corners
                 // at 12dp. Either way the bottom margin is 4dp.
                 item.categoryId == -2 ->{
                     if(item.isSelect){
                         itemView.corner_view.setCornerRadiusTR(0F)
                         itemView.corner_view.setCornerRadiusBR(0F)
                     }else{
                         itemView.corner_view.setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                         itemView.corner_view.setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                     }
                     lp.bottomMargin = DensityUtil.dip2px(4f)
                 }
                 // The top-right corner is always 12dp. The bottom-right is 12dp only when
                 // isPreSelect is true, and square otherwise.
                 item.isGroup -> {
                     itemView.corner_view.setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                     if(item.isPreSelect){
                         itemView.corner_view.setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                     }else{
                         itemView.corner_view.setCornerRadiusBR(0F)
                     }
                     lp.bottomMargin = 0
                 }
                 // The bottom-right is set to 12dp first. The selected, not-isNextSelect case then
                 // squares it again. For example, isSelect=true and isNextSelect=false gives both
                 // corners 0.
                 item.isLastTag ->{
                     itemView.corner_view.setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                     if(item.isNextSelect){
                         itemView.corner_view.setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                     }else{
                         if(item.isSelect){
                             itemView.corner_view.setCornerRadiusTR(0F)
                             itemView.corner_view.setCornerRadiusBR(0F)
                         }else{
                             itemView.corner_view.setCornerRadiusTR(0F)
                         }
                     }
                     lp.bottomMargin = DensityUtil.dip2px(4f)
                 }
                 else -> {
                     // Both corners are reset to square first, because the inner when rounds at
                     // most one corner. If isPreSelect and isNextSelect are both true, only the
                     // bottom-right is rounded.
                     itemView.corner_view.setCornerRadiusTR(0F)
                     itemView.corner_view.setCornerRadiusBR(0F)

                     when{
                         item.isPreSelect -> itemView.corner_view.setCornerRadiusBR(DensityUtil.dip2px(12f).toFloat())
                         item.isNextSelect -> itemView.corner_view.setCornerRadiusTR(DensityUtil.dip2px(12f).toFloat())
                     }

                     lp.bottomMargin = 0
                 }
             }


             // The listener is looked up at click time, so one set after binding still gets
             // clicks. The position passed is the one given to this bind.
             itemView.setOnClickListener {
                 mListener?.click(item, position)
             }
         }
     }


}
