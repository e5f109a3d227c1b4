/*
 * Reports a put-in action to the adapter callback. It passes the inspiration and the position
 * captured when the listener was built, not the holder's current position.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderPutInClickListener(
    private val ins: Inspiration,
    private val holder: InspirationDetailAdapter.MainHolder,
    private val item: Expandable<Inspiration>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.callback?.onPutIn(ins, position)
    }
}
