/*
 * Generic callback that delivers two values of types T and V.
 */
package com.obviro.teacher.components.utils

interface SingleCallback<T, V> {
    fun onSingleCallback(t: T, v: V)
}
