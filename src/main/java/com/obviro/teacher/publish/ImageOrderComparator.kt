/*
 * Sorts images by where each one's path appears in a reference list.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.Image

internal class ImageOrderComparator(private val regulation: List<*>) :
    Comparator<Image> {
    override fun compare(lhs: Image, rhs: Image): Int {
        // A path missing from regulation gets index -1 and sorts first; for indices 3 and 1 the
        // result is 2, so rhs comes first.
        return regulation.indexOf(lhs.path) - regulation.indexOf(rhs.path)
    }
}
