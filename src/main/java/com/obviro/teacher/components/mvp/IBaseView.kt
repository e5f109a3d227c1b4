/*
 * Base view contract whose one callback receives a refreshing flag.
 */
package com.obviro.teacher.components.mvp

interface IBaseView {

    fun onRefresh(refreshing: Boolean)
}
