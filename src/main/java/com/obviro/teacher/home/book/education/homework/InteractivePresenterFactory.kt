/*
 * Supplies the lazy initializer for HomeworkActivity's interactive presenter by building an
 * InteractivePresenter on the InteractiveModel object.
 */
package com.obviro.teacher.home.book.education.homework

import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter

internal object InteractivePresenterFactory : () -> InteractivePresenter {

    override fun invoke(): InteractivePresenter {
        return InteractivePresenter(InteractiveModel)
    }

}
