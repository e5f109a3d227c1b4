/*
 * Builds a new InteractivePresenter wired to the InteractiveModel object on each invoke, serving
 * as a () -> InteractivePresenter factory.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter

object InteractivePresenterProvider : () -> InteractivePresenter {
    override fun invoke(): InteractivePresenter {
        return InteractivePresenter(InteractiveModel)
    }
}
