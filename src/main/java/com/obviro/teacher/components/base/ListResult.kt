package com.obviro.teacher.components.base

/**
 * How a list load ended, told to the screen through IListPage.onLoadFinish.
 */
enum class ListResult {
    NORMAL,
    NO_DATA,
    NO_INTERNET,
    NO_PERMISSION
}
