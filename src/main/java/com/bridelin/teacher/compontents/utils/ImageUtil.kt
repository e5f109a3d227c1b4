/*
 * Empty class whose companion object has no members.
 */
package com.bridelin.teacher.compontents.utils

class ImageUtil {
    companion object {
    }
}
