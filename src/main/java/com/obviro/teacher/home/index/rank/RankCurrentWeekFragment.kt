/*
 * Shows this week's class point ranking. It asks RankingListPresenter for the ranking with the
 * last-week flag false, and the presenter answers through onPointRankList. That callback fills the
 * RecyclerView through RankingListAdapter with the leading entries. It then fills a header with
 * the user's class and either its rank and score or a no-ranking state, the number of ranked
 * classes, the days until the date DateUtil.getNextWeekMonday gives, and the refresh time. The
 * presenter is attached when the view is created and detached in onDestroy.
 */
package com.obviro.teacher.home.index.rank

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.toDate
import java.util.Calendar

/**
 * 本周
 */
class RankCurrentWeekFragment : BaseFragment(), RankingListContract.IView {


    /**
     * Null until initView runs, and onPointRankList skips the list update while it is null.
     */
    private var adapter: RankingListAdapter? = null

    /**
     * Created on first use with RankingListModel, and the same instance is used to attach, send
     * the request and detach.
     */
    private val presenter: RankingListPresenter by lazy {
        RankingListPresenter(RankingListModel)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_rank_current_week, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached again here so the view is set before initData sends the request.
        presenter.attachView(this)
        initView()
        initData()
    }


    private fun initView() {
        // Without a context no adapter is created, and later list updates are skipped.
        val context = context ?: return
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = RankingListAdapter(context)
        recyclerView?.adapter = adapter
    }

    private fun initData() {
        // An unset class id is sent as an empty string, and false asks for this week, which
        // matches the check in onPointRankList.
        presenter.getPointRankList(UserManager.clazzId ?: "", false)
    }

    override fun onPointRankList(data: PointRankListQuery.Data?, isLastWeek: Boolean) {
        if (isLastWeek) {//不是本周获取的数据
            return
        }
        data?.pointRankList()?.ranks()?.let { ranksList ->
            val listData = ArrayList<PointRankListQuery.Rank>()
            // Keeps the entries at indices 0 to 3, so a list of 6 classes gives 4 rows, and the
            // tip below turns visible because 6 > 3.
            ranksList.forEachIndexed { index, item ->
                if (index <= 3)
                    listData.add(item)
            }
            if (ranksList.size > 3) {
                view?.findViewById<TextView>(R.id.tv_invisible_tips)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.tv_invisible_tips)?.visibility = View.GONE
            }
            // The diff compares the adapter's current items with the trimmed list, so DiffUtil
            // dispatches only the changed rows.
            adapter?.let { rankAdapter ->
                rankAdapter.setItems(listData, RankingListAdapter.DiffCallback(rankAdapter.currentItems, listData))
            }
            //可能该班级的班级排名
            ranksList.find {
                // The whole response is searched, not only the trimmed rows, so a class ranked
                // below the shown rows still gets its rank in the header.
                it?.clazz()?.id() == UserManager.clazzId
            }?.let {
                view?.findViewById<TextView>(R.id.tv_current_clazz)?.text = it.clazz()?.name()
                val tvRank = view?.findViewById<TextView>(R.id.tv_current_rank)
                // Bold dark text marks a real rank, and the fallback below resets the typeface and
                // color because an earlier result may have styled the same TextView.
                tvRank?.text = getString(R.string.rank_of_week, it.rank())
                view?.findViewById<TextView>(R.id.tv_current_score)?.apply {
                    text = it.pointTotal().toString()
                    visibility = View.VISIBLE
                }
                tvRank?.typeface = Typeface.DEFAULT_BOLD
                context?.let { context ->
                    tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_1B1B1B))
                }
            } ?: kotlin.run {
                // Reached when the user's class is not in the list, so the name comes from
                // UserManager and the score is hidden.
                view?.findViewById<TextView>(R.id.tv_current_clazz)?.text = UserManager.clazzName
                val tvRank = view?.findViewById<TextView>(R.id.tv_current_rank)
                tvRank?.text = getString(R.string.no_ranking)
                tvRank?.typeface = Typeface.DEFAULT
                view?.findViewById<TextView>(R.id.tv_current_score)?.visibility = View.GONE
                context?.let { context ->
                    tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                }
            }
            // Counts every ranked class in the response, not only the rows shown.
            view?.findViewById<TextView>(R.id.tv_clazz_count)?.text = ranksList.size.toString()
            //所有评比距离离结束还有几天
            val today = Calendar.getInstance().time
            val endDate = DateUtil.getNextWeekMonday(Calendar.getInstance().time)
            val days = DateUtil.daysBetween(today, endDate)
            view?.findViewById<TextView>(R.id.tv_days_count)?.text = days.toString()
        } ?: kotlin.run {
            // Reached when the response or its rank list is null, and it shows the same no-ranking
            // state while leaving the list, class count and days unchanged.
            view?.findViewById<TextView>(R.id.tv_current_clazz)?.text = UserManager.clazzName
            val tvRank = view?.findViewById<TextView>(R.id.tv_current_rank)
            tvRank?.text = getString(R.string.no_ranking)
            tvRank?.typeface = Typeface.DEFAULT
            view?.findViewById<TextView>(R.id.tv_current_score)?.visibility = View.GONE
            context?.let { context ->
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_565656))
            }
        }
        data?.pointRankList()?.refreshedAt()?.let {
            // The result goes into the last_refresh_at string.
            val dateString = it.toDate()?.formatBy("yyyy-MM-dd HH:mm:ss")
            view?.findViewById<TextView>(R.id.tv_refresh_time)?.text = getString(R.string.last_refresh_at, dateString)
        } ?: kotlin.run {
            // Hidden when there is no data or the response has no refresh time.
            view?.findViewById<TextView>(R.id.tv_refresh_time)?.visibility = View.GONE
        }


    }

    /**
     * Left empty because this screen shows no loading state.
     */
    override fun onRefresh(refreshing: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Every view lookup above uses safe calls, so a callback that arrives after the view is
        // gone changes nothing on screen.
        presenter.detachView()
    }

    companion object {
        /**
         * Takes no arguments because the fragment reads its class from UserManager.
         */
        fun newInstance(): RankCurrentWeekFragment {
            return RankCurrentWeekFragment()
        }
    }

    /**
     * Left empty because this screen does not show the reward coin popup.
     */
    override fun onRankRewardCoinPopup(data: RankRewardCoinPopupStatusQuery.Data?) {

    }
}
