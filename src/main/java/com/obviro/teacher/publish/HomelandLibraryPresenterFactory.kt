/*
 * Builds a new HomelandLibraryPresenter on every call, each given the same HomelandLibraryModel
 * object as its model.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.home.homeland.library.HomelandLibraryModel
import com.obviro.teacher.home.homeland.library.HomelandLibraryPresenter

internal object HomelandLibraryPresenterFactory : () -> HomelandLibraryPresenter {
    override fun invoke(): HomelandLibraryPresenter {
        return HomelandLibraryPresenter(HomelandLibraryModel)
    }
}
