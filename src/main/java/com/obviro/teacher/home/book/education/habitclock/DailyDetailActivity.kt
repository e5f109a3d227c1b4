/*
 * Shows one day of a habit's check-ins: header counts, optional health-code tallies, and a
 * two-column staggered grid of guardian feeds whose likes can be toggled. The habit id and a
 * JSON-serialized daily statistic arrive through the intent; loadData parses them and asks the
 * habit-clock presenter for that day's feeds, which come back through onHabitClockDaily and go
 * into the adapter. Like taps from the adapter go to the interactive presenter, and its callbacks
 * change the adapter's current items in place before refreshing the one row. Both presenters are
 * attached in onCreate before any request and detached in onDestroy.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Audio
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.PersonalLike
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import kotlinx.android.synthetic.main.activity_daily_detail.*

class DailyDetailActivity: BaseActivity(), HabitClockContract.IView,
    InteractiveContract.View,
    HabitShowAdapter.ActionLikeListener
    {
        companion object{
            /**
             * The dailyStatistic string must be a Gson JSON form of
             * HabitClockStatisticsQuery.DailyDataList, because loadData parses it back into that
             * type.
             */
            fun start(context: Context, id: String, dailyStatistic: String){
                context.startActivity(newIntent(context, id, dailyStatistic))
            }

            /**
             * The extra keys "habitId" and "dailyStatistic" must match the keys that loadData
             * reads.
             */
            fun newIntent(context: Context, habitId: String, dailyStatistic: String): Intent{
                val intent =  Intent(context, DailyDetailActivity::class.java)
                intent.putExtra("habitId", habitId)
                intent.putExtra("dailyStatistic", dailyStatistic)
                return intent
            }
        }

        private val presenter by lazy { HabitClockPresenter(HabitClockModel()) }
        private val mInteractivePresenter : InteractivePresenter by lazy { InteractivePresenter(InteractiveModel) }
        // Parsed from the intent in loadData. When it is null, initView leaves the header and
        // health-code views untouched and initListener sets no statistics click listeners.
        private var mDailyStatistic: HabitClockStatisticsQuery.DailyDataList? = null
        // Assigned only in initView. onHabitClockDaily and the like callbacks read it, so it must
        // be set before any of them run.
        private lateinit var habitShowAdapter : HabitShowAdapter
        private var habitId = ""


        override var likeId: String? = null
        // setContentView must come before any view access. Both presenters are attached before
        // loadData sends the first request, so the reply has a view to reach.
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_daily_detail)
            presenter.attachView(this)
            mInteractivePresenter.attachView(this)
            loadData()
            initView()
            initListener()
        }

        private fun loadData(){
            // A missing extra becomes an empty id rather than null. The request is still sent with
            // it.
            habitId = intent.getStringExtra("habitId") ?: ""
            val json = intent.getStringExtra("dailyStatistic")
            mDailyStatistic = Gson().fromJson(json, HabitClockStatisticsQuery.DailyDataList::class.java)
            // If the statistic could not be parsed, the request goes out with an empty date.
            val dateRaw= mDailyStatistic?.rawDate() ?: ""
            presenter.getHabitClockDaily(habitId, dateRaw)
        }

        private fun initView(){
            // The layout manager and the item decoration share this count, so the spacing matches
            // the two columns.
            val spanCount = 2
            val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            habit_show_list?.layoutManager = layoutManager
            habitShowAdapter = HabitShowAdapter(this)
            habit_show_list?.adapter = habitShowAdapter
            habit_show_list?.addItemDecoration(HabitWorkItemDecoration(spanCount))
            habitShowAdapter.setActionLikeListener(this)
            mDailyStatistic?.let { daily ->
                page_title?.text = getString(R.string.daily_detail_title, daily.date())
                // Shows the raw date followed by the day number, so an index of 5 displays as "第 5
                // 天" after the date.
                tv_date?.text = daily.rawDate() + " 第 ${daily.index()} 天"
                tv_unfinish_count?.text = daily.unfinishedCount().toString()
                tv_finish_count?.text = getString(R.string.clocked_count, daily.finishedCount())
                // The health-code block is shown only for health-code check-ins. It otherwise
                // stays hidden, along with both count layouts inside it.
                if (daily.isHealthCodeClock()) {
                    health_code_layout.visibility = View.VISIBLE
                    // With unrecognized codes the layout showing four counts is used
                    if (daily.numOfUnidentifiedCode() > 0) {
                        ll_muti_code_count.visibility = View.VISIBLE
                        ll_code_count.visibility = View.GONE
                        tv_red_num_muti.text = getString(R.string.red_code_num, daily.numOfRedCode())
                        tv_yellow_num_muti.text = getString(R.string.yellow_code_num, daily.numOfYellowCode())
                        tv_green_num_muti.text = getString(R.string.green_code_num, daily.numOfGreenCode())
                        tv_unrecognized_num_muti.text = getString(R.string.unrecognized_code_num, daily.numOfUnidentifiedCode())
                    }else{
                        // With no unidentified codes, the compact three-count layout (red, yellow,
                        // green) is shown instead of the four-count one.
                        ll_muti_code_count.visibility = View.GONE
                        ll_code_count.visibility = View.VISIBLE
                        tv_red_num.text = getString(R.string.red_code_num, daily.numOfRedCode())
                        tv_yellow_num.text = getString(R.string.yellow_code_num, daily.numOfYellowCode())
                        tv_green_num.text = getString(R.string.green_code_num, daily.numOfGreenCode())
                    }
                }else{
                    health_code_layout.visibility = View.GONE
                }
            }
        }

        private fun initListener(){
            iv_back?.setClick {
                finish()
            }

            // Both navigation listeners exist only when a statistic was parsed, since they pass
            // its raw date and index on.
            mDailyStatistic?.let { daily ->
                statistics_range?.setClick {
                    DailyStatisticsActivity.start(this, habitId, daily.rawDate(), daily.index())
                }
                date_layout?.setClick{
                    // Tapping the date area replays the statistics click, so both views open the
                    // same statistics screen with the same arguments.
                    statistics_range.performClick()
                }
            }
        }
        // Converts the query response into GuardianHabitEdge items. A null response, or one that
        // yields no items, shows the empty-state view instead.
        override fun onHabitClockDaily(data: HabitClockDailyQuery.Data?) {
            if (data != null){
                val items = ArrayList<GuardianHabitEdge>()

                data.habitClockStatistics()?.dailyDataOfSpecificDay()?.guardianFeeds()?.forEach { feed ->
                    val likeList = arrayListOf<Like>()
                    // Each server like becomes an app Like built from the like's id, creator name
                    // and creator id.
                    feed?.likeList()?.mapTo(likeList) { like ->
                        Like(like.id(), like.creatorName(), like.creatorId(), like.id())
                    }

                    val guardianFeed = feed?.metadata()?.fragments()?.guardianHabitFeedFragment()
                    val childAvatarUrl = guardianFeed?.child()?.avatarUrl() ?: ""
                    val childName = guardianFeed?.child()?.name() ?: ""
                    // The child is built with an empty id. A missing avatar or name falls back to
                    // an empty string, so the adapter never gets nulls here.
                    val child = Child("", childAvatarUrl, childName)
                    var audio: Audio? = null
                    // An Audio is created only when the feed has audio, so audio stays null
                    // otherwise. A missing duration becomes 0.
                    if (guardianFeed?.audio() != null){
                        val audioId = guardianFeed?.audio()?.id() ?: ""
                        val audioDuration= (guardianFeed?.audio()?.duration() ?: 0).toLong()
                        val audioUrl = guardianFeed?.audio()?.url() ?: ""
                        audio = Audio(audioId, audioDuration, audioUrl)
                    }

                    val medias = arrayListOf<Image>()
                    // Each media item becomes an image if it has an image fragment, otherwise a
                    // video if it has a video fragment. Items with neither fragment are dropped.
                    guardianFeed?.medias()?.forEach { media ->
                        val mediaFragments = media.fragments().mediaFragment().fragments()
                        val imageFragment = mediaFragments.imageFragment()
                        val videoFragment = mediaFragments.videoFragment()
                        if (imageFragment != null){
                            medias.add(Image(id = imageFragment.id(), path = "", rotation = imageFragment.rotation().toFloat(), width = imageFragment.width().toInt(), height = imageFragment.height().toInt(), url = imageFragment.url()))
                        }else if (videoFragment != null){
                            val image = videoFragment.image()
                            // A video is stored as an Image of its cover carrying the Video.
                            // The cover image supplies the size for both.
                            medias.add(Image(id = image.id(), path = image.url(), width = image.width().toInt(), height = image.height().toInt(), rotation = image.rotation().toFloat(), url = image.url(),
                                    video = Video(id=videoFragment.id(), url = videoFragment.url(), rotation = videoFragment.rotation().toFloat(), width = image.width().toInt(), duration = videoFragment.duration().toLong(), height = image.height().toInt())))
                        }
                    }
                    // Null feeds get past the loop's null-safe calls but are not added here, so
                    // they never reach the list.
                    if (feed != null) {
                        // A missing finished number becomes 0. The sensitive words are copied into
                        // a new ArrayList.
                        val guardianHabitFeed = GuardianHabitEdge.Node(feed.id(), guardianFeed?.content(), child, feed.createdAt(), audio, medias, true, "",
                                PersonalLike(feed.personalLike().isLiked(), feed.personalLike().likeId()), likeList, guardianFeed?.finishedNumber() ?: 0, ArrayList(feed.sensitiveWords()))
                        items.add(GuardianHabitEdge("", guardianHabitFeed))
                    }
                }
                // Non-empty results are diffed against the adapter's current items, so only
                // changed rows rebind. An empty result leaves any existing rows in place and adds
                // the empty-state view.
                if (items.size > 0){
                    val currentItems = habitShowAdapter.currentItems
                    habitShowAdapter.setItems(items, HabitShowAdapter.DiffCallback(currentItems, items))
                }else{
                    this.onLoadFinish(ListResult.NO_DATA)
                }
            }else{
                this.onLoadFinish(ListResult.NO_DATA)
            }

        }

        // Left empty: this screen sends one request in loadData and has no paging or refresh.
        override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

        }

        override fun setData(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

        }

        // isLiked is the row's current state, so a liked row is unliked by its stored like id and
        // an unliked row is liked by its feed id. position indexes currentItems directly, so it
        // must still point to the tapped row.
        override fun onActionLikeClick(isLiked: Boolean, position: Int) {
            val node = habitShowAdapter.currentItems[position].node
            if (isLiked){
                mInteractivePresenter.disLikeInList(node?.like?.likeId ?: "", position)
            }else{
                mInteractivePresenter.likeInList(node?.id ?: "", position)
            }
        }

        // On success the row is marked liked, keeps the new like id and adds the returned like to
        // its list. Passing position as a payload lets the adapter do a partial rebind. A null
        // result or null data shows the error code as a toast.
        override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
            if (result?.data != null){
                habitShowAdapter.currentItems[position].node?.like?.isLiked = true
                habitShowAdapter.currentItems[position].node?.like?.likeId = result.data.id
                habitShowAdapter.currentItems[position].node?.likeList?.add(result.data)
                habitShowAdapter.notifyItemChanged(position, position)
            }else{
                toast(result?.errorCode)
            }
        }

        // Only a true result counts as success. Any other value, including null, shows the error
        // code.
        override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>?) {
            if (result?.data == true){
                habitShowAdapter.currentItems[position].node?.like?.isLiked = false
                habitShowAdapter.currentItems[position].node?.like?.likeId = null
                // Removes the first like created by the current user. checkNotNull throws
                // IllegalStateException if the user id is null, but only when the list has at
                // least one like to test.
                val like = habitShowAdapter.currentItems[position].node?.likeList?.find {
                    it.creatorId == checkNotNull(UserManager.userId)
                }
                like?.let { habitShowAdapter.currentItems[position].node?.likeList?.remove(it) }
                habitShowAdapter.notifyItemChanged(position, position)
            }else{
                toast(result?.errorCode)
            }
        }

        override fun onLoadFinish(result: ListResult) {
            when(result){
                ListResult.NO_DATA -> {
                    // Inflates the empty-state stub and makes it visible. Every other ListResult
                    // is ignored here.
                    stub_no_data?.inflate()?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        override fun onRefresh(refreshing: Boolean) {

        }

        override fun onLoadMore(loading: Boolean) {

        }

        // Detaching after super.onDestroy stops presenter callbacks from reaching this destroyed
        // activity.
        override fun onDestroy() {
            super.onDestroy()
            presenter.detachView()
            mInteractivePresenter.detachView()
        }
}
