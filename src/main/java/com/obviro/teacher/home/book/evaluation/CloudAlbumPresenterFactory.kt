/*
 * Supplies a new CloudAlbumPresenter over CloudAlbumModel each time it is invoked as a no-argument
 * function.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.home.cloudalbum.CloudAlbumModel
import com.obviro.teacher.home.cloudalbum.CloudAlbumPresenter

internal object CloudAlbumPresenterFactory : Function0<CloudAlbumPresenter> {
    override fun invoke(): CloudAlbumPresenter = CloudAlbumPresenter(CloudAlbumModel)
}
