/*
 * Declares the MVP contract for the contacts screen. Model methods return Observables of contact
 * groups, accid responses and the IM switch mutation result. Presenter methods take the same
 * arguments but return nothing. View declares the callbacks that receive a ContactGroup for each
 * side, an accid string for each side, a ListResult on finish and a bare signal for the switch
 * update.
 */
package com.obviro.teacher.home.chat.contacts

import com.google.gson.JsonObject
import com.obviro.library.api.UpdateIMSwitchMutation
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.chat.ContactGroup
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface ContactsContract {

    interface Model {
        // 老师户口
        fun loadTeacherContacts(kindId: String): Observable<ContactGroup>

        // 学生户口
        fun loadStudentContacts(userId: String, clazzId: String): Observable<ContactGroup>

        /**
         * userId and clazzId describe the current teacher, while teacherId and teacherClazzId pick
         * the teacher to chat with.
         */
        fun getTeacherContactAccid(userId: String, clazzId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo): Observable<RestResponse<JsonObject>>

        /**
         * guardianId and studentId pick the parent contact reached through a student.
         */
        fun getStudentContactAccid(userId: String, clazzId: String, guardianId: String, studentId: String, userInfo: NimUserInfo): Observable<RestResponse<JsonObject>>

        fun loadUpdateIMSwitchStatus(clazzId: String): Observable<UpdateIMSwitchMutation.Data>
    }

    interface Presenter : IBasePresenter<View> {
        // 老师户口
        fun loadTeacherContacts(kindId: String)

        // 学生户口
        fun loadStudentContacts(userId: String, clazzId: String)

        fun getTeacherContactAccid(userId: String, clazzId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo)

        fun getStudentContactAccid(userId: String, clazzId: String, guardianId: String, studentId: String, userInfo: NimUserInfo)

        fun loadUpdateIMSwitchStatus(clazzId: String)
    }

    interface View : IBaseView {
        // 老师户口
        fun loadTeacherContacts(teacherGroup: ContactGroup)

        // 学生户口
        fun loadStudentContacts(studentGroup: ContactGroup)

        fun onLoadFinish(result: ListResult)

        fun loadTeacherContactAccid(accid: String)

        fun loadStudentContactAccid(accid: String)

        /**
         * Takes no argument, so the mutation data is not handed to the view.
         */
        fun loadUpdateIMSwitchStatus()
    }
}
