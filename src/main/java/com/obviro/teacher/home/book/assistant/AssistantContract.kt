/*
 * Defines the assistant screen's model, view and presenter roles. The Model returns Rx streams for
 * categories, paged articles, a favorite post and documents. The Presenter takes the same
 * arguments, subscribes and passes each result to the matching View callback.
 */
package com.obviro.teacher.home.book.assistant

import com.google.gson.JsonObject
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface AssistantContract {
    interface Model {
        fun getAssistantsCategory(userId: String, kindId: Int, grade: Int, clazzId: Int): Observable<AssistantCategoriesResult>
        fun getAssistantsArticles(userId: String, kindId: Int, grade: Int, clazzId: Int, categoryId: Int, tagId: Int, pageIndex: Int, pageSize: Int): Observable<AssistantArticlesResult>
        fun postAssistantFavorites(userId: String, kindId: Int, artclesId: Int): Observable<JsonObject>
        fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data>
    }

    interface View : IBaseView {
        fun onAssistantsCategory(result: AssistantCategoriesResult)
        /**
         * isRefresh is passed through unchanged from the presenter's request, so the view can tell
         * a first page from a further page of the same list.
         */
        fun onAssistantsArticles(result: AssistantArticlesResult, isRefresh: Boolean)
        /**
         * In the presenter shown, this is true only when the response's code is 200, and false on
         * any error.
         */
        fun onAssistantFavorites(result: Boolean)
        /**
         * The empty default body means a view that shows no documents need not override this.
         */
        fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {}
    }

    interface Presenter : IBasePresenter<View> {
        fun getAssistantsCategory(userId: String, kindId: Int, grade: Int, clazzId: Int)
        /**
         * Unlike the Model call, this also takes isRefresh, which the presenter uses to cancel
         * earlier article loads and hands on to the view.
         */
        fun requestAssistantsArticles(userId: String, kindId: Int, grade: Int, clazzId: Int, categoryId: Int, tagId: Int, pageIndex: Int, pageSize: Int, isRefresh: Boolean)
        fun postAssistantFavorites(userId: String, kindId: Int, artclesId: Int)
        fun getDocuments(type: DocumentEnum)
    }
}
