/*
 * Drives a contacts screen by turning each view request into one model call. Each method first
 * calls checkViewAttached, shows the refresh indicator, subscribes to the model's stream and
 * clears the indicator on both success and error. Errors are sent to Sentry and printed, and each
 * disposable goes to the base presenter through addSubscription. Two methods load contact lists,
 * two pull an accid out of a nested JSON response, and one updates a switch status.
 */
package com.obviro.teacher.home.chat.contacts

import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.utils.JsonToMapList

import io.sentry.Sentry

import java.util.HashMap

class ContactsPresenter (private val mModel: ContactsContract.Model) : BasePresenter<ContactsContract.View>(), ContactsContract.Presenter {

    override fun loadStudentContacts(userId: String, clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.loadStudentContacts(userId, clazzId)
            .subscribe({
                // A null list is reported to the view as NO_INTERNET, the same result as a failed
                // request.
                if (it != null) {
                    mView?.loadStudentContacts(it)
                } else {
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
                // Runs after either branch, so the indicator turns off whether or not a list
                // arrived.
                mView?.onRefresh(false)
            }, {
                // A failure also ends the load with NO_INTERNET, so the view sees the same state
                // as for a null list.
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        // The disposable is kept by the base presenter rather than here.
        addSubscription(disposable)
    }

    override fun loadTeacherContacts(kindId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.loadTeacherContacts(kindId)
            .subscribe({
                if (it != null) {
                    mView?.loadTeacherContacts(it)
                } else {
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
                mView?.onRefresh(false)
            }, {
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun getTeacherContactAccid(userId: String, clazzId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getTeacherContactAccid(userId, clazzId, teacherId, teacherClazzId, userInfo)
            .subscribe({
                // Only code 0 is handled; any other code just stops the refresh, and the view gets
                // neither an accid nor an error state.
                if (it.code == 0) {
                    // Parses data into a map, then its "info" entry into a second map, so data
                    // shaped like {"info": {"accid": ...}} yields the accid as text. If infoItem
                    // is null or has no accid, the view is not called.
                    val dateItem: HashMap<String, Any>? = JsonToMapList.getMap("${it.data}")
                    val infoItem: HashMap<String, Any>? = JsonToMapList.getMap("${dateItem?.get("info")}")
                    infoItem?.get("accid")?.let {
                        mView?.loadTeacherContactAccid(it.toString())
                    }
                }
                mView?.onRefresh(false)
            }, {
                // Unlike the list loaders, an error here sends no onLoadFinish; only the indicator
                // is cleared.
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun getStudentContactAccid(userId: String, clazzId: String, guardianId: String, studentId: String, userInfo: NimUserInfo) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getStudentContactAccid(userId, clazzId, guardianId, studentId, userInfo)
            .subscribe({
                if (it.code == 0) {
                    val dateItem: HashMap<String, Any>? = JsonToMapList.getMap("${it.data}")
                    // Same two-level parse as the teacher lookup, but the result goes to
                    // loadStudentContactAccid.
                    val infoItem: HashMap<String, Any>? = JsonToMapList.getMap("${dateItem?.get("info")}")
                    infoItem?.get("accid")?.let {
                        mView?.loadStudentContactAccid(it.toString())
                    }
                }
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun loadUpdateIMSwitchStatus(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.loadUpdateIMSwitchStatus(clazzId)
            .subscribe ({
                // The emitted value is ignored; the view is only told that the update completed.
                mView?.loadUpdateIMSwitchStatus()
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }
}
