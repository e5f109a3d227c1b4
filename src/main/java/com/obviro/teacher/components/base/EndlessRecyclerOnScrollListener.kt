/*
 * Watches a list's scrolling and asks for the next page once the last items come into view. It
 * reads counts from whichever layout manager it was built with. After each request a loading flag
 * stays set until the item count grows past the count recorded before, so only one page is
 * requested at a time.
 */
package com.obviro.teacher.components.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener {
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mStaggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * The first request passes page 2, because the counter is incremented before onLoadMore is
     * called.
     */
    private var currentPage = 1
    private var previousTotal = 0
    /**
     * Starts true, so the first scroll with any items only records the current count as the
     * baseline before a load can fire.
     */
    private var loading = true
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    constructor(linearLayoutManager: LinearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager
    }

    constructor(staggeredGridLayoutManager: StaggeredGridLayoutManager) {
        this.mStaggeredGridLayoutManager = staggeredGridLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Counts the attached child views, which can include partly visible ones.
        visibleItemCount = recyclerView.childCount
        if (mLinearLayoutManager != null) {
            totalItemCount = mLinearLayoutManager!!.itemCount
            firstVisibleItem = mLinearLayoutManager!!.findFirstVisibleItemPosition()
        } else if (mStaggeredGridLayoutManager != null) {
            totalItemCount = mStaggeredGridLayoutManager!!.itemCount
            mStaggeredGridLayoutManager!!.findFirstVisibleItemPositions(null)
            // For the staggered grid, only the first span's first visible position is used.
            val itemPositions: IntArray? = mStaggeredGridLayoutManager!!.findFirstVisibleItemPositions(null)
            if (itemPositions != null && itemPositions.size > 0) {
                firstVisibleItem = itemPositions[0]
            }
        }
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Fires when the items from the first visible one onward fit within the visible count. For
        // example, 20 items, 5 children and first visible 15 give 20 - 5 = 15 <= 15, so the next
        // page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem) {// End has been reached
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    /**
     * Subclasses start the fetch here. No further page is requested until the adapter's item count
     * grows past the count recorded before this request.
     */
    abstract fun onLoadMore(currentPage: Int)

    companion object {
        private const val TAG = "EndlessRecyclerOnScroll"
    }
}
