/*
 * View contract holding a presenter of type T plus a refresh-state callback.
 */
package com.bridelin.teacher.compontents.mvp

interface BaseView<T> {
    var presenter: T
    fun onRefresh(refreshing: Boolean)
}
