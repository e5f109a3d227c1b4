/*
 * Factory function that builds a new HomePresenter backed by HomeModel on each call.
 */
package com.obviro.teacher.home

internal object HomePresenterFactory : () -> HomePresenter {
    override fun invoke(): HomePresenter {
        return HomePresenter(HomeModel)
    }

}
