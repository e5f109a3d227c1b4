package com.obviro.teacher.home.book.theme.custom

import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.DeleteInspirationCollectionMutation
import com.obviro.library.api.DeleteInspirationTopicMutation
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.UpdateTopicCollectionsMutation
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * Stateless singleton, so every presenter shares this one instance. Each call returns a new
 * Observable from API.
 */
object CustomThemeModel : CustomThemeContract.Model {

    /**
     * Like the other calls, this result is returned through SchedulerUtils.ioToMain(), so the
     * subscriber receives it on the threads that it sets.
     */
    override fun createTopicCollections(input: CreateTopicCollectionsInput): Observable<CreateTopicCollectionsMutation.Data> {
        return API.createTopicCollections(input)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * These calls also pass through SchedulerUtils.ioToMain(), so callers receive results on the
     * threads it sets and need no scheduling of their own.
     */
    override fun getInspirationWeeklyPlans(topicId: String, clazzId: String): Observable<InspirationWeeklyPlansQuery.Data> {
        return API
                .getInspirationWeeklyPlans(topicId, clazzId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteTopic(id: String): Observable<DeleteInspirationTopicMutation.Data> {
        return API
                .deleteTopic(id)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteCollection(id: String): Observable<DeleteInspirationCollectionMutation.Data> {
        return API
                .deleteCollection(id)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateTopicCollection(input: UpdateTopicCollectionsInput): Observable<UpdateTopicCollectionsMutation.Data> {
        return API
                .updateTopicCollections(input)
                .compose(SchedulerUtils.ioToMain())
    }
}
