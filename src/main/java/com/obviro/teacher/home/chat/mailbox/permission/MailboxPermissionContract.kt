/*
 * Declares the three roles of the mailbox permission screen. The View receives the teacher list
 * through inherited list-page callbacks, plus the save result. The Presenter loads teachers for a
 * kindergarten and saves the chosen teacher ids. The Model returns each server call as an RxJava
 * Observable.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import com.obviro.library.api.KindergartenTeachersQuery
import com.obviro.library.api.MailboxPermissionMutation
import com.obviro.library.api.type.SettingsInput
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface MailboxPermissionContract {
    /**
     * setData and the other list callbacks that the activity overrides come from the inherited
     * interfaces.
     */
    interface View : IBaseView, IListPage<TeacherPermissionData> {
        fun onMailboxPermission(success:Boolean)
    }

    interface Presenter : IBasePresenter<View> {
        /** 获取幼儿园老师列表*/
        fun getKindergartenTeachers(kindergartenId: String)


        /** 设置信箱权限*/
        fun setMailboxPermission(input: SettingsInput)
    }

    interface Model {


        /** 获取幼儿园老师列表*/
        fun getKindergartenTeachers(kindergartenId: String): Observable<KindergartenTeachersQuery.Data>

        /** 设置信箱权限*/
        fun setMailboxPermission(input: SettingsInput): Observable<MailboxPermissionMutation.Data>
    }

}
