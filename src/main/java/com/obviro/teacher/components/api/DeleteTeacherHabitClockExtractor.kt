/*
 * Reduces a DeleteTeacherHabit mutation response to its deleteHabitClock field for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteTeacherHabitMutation
import io.reactivex.functions.Function

/**
 * 删除一个好习惯的打卡
 */
object DeleteTeacherHabitClockExtractor : Function<Response<DeleteTeacherHabitMutation.Data>, DeleteTeacherHabitMutation.DeleteHabitClock?> {
    override fun apply(result: Response<DeleteTeacherHabitMutation.Data>): DeleteTeacherHabitMutation.DeleteHabitClock? {
        // Null when the response has no data or no deleteHabitClock, so callers cannot tell these
        // two cases apart.
        return result.data()?.deleteHabitClock()
    }
}
