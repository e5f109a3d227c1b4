/*
 * Defines the view, presenter and model roles for loading and reordering home-page applications.
 * The presenter takes the class id, grade and admin/setting flags or a sort input and asks the
 * model, whose methods return Observables. The results come back to the view through
 * onHomePageApplications, which can receive null, and onSortHomepageApplications, which receives a
 * success flag.
 */
package com.obviro.teacher.home.book.app

import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.SortHomepageApplicationsMutation
import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface AppCenterContract {

    interface IView : IBaseView {
        fun onHomePageApplications(data: HomePageApplicationsQuery.Data?)
        fun onSortHomepageApplications(result: Boolean)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean, isSetting: Boolean)
        fun sortHomepageApplications(input: SortHomepageApplicationsInput)
    }

    interface Model {
        fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean, isSetting: Boolean): Observable<HomePageApplicationsQuery.Data>
        fun sortHomepageApplications(input: SortHomepageApplicationsInput): Observable<SortHomepageApplicationsMutation.Data>
    }
}
