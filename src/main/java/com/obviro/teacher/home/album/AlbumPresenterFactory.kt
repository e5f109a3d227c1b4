/*
 * Creates a new AlbumPresenter bound to AlbumModel on each invoke.
 */
package com.obviro.teacher.home.album

internal object AlbumPresenterFactory : () -> AlbumPresenter {
    override fun invoke() = AlbumPresenter(AlbumModel)
}
