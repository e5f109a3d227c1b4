/*
 * Handles a tap on a home banner by opening the banner's link, reporting the click and marking the
 * tracker exit.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.utils.resolveRoute

internal class BannerClickAction(private val context: Context,
                                 private val fragment: BookFragment) : (Banner) -> Unit {
    override fun invoke(item: Banner) {
        // If the link resolves to no intent, nothing opens, but the click is still reported.
        resolveRoute(context, item.href, "banner")?.run {
            fragment.startActivity(this)
        }
        fragment.trackClickBanner(item)
        fragment.mHomeTrack?.exitType = "banner"
    }
}
