/*
 * Declares a one-method callback that hands back a finished result of type T.
 */
package com.obviro.teacher.components.base

interface DataListener<T> {
    fun onComplete(result: T)
}
