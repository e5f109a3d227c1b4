/*
 * Fetches splash entries from RestApi for the app's version code and the given kindergarten and
 * class ids, then unwraps the response's data list and applies SchedulerUtils.ioToMain before the
 * presenter subscribes.
 */
package com.obviro.teacher.guide

import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.App
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.utils.getVersionCode
import io.reactivex.Observable

object SplashModel : SplashContract.Model {
    override fun requestSplash(kindergartenId: Int, clazzId: Int): Observable<ArrayList<Splash>> {
        val versionCode = App.instance.getVersionCode().toString()
        return RestApi.getSplashes(versionCode, kindergartenId, clazzId).map { it.data }
                .compose(SchedulerUtils.ioToMain())
    }
}
