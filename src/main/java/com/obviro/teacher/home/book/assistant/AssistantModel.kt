/*
 * Implements the Model as a singleton over the REST and document APIs. Every call applies
 * SchedulerUtils.ioToMain, so presenters can subscribe directly. The category and article calls
 * unwrap the response's data field. The favorites call returns the raw JsonObject, and the
 * presenter reads its code.
 */
package com.obviro.teacher.home.book.assistant

import com.google.gson.JsonObject
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import io.reactivex.Observable

object AssistantModel : AssistantContract.Model {
    /**
     * Under RxJava 2 a null data makes map fail, so the stream ends in an error, which the
     * presenter only logs.
     */
    override fun getAssistantsCategory(userId: String, kindId: Int, grade: Int, clazzId: Int): Observable<AssistantCategoriesResult> =
            RestApi.getAssistantsCategory(userId, kindId, grade, clazzId)
                    .map { it.data }
                    .compose(SchedulerUtils.ioToMain())

    override fun getAssistantsArticles(userId: String, kindId: Int, grade: Int, clazzId: Int, categoryId: Int, tagId: Int, pageIndex: Int, pageSize: Int): Observable<AssistantArticlesResult> =
            RestApi.getAssistantsArticles(userId, kindId, grade, clazzId, categoryId, tagId, pageIndex, pageSize)
                    .map { it.data }
                    .compose(SchedulerUtils.ioToMain())

    override fun postAssistantFavorites(userId: String, kindId: Int, artclesId: Int): Observable<JsonObject> =
            RestApi.postAssistantFavorites(userId, kindId, artclesId)
                    .compose(SchedulerUtils.ioToMain())

    /**
     * Documents come from the separate API object rather than RestApi, but they get the same
     * scheduler treatment.
     */
    override fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> =
            API.getDocuments(type)
                    .compose(SchedulerUtils.ioToMain())
}
