/*
 * Routes a tap on a home entrance tile to its destination. Third-party items open by integration
 * type: H5 links open in a web page, with one id building an attendance URL instead, and mini
 * programs open through WXMiniEntryActivity. KID17 items are matched by id to activities, web
 * pages or pages opened through BookFragment, and some of them clear their new badge and save the
 * list. Both paths read URLs from Prefs, pick class or kindergarten variants with
 * UserConfig.inClazzRange, and write the item id to the fragment's home track exit type.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.utils.wxapi.WXMiniEntryActivity
import com.obviro.teacher.home.book.app.AppCenterActivity
import com.obviro.teacher.home.book.assistant.AssistantActivity
import com.obviro.teacher.home.book.clazz.ParentFeedsFragment
import com.obviro.teacher.home.book.education.EducationFragment
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.book.evaluation.evaluations.EvaluationListFragment
import com.obviro.teacher.home.book.feeds.FeedsFragment
import com.obviro.teacher.home.book.plan.GrowthPlansActivity
import com.obviro.teacher.home.homeland.HomelandFragment
import com.obviro.teacher.home.sensitive.PublicSentimentMonitorActivity
import com.umeng.analytics.MobclickAgent

class EntranceClickListener(private val context: Context, private val fragment: BookFragment) : EntranceAdapter.ItemClickListener {
    override fun click(item: EntranceData) {
        // Items of any other type fall through both branches and do nothing.
        if (item.type == HomepageApplicationTypeEnum.THIRD_PARTY) {
            when (item.integrationType) {
                ThirdPartyApplicationTypeEnum.H5 -> {
                    // This id builds an attendance URL instead of using the item's redirect URL.
                    if (item.id == "THIRD_PARTY_11") {
                        val kindergartenUrl = Prefs.getString(DocumentEnum.ATTENDANCE_KINDERGARTEN.toString())
                        val clazzAttendanceUrl = Prefs.getString(DocumentEnum.ATTENDANCE_CLAZZ.toString())
                        val clazzId = UserManager.clazzId ?: ""
                        // A class URL exists only when its stored base is present. The class id,
                        // or an empty string, goes in the query, so base A with class 7 gives
                        // A?clazz_id=7.
                        val clazzUrl = if (clazzAttendanceUrl != null) "$clazzAttendanceUrl?clazz_id=$clazzId" else null
                        fragment.mHomeTrack?.exitType = "attendance"
                        // Inside a class the class URL is opened, otherwise the kindergarten-wide
                        // one.
                        val integrationData = if (UserConfig.inClazzRange) clazzUrl else kindergartenUrl
                        WebActivity.start(context, integrationData)
                    } else {
                        val url = item.redirectUrl
                        // Redirect URLs containing the fixed host fragment open in the third-party
                        // internal web page; all others go to the generic WebActivity.
                        if (url != null && url.contains("teacherapp.example")) {
                            ThirdPartyInternalWebActivity.start(context, item.redirectUrl.toString())
                        } else {
                            WebActivity.start(context, item.redirectUrl.toString())
                        }
                    }
                }
                // 这里决定跳转小程序
                ThirdPartyApplicationTypeEnum.WEIXIN_MINIPROGRAM -> {
                    // Without an app id nothing is launched; the redirect URL becomes the mini
                    // program path.
                    item.appId?.let {
                        WXMiniEntryActivity.start(context, appId = it, path = item.redirectUrl.toString())
                    }
                }
                else -> {}
            }

            // Recorded for every third-party item, including integration types that open nothing.
            fragment.mHomeTrack?.exitType = item.id
        } else if (item.type == HomepageApplicationTypeEnum.KID17) {
            // Ids not listed here open nothing but still reach the exit-type write below.
            when (item.id) {
                "app_manage_all" -> {
                    AppCenterActivity.start(context)
                }
                "KID17_1" -> {
                    val title = fragment.getString(R.string.class_feed)
                    val clazzId = UserManager.clazzId ?: ""
                    val args = FeedsFragment.prepareArgument(clazzId)
                    // Opening the page comes before the badge update, so navigation happens even
                    // when the adapter is missing.
                    fragment.openMayAdminPage(context, "Feeds", title, args, "teacherActivityList")
                    // Stays null when the adapter or its list is absent; indexOfFirst gives -1
                    // when no tile has this id, and both cases skip the badge update.
                    var position: Int? = null
                    fragment.mEntranceAdapter?.currentItems?.let {
                        position = it.indexOfFirst { it.id == "KID17_1" }
                    }
                    position?.let {
                        if (it > -1) {
                            fragment.mEntranceAdapter?.let { adapter ->
                                adapter.currentItems[it].showNewGif = false
                                // Only the changed row is redrawn, e.g. index 2 when this tile is
                                // third in the list.
                                adapter.notifyItemChanged(it)
                                val allData = adapter.currentItems
                                // The whole current list, with the cleared flag, is handed to
                                // saveHomeIconData.
                                fragment.saveHomeIconData(allData)
                            }
                        }
                    }
                }
                "KID17_3" -> {
                    val title = fragment.getString(R.string.co_education)
                    val clazzId = UserManager.clazzId ?: ""
                    val args = EducationFragment.prepareArgument(clazzId)
                    // Same open-then-clear-badge sequence as the class feed tile, keyed by its own
                    // id.
                    fragment.openMayAdminPage(context, "HomeTasks", title, args, "teacherTaskList")
                    var position: Int? = null
                    fragment.mEntranceAdapter?.currentItems?.let {
                        position = it.indexOfFirst { it.id == "KID17_3" }
                    }
                    position?.let {
                        if (it > -1) {
                            fragment.mEntranceAdapter?.let { adapter ->
                                adapter.currentItems[it].showNewGif = false
                                adapter.notifyItemChanged(it)
                                val allData = adapter.currentItems
                                fragment.saveHomeIconData(allData)
                            }
                        }
                    }
                }
                "KID17_4" -> {
                    // The stored value is passed to WebActivity as is, without a null check.
                    val krlTheme = Prefs.getString(DocumentEnum.LIBRARY_KRL_THEME_ENTRANCE.toString())
                    WebActivity.start(context, krlTheme)
                }
                "KID17_5" -> {
                    val title = fragment.getString(R.string.notice_share)
                    val clazzId = UserManager.clazzId ?: ""
                    val args = HomelandFragment.prepareArgument(clazzId)
                    // Same sequence again; the id searched for must match the case label or the
                    // badge is never cleared.
                    fragment.openMayAdminPage(context, "Homeland", title, args, "noticeShareList")
                    var position: Int? = null
                    fragment.mEntranceAdapter?.currentItems?.let {
                        position = it.indexOfFirst { it.id == "KID17_5" }
                    }
                    position?.let {
                        if (it > -1) {
                            fragment.mEntranceAdapter?.let { adapter ->
                                adapter.currentItems[it].showNewGif = false
                                adapter.notifyItemChanged(it)
                                val allData = adapter.currentItems
                                fragment.saveHomeIconData(allData)
                            }
                        }
                    }
                }
                "KID17_6" -> {
                    fragment.mHomeTrack?.exitType = "evaluationList"
                    val title = fragment.getString(R.string.develop_evaluation)
                    val clazzId = UserManager.clazzId ?: ""
                    // Opened with openTargetPage rather than openMayAdminPage, and no badge is
                    // cleared.
                    fragment.openTargetPage("EvaluationList", title, EvaluationListFragment.prepareArgument(clazzId))
                }
                "KID17_7" -> {
                    // Logs an analytics event before navigating.
                    MobclickAgent.onEvent(fragment.activity, "t_app_family_click")
                    val title = fragment.getString(R.string.family_time)
                    val clazzId = UserManager.clazzId ?: ""
                    val args = ParentFeedsFragment.prepareArgument(clazzId)
                    fragment.openMayAdminPage(context, "ClazzFeeds", title, args, "guardianActivityList")
                }
                "KID17_8" -> {
                    // Outside a class nothing opens, though the exit type is still set below.
                    if (UserConfig.inClazzRange) {
                        GrowthPlansActivity.start(context)
                    }
                }
                "KID17_9" -> {
                    // The stored-preference key, not the URL, is what differs between class and
                    // admin use.
                    val topicUrlKey = if (UserConfig.inClazzRange) DocumentEnum.SUBJECT_CLASSIFY.toString() else DocumentEnum.SUBJECT_CLASSIFY_ADMIN.toString()
                    val topicUrl = Prefs.getString(topicUrlKey)
                    MobclickAgent.onEvent(fragment.activity, "t_app_subject_click")
                    fragment.mHomeTrack?.exitType = "topicManagement"
                    WebActivity.start(context, topicUrl)
                }
                "KID17_11" -> {
                    PublicSentimentMonitorActivity.start(context)
                }
                "KID17_2", "KID17_12" -> {
                    val key = DocumentEnum.KINDERGARTEN_DASHBOARD.toString()
                    val kindergartenUrl = Prefs.getString(key)
                    // The class dashboard URL is the stored prefix with the class id appended
                    // directly, so prefix P and id 42 give P42; it is built even when the
                    // kindergarten URL will be used.
                    val clazzDashboardUrl = Prefs.getString(DocumentEnum.CLAZZ_DASHBOARD.toString()) + UserManager.clazzId
                    fragment.mHomeTrack?.exitType = "management"
                    val dashboardUrl = if (UserConfig.inClazzRange) clazzDashboardUrl else kindergartenUrl
                    WebActivity.start(context, dashboardUrl)
                }
                "KID17_13" -> {
                    AssistantActivity.start(context)
                }
                "KID17_14" -> {
                    val subjectUrl = Prefs.getString(DocumentEnum.EVALUATION_REMARK_SUBJECTS.toString())
                    // Opens only when a URL is stored.
                    subjectUrl?.let {
                        ThirdPartyInternalWebActivity.start(context, subjectUrl)
                    }
                }
            }

            // Written after every KID17 id, matched or not.
            fragment.mHomeTrack?.exitType = item.id
        }
    }
}
