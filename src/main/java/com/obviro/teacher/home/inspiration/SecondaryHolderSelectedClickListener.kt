/*
 * Reports a selection to the adapter callback with the inspiration and the position captured when
 * the listener was built. Unlike the main holder's listener, it changes no tip view.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class SecondaryHolderSelectedClickListener(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.SecondaryHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.callback?.onSelected(ins, position)
    }
}
