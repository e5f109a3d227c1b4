/*
 * Gives the mailbox-permission screen its data as a singleton model. Each method passes its
 * argument to the matching API call, composes the Observable it gets back with
 * SchedulerUtils.ioToMain() and returns it. Subscribing and handling the result are left to the
 * caller, such as the presenter.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import com.obviro.library.api.KindergartenTeachersQuery
import com.obviro.library.api.MailboxPermissionMutation
import com.obviro.library.api.type.SettingsInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object MailboxPermissionModel : MailboxPermissionContract.Model {
    override fun setMailboxPermission(input: SettingsInput): Observable<MailboxPermissionMutation.Data> {
        return API.setMailboxPermission(input)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getKindergartenTeachers(kindergartenId: String): Observable<KindergartenTeachersQuery.Data> {
        return API.getKindergartenTeachers(kindergartenId)
                .compose(SchedulerUtils.ioToMain())
    }
}
