/*
 * Splits children into pages of span * rows, each a RecyclerView grid with its own
 * CollectKidAdapter sharing one CollectCenter. Live page adapters are tracked so refresh can push
 * a new image to them. destroyItem stops tracking them. getItemPosition returns POSITION_NONE so
 * notifyDataSetChanged rebuilds every page.
 */
package com.bridelin.teacher.browser

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.view.ViewGroup

import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.DensityUtil

/**
 * 可以显示收藏孩子以及选中的孩子的 ViewPager 适配器
 */
class GridKidPagerAdapter(val context: Context,val children: ArrayList<Child>,private val span:Int, private val rows:Int, var image: Image, private val displayMode:Int, private val collectCenter:CollectCenter): PagerAdapter() {

    private val adapterList=ArrayList<CollectKidAdapter>()//保存起来是为了 viewpager 使用过程中切换图片时 adapter 可以跟着刷新

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * Only pages that exist now get the new displayMode; pages created later use the constructor
     * value.
     */
    fun refresh(image:Image,displayMode:Int){
        this.image=image
        adapterList.forEach { it.refresh(image,displayMode) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rv = RecyclerView(context)
        rv.setPadding(DensityUtil.dip2px(12f),0,DensityUtil.dip2px(12f),0)
        val childList=ArrayList<Child>()
        // With span 4, rows 2 and 10 children, page 0 takes 0..8 and page 1 takes 8..10 after end
        // is clamped.
        var end=(position+1)*(span * rows)
        if (end>children.size)end=children.size
        // Copied because the page adapter clears and refills its list in setChildren, which on a
        // subList view would change children.
        children.subList(span * rows * position,end).forEach { childList.add(it) }
        val adapter = CollectKidAdapter(childList,position,displayMode, image,collectCenter)
        rv.adapter = adapter
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv.layoutManager = GridLayoutManager(context,span)
        container.addView(rv)
        adapterList.add(adapter)
        return rv
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        with(obj as RecyclerView) {
            (adapter as? CollectKidAdapter)?.let { adapterList.remove(it) }
            adapter = null
            removeAllViews()
        }
        container.removeView(obj)
    }

    override fun getItemPosition(obj: Any) = PagerAdapter.POSITION_NONE

    /**
     * Ceiling division with span and rows both positive: 10 children at 8 per page give 2 pages,
     * 16 give 2, 0 give 0.
     */
    override fun getCount()=if (children.size%(rows * span)==0) children.size / (span * rows) else (children.size / (span * rows) + 1)
}
