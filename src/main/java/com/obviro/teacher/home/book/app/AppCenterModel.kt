/*
 * Implements the model as a singleton that forwards each request to API with its arguments
 * unchanged. Before returning each Observable, it applies the shared SchedulerUtils.ioToMain()
 * transformer, so the presenter subscribes to streams with their scheduling already set.
 */
package com.obviro.teacher.home.book.app

import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.SortHomepageApplicationsMutation
import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object AppCenterModel : AppCenterContract.Model {
    override fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean, isSetting: Boolean): Observable<HomePageApplicationsQuery.Data> {
        return API.getHomePageApplications(clazzId, grade, isAdmin, isSetting)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun sortHomepageApplications(input: SortHomepageApplicationsInput): Observable<SortHomepageApplicationsMutation.Data> {
        return API.sortHomepageApplications(input)
                .compose(SchedulerUtils.ioToMain())
    }
}
