/*
 * Enumerates the four sides: top, left, right and bottom.
 */
package com.obviro.teacher.components.utils

enum class Position {
    TOP, LEFT, RIGHT, BOTTOM
}
