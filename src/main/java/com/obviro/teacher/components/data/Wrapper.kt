package com.obviro.teacher.components.data

/**
 * errorCode may be null; data is non-null unless T itself is nullable, or unless the server
 * refused a like or comment (InteractiveModel), when only errorCode is carried.
 */
data class Wrapper<T>(
    var data: T,
    var errorCode: String?
)
