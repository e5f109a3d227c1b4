/*
 * Runs submitted Runnables on one shared pool of five threads; further tasks wait in the
 * executor's own unbounded queue until a thread is free.
 */
package com.bridelin.teacher.compontents.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue

object TaskUtils {
    private val taskPool: ExecutorService = Executors.newFixedThreadPool(5)
    private val taskQueue: LinkedBlockingQueue<FutureTask<Any>> = LinkedBlockingQueue<FutureTask<Any>>(10)

    fun execute(runnable: Runnable) {
        taskPool.execute(runnable)
    }
}
