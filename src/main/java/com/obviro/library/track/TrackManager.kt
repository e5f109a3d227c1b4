/*
 * Buffers analytics events per type in Prefs as a Gson-serialized TrackBean under the key
 * "track_<type>" and posts the batch to TrackRestApi once it holds mCacheCount events, then clears
 * that key. track is synchronized so the read, append and write of a type's stored batch never
 * interleave between threads. trackDirectly skips the cache and sends a one-event batch at once
 * from a TaskUtils task. init replaces the flush threshold for all later track calls. The string
 * constants are the event type names passed in as type.
 */
package com.obviro.library.track

import com.alphagao.library.R
import com.google.gson.Gson
import com.obviro.library.LibApplication
import com.obviro.library.Prefs
import com.obviro.library.api.TrackRestApi
import com.obviro.library.formatBy
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.LogUtils
import com.obviro.library.utils.TaskUtils
import io.sentry.Sentry
import java.util.Date
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 埋点管理类
 */

object TrackManager {
    /**
     * Threshold used until init is called.
     */
    private const val DEFAULT_EVENT_CACHE_COUNT = 20       // 默认缓存事件个数

    const val TRACK_TOFINISH_CLICK = "indexTofinishClick" //"首页点击状态跳转"
    const val TRACK_APP_ACTIVE = "appActive" //App 激活天数
    const val TRACK_ALBUM_PAGE_STYLES = "albumPageStyles"//"发布活动页面填写到第几个格子"
    const val TRACK_IMAGES_UPLOAD_TIME = "imagesUploadTime" //"图片上传时长"
    const val TRACK_NOTICE_SHARE_TO_WECHAT_CLICK = "sharetoWechatClick"//新版通告分享到微信
    const val TRACK_RANKING_LIST_PAGE = "rankingList" //榜单漏斗，排行榜Tab流失
    const val TRACK_ACTIVITY_SAMPLE = "activitySample" //点击对应的热门活动
    const val TRACK_LUCKY_CLOVER_PAGE = "luckyCloverPage" //进入好运锦鲤详情页面
    const val TOPIC_COLLECTIONM = "topicCollection" //收藏分类
    const val SEARCH_PAGE = "search" //教师发现页搜索
    const val SEARCH_DETAIL_PAGE = "searchResultDetail" //教师发现页搜索详情页
    const val TRACK_ACTIVITY_AI = "activityDescriptionAi" //教师活动插图生成页
    const val TRACK_PROBATION_POPUP = "probationPopups" //教师弹窗试用与购买
    const val TEACHER_ASSISTANT_DETAIL = "teacherAssistantDetail" //教师助手详情
    const val TRACK_INSPIRATION_DETAIL = "inspirationDetail" //点击教师教师助手详情
    const val TRACK_INSPIRATION_POPUP = "inspirationPopups" //点击教师助手弹窗
    const val TRACK_INDEX_PAGE = "indexPage" //新手指引流程
    const val TRACK_INSPIRATION_TAB = "inspirationTab" // 灵感tab
    const val TRACK_INSPIRATION_SELECT_CLICK = "inspirationSelectClick" // 灵感tab 分类点击
    const val TRACK_INDEX_ENTER_PV = "indexEnterPv" //首页点击状态跳转
    const val TRACK_INSPIRATION_COLLECTIONC_CLICK = "inspirationCollectionClick" // 灵感收藏列表点击
    const val TRACK_SPLASH_CLICK = "splashTeacher" //广告图
    const val IM_MESSAGE_LIST = "imMessageList" //消息列表
    const val IM_CHAT_PAGE = "imChatPage" // 聊天过程
    const val TEACHER_IM_CHAT_SETTING = "teacherImChatSetting" //个人聊天设置
    const val TRACK_INDEX_ENTER_CLICK = "indexEnterClick"//新版首页入口点击
    const val PERSONAL_PROFILE = "personalProfile"// 个人主页
    const val BANNER = "banners" //活动页banner
    const val MICRO_BANNER = "microBanner"
    const val HOME_PAGE = "teacherHomepages" //教师我的页面红色标志点击

    /**
     * Compared with >=, so a value of 1 or less uploads on every event.
     */
    private var mCacheCount =
        DEFAULT_EVENT_CACHE_COUNT  // 缓存事件达到此条数后上报

    fun init(cacheCount: Int) {
        mCacheCount = cacheCount
    }

    @Synchronized
    fun track(type: String, event: Any?) {
        // Null events are dropped before storage is read.
        if (event == null) return
        val json = Prefs.getString("track_$type")
        // When nothing parsable is stored, Gson yields null, and a new batch with category
        // "teacher" is started.
        var trackBean: TrackBean? = Gson().fromJson(json, TrackBean::class.java)
        if (trackBean == null) {
            trackBean = TrackBean(type, "teacher", arrayListOf())
        }
        trackBean.contents.add(event)
        // Example with the default of 20: events 1 to 19 for a type are only persisted, and the
        // 20th uploads all 20 and clears the key.
        if (trackBean.contents.size >= mCacheCount) {
            proceed(trackBean)
            // Cleared as soon as the request is subscribed, without waiting for its result, so the
            // next event starts a new batch.
            Prefs.remove("track_$type")
        } else {
            Prefs.put("track_$type", Gson().toJson(trackBean))
        }
    }

    private fun proceed(trackBean: TrackBean) {
        // The whole batch, including the platform field, becomes the JSON body.
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(trackBean))
        TrackRestApi.trackData(LibApplication.instance.getString(R.string.track_key), body)
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                LogUtils.d(it.toString())
            }, {
                // On error the batch is only reported to Sentry and logged, not stored again.
                Sentry.capture(it)
                it.printStackTrace()
            })
    }

    fun trackDirectly(type: String, event: Any?) {
        if (event == null) return
        // Unlike proceed, no scheduler is composed here, and both callbacks only log.
        TaskUtils.execute {
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(TrackBean(type, "teacher", arrayListOf(event)))
            )
            TrackRestApi.trackData(LibApplication.instance.getString(R.string.track_key), body)
                .subscribe(
                    {
                        LogUtils.d("track succees")
                    },
                    {
                        LogUtils.d("track failed")
                    })
        }
    }

    fun getTimeString(): String {
        // Takes a new Date on each call, so the value is the moment of the call.
        return Date().formatBy("yyyy-MM-dd HH:mm:ss Z")
    }
}
