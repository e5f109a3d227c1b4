/*
 * Tags naming where a collection event came from or went to; values are not unique across
 * constants.
 */
package com.obviro.library.track

object CollectionEventPath {
    const val GETUI: String = "getui"
    const val BACK_GROUND: String = "background"
    const val BACK: String = "back"
    const val NOTICE: String = "notice"
    const val INSPIRATION_DETAIL: String = "inspirationDetail"
    const val ACTIVITY: String = "activity"
    const val OTHER: String = "other"
    const val HOME_PAGE: String = "homePage"
    const val TEACHER_TASK: String = "teacherTask"
    const val SHARE: String = "share"
    /**
     * Holds the same value as BACK_GROUND, so the two cannot be told apart once recorded.
     */
    const val EXIT: String = "background"
}
