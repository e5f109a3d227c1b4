/*
 * Decides whether an inspiration collection counts as in use, either by its publish count or by
 * any selected inspiration.
 */
package com.obviro.teacher.components.utils

import com.obviro.library.api.InspirationWeeklyPlansQuery

object InspirationWeeklyPlansUtils {

    /**
     * 自定义收藏看发布数是否大于0，否则看是否存在有选择内容的idea
     */
    fun collectionIsUse(collection: InspirationWeeklyPlansQuery.InspirationCollection, isCustom: Boolean): Boolean {
        val inspirations = ArrayList(collection.inspirations())
        return if (isCustom) {
            collection.publishNum() > 0
        } else {
            // Stops at the first inspiration with hasSelect true; an empty list yields false.
            inspirations.forEach {
                if (it.hasSelect()) {
                    return true
                }
            }
            false
        }
    }

}
