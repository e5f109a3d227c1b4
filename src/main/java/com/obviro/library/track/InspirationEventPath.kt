/*
 * Defines the string constants that name inspiration pages, entry sources and actions for tracking
 * events. As compile-time constants, their values are copied into each place that uses them.
 */
package com.obviro.library.track

object InspirationEventPath {
    const val INSPIRATION = "inspiration"
    const val NOTICE = "inspiration_notice"
    const val FEEDBACK = "feedback"
    /**
     * Unlike most of its neighbours, this value starts with a capital letter, and it is recorded
     * exactly as written.
     */
    const val SPECIAL_PAGES = "SpecialPages"
    const val PUBLISH_TASK = "taskPublishPage"
    const val PUBLISH_BOARD = "noticePublishPage"
    const val EXIT = "exit"
    const val POST = "post"
    const val VIEW_MORE = "viewMore"
    const val SELECT = "select"
    const val OTHERS_TAB = "others_tab"
    const val ALBUM_STYLE = "album_style"
    const val ALBUM_STYLE_COMMON = "album_style_common"

    // TAB页PAGE
    const val BACK = "back"
    const val TAB = "tab"
    const val PUSH = "push"
    const val TOPIC_COLLECTION = "topicCollection"

    const val EXAMPLE_LIST_PAGE = "exampleListPage"
    const val EXAMPLE_DIALOG_PAGE = "exampleDialogPage"
}
