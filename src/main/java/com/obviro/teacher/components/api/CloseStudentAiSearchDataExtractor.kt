/*
 * Unwraps a CloseStudentAiSearch mutation response into its data for RxJava mapping, yielding null
 * when no data is present.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CloseStudentAiSearchMutation

object CloseStudentAiSearchDataExtractor : io.reactivex.functions.Function<Response<CloseStudentAiSearchMutation.Data>, CloseStudentAiSearchMutation.Data?> {
    override fun apply(it: Response<CloseStudentAiSearchMutation.Data>): CloseStudentAiSearchMutation.Data? {
        return it.data()
    }
}
