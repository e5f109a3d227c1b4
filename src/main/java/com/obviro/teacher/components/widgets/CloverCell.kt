/*
 * Holds one clover slot's left margin, bottom margin and rotation in degrees.
 */
package com.obviro.teacher.components.widgets

data class CloverCell(val leftMargin: Int, val bottomMargin: Int, val rotation: Int)
