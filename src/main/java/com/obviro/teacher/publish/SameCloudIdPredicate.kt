/*
 * Matches any Image whose cloudId equals that of the captured item.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.Image
import java.util.function.Predicate

class SameCloudIdPredicate<T>(val item: Image) : Predicate<Image> {
    override fun test(it: Image) = it.cloudId == item.cloudId
}
