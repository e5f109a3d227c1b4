/*
 * A stateless singleton that implements the ban Model by delegating each call to the matching API
 * function and composing the result with SchedulerUtils.ioToMain() before the presenter receives
 * it. Because it holds no fields, the single instance is passed directly to each
 * BanGuardianPresenter.
 */
package com.obviro.teacher.home.sensitive.ban

import com.obviro.library.api.BanClazzMutation
import com.obviro.library.api.BanStudentMutation
import com.obviro.library.api.BanStudentsQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object BanGuardianModel : BanGuardianContract.Model {

    override fun getBanStudents(clazzId: String): Observable<BanStudentsQuery.Data?> {
        return API.getBanStudents(clazzId).compose(SchedulerUtils.ioToMain())
    }

    override fun banStudent(studentId: String): Observable<BanStudentMutation.Data?> {
        return API.banStudent(studentId).compose(SchedulerUtils.ioToMain())
    }

    override fun banClazz(clazzId: String, isBanned: Boolean): Observable<BanClazzMutation.Data?> {
        return API.banClazz(clazzId, isBanned).compose(SchedulerUtils.ioToMain())
    }
}
