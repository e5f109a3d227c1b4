/*
 * A liked flag with the matching like id, which may be null.
 */
package com.obviro.teacher.components.data

data class PersonalLike(
        var isLiked: Boolean,
        var likeId: String?)
