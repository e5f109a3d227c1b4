/*
 * Starts video playback from the adapter context. It passes the inspiration's inner video URL
 * first and the outer one second, each null when its source is missing.
 */
package com.obviro.teacher.home.inspiration

import com.obviro.library.api.fragment.InspirationTask
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class SecondaryHolderDisplayTaskPlayVideoLambda(
    private val holder: InspirationDetailAdapter.SecondaryHolder,
    private val task: InspirationTask?,
    private val ins: Inspiration
) : Function0<Unit> {
    override fun invoke() {
        PlayVideoActivity.actionStart(
            holder.adapter.mContext,
            ins.video?.video?.url,
            ins.video?.url
        )
    }
}
