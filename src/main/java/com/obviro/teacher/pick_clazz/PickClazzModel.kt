/*
 * Supplies the presenter with the kind's class list from API.getKindClazzList, composed with
 * SchedulerUtils.ioToMain before it is returned.
 */
package com.obviro.teacher.pick_clazz

import com.obviro.library.api.KindClazzListQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

class PickClazzModel : PickClazzContract.Model {

    override fun loadClazzList(kindId: String, isAdmin: Boolean): Observable<KindClazzListQuery.Data> =
            API.getKindClazzList(kindId, isAdmin)
                    .compose(SchedulerUtils.ioToMain())
}
