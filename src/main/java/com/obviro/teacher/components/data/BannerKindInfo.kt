/*
 * Immutable holder whose fields are all nullable, so any figure may be absent: counts, integer
 * rates, a weekly target, per-class averages.
 */
package com.obviro.teacher.components.data

data class BannerKindInfo(
    val help_info_url: String?,
    val kindergarten_name: String?,
    val register_rate: Int?,
    val students_num: Int?,
    val task_finish_num: Int?,
    val task_finish_rate: Int?,
    val weekly_target: Int?,
    val teacher_publish_clazz_average: Double?,
    val album_collect_num_clazz_average: Double?,
    val guardian_publish_num_clazz_average: Double?

)
