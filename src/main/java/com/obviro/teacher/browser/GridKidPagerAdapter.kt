/*
 * Splits the children into pages of span × rows cells and gives each ViewPager page its own
 * RecyclerView grid, backed by a CollectKidAdapter built over that page's slice. adapterList
 * tracks the adapters of pages that are currently instantiated, so refresh can pass a new image
 * and display mode to each of them. destroyItem removes a page's adapter from that list again.
 */
package com.obviro.teacher.browser

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil

class GridKidPagerAdapter(
    val context: Context,
    val children: ArrayList<Child>,
    private val span: Int,
    private val rows: Int,
    var image: Image,
    private var displayMode: Int,
    private val collectCenter: CollectCenter
) : PagerAdapter() {

    /**
     * Holds only the adapters of pages between instantiateItem and destroyItem.
     */
    private var adapterList = ArrayList<CollectKidAdapter>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    fun refresh(image: Image, displayMode: Int) {
        this.image = image
        this.displayMode = displayMode
        for (adapter in adapterList) {
            adapter.refresh(image, displayMode)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val recyclerView = RecyclerView(context)
        recyclerView.setPadding(
            DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), 0
        )
        val pageChildren = ArrayList<Child>()
        // Clamps the last page. With span 4, rows 2 and 10 children, page 1 covers indices 8 to 10
        // instead of 8 to 16.
        val end = if ((position + 1) * span * rows > children.size) {
            children.size
        } else {
            (position + 1) * span * rows
        }
        // subList is a view of children, so its elements are copied into a separate list for the
        // page adapter.
        val sublist = children.subList(position * span * rows, end)
        for (i in sublist) {
            pageChildren.add(i)
        }
        val adapter = CollectKidAdapter(pageChildren, position, displayMode, image, collectCenter)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.layoutManager = GridLayoutManager(context, span)
        container.addView(recyclerView)
        adapterList.add(adapter)
        return recyclerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        ((obj as RecyclerView).adapter as? CollectKidAdapter)?.let { adapterList.remove(it) }
        obj.adapter = null
        obj.removeAllViews()
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        // Ceiling division. With 8 cells per page, 16 children give 2 pages, 17 give 3 and 0 give
        // none; rows or span of zero throws.
        return if (children.size % (rows * span) == 0) {
            children.size / (span * rows)
        } else {
            children.size / (span * rows) + 1
        }
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
        return PagerAdapter.POSITION_NONE
    }
}
