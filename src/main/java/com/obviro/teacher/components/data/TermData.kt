/*
 * Holds read-only nullable id, name and is_current, plus isCheck, the one mutable flag, which
 * starts false.
 */
package com.obviro.teacher.components.data

data class TermData (
    val id:Int?,
    val is_current: Boolean?,
    val name:String?,
    var isCheck: Boolean = false,
)
