/*
 * Carries one nullable integer code as an immutable data value.
 */
package com.obviro.teacher.components.network

data class Extensions(
    val code: Int?
)
