/*
 * RxJava mapping function that passes on the data of a CreateTaskExampleSelection mutation
 * response, which is null when the response carries none.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CreateTaskExampleSelectionMutation

object CreateTaskExampleSelectionDataExtractor : io.reactivex.functions.Function<Response<CreateTaskExampleSelectionMutation.Data>, CreateTaskExampleSelectionMutation.Data?> {
    override fun apply(it: Response<CreateTaskExampleSelectionMutation.Data>): CreateTaskExampleSelectionMutation.Data? {
        return it.data()
    }
}
