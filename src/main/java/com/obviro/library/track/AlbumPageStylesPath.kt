/*
 * String tags for album page paths; values mix camelCase (albumTab) and snake_case
 * (inspiration_detail_page), so compare them exactly.
 */
package com.obviro.library.track

object AlbumPageStylesPath {
    const val H5: String = "h5"
    const val PUSH: String = "push"
    const val PATH: String = "path"
    const val BACKGROUND: String = "background"
    const val BACK: String = "back"
    const val OTHER: String = "other"

    const val ALBUM_TAB: String = "albumTab"
    const val INSPIRATION_DETAIL_PAGE: String = "inspiration_detail_page"
}
