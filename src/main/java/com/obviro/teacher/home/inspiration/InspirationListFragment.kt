/*
 * Shows the class's weekly inspirations as a list and reloads them on pull to refresh. Each load
 * builds a GetInspirations use case for the first page (PAGE_SIZE items, the current class id) and
 * hands it to the presenter. The results come back through the View callbacks: setData replaces
 * the list by diffing against the current items, and onRefresh and onLoadFinish update the refresh
 * indicator and the empty text. The presenter is attached in onActivityCreated, after onCreateView
 * has built the views, and detached in onDestroyView.
 */
package com.obviro.teacher.home.inspiration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.domain.UseCaseHandler
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Tab 1 of the home screen: the class's inspirations week by week, newest week last. Pull to
 * refresh reloads them; the presenter hands over one page and no more.
 */
class InspirationListFragment : BaseFragment(), InspirationContract.View {

    /**
     * Created with the fragment, so it outlives each view. It is attached to a view only between
     * onActivityCreated and onDestroyView.
     */
    private val mPresenter = InspirationPresenter(UseCaseHandler.getInstance())
    private val mRepository = InspirationRepository.getInstance(InspirationRemoteSource)
    private var mAdapter: WeekInspirationAdapter? = null
    /**
     * The view references stay null until onCreateView runs, and every use goes through ?., so a
     * callback with no view does nothing.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var tvEmpty: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inspiration_list, container, false)
        refreshLayout = view.findViewById(R.id.refresh_inspirations)
        tvEmpty = view.findViewById(R.id.tv_inspirations_empty)
        mAdapter = WeekInspirationAdapter(inflater.context)
        view.findViewById<RecyclerView>(R.id.rv_inspirations).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = mAdapter
        }
        // A pull runs the same first-page load as the start, so a refresh replaces the list rather
        // than adding to it.
        refreshLayout?.setOnRefreshListener { loadInspirations() }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching first gives the presenter a view to report the load below to.
        mPresenter.attachView(this)
        loadInspirations()
    }

    private fun loadInspirations() {
        // The request always asks for the first PAGE_SIZE items with null as its second value. A
        // missing class id becomes "".
        val request = GetInspirations.RequestValues(PAGE_SIZE, null, UserManager.clazzId ?: "")
        mPresenter.requestInspirations(GetInspirations(request, mRepository), true)
    }

    private fun openInspiration(inspiration: Inspiration) {
        InspirationDetailActivity.start(inspiration.id, activity, UserManager.clazzId)
    }

    override fun onRefresh(refreshing: Boolean) {
        // A true value is ignored. Only the end of a load (false) stops the pull-to-refresh
        // indicator.
        if (!refreshing) refreshLayout?.finishRefresh()
    }

    // The presenter loads no further pages.
    override fun onLoadMore(loading: Boolean) {}

    override fun setData(data: ArrayList<WeekInspiration>, hasMore: Boolean) {
        // hasMore is ignored. The diff compares the adapter's current items with the new list, so
        // only the weeks that changed are redrawn.
        mAdapter?.let { it.setItems(data, AnyDiffCallback(it.currentItems, data)) }
    }

    override fun addItemsOnFoot(data: ArrayList<WeekInspiration>, hasMore: Boolean) {}

    override fun onLoadFinish(result: ListResult) {
        // NORMAL hides the text. Any other result shows it: the no-internet message for
        // NO_INTERNET and the empty message for anything else.
        tvEmpty?.visibility = if (result == ListResult.NORMAL) View.GONE else View.VISIBLE
        tvEmpty?.setText(if (result == ListResult.NO_INTERNET) R.string.inspirations_no_internet else R.string.inspirations_empty)
    }

    override fun loadInspirationDetail(inspirations: ArrayList<Inspiration>) {
    }

    override fun onDestroyView() {
        // Detaching before super drops the presenter's reference to this view as the view goes.
        mPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * One row a week: its name, the month's theme, and a line per inspiration that opens it.
     */
    private inner class WeekInspirationAdapter(context: Context) : BaseRecyclerListAdapter<WeekInspiration>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            WeekHolder(mInflater.inflate(R.layout.item_week_inspiration, parent, false))

        inner class WeekHolder(view: View) : ViewHolder(view) {
            override fun bindItem(item: WeekInspiration, position: Int) {
                itemView.findViewById<TextView>(R.id.tv_week_name).text = item.weekName
                // Nulls and empty parts are dropped before joining. For example, month "March"
                // with keyword "Spring" gives "March · Spring", and "March" with an empty keyword
                // gives "March". When both are empty the line is hidden.
                val month = listOfNotNull(item.monthInspiration.monthName, item.monthInspiration.keyword)
                    .filter { it.isNotEmpty() }.joinToString(" · ")
                itemView.findViewById<TextView>(R.id.tv_month_name).apply {
                    text = month
                    visibility = if (month.isEmpty()) View.GONE else View.VISIBLE
                }
                val list = itemView.findViewById<LinearLayout>(R.id.ll_week_inspirations)
                // Holders are recycled, so the rows of the week this holder showed before are
                // removed first; otherwise they would pile up.
                list.removeAllViews()
                item.inspirations.forEach { inspiration ->
                    val row = mInflater.inflate(R.layout.item_week_inspiration_title, list, false) as TextView
                    // The title is the first non-null of the activity, task, notice and share
                    // titles, else an empty row.
                    val union = inspiration.fragment?.inspirationUnionFragment()?.fragments()
                    row.text = union?.inspirationActivity()?.title() ?: union?.inspirationTask()?.title()
                            ?: union?.inspirationNotice()?.title() ?: union?.inspirationShare()?.title() ?: ""
                    row.setClick { openInspiration(inspiration) }
                    list.addView(row)
                }
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
