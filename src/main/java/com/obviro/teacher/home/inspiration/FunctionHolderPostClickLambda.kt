/*
 * Forwards a post click to the adapter's callback and does nothing while no callback is set.
 */
package com.obviro.teacher.home.inspiration

internal class FunctionHolderPostClickLambda(
    private val holder: InspirationDetailAdapter.FunctionHolder
) : Function0<Unit> {
    override fun invoke() {
        holder.adapter.callback?.onPostClick()
    }
}
