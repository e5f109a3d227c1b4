/*
 * Presenter contract tied to an IBaseView, with attach, detach and start methods.
 */
package com.obviro.teacher.components.mvp

interface IBasePresenter<T : IBaseView> {

    fun attachView(baseView: T)

    fun detachView()

    fun start()
}
