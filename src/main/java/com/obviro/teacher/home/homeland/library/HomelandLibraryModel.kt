/*
 * Fetches library data through API and turns each GraphQL response into the app's own types: a
 * category list, a paged Connection of task edges, or a success flag. Each method composes
 * SchedulerUtils.ioToMain() and then maps, so nothing runs until the presenter subscribes. The
 * object holds no state, so one instance can be shared.
 */
package com.obviro.teacher.home.homeland.library

import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.HomeTaskClassification

import io.reactivex.Observable

import java.util.ArrayList

object HomelandLibraryModel : HomelandLibraryContract.Model {


    override fun getCategoryTypes(type: InspirationCategoryTypeEnum): Observable<ArrayList<HomeTaskClassification>> {
        return API.getInspiraitonCategories(type)
                .compose(SchedulerUtils.ioToMain())
                .map {
                    val list = arrayListOf<HomeTaskClassification>()
                    // A missing category list gives an empty result instead of an error. A null
                    // name is stored as an empty string.
                    it.inspirationCategories()?.forEach {
                        val id: String = it.id()
                        val name: String = it.name() ?: ""
                        list.add(HomeTaskClassification(id, name))
                    }

                    return@map list
                }
    }

    override fun loadTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?): Observable<Connection<ExamplesQuery.Edge>> {
        // The API takes grade before type, which is the reverse of this method's parameter order.
        return API.getTaskExamples(grade, type, first, after)
                .compose(SchedulerUtils.ioToMain())
                .map {
                    val list = arrayListOf<ExamplesQuery.Edge>()
                    it.taskExampleDetail()?.edges()?.forEach {
                        list.add(it)
                    }

                    // When pageInfo is missing, hasNextPage becomes false and the page counts as
                    // the last one.
                    var pageInfo = it.taskExampleDetail()?.pageInfo()
                    return@map Connection(
                            0,
                            Connection.PageInfo(if (pageInfo != null) pageInfo.hasNextPage() else false),
                            list)
                }
    }


    override fun createUseLog(taskId: String, clazzId: String, gradeId: String): Observable<Boolean> {
        // The API takes its arguments in the order class, grade, task. This method's signature
        // puts task first.
        return API.createTaskExampleSelection(clazzId, gradeId, taskId)
                .compose(SchedulerUtils.ioToMain())
                .map {
                    // Both a null payload and a null success field become false.
                    return@map it.createTaskExampleSelection()?.success() ?: false
                }
    }
}
