/*
 * Builds a new SensitivePresenter wired to the SensitiveModel object on each invoke, serving as a
 * () -> SensitivePresenter factory.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter

object SensitivePresenterProvider : () -> SensitivePresenter {
    override fun invoke(): SensitivePresenter {
        return SensitivePresenter(SensitiveModel)
    }
}
