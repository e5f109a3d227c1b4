/*
 * Contract for event sources that keep observers and push pending events to them.
 */
package com.obviro.library.events

interface Observable {
    fun register(observer: Observer)
    fun unregister(observer: Observer)

    @Throws(InterruptedException::class)
    fun notifyObservers()
}
