/*
 * Forwards the special style's URI to the adapter callback. Nothing is sent when the style is
 * absent or its uri() returns null.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderSpecialStyleClickListener(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ins.specialStyle?.uri()?.let { holder.adapter.callback?.onSpecialStyleClick(it) }
    }
}
