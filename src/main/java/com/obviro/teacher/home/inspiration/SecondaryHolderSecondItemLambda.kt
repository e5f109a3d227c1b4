/*
 * Forwards a second-item click to the adapter callback with only the inspiration, and no position.
 * Nothing happens while no callback is set.
 */
package com.obviro.teacher.home.inspiration

import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class SecondaryHolderSecondItemLambda(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.SecondaryHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        holder.adapter.callback?.onSecondItemClick(ins)
    }
}
