/*
 * Drives the mailbox-permission screen by subscribing to the model's Observables and pushing the
 * results to the attached view. Both actions first call checkViewAttached and register their
 * subscription with addSubscription from the base presenter. View calls go through mView?, so they
 * do nothing when no view is set. Loading teachers wraps the request in onRefresh(true) and
 * onRefresh(false), while saving a permission reports a single boolean outcome. On either path,
 * failures are sent to Sentry and printed.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.SettingsInput
import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class MailboxPermissionPresenter(private val mModel: MailboxPermissionContract.Model) : BasePresenter<MailboxPermissionContract.View>(), MailboxPermissionContract.Presenter {

    override fun getKindergartenTeachers(kindergartenId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
                mModel.getKindergartenTeachers(kindergartenId)
                        .subscribe(Consumer {
                            // A new list is built for each response; if the kindergarten or its
                            // teachers list is null, the loop is skipped and the view receives an
                            // empty list.
                            val teacherPermissionData = arrayListOf<TeacherPermissionData>()
                            it?.kindergarten()?.teachers()?.forEach {
                                // isSuperAdmin is true only for the SUPER_ADMIN role, and the
                                // adapter uses it to lock that row.
                                teacherPermissionData.add(
                                        TeacherPermissionData(
                                                id = it.id(),
                                                name = it.name(),
                                                nickname = it.nickname(),
                                                avatarUrl = it.avatarUrl(),
                                                hasMailbox = it.hasMailbox(),
                                                isSuperAdmin = it.role() == RoleEnum.SUPER_ADMIN

                                        )
                                )
                            }
                            mView?.setData(teacherPermissionData, false)
                            mView?.onRefresh(false)
                        }, Consumer {
                            // The refresh state set at the start is also cleared on failure, so it
                            // is reset on both paths, while the view's current data is left as it
                            // was.
                            mView?.onRefresh(false)
                            Sentry.capture(it)
                            it.printStackTrace()
                        })
        )
    }

    override fun setMailboxPermission(input: SettingsInput) {
        checkViewAttached()
        addSubscription(
                mModel.setMailboxPermission(input)
                        .subscribe(Consumer {
                            // The result is true only when success() is exactly true; a null
                            // response, null settings object or null success all become false.
                            mView?.onMailboxPermission(it?.kindergartenMailboxSettings()?.success() == true)
                        }, Consumer {
                            // Errors are reported as a plain false, the same value as an
                            // unsuccessful response, so the view cannot tell the two apart.
                            mView?.onMailboxPermission(false)
                            Sentry.capture(it)
                            it.printStackTrace()
                        })
        )
    }

}
