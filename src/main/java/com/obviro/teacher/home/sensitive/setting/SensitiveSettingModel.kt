/*
 * Supplies sensitive-word data for a kindergarten id by calling API.getSensitiveWords and applying
 * SchedulerUtils.ioToMain, as a singleton that the presenter receives through its constructor.
 */
package com.obviro.teacher.home.sensitive.setting

import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object SensitiveSettingModel : SensitiveSettingContract.Model {
    override fun loadSensitiveWords(kindergartenId: String): Observable<SensitiveWordsQuery.Data> {
        return API
                .getSensitiveWords(kindergartenId)
                .compose(SchedulerUtils.ioToMain())
    }
}
