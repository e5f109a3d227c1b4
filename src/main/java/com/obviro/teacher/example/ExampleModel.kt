/*
 * Implements IModel as a stateless singleton. Each method forwards its arguments to API unchanged
 * and returns that Observable composed with SchedulerUtils.ioToMain; this object adds no caching
 * and no error handling of its own.
 */
package com.obviro.teacher.example

import com.obviro.library.api.InspirationCategoriesV2Query
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object ExampleModel : ExampleContract.IModel {

    override fun getCategoryTypes(type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum): Observable<InspirationCategoriesV2Query.Data> {
        return API.getInspirationCategoriesV2(type, grade).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The nullable before and after are passed on to API as they are, null included.
     */
    override fun getInspirationList(categoryId: String, type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum,
                                    before: String?, after: String?, kindId: String): Observable<InspirationListQuery.Data> {
        return API.getInspirationList(categoryId, type, grade, before, after, kindId).compose(SchedulerUtils.ioToMain())
    }
}
