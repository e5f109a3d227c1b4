/*
 * A zero-argument Unit function whose invoke does nothing, for callers that need a callback.
 */
package com.obviro.teacher.publish

object OpenBrowserNoOp : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
