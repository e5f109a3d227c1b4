/*
 * Defines the view, presenter and model contract for the profile area. The presenter exposes the
 * same operations as the model but returns nothing, and each outcome reaches the screen only
 * through an IView callback. The model returns RxJava Observables, except uploadAvatar, which
 * reports through a DataListener callback instead.
 */
package com.obviro.teacher.home.mine

import com.google.gson.JsonObject
import com.obviro.library.api.AdminShareInfoQuery
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.PointEntranceOnProfileQuery
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface MineContract {

    interface IView : IBaseView {

        fun setUserInfo(user: TeacherFragment)

        fun onLogOut(result: Boolean)

        fun onUpdateFinish(result: Boolean)

        /**
         * Has an empty default body, as does setDocuments, so screens that never request share
         * info or documents need not implement them.
         */
        fun onAdminShareInfo(data: AdminShareInfoQuery.Data?) {}

        fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {}

        fun onUnregisterAccount(result: CancelAccountMutation.Data?)

        fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?)

        fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?)

        fun onLogoutIM(result: Boolean)

        fun onTeacherCoinPopupStatus(data: TeacherCoinPopupStatusQuery.Data?)

        fun onPointEntranceOnProfile(data: PointEntranceOnProfileQuery.Data?)
    }

    interface Model {

        /**
         * Each profile field is nullable, and the Observable's item type is nullable too, so
         * subscribers must handle a missing user.
         */
        fun updateInfo(
            userId: String,
            userName: String?,
            nicName: String?,
            avatar: String?
        ): Observable<TeacherFragment?>

        /**
         * Unlike the other model calls, this one delivers its result, a nullable String, to the
         * listener rather than through an Observable.
         */
        fun uploadAvatar(userId: String, avatarPath: String, listener: DataListener<String?>)

        fun logout(): Observable<JsonObject>

        /**
         * cid may be null, while userId and token are required.
         */
        fun unregisterPush(userId: String, token: String, cid: String?): Observable<JsonObject>

        fun getAdminShareInfo(userId: String): Observable<AdminShareInfoQuery.Data>

        fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data>

        fun unregisterAccount(): Observable<CancelAccountMutation.Data?>

        fun revokeAccountCancellation(): Observable<RevokeAccountCancellationMutation.Data?>

        fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data>

        /**
         * Returns a REST response wrapper, unlike the query and mutation data types returned by
         * the other calls.
         */
        fun logoutIM(deviceId: String, accId: String): Observable<RestResponse<JsonObject>>

        fun loadTeacherCoinPopupStatus(clazzId: String): Observable<TeacherCoinPopupStatusQuery.Data>

        fun getPointEntranceOnProfile(kindId: String): Observable<PointEntranceOnProfileQuery.Data>
    }

    interface IPresenter : IBasePresenter<IView> {

        /**
         * Presenter calls return nothing; each outcome is delivered to the attached IView.
         */
        fun updateInfo(userId: String, userName: String?, nicName: String?, avatar: String?)

        /**
         * Takes a local file path, such as the real path of the cropped image in AvatarActivity,
         * without the listener the model version needs.
         */
        fun uploadAvatar(userId: String, avatarPath: String)

        fun logout()

        fun unregisterPush(userId: String, token: String, cid: String?)

        fun getAdminShareInfo(userId: String)

        fun getDocuments(type: DocumentEnum)

        fun unregisterAccount()

        fun revokeAccountCancellation()

        fun loadTeacherCoinTotal()

        fun logoutIM(deviceId: String, accId: String)

        fun loadTeacherCoinPopupStatus(clazzId: String)

        fun getPointEntranceOnProfile(kindId: String)
    }
}
