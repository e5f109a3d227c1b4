/*
 * Exposes the enclosing listener's items list to a WheelView, reading it on each call so later
 * changes to that list show through.
 */
package com.obviro.teacher.components.widgets

import com.bigkoo.pickerview.adapter.WheelAdapter

internal class HabitTargetWheelAdapter(
    private val outer: HabitTargetRootViewListener
) : WheelAdapter<String> {
    override fun indexOf(o: String?): Int {
        return outer.items.indexOf(o)
    }

    override fun getItemsCount(): Int {
        return outer.items.size
    }

    override fun getItem(index: Int): String {
        return outer.items[index]
    }
}
