/*
 * Shows the clock-in posts of one habit, whose id comes from the fragment arguments, in a
 * two-column staggered grid and lets the user like or unlike each post. A HabitClockPresenter
 * delivers the first page of 10 to setData, and scrolling to the end asks for the page after the
 * last item's cursor, which arrives in addItemsOnFoot. The hasMore flag from each response decides
 * whether more pages are requested. Like taps from the adapter go to an InteractivePresenter,
 * whose callbacks update the like state of the item at the same position and redraw that row. Both
 * presenters are attached in onActivityCreated and detached in onDestroy.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.EndlessRecyclerOnScrollListener
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.response.ChildResponseActivity
import com.obviro.teacher.home.book.response.ResponseMode
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter

class AllClockFragment : BaseFragment(), HabitClockContract.IView, InteractiveContract.View,HabitShowAdapter.ActionLikeListener {
    override var likeId: String? = null

    companion object{
        /**
         * The habit id is stored under the key "id", which onActivityCreated reads back.
         */
        fun newInstance(id: String):AllClockFragment{
            val fragment = AllClockFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var presenter: HabitClockPresenter
    lateinit var habitShowAdapter: HabitShowAdapter
    var habitId: String = ""
    /**
     * Set by every page response; while false, scrolling to the end sends no further requests.
     */
    var hasMoreClock = true
    private val mInteractivePresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_all_clock, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument gives an empty habit id, which is still sent in every request.
        habitId = arguments?.getString("id") ?: ""
        initView()
        initPresenter()
        // This must run after initPresenter because presenter is lateinit and would throw if it
        // were read before assignment.
        presenter.loadHabitShows(habitId,10)
    }

    private fun initView() {
        context?.run {
            // Two spans; 1 is the vertical orientation constant of StaggeredGridLayoutManager.
            val layoutManager = StaggeredGridLayoutManager(2,1)
            view?.findViewById<RecyclerView>(R.id.habit_show_list)?.layoutManager = layoutManager
            habitShowAdapter = HabitShowAdapter(this)
            view?.findViewById<RecyclerView>(R.id.habit_show_list)?.adapter = habitShowAdapter
            view?.findViewById<RecyclerView>(R.id.habit_show_list)?.addItemDecoration(HabitWorkItemDecoration(2))
            habitShowAdapter.setActionLikeListener(this@AllClockFragment)
            view?.findViewById<TextView>(R.id.view_habit_statistics)?.setClick {
                ChildResponseActivity.actionStart(this, habitId, ResponseMode.MODE_HABIT_JOIN_DETAIL)
            }
            view?.findViewById<RecyclerView>(R.id.habit_show_list)?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(layoutManager){
                override fun onLoadMore(currentPage: Int) {
                    if (hasMoreClock&&NetWorkUtil.checkNetwork()){
                        // The last item's cursor marks where the next page starts. An empty list
                        // passes a null cursor.
                        presenter.loadMoreHabitShows(habitId, 10,habitShowAdapter.currentItems.lastOrNull()?.cursor)
                    }
                }
            })

        }
    }

    private fun initPresenter() {
        this.presenter = HabitClockPresenter(HabitClockModel())
        this.presenter.attachView(this)
        mInteractivePresenter.attachView(this)
    }

    override fun setData(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {
        val oldList = habitShowAdapter.currentItems
        // The DiffCallback compares the old adapter items with the new page, so only changed rows
        // are redrawn.
        habitShowAdapter.setItems(data, HabitShowAdapter.DiffCallback(oldList,data))
        hasMoreClock = hasMore
        // An empty first page hides the grid and inflates the no-data placeholder in its place.
        if (data.size==0){
            view?.findViewById<ViewStub>(R.id.stub_no_data)?.inflate()?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.habit_show_list)?.visibility = View.GONE
        }
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {
        // Read before appending, so this is the last row of the old list, or -1 when the list was
        // empty. The same number is passed as the change payload.
        val index = habitShowAdapter.itemCount - 1
        habitShowAdapter.addItemsOnFeet(data)
        habitShowAdapter.notifyItemChanged(index, index)
        hasMoreClock = hasMore
    }

    override fun onLoadMore(loading: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * isLiked is the state before the tap. Unliking needs the existing like's id, while liking
     * needs the post id. A missing id falls back to an empty string, and the position is passed on
     * so the callback can update the same row.
     */
    override fun onActionLikeClick(isLiked: Boolean, position: Int) {
        val item = habitShowAdapter.currentItems[position]
        if (isLiked){
            mInteractivePresenter.disLikeInList(item.node?.like?.likeId ?: "", position)
        }else{
            mInteractivePresenter.likeInList(item.node?.id ?: "", position)
        }
    }

    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        // A null result or null data skips the update and shows a toast with the error code
        // instead.
        result?.data?.let {
            habitShowAdapter.currentItems[position].node?.like?.isLiked = true
            habitShowAdapter.currentItems[position].node?.like?.likeId = it.id
            habitShowAdapter.currentItems[position].node?.likeList?.add(it)
            habitShowAdapter.notifyItemChanged(position, position)
        }?: toast(result?.errorCode)
    }

    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true){
            val node = habitShowAdapter.currentItems[position].node
            node?.like?.isLiked = false
            node?.like?.likeId = null
            // checkNotNull throws if no user id is set, but it is only evaluated when likeList has
            // at least one entry. Only the first like created by this user is removed.
            val likeByMe = node?.likeList?.find { it.creatorId == checkNotNull(UserManager.userId) }
            likeByMe?.let { node?.likeList?.remove(it) }
            habitShowAdapter.notifyItemChanged(position, position)

        }else{
            toast(result?.errorCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        mInteractivePresenter.detachView()
    }

    /**
     * Events arrive as Messages; what selects the case and obj carries the payload.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // joined count changed
            Events.REFRESH_HABIT_FINISH_COUNT->{
                // A payload that is not a String sets the text to null.
                val text = (msg.obj) as? String
                view?.findViewById<TextView>(R.id.finish_count)?.text = text
            }
            // sensitive words of a show were cleared
            Events.RECOVER_SENSITIVE_FEED->{
                val workId = msg.obj
                // The post id in obj is compared with each node id. When nothing matches, the
                // index is negative and no row is refreshed.
                val item = habitShowAdapter.currentItems.find { it.node?.id == workId}
                val index = habitShowAdapter.currentItems.indexOf(item)
                item?.node?.sensitiveWords?.clear()
                if (index >= 0){
                    habitShowAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
