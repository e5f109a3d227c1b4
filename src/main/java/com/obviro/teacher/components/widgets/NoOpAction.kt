/*
 * A shared function object that does nothing when invoked.
 */
package com.obviro.teacher.components.widgets

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
