/*
 * Defines the MVP contract for the homeland task library. The View asks the Presenter for work,
 * the Presenter calls a Model that returns RxJava Observables, and the Presenter sends category
 * lists and paged task edges back to the View. Paging uses cursors, and a null cursor asks for the
 * first page.
 */
package com.obviro.teacher.home.homeland.library

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.HomeTaskClassification
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface HomelandLibraryContract {

    interface Presenter : IBasePresenter<View> {
        /**
         * 获取任务分类类型
         */
        fun getCategoryTypes(type: InspirationCategoryTypeEnum)

        /**
         * 根据类型加载对应作业
         * @param type 分类ID
         * @param grade 当前年级
         * @param first 每页加载的个数
         * @param after 上一页最后一个条目的游标值
         */
        fun loadTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?)


        /**
         * Records that a task example was picked for a class and grade. The caller gets nothing
         * back.
         */
        fun createUseLog(taskId: String, clazzId: String, gradeId: String)
    }

    interface Model {

        /**
         *  根据类型获取任务分类类型
         */
        fun getCategoryTypes(type: InspirationCategoryTypeEnum) : Observable<ArrayList<HomeTaskClassification>>

        /**
         * 根据类型加载对应作业
         * @param type 分类ID
         * @param grade 当前年级
         * @param first 每页加载的个数
         * @param after 上一页最后一个条目的游标值
         */
        fun loadTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?): Observable<Connection<ExamplesQuery.Edge>>

        /**
         * In the shown implementation this emits true only when the server confirms the selection.
         */
        fun createUseLog(taskId: String, clazzId: String, gradeId: String): Observable<Boolean>

    }

    /**
     * The list callbacks that the presenter calls come from the parent interfaces: setData,
     * addItemsOnFoot, onLoadMore, onRefresh and onLoadFinish.
     */
    interface View : IBaseView, IListPage<ExamplesQuery.Edge> {
        fun loadCategoryTypes(types: ArrayList<HomeTaskClassification>)
    }
}
