/*
 * Creates a new ClazzDetailPresenter backed by ClazzDetailModel on each call.
 */
package com.obviro.teacher.home.book.clazz.detail

internal object ClazzDetailPresenterProvider : () -> ClazzDetailPresenter {
    override fun invoke(): ClazzDetailPresenter = ClazzDetailPresenter(ClazzDetailModel)
}
