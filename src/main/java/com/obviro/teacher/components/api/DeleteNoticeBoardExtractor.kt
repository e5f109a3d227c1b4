/*
 * Reduces a DeleteNotice mutation response to its deleteBoard field, giving null when either the
 * data or that field is absent.
 */
package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteNoticeMutation

object DeleteNoticeBoardExtractor : io.reactivex.functions.Function<Response<DeleteNoticeMutation.Data>, DeleteNoticeMutation.DeleteBoard?> {
    override fun apply(it: Response<DeleteNoticeMutation.Data>): DeleteNoticeMutation.DeleteBoard? {
        return it.data()?.deleteBoard()
    }
}
