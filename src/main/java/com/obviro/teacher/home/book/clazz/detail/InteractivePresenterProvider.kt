/*
 * Builds a fresh InteractivePresenter wired to InteractiveModel each time it is invoked, as a
 * no-argument factory.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter

private object InteractivePresenterProvider : () -> InteractivePresenter {
    override fun invoke(): InteractivePresenter = InteractivePresenter(InteractiveModel)
}
