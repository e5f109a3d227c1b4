/*
 * RxJava mapping function that hands on the data of an ExportHabitClockStatistics mutation
 * response; the result is null when the response has no data.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.ExportHabitClockStatisticsMutation

object ExportHabitClockStatisticsDataExtractor : io.reactivex.functions.Function<Response<ExportHabitClockStatisticsMutation.Data>, ExportHabitClockStatisticsMutation.Data?> {
    override fun apply(it: Response<ExportHabitClockStatisticsMutation.Data>): ExportHabitClockStatisticsMutation.Data? {
        return it.data()
    }
}
