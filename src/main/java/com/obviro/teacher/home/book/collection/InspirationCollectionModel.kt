/*
 * Implements the model as a stateless singleton that passes the collection id straight to
 * API.getInspirationCollections and returns its Observable unchanged.
 */
package com.obviro.teacher.home.book.collection

import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object InspirationCollectionModel  : InspirationCollectionContract.Model {
  override fun requestInspirationCollections(collectionId:String): Observable<InspirationCollectionQuery.Data> {
    return API.getInspirationCollections(collectionId)
  }
}
