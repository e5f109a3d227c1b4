/*
 * Handles taps on the small home banner carousel. Items fall into two kinds: an index entry that
 * opens the index screen, and a promo that opens its routed link. Each path records its own exit
 * type and tracking event.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.library.business.UserConfig
import com.obviro.teacher.components.data.MicroBannerData
import com.obviro.teacher.components.data.MicroBannerType
import com.obviro.teacher.components.utils.resolveRoute
import com.obviro.teacher.home.index.HomeIndexActivity
import com.youth.banner.listener.OnBannerListener

internal class MicroBannerClickListener(private val context: Context, private val fragment: BookFragment) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // The cast throws unless the item is MicroBannerData.
        val microBannerData = data as MicroBannerData
        // Items of any other type are ignored.
        if (microBannerData.type == MicroBannerType.INDEX) {
            fragment.trackClickIndex()
            fragment.mHomeTrack?.exitType = "indexEnter"
            HomeIndexActivity.start(context, true)
        } else if (microBannerData.type == MicroBannerType.MICRO_BANNER) {
            val intent = resolveRoute(context, microBannerData.microBannerInfo?.href(), "microBanner")
            // The exit type, the stored click and the item refresh happen only when the link
            // resolves to an intent.
            if (intent != null) {
                fragment.mHomeTrack?.exitType = "microBanner"
                fragment.startActivity(intent)
                microBannerData.microBannerInfo?.id()?.run {
                    UserConfig.setClickMicroBanner(this)
                }
                // Rebinds only this position so the cell can reflect the click just saved.
                fragment.mMicroBannerAdapter?.notifyItemChanged(position)
            }
            // The click is tracked even when the link did not resolve.
            microBannerData.microBannerInfo?.run {
                fragment.trackClickMicroBanner(this)
            }
        }
    }
}
