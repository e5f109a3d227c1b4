/*
 * Records paging state; next and previous page numbers may be null.
 */
package com.obviro.teacher.components.data.assistant

data class Pagination(
    val currentPage: Int,
    val nextPage: Int?,
    val previousPage: Int?,
    val totalEntries: Int,
    val totalPages: Int
)
