/*
 * Loads a class's published task count off the main thread and delivers it to a callback on the
 * main thread.
 */
package com.obviro.teacher.business

import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

object TaskHelper {
    const val MAX_TASK_COUNT_DAY = 1

    fun queryPublishedTaskCount(clazzId: String, onCountLoad: (count: Int) -> Unit) {
        API.getPublishedTaskCount(clazzId)
            .map { it.publishedTasksCount() }
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                onCountLoad(it)
            }, {
                // Failures report zero, the same as having no published tasks.
                onCountLoad(0)
                it.printStackTrace()
            })
    }
}
