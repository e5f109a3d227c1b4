/*
 * Implements the label model as a singleton object that forwards each request to API with the same
 * kindergarten and label arguments, then applies SchedulerUtils.ioToMain() to the result. It holds
 * no state and subscribes to nothing; the caller subscribes to the returned Observable and handles
 * its errors.
 */
package com.obviro.teacher.home.book.label

import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object LabelModel : LabelContract.Model {

    override fun requestLabels(kindergartenId: String): Observable<LabelQuery.Data> {
        return API
                .getLabels(kindergartenId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestLabelDetail(kindergartenId: String, labelId: String): Observable<LabelDetailQuery.Data> {
        return API
                .getLabelDetail(kindergartenId, labelId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateSelectedLabel(kindergartenId: String, labelId: String, select: Boolean): Observable<UpdateSelectedLabelMutation.Data> {
        return API
                .updateSelectedLabel(kindergartenId, labelId, select)
                .compose(SchedulerUtils.ioToMain())
    }
}
