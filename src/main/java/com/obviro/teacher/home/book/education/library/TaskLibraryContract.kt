/*
 * Declares the task-library MVP contract. The view shows a paged list of ExamplesQuery.Edge items
 * along with the task classifications. The presenter fetches those classifications, loads tasks by
 * type and grade with cursor paging, and logs when a library task is used.
 */
package com.obviro.teacher.home.book.education.library

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.HomeTaskClassification
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

interface TaskLibraryContract {

    interface View : IBaseView, IListPage<ExamplesQuery.Edge> {

        fun loadTaskTypes(types: ArrayList<HomeTaskClassification>)
    }

    interface Presenter : IBasePresenter<View> {

        fun getTaskTypes()

        /**
         * 根据类型加载作业
         */
        fun loadTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?)

        /**
         * 作业库作业使用日志
         */
        fun createUseLog(taskId: String, clazzId: String, gradeId: String)
    }
}
