/*
 * Four side constants, with ordinals 0 to 3 in declaration order.
 */
package com.bridelin.teacher.compontents.utils

enum class Position {
    TOP, LEFT, RIGHT, BOTTOM
}
