/*
 * Splits the children list into ViewPager pages of span*rows cells, each page a RecyclerView with
 * a span-column grid and its own EvaluatedKidAdapter. adapterList and adapterPositions track the
 * adapters of the pages that currently exist, with instantiateItem adding entries and destroyItem
 * removing them. refresh either pushes a changed displayMode into every live adapter or re-slices
 * children for each live page and diffs the result. Because getItemPosition always returns
 * POSITION_NONE, calling notifyDataSetChanged on the pager rebuilds every page.
 */
package com.obviro.teacher.home.book.evaluation.evaluating

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import com.obviro.teacher.browser.ChildDiffCallback
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.utils.DensityUtil

class GridPagerAdapter(
    val context: Context,
    val children: ArrayList<Child>,
    private val span: Int,
    private val rows: Int,
    var event: Event,
    var displayMode: Int
) :
    PagerAdapter() {

    /**
     * This holds the mode last applied to the live adapters. The caller sets the public
     * displayMode and then calls refresh, which compares the two.
     */
    private var mDisplayMode = displayMode

    private val adapterList = ArrayList<EvaluatedKidAdapter>()

    private val adapterPositions = HashMap<EvaluatedKidAdapter, Int>()

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * When the mode has changed, this call only rebinds with the new mode. Edits to children are
     * applied on a later refresh.
     */
    fun refresh() {
        if (displayMode != mDisplayMode) {
            for (adapter in adapterList) {
                adapter.displayMode = displayMode
                adapter.notifyDataSetChanged()
            }

            mDisplayMode = displayMode

        } else {

            for (index in 0 until adapterList.size) {
                // An adapter without a recorded position is skipped.
                val position = adapterPositions[adapterList[index]] ?: continue
                val itemList = ArrayList<Child>()
                // For example, with span 4, rows 3 and page 2, the slice starts at 24 and ends at
                // 36, which is clamped to 30 for 30 children, giving items 24 to 29.
                var end = (position + 1) * (span * rows)

                if (end > children.size) {
                    end = children.size
                }

                adapterList[index].let { adapter ->
                    children.subList(span * rows * position, end).forEach { child ->
                        itemList.add(child)
                    }
                    // A fresh list is passed to the diff each time, so it never shares the backing
                    // subList view of children.
                    adapter.setItems(itemList, ChildDiffCallback(adapter.currentItems, itemList))
                }
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = RecyclerView(context)

        itemView.setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(12f), 0)

        val children = ArrayList<Child>()

        var end = (position + 1) * (span * rows)

        if (end > this@GridPagerAdapter.children.size) {
            end = this@GridPagerAdapter.children.size
        }

        // This uses the same slicing as refresh, so a page and its later refreshes cover the same
        // index range.
        this@GridPagerAdapter.children.subList(position * (span * rows), end).forEach { child -> children.add(child) }


        val adapter = EvaluatedKidAdapter(context, displayMode, event)

        adapter.setItems(children, ChildDiffCallback(adapter.currentItems, children))

        itemView.adapter = adapter

        (itemView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The grid has span columns, so rows only sets how many children fall on a page.
        itemView.layoutManager = GridLayoutManager(context, span)

        container.addView(itemView)

        adapterList.add(adapter)
        // The page index is recorded so that refresh can recompute this adapter's slice.
        adapterPositions[adapter] = position

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val recyclerView = `object` as RecyclerView
        val pageAdapter = recyclerView.adapter as? EvaluatedKidAdapter
        adapterList.remove(pageAdapter)
        adapterPositions.remove(pageAdapter)
        // Detaching the adapter lets the RecyclerView release its item views before the page is
        // removed.
        recyclerView.adapter = null
        recyclerView.removeAllViews()
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // This is a ceiling division. For 30 children at 12 per page, 30 % 12 is 6, so the count
        // is 2 + 1 = 3. An empty list gives 0 pages.
        return if (this.children.size % (rows * span) == 0) this.children.size / (this.span * this.rows) else this.children.size / (this.span * this.rows) + 1
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as changed, so the pager destroys and re-instantiates all pages
        // on notifyDataSetChanged.
        return POSITION_NONE
    }
}
