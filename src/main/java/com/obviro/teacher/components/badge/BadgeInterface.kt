package com.obviro.teacher.components.badge

/**
 * Device-specific badge backends implement this; BadgeManager chooses one by manufacturer.
 */
interface BadgeInterface {
    /**
     * 设置角标
     * @param number
     */
    fun setBadgeNumber(number:Int)

    /**
     * 删除角标
     */
    fun removeBadge()

}
