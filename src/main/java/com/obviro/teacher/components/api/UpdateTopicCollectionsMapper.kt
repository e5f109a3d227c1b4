/*
 * Unwraps an UpdateTopicCollectionsMutation response into its data payload for an RxJava map step;
 * the result is null if the response holds no data.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.UpdateTopicCollectionsMutation
import io.reactivex.functions.Function

internal object UpdateTopicCollectionsMapper: Function<Response<UpdateTopicCollectionsMutation.Data>, UpdateTopicCollectionsMutation.Data?> {
    override fun apply(t: Response<UpdateTopicCollectionsMutation.Data>): UpdateTopicCollectionsMutation.Data?
        =t.data()
}
