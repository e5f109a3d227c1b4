/*
 * Declares the three sides of the habit-clock screen: a Model whose methods each return an RxJava
 * Observable for one habit-clock request, a view that receives the results, and a presenter whose
 * methods take the same ids and arguments. The view is also a list page of GuardianHabitEdge
 * items. The presenter has separate first-load and load-more calls, the latter taking the last id
 * seen, alongside the model's after_id and firstCount paging parameters.
 */
package com.obviro.teacher.home.book.education.habitclock

import com.google.gson.JsonObject
import com.obviro.library.api.DeleteTeacherHabitMutation
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface HabitClockContract {
    interface Model {
        fun getHabit(id: String): Observable<HabitClockQuery.Data>
        fun getHabitShows(id: String, after_id: String?, firstCount: Int?): Observable<Connection<GuardianHabitEdge>>
        fun deleteHabit(id: String): Observable<DeleteTeacherHabitMutation.DeleteHabitClock>
        fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data>
        fun getHabitClockStatistics(id: String): Observable<HabitClockStatisticsQuery.Data>
        fun getHabitClockDaily(id: String, date: String): Observable<HabitClockDailyQuery.Data>
        fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject>
    }

    interface IView : IBaseView, IListPage<GuardianHabitEdge> {
        /**
         * Every view callback has an empty default body, so an implementing screen overrides only
         * the results it shows; onHabitClockDaily alone accepts a null payload.
         */
        fun setHabit(habitClock: HabitClockQuery.HabitClock) = Unit
        fun onDeleteFinish(result: Boolean) = Unit
        fun onExportHabitClockStatistics(data: ExportHabitClockStatisticsMutation.Data) = Unit
        fun onHabitClockStatistics(data: HabitClockStatisticsQuery.Data) = Unit
        fun onHabitClockDaily(data: HabitClockDailyQuery.Data?) = Unit
        fun onShortUrl(url: String) = Unit
    }

    interface IPresenter : IBasePresenter<IView> {
        fun requestHabitClock(id: String)
        fun loadHabitShows(id: String, limit: Int)
        fun loadMoreHabitShows(id: String, limit: Int, lastId: String?)
        fun deleteHabit(id: String)
        fun exportHabitClockStatistics(id: String)
        fun getHabitClockStatistics(id: String)
        fun getHabitClockDaily(id: String, date: String)
        fun genShortUrl(token: String, title: String, url: String)
    }
}
