/*
 * Keeps one shared queue of Message events and sends them out to registered observers.
 * publishEvent adds a message and then drains the whole queue, so one caller may also deliver
 * messages that others queued.
 */
package com.bridelin.teacher.compontents.events

import android.os.Message

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

object EventManager : Observable {

    @Volatile
    private var observers = CopyOnWriteArrayList<Observer>()

    private val messages = LinkedBlockingQueue<Message>()

    /**
     * 将指定的 msg 放入队列，并通知所有的观察者
     */
    fun publishEvent(msg: Message) {
        messages.put(msg)
        notifyObservers()
    }

    /**
     * 遍历消息队列，遍历观察者逐一通知
     *
     * 方法加上同步锁，锁定此对象；没有观察者时消息被取出后直接丢弃
     */
    @Synchronized
    @Throws(InterruptedException::class)
    override fun notifyObservers() {
        while (!messages.isEmpty()) {
            // Only this synchronized method removes items, so after the non-empty check take does
            // not wait.
            val message = messages.take()

            if (!observers.isEmpty()) {
                // The copy-on-write list iterates a snapshot, so an observer may register or
                // unregister from inside onNewEvent.
                observers.forEach {
                    it.onNewEvent(message)
                }
            }
        }
    }

    /**
     * 向观察者列表添加新的元素。
     */
    override fun register(observer: Observer) {
        observers.add(observer)
    }

    /**
     * 从观察者列表中删除观察者。
     */
    override fun unregister(observer: Observer) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }
}
