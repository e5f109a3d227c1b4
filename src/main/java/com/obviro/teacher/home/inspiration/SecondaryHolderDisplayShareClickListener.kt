/*
 * Opens the share's link URL in a web activity, using the adapter's context. A null share still
 * calls start, with a null URL.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.library.api.fragment.InspirationShare
import com.obviro.teacher.components.base.WebActivity

internal class SecondaryHolderDisplayShareClickListener(
    private val holder: InspirationDetailAdapter.SecondaryHolder,
    private val share: InspirationShare?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.start(holder.adapter.mContext, share?.linkUrl())
    }
}
