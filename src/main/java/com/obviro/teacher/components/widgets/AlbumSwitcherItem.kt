/*
 * Groups the documents shown together on one page of the switcher.
 */
package com.obviro.teacher.components.widgets

import com.obviro.library.api.DocumentsQuery

data class AlbumSwitcherItem(
    val data: List<DocumentsQuery.Document>
)
