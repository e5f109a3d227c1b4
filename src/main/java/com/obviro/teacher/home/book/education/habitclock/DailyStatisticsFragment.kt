/*
 * Shows a habit's daily statistics as a four-column grid and opens a detail screen when a day is
 * tapped. The habit id travels in the fragment arguments. Once the activity is created, the view
 * and adapter are built first, then the presenter is attached and asked for statistics. Its result
 * arrives in onHabitClockStatistics, which hands the new day list and a diff callback to the
 * adapter. The presenter is detached again in onDestroy.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.api.HabitClockStatisticsQuery.DailyDataList
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback

class DailyStatisticsFragment : BaseFragment(), HabitClockContract.IView {
    override fun setData(data: ArrayList<GuardianHabitEdge>, hasNextPage: Boolean) {
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>, hasNextPage: Boolean) {
    }

    override fun onLoadMore(refresh: Boolean) {
    }

    override fun onRefresh(refresh: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

    private lateinit var presenter: HabitClockPresenter
    private lateinit var adapter: DailyStatisticsAdapter
    var habitId = ""

    companion object {
        /**
         * Stores the id under the "id" key, the same key onActivityCreated reads back; a missing
         * value becomes an empty string there.
         */
        fun newInstance(id: String): DailyStatisticsFragment {
            val fragment = DailyStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_statistics, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        habitId = arguments?.getString("id") ?: ""
        // initView must run before the request, because onHabitClockStatistics uses the adapter,
        // which is only assigned inside initView and only when a context is available.
        initView()
        initPresenter()
        presenter.getHabitClockStatistics(habitId)
    }

    private fun initView() {
        context?.let {
            view?.findViewById<RecyclerView>(R.id.statistics_list)?.layoutManager = GridLayoutManager(it, 4)
            adapter = DailyStatisticsAdapter(it)
            view?.findViewById<RecyclerView>(R.id.statistics_list)?.adapter = adapter
            adapter.setOnItemClickListener(object : DailyStatisticsAdapter.OnItemClickListener {
                // The tapped day is serialized to JSON with Gson and passed along with the habit
                // id to DailyDetailActivity.
                override fun onItemClick(item: DailyDataList?) {
                    val gson = Gson()
                    val json = gson.toJson(item)
                    DailyDetailActivity.start(it, habitId, json)
                }
            })
        }


    }

    private fun initPresenter() {
        presenter = HabitClockPresenter(HabitClockModel())
        presenter.attachView(this)
    }

    override fun onHabitClockStatistics(data: HabitClockStatisticsQuery.Data) {
        data.habitClockStatistics()?.dailyDataList()?.let {
            val items = ArrayList(it)
            // The callback compares the adapter's current items with a separate copy of the new
            // list, so the list handed to setItems is a different ArrayList from the one being
            // diffed.
            val diffCallback = AnyDiffCallback<DailyDataList, DailyDataList>(adapter.currentItems, ArrayList(it))
            adapter.setItems(items, diffCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
