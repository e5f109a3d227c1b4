/*
 * Asks the adapter callback to show more items of the type held by the adapter's first list entry.
 */
package com.obviro.teacher.home.inspiration

internal class OthersHolderViewMoreLambda(
    private val holder: InspirationDetailAdapter.OthersHolder
) : Function0<Unit> {
    override fun invoke() {
        holder.adapter.callback?.onViewMoreClick(holder.adapter.itemList[0].data.type)
    }
}
