/*
 * A kindergarten record with selection and admin flags and an editable StudentGroup list.
 */
package com.obviro.teacher.publish

data class KindergartenData(
        val id: String,
        val name: String,
        var isSelected: Boolean,
        var isAdmin: Boolean,
        var clazzList: MutableList<StudentGroup> = mutableListOf()
)
