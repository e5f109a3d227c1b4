/*
 * A process-wide event bus. publishEvent queues an Android Message and then drains the queue on
 * the calling thread, handing each message to every registered Observer in turn. Observers sit in
 * a copy-on-write set, so registering or unregistering during a dispatch leaves the loop in
 * progress untouched.
 */
package com.obviro.library.events

import android.os.Message
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue

object EventManager : Observable {
    //存储Observe的集合
    private var observers = CopyOnWriteArraySet<Observer>()
    private val messages = LinkedBlockingQueue<Message>()

    fun publishEvent(msg: Message) {
        messages.put(msg)
        notifyObservers()
    }

    @Throws(InterruptedException::class)
    override fun notifyObservers() {
        // Only one thread drains at a time. The lock is reentrant, so an observer that publishes
        // from onNewEvent drains the rest of the queue inside its own callback.
        synchronized(this.observers) {
            var message: Message
            while (!messages.isEmpty()) {
                message = messages.take()
                if (observers.isNotEmpty()) {
                    for (observer in observers) {
                        observer.onNewEvent(message)
                    }
                }
            }
        }
    }

    override fun register(observer: Observer) {
        this.observers.add(observer)
    }

    override fun unregister(observer: Observer) {
        if (this.observers.contains(observer)) {
            this.observers.remove(observer)
        }
    }

}
