/*
 * Callback that receives any number of results of one type.
 */
package com.bridelin.teacher.compontents.base

interface DatasListener<T> {
    fun onComplete(vararg result: T)
}
