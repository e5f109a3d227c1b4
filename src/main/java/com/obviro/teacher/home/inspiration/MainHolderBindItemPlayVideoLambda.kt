/*
 * Starts the video player from the adapter's context. The nested video URL is passed first and the
 * outer video URL second. Either is null when its part of the video data is missing.
 */
package com.obviro.teacher.home.inspiration

import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderBindItemPlayVideoLambda(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        PlayVideoActivity.actionStart(
            holder.adapter.mContext,
            ins.video?.video?.url,
            ins.video?.url
        )
    }
}
