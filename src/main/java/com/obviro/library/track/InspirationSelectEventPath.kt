/*
 * Holds snake_case page names for inspiration selection tracking. Because these are const vals,
 * each value is copied into the code that uses it.
 */
package com.obviro.library.track

object InspirationSelectEventPath {
    const val INSPIRATION_COLLECTION_PAGE = "inspiration_collection_page"
    const val INSPIRATION_DETAIL_PAGE = "inspiration_detail_page"
    const val ACTIVITY_DESCRIPTION_EXAMPLES_PAGE = "activity_description_examples_page"
    const val TASK_DESCRIPTION_EXAMPLES_PAGE = "task_description_examples_page"
    const val NOTICE_DESCRIPTION_EXAMPLES_PAGE = "notice_description_examples_page"
}
