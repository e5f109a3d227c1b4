/*
 * Sends requests that mark habit clock-in feeds or tasks for a task id as seen by the guardian.
 * Each call maps the response to its res() value, switches threads with SchedulerUtils.ioToMain(),
 * logs on success and prints the stack trace on error. Nothing is returned to the caller, and the
 * Disposable from subscribe is discarded.
 */
package com.obviro.teacher.home

import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.components.api.API

/*数据处理类，向服务器标记家长已查看的内容*/
object BusinessManager {

    /*通知服务器家长已经查看习惯打卡动态*/
    fun markHabitShows(taskId:String)
    {
        API.markGuardianHabits(taskId)
            .map { it.markHabitClockGuardianFeeds()?.res() }
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                LogUtils.d("mark finished")
            },{
                it.printStackTrace()
            })
    }

    /*mark tasks as shown to the guardian*/
    fun markGuardianTasks(taskId:String)
    {
        API.markGuardianTasks(taskId)
            .map { it.markGuardianTasks()?.res() }
            .compose(SchedulerUtils.ioToMain())
            .subscribe({
                LogUtils.d("mark finished")
            },{
                it.printStackTrace()
            })
    }
}
