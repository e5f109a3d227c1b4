/*
 * Maps a CreateStudentAiImageRp mutation response to its data for RxJava chains.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.CreateStudentAiImageRpMutation

// 生成ai头像
object CreateStudentAiImageRpDataExtractor : io.reactivex.functions.Function<Response<CreateStudentAiImageRpMutation.Data>, CreateStudentAiImageRpMutation.Data?> {
    override fun apply(it: Response<CreateStudentAiImageRpMutation.Data>): CreateStudentAiImageRpMutation.Data? {
        // No field is checked here, so a null result is the only sign that no data arrived.
        return it.data()
    }
}
