/*
 * Declares the three roles of the sensitive-word screen: the view receives loaded data, the
 * presenter starts a load for a kindergarten id, and the model returns that data as an RxJava
 * Observable.
 */
package com.obviro.teacher.home.sensitive.setting

import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

class SensitiveSettingContract {
    interface IView : IBaseView {
        fun setSensitiveWords(data: SensitiveWordsQuery.Data)
    }
    interface  IPresenter : IBasePresenter<IView> {
        fun loadSensitiveWords(kindergartenId: String)
    }
    interface Model {
        fun loadSensitiveWords(kindergartenId: String): Observable<SensitiveWordsQuery.Data>
    }
}
