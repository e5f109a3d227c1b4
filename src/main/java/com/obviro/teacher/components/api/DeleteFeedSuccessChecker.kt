package com.obviro.teacher.components.api

import com.apollographql.apollo.api.Response
import com.obviro.library.api.DeleteActivityMutation

/**
 * 链路判断网络请求是否成功
 */
object DeleteFeedSuccessChecker :  io.reactivex.functions.Function<Response<DeleteActivityMutation.Data>, Boolean> {
    /**
     * Success requires a non-null id on deleteTeacherActivity; any null link in the chain means false.
     */
    override fun apply(item: Response<DeleteActivityMutation.Data>): Boolean {
        return item.data()?.deleteTeacherActivity()?.id() != null
    }

}
