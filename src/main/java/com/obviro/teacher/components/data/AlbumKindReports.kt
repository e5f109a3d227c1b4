/*
 * Wraps one nullable BannerKindInfo, so readers of banner_info must handle null.
 */
package com.obviro.teacher.components.data

data class AlbumKindReports(val banner_info: BannerKindInfo?)
