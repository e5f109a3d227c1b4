/*
 * Reduces an UpdateHabitClockMutation response to its data payload for use in an RxJava map; the
 * result is null when no data came back.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateHabitClockMutation
import io.reactivex.functions.Function

internal object UpdateHabitClockMapper: Function<Response<UpdateHabitClockMutation.Data>, UpdateHabitClockMutation.Data?> {
    override fun apply(t: Response<UpdateHabitClockMutation.Data>): UpdateHabitClockMutation.Data?
        = t.data()
}
