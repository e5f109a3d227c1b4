/*
 * Opens the task's link URL in a web activity, using the item view's context. A null task still
 * calls start, with a null URL.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.library.api.fragment.InspirationTask
import com.obviro.teacher.components.base.WebActivity

internal class MainHolderDisplayTaskClickListener(
    private val itemView: View,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val inspirationTask: InspirationTask?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebActivity.start(itemView.context, inspirationTask?.linkUrl())
    }
}
