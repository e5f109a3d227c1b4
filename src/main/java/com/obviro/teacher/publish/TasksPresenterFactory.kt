/*
 * A factory lambda that builds a new TaskLibraryPresenter on each call, using the repository that
 * getInstance returns for the remote data source.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.source.TaskLibraryRepository
import com.obviro.teacher.components.data.source.remote.TaskLibraryRemoteDataSource
import com.obviro.teacher.home.book.education.library.TaskLibraryPresenter

val TasksPresenterFactory: () -> TaskLibraryPresenter = {
    TaskLibraryPresenter(
        TaskLibraryRepository.getInstance(TaskLibraryRemoteDataSource)
    )
}
