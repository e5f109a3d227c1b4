/*
 * Shows a teacher's clover coin history as a list whose first row is a header holding the balance
 * and three filter tabs. onCreate attaches this view to the presenter, builds the adapter and
 * header, wires the clicks, then asks the presenter for records. The presenter reports back
 * through onCoinBalance, setData, onLoadFinish and onRefresh. setData splits the records into all,
 * received and consumed lists. refreshList then gives the list for currentTab to the adapter, with
 * a DiffCallback against what it now shows. The empty and offline pages are ViewStubs, inflated
 * only when first needed.
 */
package com.obviro.teacher.home.index.clover.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.TeacherCoinRecord
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick

class CloverRecordActivity: BaseActivity(), CloverRecordContract.IView {

    // 空页面
    private var defaultNoData: View? = null
    private var defaultNoInternet: View? = null

    /**
     * Lazy, so the presenter is built on its first use, which is attachView in onCreate.
     */
    private val presenter: CloverRecordPresenter by lazy { CloverRecordPresenter(CloverRecordModel) }
    private lateinit var headerView: View
    private lateinit var allTab: TextView
    private lateinit var receiveTab: TextView
    private lateinit var consumeTab: TextView

    private var adapter: CloverRecordAdapter? = null
    private var currentTab = 0 // 0=全部, 1=收到, 2=消耗
    /**
     * Rebuilt on each setData call. Index 0 of every list is the header placeholder row.
     */
    private var allList = ArrayList<TeacherCoinRecord>()
    private var receivedList = ArrayList<TeacherCoinRecord>()
    private var consumeList = ArrayList<TeacherCoinRecord>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clover_record)
        // Attached before loadData so the presenter's callbacks have a view to reach.
        presenter.attachView(this)

        // Must run before initListener, because the lateinit tab fields are only assigned here.
        // Reversing the order would throw on first access.
        initAdapter()
        initListener()
        loadData()
    }

    private fun loadData() {
        presenter.getCloverRecords()
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        // The RecyclerView is passed only for layout params. attachToRoot is false, so the adapter
        // places the header itself.
        headerView = layoutInflater.inflate(R.layout.clover_record_header_layout, findViewById<RecyclerView>(R.id.recyclerview), false)
        adapter = CloverRecordAdapter(this, headerView)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        allTab = headerView.findViewById(R.id.tv_all)
        receiveTab = headerView.findViewById(R.id.tv_receive)
        consumeTab = headerView.findViewById(R.id.tv_consume)
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }

        findViewById<TextView>(R.id.tv_rules)?.setClick {
            // Opens the URL stored in Prefs under the string form of the document enum.
            WebActivity.start(this, Prefs.getString(DocumentEnum.ORDER_REWARD_COIN_RULE.toString()))
        }

        // Tab 切换
        allTab.setOnClickListener { switchTab(0) }
        receiveTab.setOnClickListener { switchTab(1) }
        consumeTab.setOnClickListener { switchTab(2) }
    }

    /**
     * The chosen tab gets white text and the bg_corner_20_45c53e drawable, and the other two
     * revert. Any position other than 0 to 2 changes no styling, and refreshList then matches no
     * branch.
     */
    private fun switchTab(position: Int) {
        when (position) {
            0 -> {
                allTab.setTextColor(ContextCompat.getColor(this, R.color.white))
                receiveTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                consumeTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))

                allTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_20_45c53e
                )
                receiveTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
                consumeTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
            }
            1 -> {
                allTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                receiveTab.setTextColor(ContextCompat.getColor(this, R.color.white))
                consumeTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))

                allTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
                receiveTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_20_45c53e)
                consumeTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
            }
            2 -> {
                allTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                receiveTab.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                consumeTab.setTextColor(ContextCompat.getColor(this, R.color.white))

                allTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
                receiveTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_f2f2f2)
                consumeTab.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_20_45c53e)
            }
        }
        // Stored before refreshList, which picks the list by this value.
        currentTab = position
        refreshList()
    }

    private fun refreshList() {
        when (currentTab) {
            // The safe call skips argument evaluation when adapter is null, so adapter!! is
            // reached only with a non-null adapter. The diff runs from the adapter's current items
            // to the chosen list.
            0 -> adapter?.setItems(allList, CloverRecordAdapter.DiffCallback(adapter!!.currentItems, allList))
            1 -> adapter?.setItems(receivedList, CloverRecordAdapter.DiffCallback(adapter!!.currentItems, receivedList))
            2 -> adapter?.setItems(consumeList, CloverRecordAdapter.DiffCallback(adapter!!.currentItems, consumeList))
        }
    }

    override fun onCoinBalance(data: TeacherCoinHistoryQuery.Data) {
        // 更新顶部余额
        headerView.findViewById<TextView>(R.id.tv_clover_count).text = data.teacherCoinHistory()?.coinBalance().toString()
        // Falls back to 0 when the history is null. When nothing expires, tv_expiring keeps
        // whatever text it already had.
        val expiring = data.teacherCoinHistory()?.expiringCoinsInThisMonth() ?: 0
        if (expiring > 0) {
            headerView.findViewById<TextView>(R.id.tv_expiring).text =
                getString(R.string.clover_expiring_soon_remind, expiring)
        }
    }

    /** 设置列表 */
    override fun setData(data: ArrayList<TeacherCoinHistoryQuery.HistoryRecord>, hasMore: Boolean) {
        // These two rows differ only in their last argument. emptyData marks a filtered list that
        // has no records.
        val header = TeacherCoinRecord("", "", "", "", 0, 0, false)
        val emptyData = TeacherCoinRecord("", "", "", "", 0, 0, true)

        allList.clear()
        receivedList.clear()
        consumeList.clear()

        val list = arrayListOf<TeacherCoinRecord>()
        for (i in data) {
            // Converts each query record into a TeacherCoinRecord in server order.
            list.add(TeacherCoinRecord(i.clazzId(), i.title(), i.clazzName(), i.createdAt(), i.coinChange(), i.coinBalance(), false, false))
        }

        // Records whose coinChange is zero land only in allList. For example, changes 5, -3 and 0
        // give received [5], consumed [-3] and all three records.
        receivedList = ArrayList(list.filter { it.coinChange > 0 })
        consumeList = ArrayList(list.filter { it.coinChange < 0 })
        // Copies are made so that setting isAllList below leaves the objects shared with
        // receivedList and consumeList untouched.
        for (l in list) {
            allList.add(l.copy())
        }
        for (l in allList) {
            l.isAllList = true
        }
        // The same emptyData instance may be placed in both filtered lists.
        if (receivedList.size == 0) {
            receivedList.add(emptyData)
        }
        if (consumeList.size == 0) {
            consumeList.add(emptyData)
        }
        // The header is inserted after filtering so no filter can drop it. allList never gets the
        // empty marker, so with no records it holds only the header.
        allList.add(0, header)
        receivedList.add(0, header)
        consumeList.add(0, header)

        // Redraws whichever tab is selected, so a reload keeps the user's tab.
        refreshList()
    }

    override fun addItemsOnFoot(data: ArrayList<TeacherCoinHistoryQuery.HistoryRecord>, hasMore: Boolean) {
    }

    override fun onLoadMore(loading: Boolean) {

    }

    override fun onLoadFinish(result: ListResult) {
        // Skips view work once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        when(result) {
            ListResult.NORMAL -> {
                findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.VISIBLE
                defaultNoData?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                // Inflating replaces the stub in the hierarchy, so a later lookup of the stub
                // would return null. The inflated view is cached here so it is inflated only once.
                if (defaultNoData == null) {
                    defaultNoData = findViewById<ViewStub>(R.id.stub_list_no_data)?.inflate()
                }
                defaultNoData?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                if (defaultNoInternet == null) {
                    defaultNoInternet = findViewById<ViewStub>(R.id.stub_list_no_internet)?.inflate()
                }
                // Each NO_INTERNET result sets the reload click again, replacing the earlier
                // listener. Reload runs only when NetWorkUtil.checkNetwork() returns true.
                defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.let {
                    it.setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            loadData()
                        }
                    }
                }
                defaultNoInternet?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.GONE
                defaultNoData?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        // Shows the spinner while the presenter reports refreshing, and hides it otherwise.
        if (refreshing) {
            // 加载动画
            findViewById<SpinKitView>(R.id.spin_kit)?.visibility =
                View.VISIBLE
        } else {
            // 去掉动画
            findViewById<SpinKitView>(R.id.spin_kit)?.visibility =
                View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the attachView call in onCreate.
        presenter.detachView()
    }

    companion object {

        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, CloverRecordActivity::class.java))
        }

    }
}
