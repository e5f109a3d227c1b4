package com.obviro.teacher.components.base

/**
 * Loads its data the first time it is resumed (shown), not when it is created. Clearing loaded
 * makes the next resume load again.
 */
abstract class LazeFragment : BaseFragment() {

    protected var loaded = false

    abstract fun lazyInit()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyInit()
        }
    }
}
