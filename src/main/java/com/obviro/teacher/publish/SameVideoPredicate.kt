/*
 * Matches an Image whose video cloudId equals the item's. Two images without videos also match,
 * because null equals null.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.Image
import java.util.function.Predicate

class SameVideoPredicate<T>(val item: Image) : Predicate<Image> {
    override fun test(it: Image) = it.video?.cloudId == item.video?.cloudId
}
