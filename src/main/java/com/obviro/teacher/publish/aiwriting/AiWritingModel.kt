/*
 * Provides the AI-writing screen's data calls as Observables. The tips, styles and feedback calls
 * go through RestApi, and the search-key library and search queries go through API. Every call has
 * SchedulerUtils.ioToMain() applied. Only the tips and styles calls unwrap their response by
 * mapping to its data field; the other three return the response as it comes.
 */
package com.obviro.teacher.publish.aiwriting

import com.google.gson.JsonObject
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import io.reactivex.Observable
import okhttp3.RequestBody

object AiWritingModel : AiWritingContract.Model {

    override fun getAiActivityTips(token: String): Observable<ArrayList<String>> {
        // The map comes after the scheduler transformer, so the unwrapping runs on whatever thread
        // that transformer hands results to.
        return RestApi.getAiActivityTips(token).compose(SchedulerUtils.ioToMain())
                .map { it.data }

    }

    override fun getAiActivityStyles(token: String): Observable<ArrayList<AiWritingStylesBean>> {
        return RestApi.getAiActivityStyles(token).compose(SchedulerUtils.ioToMain())
                .map { it.data }
    }

    override fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data> {
        return API.getSearchKeyLibrary(types).compose(SchedulerUtils.ioToMain())
    }

    override fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>,after:String?): Observable<InspirationSearchQuery.Data> {
        return API.getInspirationSearchResult(searchKey, types,after).compose(SchedulerUtils.ioToMain())
    }

    override fun postChatFeedback(token: String, data: RequestBody): Observable<JsonObject> {
        return RestApi.postChatFeedback(token,data).compose(SchedulerUtils.ioToMain())
    }
}
