/*
 * Presenter for the profile screen that hands each user action to the model, subscribes to the
 * stream it returns and reports the outcome to the attached view. Every public method first calls
 * checkViewAttached and adds its subscription through addSubscription. All view calls use mView?,
 * so a result that arrives after detachView is dropped. Avatar upload takes two steps: the upload
 * result feeds updateInfo, which then refreshes the view. Errors are usually sent to Sentry and
 * printed.
 */
package com.obviro.teacher.home.mine

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.DataListener
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class MinePresenter(model: MineContract.Model): BasePresenter<MineContract.IView>(), MineContract.IPresenter {
    private var mModel = model

    /**
     * This override only clears mView and does not call super.
     */
    override fun detachView() {
        mView = null
    }

    /**
     * The nullable fields are passed through to the model unchanged. uploadAvatar calls this with
     * only the avatar set.
     */
    override fun updateInfo(userId: String, userName: String?, nicName: String?, avatar: String?) {
        checkViewAttached()
        val disposable = mModel.updateInfo(userId,userName,nicName,avatar)
            .subscribe(Consumer {
                // A null result counts as a failed update. setUserInfo runs before
                // onUpdateFinish(true), so the view already holds the new info when it is told the
                // update finished.
                if(it != null){
                    mView?.setUserInfo(it)
                    mView?.onUpdateFinish(true)
                }else {
                    mView?.onUpdateFinish(false)
                }
            }, Consumer {
                mView?.onUpdateFinish(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun uploadAvatar(userId: String, avatarPath: String) {
        checkViewAttached()
        // Wraps the listener-based upload in an Observable that emits one String per callback and
        // never calls onComplete. A null result becomes "".
        Observable.create(ObservableOnSubscribe<String> {d ->
            mModel.uploadAvatar(userId, avatarPath, object :DataListener<String?>{
                override fun onComplete(result: String?) {
                    // an empty result marks a failed upload
                    d.onNext(result ?: "")
                }
            })
        }).compose(SchedulerUtils.ioToMain())
            .subscribe(Consumer {
                // A non-empty string is passed on as the avatar for updateInfo, with both names
                // null. The second network call then reports to the view. An empty string skips it
                // and reports failure.
                if(it.isNotEmpty()){
                    updateInfo(userId,null,null,it)
                }else {
                    mView?.onUpdateFinish(false)
                }
            }, Consumer {
                mView?.onUpdateFinish(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
    }

    /**
     * Reports true on both success and error, so the view goes ahead with logout even when the
     * server call fails. The error is still sent to Sentry.
     */
    override fun logout() {
        checkViewAttached()
        val disposable = mModel.logout()
            .subscribe(Consumer {
                mView?.onLogOut(true)
            }, Consumer {
                mView?.onLogOut(true)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    /**
     * As with logout, both branches report true. Here the error is only logged, not sent to
     * Sentry.
     */
    override fun logoutIM(deviceId: String, accId: String) {
        checkViewAttached()
        val disposable = mModel.logoutIM(deviceId, accId)
            .subscribe(Consumer {
                mView?.onLogoutIM(true)
                LogUtils.d(it.message)
            }, Consumer {
                mView?.onLogoutIM(true)
                LogUtils.e(it.message.toString())
            })
        addSubscription(disposable)
    }

    /**
     * Neither branch notifies the view; the result is only logged or reported.
     */
    override fun unregisterPush(userId: String, token: String, cid: String?) {
        checkViewAttached()
        val disposable = mModel.unregisterPush(userId,token,cid)
            .subscribe(Consumer {
                LogUtils.d(it.toString())
            }, Consumer {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    /**
     * The view is notified only on success. On error it gets no callback at all.
     */
    override fun unregisterAccount() {
        checkViewAttached()
        val disposable = mModel.unregisterAccount()
            .subscribe(Consumer {
                mView?.onUnregisterAccount(it)
            }, Consumer {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    /**
     * On error the view receives null, so onRevokeAccountCancellation must treat null as failure.
     */
    override fun revokeAccountCancellation() {
        checkViewAttached()
        val disposable = mModel.revokeAccountCancellation()
            .subscribe(Consumer {
                mView?.onRevokeAccountCancellation(it)
            }, Consumer {
                mView?.onRevokeAccountCancellation(null)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    /**
     * This method and the three after it share one pattern: the view hears only of success, and
     * errors are just printed and sent to Sentry.
     */
    override fun loadTeacherCoinPopupStatus(clazzId: String) {
        checkViewAttached()
        val disposable = mModel.loadTeacherCoinPopupStatus(clazzId)
            .subscribe(Consumer {
                mView?.onTeacherCoinPopupStatus(it)
            }, Consumer {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun loadTeacherCoinTotal() {
        checkViewAttached()
        val disposable = mModel.loadTeacherCoinTotal()
            .subscribe(Consumer {
                mView?.onTeacherCoinTotal(it)
            }, Consumer {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun getAdminShareInfo(userId: String) {
        checkViewAttached()
        val disposable = mModel.getAdminShareInfo(userId)
            .subscribe(Consumer {
                mView?.onAdminShareInfo(it)
            }, Consumer {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    override fun getPointEntranceOnProfile(kindId: String) {
        checkViewAttached()
        val disposable = mModel.getPointEntranceOnProfile(kindId)
            .subscribe(Consumer {
                mView?.onPointEntranceOnProfile(it)
            }, Consumer {
                it.printStackTrace()
                Sentry.capture(it)
            })
        addSubscription(disposable)
    }

    /**
     * Copies the response's document list into a new ArrayList. A null response or null list
     * yields an empty list, and so does an error, so the view always receives a list. For example,
     * a response with three documents gives a list of size three.
     */
    override fun getDocuments(type: DocumentEnum) {
        checkViewAttached()
        val disposable = mModel.getDocuments(type)
            .subscribe(Consumer {
                val data = arrayListOf<DocumentsQuery.Document>()
                it?.document()?.forEach {document ->
                    data.add(document)
                }
                mView?.setDocuments(data)
            }, Consumer {
                mView?.setDocuments(arrayListOf())
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }
}
