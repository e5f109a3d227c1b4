/*
 * Splits the splash flow into roles: the presenter takes kindergarten and class ids, the model
 * returns splashes as an Observable, and the view shows one or finishes.
 */
package com.obviro.teacher.guide

import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface SplashContract {
    interface IView : IBaseView {
        fun splashFinished()
        fun displaySplash(splash: Splash)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun requestSplash(kindergartenId: Int, clazzId: Int)
    }

    interface Model {
        fun requestSplash(kindergartenId: Int, clazzId: Int): Observable<ArrayList<Splash>>
    }
}
