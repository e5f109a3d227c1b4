/*
 * Wraps any value with a mutable expanded flag that callers can toggle.
 */
package com.obviro.teacher.components.data

class Expandable<T>(
    var expanded: Boolean,
    val data: T)
