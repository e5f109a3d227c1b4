/*
 * Extracts the data of a CreateTopicCollections mutation response for an RxJava chain; callers get
 * null when no data was returned.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CreateTopicCollectionsMutation

object CreateTopicCollectionsDataExtractor : io.reactivex.functions.Function<Response<CreateTopicCollectionsMutation.Data>, CreateTopicCollectionsMutation.Data?> {
    override fun apply(it: Response<CreateTopicCollectionsMutation.Data>): CreateTopicCollectionsMutation.Data? {
        return it.data()
    }
}
