/*
 * Opens a web report for any tap at a valid banner index, whatever its text. The home track's exit
 * type is set first so the leave is recorded as "intimacyReport". Null user, kindergarten and
 * class ids become empty strings in the report url. The last flag is true when the user is outside
 * a class range.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.text.SpannableStringBuilder
import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.WebActivity
import com.youth.banner.listener.OnBannerListener

/**
 * A tap on a line of the intimacy banner ("查看详情>>") opens the data report of the kindergarten.
 */
internal class IntimacyBannerListener(
    private val context: Context,
    private val bannerList: ArrayList<SpannableStringBuilder>,
    private val fragment: BookFragment
) : OnBannerListener<SpannableStringBuilder> {
    override fun OnBannerClick(data: SpannableStringBuilder?, position: Int) {
        if (position !in bannerList.indices) return
        fragment.mHomeTrack?.exitType = "intimacyReport"
        WebActivity.start(
            context,
            Config.getReportUrl(
                UserManager.userId ?: "", UserManager.kindId ?: "",
                UserManager.clazzId ?: "", !UserConfig.inClazzRange
            )
        )
    }
}
