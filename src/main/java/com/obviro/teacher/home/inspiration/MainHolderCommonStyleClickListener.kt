/*
 * Click listener that passes the common style of the bound inspiration to the adapter callback.
 * The clicked view is ignored, and the click is dropped while no callback is set.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderCommonStyleClickListener(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.callback?.onCommonStyleClick(ins.commonStyle)
    }
}
