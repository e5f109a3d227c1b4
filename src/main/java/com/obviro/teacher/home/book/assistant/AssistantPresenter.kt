/*
 * Connects the assistant view to the model. Each request first checks that the view is attached,
 * then subscribes and registers the subscription through addSubscription. Results go to mView with
 * a safe call, because the view may be gone when an answer arrives. Errors are sent to Sentry and
 * printed. Favorites and documents also report failure to the view, with false or an empty list;
 * category and article errors leave the view unnotified.
 */
package com.obviro.teacher.home.book.assistant

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.disposables.CompositeDisposable
import io.sentry.Sentry
import java.util.ArrayList

class AssistantPresenter(private var mModel: AssistantContract.Model) : BasePresenter<AssistantContract.View>(), AssistantContract.Presenter {
    // The article loads in flight, dropped when a first page is asked for.
    private val articleLoads = CompositeDisposable()

    override fun getAssistantsCategory(userId: String, kindId: Int, grade: Int, clazzId: Int) {
        checkViewAttached()
        addSubscription(
                mModel.getAssistantsCategory(userId, kindId, grade, clazzId)
                        .subscribe({ result ->
                            mView?.onAssistantsCategory(result)
                        }) {
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
        )
    }

    override fun requestAssistantsArticles(userId: String, kindId: Int, grade: Int, clazzId: Int, categoryId: Int, tagId: Int, pageIndex: Int, pageSize: Int, isRefresh: Boolean) {
        checkViewAttached()
        // A first page (a tag picked, a pull-down) supersedes the loads still in flight: an earlier tag's late
        // answer would replace or join its list.
        if (isRefresh) articleLoads.clear()
        // The same disposable is held by addSubscription and by articleLoads, so clearing
        // articleLoads on a refresh disposes it either way.
        addSubscription(
                mModel.getAssistantsArticles(userId, kindId, grade, clazzId, categoryId, tagId, pageIndex, pageSize)
                        .subscribe({ result ->
                            mView?.onAssistantsArticles(result, isRefresh)
                        }) {
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                        .also { articleLoads.add(it) }
        )
    }

    override fun postAssistantFavorites(userId: String, kindId: Int, artclesId: Int) {
        checkViewAttached()
        addSubscription(
                mModel.postAssistantFavorites(userId, kindId, artclesId)
                        .subscribe({ result ->
                            val gson = JsonToMapList.getMap(result.toString())
                            // A null map or a missing key gives null, which fails the Int check,
                            // so the view is told false.
                            val code = gson?.get("code")
                            // a "code" of 200 in the response means success
                            mView?.onAssistantFavorites(code as? Int == 200)
                        }) {
                            // Sending false on error lets the view reset any pending favorite
                            // state instead of waiting.
                            mView?.onAssistantFavorites(false)
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
        )
    }

    override fun getDocuments(type: DocumentEnum) {
        checkViewAttached()
        addSubscription(
                mModel.getDocuments(type)
                        .subscribe({ data ->
                            val dataList = ArrayList<DocumentsQuery.Document>()
                            // A null data or document list leaves dataList empty, so the view
                            // always receives a list, never null.
                            data?.document()?.forEach {
                                dataList.add(it)
                            }
                            mView?.setDocuments(dataList)
                        }) {
                            mView?.setDocuments(ArrayList())
                            Sentry.capture(it)
                            it.printStackTrace()
                        })
    }

}
