/*
 * Declares the MVP contract for the notifications screen. The presenter fetches pages through the
 * model and pushes the results to the view. The view can replace, append or prepend its list and
 * report a NotificationResult. Model.getNotifications takes after/first and before/last cursor
 * pairs plus an HTTP cache policy, and returns items through a DataListener.
 */
package com.bridelin.teacher.notifications

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

interface NotificationContract {

    interface View : BaseView<Presenter> {

        fun setActive(value: Boolean)

        fun isActive(): Boolean

        fun setNotification(notifications: ArrayList<Any>)

        fun addNotificationsOnFeet(notifications: ArrayList<Any>)

        fun addNotificationsOnHead(notifications: ArrayList<Any>)

        fun onLoadMore(loading : Boolean)

        fun onLoadFinish(result: NotificationResult)

    }

    interface Model {
        fun getNotifications(clazz_id: String, after_id: String?,
                             firstCount: Int?, before_id: String?,
                             lastCount: Int?,
                             listener: DataListener<ArrayList<Any>>,cachePolicy: HttpCachePolicy.Policy)
    }

    interface Presenter : BasePresenter {
        var view: View

        fun requestNotifications(originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?)

        fun loadMoreNotifications(clazz_id: String, limit: Int, page: Int, last_id: String)
    }

    /**
     * Passed to View.onLoadFinish to report how a load ended.
     */
    enum class NotificationResult {
        NORMAL, NO_INTERNET, NO_NOTIFICATION, NO_KID
    }
}
