/*
 * A no-argument function object that does nothing when invoked.
 */
package com.obviro.teacher.publish

internal object OnNewEventAction : () -> Unit {
    override fun invoke() {
    }
}
