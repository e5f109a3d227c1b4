/*
 * Builds a fresh SensitivePresenter wired to SensitiveModel each time it is invoked, as a
 * no-argument factory.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter

private object SensitivePresenterProvider : () -> SensitivePresenter {
    override fun invoke(): SensitivePresenter = SensitivePresenter(SensitiveModel)
}
