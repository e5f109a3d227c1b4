/*
 * Defines the three roles of the guardian-ban screen. The View receives the student list and the
 * single-ban results. The Presenter takes class-id and student-id requests from the View. The
 * Model turns each request into an Observable of the matching generated query or mutation Data,
 * which may be null.
 */
package com.obviro.teacher.home.sensitive.ban

import com.obviro.library.api.BanClazzMutation
import com.obviro.library.api.BanStudentMutation
import com.obviro.library.api.BanStudentsQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface BanGuardianContract {

    interface View : IBaseView {
        fun onDataList(list: ArrayList<BanStudentBean>)
        fun onBanSuccess(id: String)
    }

    interface Presenter : IBasePresenter<View> {
        fun getBanStudents(clazzId: String)
        fun banStudent(studentId: String)
        /**
         * The activity passes true unless every listed student is already banned.
         */
        fun banClazz(clazzId: String, isBanned: Boolean)
    }

    interface Model {
        fun getBanStudents(clazzId: String): Observable<BanStudentsQuery.Data?>
        fun banStudent(studentId: String): Observable<BanStudentMutation.Data?>
        fun banClazz(clazzId: String, isBanned: Boolean): Observable<BanClazzMutation.Data?>
    }
}
