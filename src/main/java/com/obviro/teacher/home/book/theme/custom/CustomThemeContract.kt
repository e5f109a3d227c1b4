/*
 * Declares the contract for the custom theme screen: Model, IView and IPresenter. Each IPresenter
 * method matches a Model method, and each Model method returns an RxJava Observable of the
 * matching API data. IView has a success and fail callback pair for creating collections, deleting
 * a topic, deleting a collection and updating a topic's collections. The weekly plans query has a
 * single callback, and that callback takes nullable data.
 */
package com.obviro.teacher.home.book.theme.custom

import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.DeleteInspirationCollectionMutation
import com.obviro.library.api.DeleteInspirationTopicMutation
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.UpdateTopicCollectionsMutation
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface CustomThemeContract {
    interface Model {
        fun createTopicCollections(input: CreateTopicCollectionsInput): Observable<CreateTopicCollectionsMutation.Data>
        fun getInspirationWeeklyPlans(topicId: String, clazzId: String): Observable<InspirationWeeklyPlansQuery.Data>
        fun deleteTopic(id: String): Observable<DeleteInspirationTopicMutation.Data>
        fun deleteCollection(id: String): Observable<DeleteInspirationCollectionMutation.Data>
        fun updateTopicCollection(input: UpdateTopicCollectionsInput): Observable<UpdateTopicCollectionsMutation.Data>
    }

    interface IView : IBaseView {
        fun onCreateSuccess(topic: CreateTopicCollectionsMutation.Topic?)
        fun onCreateFail()
        fun onDeleteTopicSuccess()
        fun onDeleteTopicFail()
        fun onDeleteCollectionSuccess()
        fun onDeleteCollectionFail()
        /**
         * isCustom is the flag passed to IPresenter.getInspirationWeeklyPlans; the Model call
         * takes no such flag, so the value is only held at presenter and view level.
         */
        fun onInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean)
        fun onUpdateTopicCollectionSuccess()
        fun onUpdateTopicCollectionFail()

    }

    interface IPresenter : IBasePresenter<IView> {
        fun createTopicCollections(input: CreateTopicCollectionsInput)
        fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean)
        fun deleteTopic(id: String)
        fun deleteCollection(id: String)
        fun updateTopicCollection(input: UpdateTopicCollectionsInput)
    }
}
