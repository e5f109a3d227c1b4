/*
 * Loads a page of sensitive feeds from the model, maps each edge into a SensitiveMomentBean, and
 * drives the attached view's loading state and list contents. A request shows the refresh
 * indicator, subscribes to the model, and on success either replaces or appends items depending on
 * originSize and isRefresh. On any error it reports the throwable and shows the no-internet state.
 * The subscription is registered with BasePresenter so that it stays tied to the presenter's
 * lifecycle.
 */
package com.obviro.teacher.home.sensitive.list

import android.os.Message

import com.obviro.library.api.SensitiveFeedListQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.TaskTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class SensitiveMomentPresenter(private var mModel: SensitiveMomentContract.Model): SensitiveMomentContract.Presenter,
        BasePresenter<SensitiveMomentContract.View>(){

    override fun requestSensitiveFeeds(after: String?, originSize: Int, isRefresh: Boolean, kindergartenId: String, clazzId: String?) {
        checkViewAttached()
        // The indicator is turned off again at the end of both the success and error consumers.
        mView?.onRefresh(true)
        // Pages are always requested 10 at a time, and after is the cursor of the last item
        // already shown.
        val disp = mModel.requestSensitiveFeeds(10, after, kindergartenId, clazzId).subscribe(object : Consumer<SensitiveFeedListQuery.Data>{
            override fun accept(result: SensitiveFeedListQuery.Data?) {
                val feeds = arrayListOf<SensitiveMomentBean>()
                val edges = result?.sensitiveFeeds()?.edges()
                edges?.forEach {
                    // Edges without a feed are skipped, so feeds can end up shorter than edges.
                    if(it.node()?.feed() == null){
                        return@forEach
                    }
                    val feedType = it.node()?.feed()?.type()
                    var title = ""
                    var content = ""
                    var taskType: TaskTypeEnum? = null
                    // Each supported feed type reads its title and content from a different
                    // metadata fragment, and any other type falls to else and is dropped from the
                    // page.
                    when (feedType){
                        FeedTypeEnum.COMPANION_FEED -> {
                            title = it.node()?.feed()?.metadata()?.fragments()?.companionFeedFragment()?.title()?: ""
                            it.node()?.feed()?.metadata()?.fragments()?.companionFeedFragment()?.content()?.let {
                                con -> content = con
                            }
                        }
                        FeedTypeEnum.GUARDIAN_TASK -> {
                            title = it.node()?.feed()?.metadata()?.fragments()?.guardianTaskFeedFragment()?.teacherTask()?.title()?:""
                            it.node()?.feed()?.metadata()?.fragments()?.guardianTaskFeedFragment()?.content()?.let {
                                con -> content = con
                            }
                            // Only guardian tasks set a task type, so other beans keep taskType as
                            // null.
                            taskType = it.node()?.feed()?.metadata()?.fragments()?.guardianTaskFeedFragment()?.teacherTask()?.taskType()
                        }
                        FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                            title = it.node()?.feed()?.metadata()?.fragments()?.guardianFeedFragment()?.title()?: ""
                            it.node()?.feed()?.metadata()?.fragments()?.guardianFeedFragment()?.content()?.let {
                                con -> content = con
                            }
                        }
                        FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                            title = it.node()?.feed()?.metadata()?.fragments()?.guardianHabitFeedFragment()?.title()?: ""
                            it.node()?.feed()?.metadata()?.fragments()?.guardianHabitFeedFragment()?.content()?.let {
                                con -> content = con
                            }
                        }
                        else -> return@forEach
                    }
                    // The node's sensitive words are copied into a new ArrayList, and this edge's
                    // cursor is kept so that the next page can start after it.
                    feeds.add(SensitiveMomentBean(feedId = it.node()?.feed()?.id(), sensitiveWords = ArrayList(it.node()?.sensitiveWords()!!), type = it.node()?.feed()?.type(), happnedAt = it.node()?.createdAt(), creator = it.node()?.creatorName(),
                            avatar = it.node()?.child()?.avatarUrl(), cursor = it.cursor(), taskType = taskType, title = title, content = content))
                }
                // A missing pageInfo is treated as having no further pages.
                val hasNextPage = result?.sensitiveFeeds()?.pageInfo()?.hasNextPage()?: false
                // A first load with an empty list: a null sensitiveFeeds shows no-internet, zero
                // mapped items shows no-data, and otherwise the page becomes the list.
                if(originSize == 0){
                    if (result?.sensitiveFeeds() == null){
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    }else if (feeds.size == 0){
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    }else {
                        mView?.onLoadFinish(ListResult.NORMAL)
                        mView?.setData(feeds, hasNextPage)
                    }
                    // Opening the list from scratch clears the stored sensitive count before
                    // announcing the change.
                    UserConfig.sensitiveFeedCount = 0
                    // event asking listeners to refresh the sensitive feed count
                    EventManager.publishEvent(Message.obtain(null, Events.REFRESH_SENSITIVE_FEED_COUNT))
                }else{
                    // With items already shown, a refresh replaces the list and a load-more
                    // appends to it; an empty load-more stays NORMAL.
                    if (feeds.size > 0){
                        if (isRefresh){
                            mView?.setData(feeds, hasNextPage)
                        }else{
                            mView?.addItemsOnFoot(feeds, hasNextPage)
                        }
                        mView?.onLoadFinish(ListResult.NORMAL)
                    }
                    else if (isRefresh){
                        // A refresh that returns nothing shows the empty state.
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    }else{
                        mView?.onLoadFinish(ListResult.NORMAL)
                    }
                }
                mView?.onRefresh(false)

            }
        }, object : Consumer<Throwable>{
            // Every failure from the request shows the no-internet state, whatever its cause.
            override fun accept(e: Throwable) {
                Sentry.capture(e)
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                mView?.onRefresh(false)
                e.printStackTrace()
            }
        })
        // Registered with BasePresenter so that the request is tracked together with the
        // presenter's other subscriptions.
        addSubscription(disp)
    }
}
