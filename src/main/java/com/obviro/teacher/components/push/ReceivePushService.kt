/*
 * Handles callbacks from the Getui (igexin) push SDK. It registers the SDK client id with the
 * backend once a user is logged in, and it parses transmitted payloads into PushMessage. Known
 * message types become system notifications, and IM-offline and teacher-changed messages also
 * publish in-app events. prepareIntent maps a message type to a destination screen.
 * publishNotification places that screen above a HomeActivity intent in a single PendingIntent.
 * Routing and side effects depend on shared state in UserManager.clazzId, UserConfig.inClazzRange,
 * UserConfig.unreadClassSet and the Prefs badge counter.
 */
package com.obviro.teacher.components.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.obviro.library.Prefs
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.utils.LogUtils
import com.obviro.library.web.WebConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.PushMessage
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.home.album.special.SpecialPageActivity
import com.obviro.teacher.home.book.admin.AdminClazzFragment
import com.obviro.teacher.home.book.clazz.ParentFeedsFragment
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.book.clazz.detail.HabitClockDetailActivity
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.education.EducationFragment
import com.obviro.teacher.home.book.education.habitclock.HabitClockActivity
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.book.education.workShow.WorkShowActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.book.evaluation.evaluationDetail.EvaluationDetailActivity
import com.obviro.teacher.home.book.feeds.FeedsFragment
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.plan.GrowthPlansActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import com.obviro.teacher.home.chat.mailbox.list.DirectorMailboxActivity
import com.obviro.teacher.home.homeland.HomelandFragment
import com.obviro.teacher.home.homeland.NotificationActivity
import com.obviro.teacher.home.index.HomeIndexActivity
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.index.rank.RankingListActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.youzan.YouzanActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHabitClockActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity

class ReceivePushService : GTIntentService() {

    /**
     * prepareIntent sits in the companion object, so it can be called without a service instance.
     */
    companion object {
        /**
         * The same string serves as the channel id and as the channel name that users see in
         * system settings.
         */
        private const val CHANNEL_DEFAULT = "default"

        /**
         * The type strings below are compared exactly against PushMessage.type, so the server must
         * send the same case and spelling.
         */
        private const val TYPE_PUSH = "PUSH"
        private const val TYPE_TEACHER_ACTIVITY = "TEACHER_ACTIVITY"
        private const val TYPE_GUARDIAN_ACTIVITY = "GUARDIAN_ACTIVITY"
        private const val TYPE_TEACHER_TASK = "TEACHER_TASK"
        private const val TYPE_GUARDIAN_TASK = "GUARDIAN_TASK"
        private const val TYPE_EVALUATION = "EVALUATION"
        private const val TYPE_NOTICE = "NOTICE"
        private const val TYPE_SHARE = "SHARE"
        private const val TYPE_ANNOUNCEMENT = "ANNOUNCEMENT"
        private const val TYPE_INSPIRATION = "INSPIRATION"
        private const val TYPE_IM_OFFLINE_PUSH = "IM_OFFLINE_PUSH"
        private const val TYPE_GROWTH_PLAN = "GROWTH_PLAN"
        private const val TYPE_GUARDIAN_HABIT_CLOCK = "GUARDIAN_HABIT_CLOCK"
        private const val TYPE_HABIT_CLOCK = "HABIT_CLOCK"
        private const val TYPE_COMPANION_FEED = "COMPANION_FEED"
        private const val TYPE_ACCOMPANY = "ACCOMPANY"
        private const val TYPE_CLOVER = "CLOVER" //四叶草页
        private const val TYPE_PUBLISH_ACTIVITY = "TEACHER_ACTIVITY_PUBLISH"
        private const val TYPE_PUBLISH_TASK = "TEACHER_TASK_PUBLISH"
        private const val TYPE_PUBLISH_HABIT_CLOCK = "HABIT_CLOCK_PUBLISH"
        private const val TYPE_PUBLISH_NOTICE = "NOTICE_PUBLISH"
        private const val TYPE_PUBLISH_SHARE = "SHARE_PUBLISH"
        private const val TYPE_COLLECTION = "COLLECTION"
        private const val TYPE_TEACHER_ACTIVITY_LIST = "TEACHER_ACTIVITY_LIST" //班级动态列表 feeds
        private const val TYPE_TASK_LIST = "TASK_LIST" //课程任务列表
        private const val TYPE_HOMELAND_LIST = "HOMELAND_LIST" //notification列表
        private const val TYPE_GUARDIAN_ACTIVITY_LIST = "GUARDIAN_ACTIVITY_LIST" //家长互动列表   parent-feeds页
        private const val TYPE_INDEX = "INDEX" //首页
        private const val TYPE_RANK_LIST = "RANK_LIST" //榜单
        private const val TYPE_MALL = "MALL" //积分商城
        private const val TYPE_MAIL_DETAIL = "MAIL_DETAIL" //信箱详情
        private const val TYPE_MAIL_LIST = "MAIL_LIST" //园长信箱列表
        private const val TYPE_ALBUM_GRADUATION_PAGE = "ALBUM_GRADUATION_PAGE" //毕业册详情
        private const val TYPE_OBSERVATION_EVALUATION = "OBSERVATION_EVALUATION" //观察测评

        /**
         * This type is absent from forPushTypes, so it never produces a notification and only
         * publishes an event.
         */
        private const val T_TEACHER_CHANGED = "T_TEACHER_CHANGED"

        /**
         * Returns null for TYPE_PUSH, IM offline, teacher-changed and unknown types, and for
         * publish types when the user is outside class range. The caller then opens only the home
         * screen. For example, type "NOTICE" with id "42" yields a NotificationActivity intent for
         * "42". The method runs when the notification is posted, not when it is tapped, so any
         * side effect in a branch happens on arrival.
         */
        fun prepareIntent(message: PushMessage, context: Context): Intent? {
            return when (message.type) {
                TYPE_PUSH -> null
                TYPE_TEACHER_TASK -> {
                    HomeworkActivity.newIntent(context, message.id)
                }
                TYPE_PUBLISH_TASK -> {
                    // Publish screens are offered only when UserConfig.inClazzRange is true;
                    // otherwise the tap just opens home.
                    if (UserConfig.inClazzRange) {
                        PublishTaskActivity.newIntent(context)
                    } else {
                        null
                    }
                }
                TYPE_TEACHER_ACTIVITY_LIST -> {
                    // An empty string is passed when no class is selected, so the fragment still
                    // receives an argument.
                    val args = FeedsFragment.prepareArgument(UserManager.clazzId ?: "")
                    getMayAdminPage(context, "Feeds", context.getString(R.string.class_feed), args)
                }
                TYPE_HABIT_CLOCK -> {
                    HabitClockActivity.newIntent(context, message.id)
                }
                TYPE_TASK_LIST -> {
                    val args = EducationFragment.prepareArgument(UserManager.clazzId ?: "")
                    getMayAdminPage(context, "HomeTasks", context.getString(R.string.co_education), args)
                }
                TYPE_HOMELAND_LIST -> {
                    val args = HomelandFragment.prepareArgument(UserManager.clazzId ?: "")
                    getMayAdminPage(context, "Homeland", context.getString(R.string.notice_share), args)
                }
                TYPE_GUARDIAN_ACTIVITY_LIST -> {
                    val args = ParentFeedsFragment.prepareArgument(UserManager.clazzId ?: "")
                    getMayAdminPage(context, "ClazzFeeds", context.getString(R.string.family_time), args)
                }
                TYPE_INDEX -> {
                    HomeIndexActivity.newIntent(context, fromGetui = true)
                }
                TYPE_RANK_LIST -> {
                    RankingListActivity.newIntent(context, fromGetui = true)
                }
                TYPE_MALL -> {
                    // The mall URL is read from Prefs under the enum's string form. If nothing is
                    // stored, the let yields null and no mall screen is stacked.
                    val url = Prefs.getString(DocumentEnum.POINTS_MALL.toString())
                    url?.let{ YouzanActivity.newIntent(context, url) }
                }
                TYPE_MAIL_LIST -> {
                    // The mailbox-permission refresh is published when the push arrives, because
                    // prepareIntent runs while the notification is being built.
                    EventManager.publishEvent(Message.obtain(null, Events.REFRESH_MAILBOX_PERMISSION)) //刷新信箱权限
                    DirectorMailboxActivity.newIntent(context)
                }
                TYPE_MAIL_DETAIL -> {
                    MailDetailActivity.newIntent(context, message.id)
                }
                TYPE_CLOVER -> {
                    CloverActivity.newIntent(context, fromGetui = true)
                }
                TYPE_ANNOUNCEMENT -> {
                    // The URL is passed through unchanged, and enterPath "push" marks the web page
                    // as opened from a notification.
                    WebActivity.newIntent(context, message.url, config = WebConfig().apply { enterPath = "push" })
                }
                // An IM offline push still shows a notification that opens only home. From
                // onReceiveMessageData, T_TEACHER_CHANGED never reaches this branch.
                TYPE_IM_OFFLINE_PUSH, T_TEACHER_CHANGED -> {
                    null
                }
                TYPE_PUBLISH_NOTICE -> PublishHomeLandActivity.newIntent(context, BoardTagEnum.DAILY_NOTICE)
                TYPE_PUBLISH_SHARE -> PublishHomeLandActivity.newIntent(context, BoardTagEnum.DAILY_SHARE)
                TYPE_PUBLISH_ACTIVITY -> {
                    if (UserConfig.inClazzRange) {
                        PublishActivity.newIntent(context, false)
                    } else {
                        null
                    }
                }
                TYPE_PUBLISH_HABIT_CLOCK -> {
                    if (UserConfig.inClazzRange) {
                        PublishHabitClockActivity.newIntent(context)
                    } else {
                        null
                    }
                }
                TYPE_TEACHER_ACTIVITY -> {
                    FeedActivity.newIntent(context, message.id)
                }
                TYPE_GUARDIAN_TASK -> {
                    WorkShowActivity.newIntent(context, message.id)
                }
                TYPE_GUARDIAN_HABIT_CLOCK -> {
                    HabitClockDetailActivity.newIntent(context, message.id)
                }
                TYPE_EVALUATION -> {
                    EvaluationDetailActivity.newIntent(context, message.id)
                }
                TYPE_NOTICE, TYPE_SHARE -> {
                    NotificationActivity.newIntent(context, message.id)
                }
                TYPE_INSPIRATION -> {
                    InspirationDetailActivity.newIntent(context, message.id, UserManager.clazzId, true)
                }
                TYPE_COLLECTION -> {
                    InspirationCollectionActivity.newIntent(context, message.id, true)
                }
                TYPE_COMPANION_FEED -> {
                    ClazzDetailActivity.newIntent(context, message.id)
                }
                TYPE_ACCOMPANY -> {
                    AccompanyDetailActivity.newIntent(context, message.url, message.id, message.param1, UserManager.clazzId)
                }
                TYPE_GROWTH_PLAN -> {
                    GrowthPlansActivity.newIntent(context)
                }
                // Guardian activity pushes open the same ClazzDetailActivity as companion feed
                // pushes, keyed by message.id.
                TYPE_GUARDIAN_ACTIVITY -> {
                    ClazzDetailActivity.newIntent(context, message.id)
                }
                TYPE_ALBUM_GRADUATION_PAGE -> SpecialPageActivity.newIntent(context, UserManager.clazzId ?: "", "push")
                TYPE_OBSERVATION_EVALUATION -> ThirdPartyInternalWebActivity.newIntent(context,message.url) //观察测评
                else -> {
                    null
                }
            }
        }

        /**
         * Inside class range, this opens the named fragment with the teacher arguments. Otherwise
         * it opens the "AdminClazz" fragment with arguments built only from fragmentName, and
         * teacherArguments are not used. The title is the same in both cases.
         */
        private fun getMayAdminPage(context: Context, fragmentName: String, fragmentTitle: String, teacherArguments: Bundle): Intent {
            return if (UserConfig.inClazzRange) {
                CommonFragmentActivity.newIntent(context, fragmentName, fragmentTitle, teacherArguments)
            } else {
                val adminArguments = AdminClazzFragment.prepareArgument(fragmentName)
                CommonFragmentActivity.newIntent(context, "AdminClazz", fragmentTitle, adminArguments)
            }
        }
    }

    /**
     * These are the message types that get a visible notification. The list holds every TYPE_
     * constant but not T_TEACHER_CHANGED. The membership test is a linear search.
     */
    private val forPushTypes = arrayListOf(
            TYPE_PUSH,
            TYPE_TEACHER_ACTIVITY,
            TYPE_GUARDIAN_ACTIVITY,
            TYPE_TEACHER_TASK,
            TYPE_GUARDIAN_TASK,
            TYPE_EVALUATION,
            TYPE_NOTICE,
            TYPE_SHARE,
            TYPE_ANNOUNCEMENT,
            TYPE_INSPIRATION,
            TYPE_IM_OFFLINE_PUSH,
            TYPE_GROWTH_PLAN,
            TYPE_GUARDIAN_HABIT_CLOCK,
            TYPE_HABIT_CLOCK,
            TYPE_COMPANION_FEED,
            TYPE_ACCOMPANY,
            TYPE_CLOVER,
            TYPE_PUBLISH_ACTIVITY,
            TYPE_PUBLISH_TASK,
            TYPE_PUBLISH_HABIT_CLOCK,
            TYPE_PUBLISH_NOTICE,
            TYPE_PUBLISH_SHARE,
            TYPE_COLLECTION,
            TYPE_TEACHER_ACTIVITY_LIST,
            TYPE_TASK_LIST,
            TYPE_HOMELAND_LIST,
            TYPE_GUARDIAN_ACTIVITY_LIST,
            TYPE_INDEX,
            TYPE_RANK_LIST,
            TYPE_MALL,
            TYPE_MAIL_DETAIL,
            TYPE_MAIL_LIST,
            TYPE_ALBUM_GRADUATION_PAGE,
            TYPE_OBSERVATION_EVALUATION
    )

    /**
     * This callback and the other log-only callbacks below have no side effect beyond debug
     * output.
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {
        LogUtils.d("onReceiveServicePid:$pid")
    }

    override fun onReceiveCommandResult(context: Context?, cmd: GTCmdMessage?) {
        LogUtils.d("onReceiveCommandResult:$cmd")
    }

    /**
     * Registration needs a non-null client id, user id and token. The returns inside the inline
     * let exit onReceiveClientId itself, so the final log is skipped when no user is logged in. On
     * success the client id is stored through UserManager.registerPush. On failure the stack trace
     * is printed, and nothing is retried here.
     */
    override fun onReceiveClientId(context: Context?, clientid: String?) {
        clientid?.let { clientId ->
            val userId = UserManager.userId ?: return
            val userToken = UserManager.userToken ?: return
            RestApi.registerPush(userId, userToken, clientId)
                    .subscribe({
                        UserManager.registerPush(clientId)
                        LogUtils.d(it.toString())
                    }, {
                        it.printStackTrace()
                    })
        }
        LogUtils.d("onReceiveClientId -> $clientid")
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        LogUtils.d("onReceiveOnlineState:$online")
    }

    /**
     * The payload bytes are decoded as UTF-8, which is Kotlin's default for String(ByteArray).
     * Gson yields null for an empty payload, and malformed JSON is caught and turned into null. A
     * null message is ignored.
     */
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        msg?.payload?.let {
            LogUtils.d("messageData:" + String(it))
        }
        val message: PushMessage? = msg?.payload?.let {
            val json = String(it)
            try {
                Gson().fromJson(json, PushMessage::class.java)
            } catch (exc: Exception) {
                exc.printStackTrace()
                null
            }
        }
        if (message != null) {
            // The notification is posted before the type-specific event. An IM offline push
            // therefore both notifies and raises its event, while teacher-changed raises only its
            // event.
            if (message.type in forPushTypes) { // 固有类型统统显示在推送框
                publishNotification(message)
            }
            when (message.type) {
                TYPE_IM_OFFLINE_PUSH -> sendOfflineEvent(message)
                T_TEACHER_CHANGED -> sendTeacherChangeEvent()
            }
        }
    }

    private fun sendTeacherChangeEvent() {
        EventManager.publishEvent(Message.obtain(null, Events.T_TEACHER_CHANGED)) //教师变更事件
    }

    private fun sendOfflineEvent(message: PushMessage) {
        // A message for the class currently open is not marked unread and raises no event, but it
        // was already shown as a notification.
        if (UserManager.clazzId == message.id) { //当前就在班级中
            return
        }
        // The set is read, changed and assigned back, so the property setter of unreadClassSet
        // runs with the new contents.
        val set = UserConfig.unreadClassSet
        set.add(message.id)
        UserConfig.unreadClassSet = set

        // The class id travels as the Message obj, so receivers of RECEIVE_IM_OFFLINE can tell
        // which class has new messages.
        val offlineEvent = Message.obtain(null, Events.RECEIVE_IM_OFFLINE, message.id) //发送离线消息事件
        EventManager.publishEvent(offlineEvent)
    }

    /**
     * Builds the notification channel if needed, stacks home and destination intents, and posts
     * the notification. It then increments the stored badge count.
     */
    private fun publishNotification(message: PushMessage) {
        val nm: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 8.0 通知
            // The channel is created only when it is missing. An existing channel keeps its
            // settings, because Android ignores later changes to its importance and sound made by
            // the app.
            val channel = nm.getNotificationChannel(CHANNEL_DEFAULT)
            if (channel == null) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val newChannel = NotificationChannel(CHANNEL_DEFAULT, CHANNEL_DEFAULT, importance)
                newChannel.enableVibration(true)
                newChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)

                nm.createNotificationChannel(newChannel)
            }
        }
        // 首页标签：灵感推送打开第1个标签，其余为 -1
        val currentTab = if (message.type == TYPE_INSPIRATION) 1 else -1
        // HomeActivity comes first in the array, so pressing back from the destination screen
        // returns to home rather than leaving the app.
        val homeIntent = HomeActivity.newIntent(this, true, currentTab)
        val contentIntent = prepareIntent(message, this)
        // When prepareIntent returns null, the PendingIntent launches home alone.
        val intents = if (contentIntent != null) {
            arrayOf(homeIntent, contentIntent)
        } else {
            arrayOf(homeIntent)
        }
        // The last intent in the array is the PendingIntent key, and extras do not count toward
        // it. The notification id is used as the request code, so each notification keeps its
        // own PendingIntent and its own extras.
        val notificationId = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivities(this, notificationId, intents, PendingIntent.FLAG_UPDATE_CURRENT)

        // setDefaults for sound and vibration affects devices before Android 8.0; on later
        // versions the channel settings apply. Auto-cancel removes the notification once it is
        // tapped.
        val builder = NotificationCompat.Builder(this, CHANNEL_DEFAULT)
                .setSmallIcon(R.drawable.push_small)
                .setChannelId(CHANNEL_DEFAULT)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true)
        // An empty or null title or text is skipped, so the notification shows only the fields the
        // payload supplied.
        if (!TextUtils.isEmpty(message.title)) {
            builder.setContentTitle(message.title)
        }
        if (!TextUtils.isEmpty(message.content)) {
            builder.setContentText(message.content)
        }

        nm.notify(notificationId, builder.build())

        // The badge count rises by one for each posted notification. It is stored under the
        // "badgeNumber" key, starting from 0 when absent.
        var badgeNumber = Prefs.getInt("badgeNumber", 0) //角标计数
        Prefs.put("badgeNumber", ++badgeNumber)
    }

    /**
     * Notifications built by this class come through onReceiveMessageData. This callback and the
     * click callback below only log.
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        LogUtils.d("onNotificationMessageArrived:$msg")
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        LogUtils.d("onNotificationMessageClicked:$msg")
    }

}
