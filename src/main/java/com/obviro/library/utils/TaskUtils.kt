/*
 * Runs Runnables on one shared pool of five threads; tasks submitted while all five are busy wait
 * in the pool's unbounded queue.
 */
package com.obviro.library.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue

object TaskUtils {
    private val taskPool: ExecutorService = Executors.newFixedThreadPool(5)

    private val taskQueue = LinkedBlockingQueue<FutureTask<Any>>(10)

    fun execute(runnable: Runnable) {
        taskPool.execute(runnable)
    }
}
