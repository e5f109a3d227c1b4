/*
 * Runs topic and collection create, update and delete requests, plus weekly-plan loading, on
 * behalf of an attached view. Each public method calls checkViewAttached, subscribes to the
 * matching model Observable and hands the Disposable to addSubscription. Results become success or
 * failure callbacks on mView. Because mView is read with safe calls, a null view simply drops the
 * result. Every error path tells the view it failed, prints the stack trace and reports the
 * throwable to Sentry.
 */
package com.obviro.teacher.home.book.theme.custom

import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.type.CreateTopicCollectionsInput
import com.obviro.library.api.type.UpdateTopicCollectionsInput
import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.disposables.Disposable
import io.sentry.Sentry

class CustomThemePresenter(
    model: CustomThemeContract.Model
) : BasePresenter<CustomThemeContract.IView>(), CustomThemeContract.IPresenter {
    private val mModel = model
    override fun createTopicCollections(input: CreateTopicCollectionsInput) {
        checkViewAttached()
        val subscribe: Disposable = mModel.createTopicCollections(input)
            .subscribe(
                { data: CreateTopicCollectionsMutation.Data ->
                    if (data.createTopicCollections()?.topic()?.id().isNullOrBlank()) {
                        // A missing createTopicCollections payload, a missing topic, a null id or
                        // a blank id such as "  " all count as failure, even though the request
                        // itself returned data.
                        mView?.onCreateFail()
                    } else {
                        // The topic passed here is non-null, because its id passed the blank check
                        // above.
                        mView?.onCreateSuccess(data.createTopicCollections()?.topic())
                    }
                }, { e ->
                    mView?.onCreateFail()
                    Sentry.capture(e)
                    e.printStackTrace()
                }
            )
        addSubscription(subscribe)
    }

    override fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean) {
        checkViewAttached()
        // isCustom plays no part in the request. It is echoed to the view unchanged, and on error
        // the view gets null data, so onInspirationWeeklyPlans must accept null.
        val subscribe: Disposable = mModel.getInspirationWeeklyPlans(topicId, clazzId)
            .subscribe(
                { data ->
                    mView?.onInspirationWeeklyPlans(data, isCustom)
                },
                { e ->
                    mView?.onInspirationWeeklyPlans(null, isCustom)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(subscribe)
    }

    override fun deleteTopic(id: String) {
        checkViewAttached()
        val subscribe: Disposable = mModel.deleteTopic(id)
            .subscribe({ data ->
                val response = data.deleteInspirationTopic()
                // A missing deleteInspirationTopic result and success() being false both lead to
                // onDeleteTopicFail, the same callback a thrown error gets.
                if (response != null && response.success()) {
                    mView?.onDeleteTopicSuccess()
                } else {
                    mView?.onDeleteTopicFail()
                }
            }, { e ->
                mView?.onDeleteTopicFail()
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(subscribe)
    }

    override fun deleteCollection(id: String) {
        checkViewAttached()
        val subscribe: Disposable = mModel.deleteCollection(id)
            .subscribe({ data ->
                val response = data.deleteInspirationCollection()
                // The same rule holds for collections: only a present response with success() true
                // counts as deleted.
                if (response != null && response.success()) {
                    mView?.onDeleteCollectionSuccess()
                } else {
                    mView?.onDeleteCollectionFail()
                }
            }, { e ->
                mView?.onDeleteCollectionFail()
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(subscribe)
    }

    override fun updateTopicCollection(input: UpdateTopicCollectionsInput) {
        checkViewAttached()
        val subscribe: Disposable = mModel.updateTopicCollection(input)
            .subscribe({ data ->
                if (data?.updateTopicCollections()?.topic()?.id().isNullOrBlank()) {
                    // Here data itself is also read with a safe call. As in create, a null or
                    // blank topic id is treated as a failed update.
                    mView?.onUpdateTopicCollectionFail()
                } else {
                    mView?.onUpdateTopicCollectionSuccess()
                }
            }, { e ->
                mView?.onUpdateTopicCollectionFail()
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(subscribe)
    }

}
