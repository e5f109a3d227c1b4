/*
 * Sorts images by the index of their path in regulation; a path not in the list gets -1 and sorts
 * before all listed ones.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.Image

import java.util.Comparator

/**
 * 按pos排序
 */
internal class ImageRegulationComparator(private val regulation: MutableList<String>) :
    Comparator<Image> {

    override fun compare(o1: Image, o2: Image): Int {
        val p1 = regulation.indexOf(o1.path)
        val p2 = regulation.indexOf(o2.path)
        return p1 - p2
    }
}
