/*
 * Defines the contract between the example screen and its data. IModel returns Observables for the
 * category tree and for a page of the inspiration list, and IView receives their results.
 * ExamplePresenter passes null when a load fails, so both setters of IView must accept null.
 */
package com.obviro.teacher.example

import com.obviro.library.api.InspirationCategoriesV2Query
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface ExampleContract {

    interface IView : IBaseView {
        fun setCategoryTypes(data: InspirationCategoriesV2Query.Data?)

        /**
         * isRefresh is passed back unchanged from the request that asked for this page.
         */
        fun setInspirationList(data: InspirationListQuery.Data?, isRefresh: Boolean)
    }

    interface IModel {
        fun getCategoryTypes(type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum): Observable<InspirationCategoriesV2Query.Data>

        fun getInspirationList(categoryId: String, type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum,
                               before: String?, after: String?, kindId: String): Observable<InspirationListQuery.Data>
    }
}
