/*
 * Opens the notice's link URL in a web activity, using the adapter's context. A null notice still
 * calls start, with a null URL.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.teacher.components.base.WebActivity

internal class SecondaryHolderDisplayNoticeClickListener(
    private val holder: InspirationDetailAdapter.SecondaryHolder,
    private val notice: InspirationNotice?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.start(holder.adapter.mContext, notice?.linkUrl())
    }
}
