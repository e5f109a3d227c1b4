/*
 * Shows one habit's check-in statistics for a single day. The companion builds the launch Intent
 * with habitId, date and index, and onCreate attaches the presenter, sets up a five-column grid
 * and requests that day's data. The presenter answers through onHabitClockDaily, which turns
 * unfinished and finished students into Child items for the adapter. attachView in onCreate is
 * paired with detachView in onDestroy.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_daily_statistics.*

/**
 * 习惯打卡日统计
 */
class DailyStatisticsActivity : BaseActivity(),HabitClockContract.IView{

    private val presenter: HabitClockPresenter by lazy {
        HabitClockPresenter(HabitClockModel())
    }
    // Assigned in initView, which onCreate runs before loadData, so the data callback finds it
    // set.
    private lateinit var adapter:DailyStatisticsFinishAdapter


    companion object {
        /**
         * 启动页面
         */
        fun start(context: Context,id: String,date: String,index:Int) {
            val intent = newIntent(context, id, date, index)
            context.startActivity(intent)
        }

        /**
         * 用于启动页面的意图
         */
        fun newIntent(context: Context, habitId: String,date: String,index:Int): Intent {
            val intent = Intent(context, DailyStatisticsActivity::class.java)
            intent.putExtra("habitId",habitId)
            intent.putExtra("date",date)
            intent.putExtra("index",index)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_statistics)
        // Attached before loadData so the presenter has a view to call back.
        presenter.attachView(this)
        initView()     //初始化页面
        loadData()   //加载数据
        initListener()
    }

    private fun initView(){
        // With date extra D and index 3 the label is "D 第 3 天"; a missing index falls back to 0.
        val date = intent.getStringExtra("date") + " 第 " + intent.getIntExtra("index",0) + " 天"
        recycler_view.layoutManager = GridLayoutManager(this, 5)
        adapter = DailyStatisticsFinishAdapter(this, date)
        recycler_view.adapter = adapter
    }

    private fun initListener() {
        nav_icon?.setClick {
            finish()
        }
    }

    private fun loadData(){
        // Missing extras fall back to empty strings, so the query is still sent.
        val habitId = intent.getStringExtra("habitId") ?: ""
        val date = intent.getStringExtra("date") ?: ""
        presenter.getHabitClockDaily(habitId,date)
    }


    override fun addItemsOnFoot(data: java.util.ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

    }

    override fun setData(data: java.util.ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

    }

    override fun onHabitClockDaily(data: HabitClockDailyQuery.Data?) {
        val dailyOfSpecificDay = data?.habitClockStatistics()?.dailyDataOfSpecificDay()
        val unfinished = arrayListOf<Child>()
        val finished = arrayListOf<Child>()
        // If the response or that day's block is null, the list and title stay unchanged.
        if (dailyOfSpecificDay != null) {
            dailyOfSpecificDay.finishedStudents()?.forEach {
                // Only finished students carry their finishCount, converted to text; unfinished
                // ones use the shorter Child constructor.
                finished.add(Child(it.id() ?: "" ,it.avatarUrl() ?: "" ,it.name() ?: "",it.finishCount().toString()))
            }
            dailyOfSpecificDay.unfinishedStudents()?.forEach {
                unfinished.add(Child(it.id() ?: "" ,it.avatarUrl() ?: "" ,it.name() ?: ""))
            }
            // Unfinished come first, so unfinished.size is the index where finished entries begin:
            // 2 unfinished and 3 finished give 5 items, finished from index 2.
            val data = arrayListOf<Child>()
            data.addAll(unfinished)
            data.addAll(finished)
            adapter.setItems(data, unfinished.size)
            page_title.text = dailyOfSpecificDay.date()  + getString(R.string.habit_statistics)
        }
    }

    override fun onLoadMore(loading: Boolean) {

    }

    override fun onRefresh(refreshing: Boolean) {
        // Shows the loading view while a refresh runs and removes it from layout afterwards.
        if (refreshing)
            loading.visibility = View.VISIBLE
        else
            loading.visibility = View.GONE
    }

    override fun onLoadFinish(result: ListResult) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
