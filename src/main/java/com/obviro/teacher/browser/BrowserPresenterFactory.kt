/*
 * Builds a new BrowserPresenter around a fresh BrowserModel on every call.
 */
package com.obviro.teacher.browser

object BrowserPresenterFactory: () -> BrowserPresenter {
    override fun invoke(): BrowserPresenter {
        val model = BrowserModel()
        return BrowserPresenter(model)
    }
}
