/*
 * Habit clock-in version of PublishObject, reported as HABIT_CLOCK, adding a visibility type,
 * cycle length and target days, defaulting to unknown and zero.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.teacher.upload.PublishType

class PublishHabitClockObject : PublishObject() {

    // 可见类型
    var privacyType: HabitClockSelfVisibleTypeEnum = HabitClockSelfVisibleTypeEnum.`$UNKNOWN`

    // 周期天数
    var endDays: Int = 0

    // 打卡目标
    var targetDays: Int = 0

    override val type: PublishType
        get() = PublishType.HABIT_CLOCK
}
