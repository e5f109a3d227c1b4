/*
 * Contract for a subject that keeps observers and pushes pending events to them.
 */
package com.bridelin.teacher.compontents.events

interface Observable {
    @Throws(InterruptedException::class)
    fun notifyObservers()
    fun register(observer: Observer)
    fun unregister(observer: Observer)
}
