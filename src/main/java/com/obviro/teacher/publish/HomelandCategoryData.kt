package com.obviro.teacher.publish

import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import java.util.ArrayList

/**
 * type is optional and defaults to null, while typeName and category must always be given; a
 * null entry in category stands for all tags.
 */
data class HomelandCategoryData(val clazzId: String, val type: BoardEnum? = null, val typeName: String,
                                val category: ArrayList<BoardTagEnum?>)
