/*
 * Pairs an optional inspiration list edge with a mutable first-tag flag.
 */
package com.obviro.teacher.example

import com.obviro.library.api.InspirationListQuery

data class LibraryExampleData(
    val edge: InspirationListQuery.Edge?,
    var isFirstTag: Boolean = false
)
