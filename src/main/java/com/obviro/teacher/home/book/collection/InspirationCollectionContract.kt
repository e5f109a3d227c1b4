/*
 * Defines the MVP contract for the inspiration collection screen: the presenter is asked for a
 * collection id, the model returns the query data as an RxJava Observable, and the view receives
 * that data through onInspirationCollections.
 */
package com.obviro.teacher.home.book.collection

import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface InspirationCollectionContract {
  interface View : IBaseView {
    fun onInspirationCollections(data: InspirationCollectionQuery.Data)
  }

  interface Model {
    fun requestInspirationCollections(collectionId:String): Observable<InspirationCollectionQuery.Data>
  }

  interface Presenter : IBasePresenter<View> {
    fun requestInspirationCollections(collectionId:String)
  }
}
