/*
 * Shows one class's point records for one term as a list, under a header that shows the summed
 * points. On create, the activity attaches itself to the presenter and asks it for the current
 * term name. It then builds the adapter and loads records for the stored class id and term id. The
 * presenter answers through the IView callbacks setData, onLoadFinish, onRefresh and
 * onCurrentTermName. Tapping the term title opens SelectTermActivity, and the REFRESH_TERM_ID
 * event sent back replaces selectTermId and reloads.
 */
package com.obviro.teacher.home.index.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.api.ClazzPointRecordsQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.garden.GradeLibraryUtils
import com.obviro.teacher.home.selectTerm.SelectTermActivity

class IndexRecordActivity : BaseActivity(), IndexRecordContract.IView {
    private val presenter by lazy { IndexRecordPresenter(IndexRecordModel) }
    private var clazzId = UserManager.clazzId
    /**
     * Falls back to 0 when UserManager has no term id. The value is sent as the term filter and is
     * replaced whenever a term is picked on this page.
     */
    private var selectTermId: Int = UserManager.termId?.toInt() ?: 0
    /**
     * Set in initAdapter, which onCreate runs before loadData, so setData can write the total into
     * it.
     */
    private lateinit var headerView: View
    private var adapter: IndexRecordAdapter? = null

    private var defaultNoData: View? = null
    private var defaultNoInternet: View? = null

    companion object {
        /**
         * A null context is ignored rather than starting anything.
         */
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, IndexRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index_record)
        presenter.attachView(this)

        // Shown at once from the cached grade and semester. onCurrentTermName may overwrite it
        // with the name the presenter returns.
        findViewById<TextView?>(R.id.tv_term_name)?.text =
                "${UserManager.gradeName}${GradeLibraryUtils.getSemesterByStatus(UserManager.semesterStatus)}"
        // A null class id is sent as 0.
        presenter.getCurrentTermName(clazzId?.toInt() ?: 0)

        initAdapter()
        initListener()
        // Runs after initAdapter so that setData finds both the adapter and headerView ready.
        loadData()
    }

    private fun loadData() {
        // A null class id is sent as an empty string, and the term id is sent as its decimal text.
        presenter.getClazzPointRecords(clazzId ?: "", selectTermId.toString())
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        // Inflated with the RecyclerView as parent for layout params but not attached (false). The
        // adapter wraps this one view as the header row, and setData writes the total into it
        // directly.
        headerView = layoutInflater.inflate(
            R.layout.index_record_header_layout,
            findViewById<RecyclerView>(R.id.recyclerview),
            false
        )
        adapter = IndexRecordAdapter(this, headerView)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }

    private fun initListener() {
        findViewById<SquareImageView?>(R.id.finish_page)?.setClick {
            finish()
        }

        // 教学大纲切换
        findViewById<TextView?>(R.id.tv_term_name)?.setClick {
            // Passes INDEX as the origin so that onNewEvent reacts only to terms picked from this
            // page.
            SelectTermActivity.start(
                this,
                SelectTermActivity.TermFromPage.INDEX,
                clazzId ?: "",
                selectTermId
            )
        }
    }
    /**
     * Left empty, as is addItemsOnFoot. Only setData fills the list on this page.
     */
    override fun onLoadMore(loading: Boolean) {
    }


    override fun addItemsOnFoot(
        data: ArrayList<ClazzPointRecordsQuery.ClazzPointRecord>,
        hasMore: Boolean
    ) {
    }

    /**
     * Inserts the placeholder into the same ArrayList the presenter passed in, so the caller's
     * list grows by one.
     */
    override fun setData(
        data: ArrayList<ClazzPointRecordsQuery.ClazzPointRecord>,
        hasMore: Boolean
    ) {
        // placeholder item for the header row
        data.add(0, ClazzPointRecordsQuery.ClazzPointRecord("", 0, 0, "", 0, 0, ""))

        // Update datas. use DiffCallback
        adapter?.run {
            // DiffCallback compares the adapter's current items with the new list, header
            // placeholder included, and setItems applies the result.
            setItems(data, IndexRecordAdapter.DiffCallback(currentItems, data))
        }

        // The placeholder carries 0 bonus points, so it adds nothing. For example, records of 2, 3
        // and 5 plus the placeholder give 10.
        var totalPoint = 0
        data.forEach {
            totalPoint += it.bonusPoints()
        }
        headerView.findViewById<TextView>(R.id.tv_total_point).text = totalPoint.toString()
    }

    override fun onLoadFinish(result: ListResult) {
        // Results can arrive after the page starts closing, and touching views then is skipped.
        if (isFinishing || isDestroyed) {
            return
        }
        when (result) {
            ListResult.NORMAL -> {
                findViewById<RecyclerView?>(R.id.recyclerview)?.visibility = View.VISIBLE
                defaultNoData?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                // A ViewStub inflates only once, so the inflated view is kept. Later results only
                // toggle its visibility.
                if (defaultNoData == null) {
                    findViewById<ViewStub>(R.id.stub_list_no_data)?.inflate()?.let {
                        defaultNoData = it
                    }
                }
                defaultNoData?.visibility = View.VISIBLE
                findViewById<RecyclerView?>(R.id.recyclerview)?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                if (defaultNoInternet == null) {
                    findViewById<ViewStub>(R.id.stub_list_no_internet)?.inflate()?.let {
                        defaultNoInternet = it
                    }
                }
                // The listener is set again on each NO_INTERNET result. A tap reloads only when
                // NetWorkUtil reports a connection, and otherwise does nothing.
                defaultNoInternet?.findViewById<TextView>(R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        loadData()
                    }
                }
                defaultNoInternet?.visibility = View.VISIBLE
                findViewById<RecyclerView?>(R.id.recyclerview)?.visibility = View.GONE
                defaultNoData?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onCurrentTermName(name: String?) {
        if (name != null) {
            findViewById<TextView?>(R.id.tv_term_name)?.text = name
        }
    }

    /**
     * Shows the spinner while the presenter reports a refresh and hides it afterwards.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            findViewById<SpinKitView?>(R.id.spin_kit)?.visibility = View.VISIBLE
        } else {
            findViewById<SpinKitView?>(R.id.spin_kit)?.visibility = View.GONE
        }
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            // term selected in SelectTermActivity
            Events.REFRESH_TERM_ID -> {
                // Other pages that use SelectTermActivity also post REFRESH_TERM_ID, so events
                // whose fromPage is not INDEX are ignored.
                if (msg.data.getSerializable("fromPage") as SelectTermActivity.TermFromPage != SelectTermActivity.TermFromPage.INDEX) {
                    return
                }
                // arg1 carries the chosen term id and the bundle's "title" carries its display
                // name. Both are applied before loadData, so the reload uses the new term.
                selectTermId = msg.arg1
                findViewById<TextView>(R.id.tv_term_name).text = msg.data.getString("title")

                // 切换教学大纲请求列表接口
                loadData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }
}
