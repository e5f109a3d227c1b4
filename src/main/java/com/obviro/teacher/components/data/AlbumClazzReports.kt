/*
 * Wraps one nullable BannerClazzInfo with no default, so callers must pass null explicitly when it
 * is absent.
 */
package com.obviro.teacher.components.data

data class AlbumClazzReports(
    val banner_info: BannerClazzInfo?
)
