/*
 * Collects an optional Album, two strings and numeric figures, some Int and some Double; all
 * eleven fields are nullable and none has a default.
 */
package com.obviro.teacher.components.data

data class BannerClazzInfo(
    val album: Album?,
    val clazz_name: String?,
    val help_info_url: String?,
    val register_rate: Int?,
    val students_num: Int?,
    val task_finish_rate: Int?,
    val unfinish_students_num: Double?,
    val weekly_target: Int?,
    val teacher_publish_num: Double?,
    val album_collect_num_average: Double?,
    val guardian_publish_num_average: Double?
)
