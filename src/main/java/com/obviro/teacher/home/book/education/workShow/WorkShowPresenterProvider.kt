/*
 * Builds a new WorkShowPresenter backed by a new WorkShowModel on each call.
 */
package com.obviro.teacher.home.book.education.workShow

object WorkShowPresenterProvider : () -> WorkShowPresenter {
    override fun invoke(): WorkShowPresenter {
        return WorkShowPresenter(WorkShowModel())
    }
}
