/*
 * A selectable label with a fixed id and title and a mutable selection flag.
 */
package com.obviro.teacher.publish

data class LabelData(
        val id: String,
        val title: String,
        var isSelected: Boolean
)
