/*
 * Declares the contract between the inspiration screen and its presenter. The view is a list page
 * of WeekInspiration items and receives details, boards and published-task counts through
 * callbacks. The presenter receives use-case objects that carry each request. Two of its methods,
 * createUseLog and useActivityExample, take only id strings.
 */
package com.obviro.teacher.home.inspiration

import com.obviro.library.api.DocumentsQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationBoard
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount

interface InspirationContract {
    interface View : IBaseView, IListPage<WeekInspiration> {
        fun loadInspirationDetail(inspirations: ArrayList<Inspiration>)

        /**
         * Has an empty default body, so a view needs to override it only if it shows boards.
         */
        fun loadInspirationBoard(boards: ArrayList<DocumentsQuery.Document>) {}

        /**
         * Also has an empty default. The count comes back together with the selected Inspiration
         * it was requested for.
         */
        fun loadPublishedTaskCount(publishedTaskCount: Int, selectedInspiration: Inspiration) {}
    }

    interface Presenter : IBasePresenter<View> {
        fun requestInspirations(getInspirations: GetInspirations, refresh: Boolean)

        fun requestInspirationDetail(getInspirationDetail: GetInspirationDetail)

        fun requestInspirationBoard(getInspirationBoard: GetInspirationBoard)

        /**
         * The use-case object carries the request's parameters, and the result arrives later
         * through loadPublishedTaskCount.
         */
        fun getPublishedTaskCount(getPublishedTaskCount: GetPublishedTaskCount)

        fun createUseLog(taskId: String, clazzId: String, gradeId: String)

        fun useActivityExample(exampleId: String)
    }
}
