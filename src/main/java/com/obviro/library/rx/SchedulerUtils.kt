package com.obviro.library.rx

/*
 * 线程切换
 */
object SchedulerUtils {
    /** Goes to compose() on any stream type: work on io, results on the main thread. */
    fun <T> ioToMain(): BaseScheduler<T> = IoMainScheduler()
}
