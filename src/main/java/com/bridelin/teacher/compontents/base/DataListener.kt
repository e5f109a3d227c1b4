/*
 * Single-callback interface that delivers one finished result of type T.
 */
package com.bridelin.teacher.compontents.base

interface DataListener<T> {
    fun onComplete(result: T)
}
