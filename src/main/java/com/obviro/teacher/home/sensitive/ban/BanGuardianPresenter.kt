/*
 * Runs the ban screen's requests: each method calls checkViewAttached, subscribes to a model
 * request, passes the result to the view and registers the subscription with addSubscription.
 * Loading and class-wide banning both map the returned students into BanStudentBean rows, and
 * every failure is sent to Sentry and printed.
 */
package com.obviro.teacher.home.sensitive.ban

import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry
import java.util.ArrayList

class BanGuardianPresenter(
    private val mModel: BanGuardianContract.Model
) : BasePresenter<BanGuardianContract.View>(), BanGuardianContract.Presenter {
    override fun getBanStudents(clazzId: String) {
        checkViewAttached()
        // Turned off again in both result branches, so a failed load does not leave the refresh
        // indicator on.
        mView?.onRefresh(true)

        val disposable = mModel.getBanStudents(clazzId)
            .subscribe({
                mView?.onRefresh(false)
                val list = ArrayList<BanStudentBean>()
                // Any null link in this chain leaves the list empty, and the view still receives
                // that empty list.
                it?.clazz()?.students()?.forEach {
                    list.add(
                        BanStudentBean(
                            id = it.id(),
                            name = it.name(),
                            avatar = it.avatarUrl(),
                            isBaned = it.isBanned
                        )
                    )
                }

                mView?.onDataList(list)
            }, {
                Sentry.capture(it)
                mView?.onRefresh(false)
                it.printStackTrace()
            })

        addSubscription(disposable)
    }

    override fun banStudent(studentId: String) {
        checkViewAttached()

        val disposable = mModel.banStudent(studentId)
            .subscribe({
                // Reports only the id that was sent; the response body is not read.
                mView?.onBanSuccess(studentId)
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })

        addSubscription(disposable)
    }

    override fun banClazz(clazzId: String, isBanned: Boolean) {
        checkViewAttached()

        val disposable = mModel.banClazz(clazzId, isBanned)
            .subscribe({
                val list = ArrayList<BanStudentBean>()
                // Same mapping as the load, but it reads the students from the ban response, so
                // the view gets the whole updated list.
                it?.banClazz()?.clazz()?.students()?.forEach {
                    list.add(
                        BanStudentBean(
                            id = it.id(),
                            name = it.name(),
                            avatar = it.avatarUrl(),
                            isBaned = it.isBanned
                        )
                    )
                }

                mView?.onDataList(list)
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })

        addSubscription(disposable)
    }
}
