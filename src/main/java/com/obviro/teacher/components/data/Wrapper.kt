package com.obviro.teacher.components.data

/**
 * errorCode may be null; data is non-null unless T itself is nullable.
 */
data class Wrapper<T>(
    var data: T,
    var errorCode: String?
)
