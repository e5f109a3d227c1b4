/*
 * Defines the view, presenter and model roles for AI writing: the presenter takes requests for
 * tips, styles, search and chat feedback, the model returns each as an RxJava Observable, and
 * results reach the page through view callbacks.
 */
package com.obviro.teacher.publish.aiwriting

import com.google.gson.JsonObject
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import okhttp3.RequestBody

interface AiWritingContract {
    /**
     * Every callback has an empty default body, so a page overrides only those it needs.
     */
    interface View : IBaseView, IListPage<InspirationSearchQuery.Edge> {
        fun setSearchKeyLibrary(keys: List<String>) {}
        fun onAiActivityTips(tips: ArrayList<String>) {}
        fun onAiActivityStyles(styles: ArrayList<AiWritingStylesBean>) {}
        fun onFeedback(feedback: String) {}

    }

    interface Presenter : IBasePresenter<View> {
        fun getAiActivityTips(xTeacherToken: String)
        fun getAiActivityStyles(xTeacherToken: String)
        fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>, loadMoreCursor: String?)
        fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>)
        /**
         * Takes a bot id that the model's postChatFeedback does not; the body arrives already
         * built as an OkHttp RequestBody.
         */
        fun postChatFeedback(xTeacherToken: String, botId: String, body: RequestBody)
    }

    interface Model {
        fun getAiActivityTips(xTeacherToken: String): Observable<ArrayList<String>>
        fun getAiActivityStyles(xTeacherToken: String): Observable<ArrayList<AiWritingStylesBean>>
        fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data>
        fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>, loadMoreCursor: String?): Observable<InspirationSearchQuery.Data>
        fun postChatFeedback(xTeacherToken: String, feedbackObj: RequestBody): Observable<JsonObject>
    }

}
