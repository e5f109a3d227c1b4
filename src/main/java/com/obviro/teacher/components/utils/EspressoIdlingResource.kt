package com.obviro.teacher.components.utils

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Counts the background work in flight, so UI tests wait until the app is idle.
 */
object EspressoIdlingResource {
    private const val RESOURCE = "GLOBAL"

    val countingIdlingResource = CountingIdlingResource(RESOURCE)

    fun increment() {
        countingIdlingResource.increment()
    }

    fun decrement() {
        countingIdlingResource.decrement()
    }
}
